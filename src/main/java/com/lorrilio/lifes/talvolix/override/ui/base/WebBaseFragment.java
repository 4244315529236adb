package com.lorrilio.lifes.talvolix.override.ui.base;

import android.webkit.WebView;

import com.talvolix.baselib.ui.fragment.BaseFragment;

/**
 * Base of the web page fragments. Subclasses set wv_container to their WebView.
 */
public abstract class WebBaseFragment extends BaseFragment {

    protected WebView wv_container;

    /** Loads url (or a javascript: call) into this fragment's page. */
    public void loadUrlAndAddHeader(String url) {
        loadUrlAndAddHeader(url, wv_container);
    }

    /** See WebBaseActivity.loadUrlAndAddHeader. */
    public void loadUrlAndAddHeader(String url, WebView view) {
        WebBaseActivity.loadUrlAndAddHeader(url, view);
    }
}
