/*
 * Declares the view, presenter and module roles for fetching a link and loading it. The
 * presenter's getUrl takes only the request fields, while the module's version also takes userId,
 * zzUserId and token.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class WebLoadContract {
    interface WebViewLoadView{
        void showProgress();
        void hideProgress();
        void loadUrl(String url);
        void showInfo(String s);
    }
    interface WebViewLoadPresenter{
        void getUrl(String dinnerc_id,String busId,String areas,String class_price);
    }
    interface WebViewLoadModule{
        void getUrl(String userId,String zzUserId,String token, String dinnerc_id,String busId,String areas,String class_price, OnHttpCallBack onHttpCallBack);
    }
}
