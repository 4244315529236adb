package com.lorrilio.lifes.talvolix.ui.home;

import android.content.Context;

import com.lorrilio.lifes.talvolix.override.ui.activity.PreferSearchPresenter;

/**
 * SearchActivity's presenter: the same search and history as the preferential search.
 */
public class SearchPresenter extends PreferSearchPresenter {
    public SearchPresenter(SearchContract.SearchView iView, Context context) {
        super(iView, context);
    }
}
