/*
 * Shows one web page inside a fragment that can sit in a ViewPagerForScrollView. The root view is
 * inflated once and cached. Once the activity exists, the fragment reads its url and position from
 * the arguments and registers that root with the pager at the position. It then configures the
 * WebView, adds the user's name, id and token to the url as query parameters unless the url
 * already contains "token", and loads it through WebBaseActivity.loadUrlAndAddHeader.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.simple.SimpleWebViewClient;
import com.lorrilio.lifes.talvolix.override.ui.base.WebBaseActivity;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;

public class HuiWebviewFragment extends BaseFragment {

   public WebView mWebView;
   private WebSettings mWebViewSettings;

   ScrollView scrollView;
   private String mUrl;
   private ViewPagerForScrollView vp;
   private int mPos;

   public HuiWebviewFragment() {
   }

   /**
    * Only this constructor sets vp; with the no-argument one, the pager registration in
    * onActivityCreated is skipped.
    */
   @SuppressLint("ValidFragment")
   public HuiWebviewFragment(ViewPagerForScrollView vp){
      this.vp = vp;
   }


   private View view;
   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Caching the inflated root means a recreated view gets back the same instance, and with it
      // the same WebView, instead of a fresh inflation.
      if(view==null){
         view = getMyRootView(inflater, R.layout.fragment_hui_web, container);
      }
      return view;
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      Bundle arguments = getArguments();
      if (arguments != null) {
         mUrl = arguments.getString("url");
         mPos = arguments.getInt("pos");
      }

      // Lets the pager map position mPos to this root view; mPos is 0 when there are no arguments
      // or no "pos" entry.
      if (view != null && vp != null) {
         vp.setObjectForPosition(view, mPos);
      }

      // initWebSet runs before the load so JavaScript, DOM storage and the WebViewClient are in
      // place for the first page.
      initWebSet();
      // Example: for a url ending in /page?x=1 the "&" format is chosen and
      // "&username=u&zz_userid=7&token=t&Hshapp=1" is appended; a url with no "?" gets the same
      // text starting with "?". Each value is passed through Uri.encode first.
      if (!mUrl.contains("token")) {
         String tocken = "Hshapp=1";
         HuiApplication app = HuiApplication.getInstance();
         String username = app.getUserName();
         String userId = app.getzUserId();
         String token = app.getTocken();
         String formatExit = "&username=%s&zz_userid=%s&token=%s&" + tocken;
         String formatNoExit = "?username=%s&zz_userid=%s&token=%s&" + tocken;
         tocken = StringHandler.format(mUrl.contains("?") ? formatExit : formatNoExit, Uri.encode(username), Uri.encode(userId), Uri.encode(token));
         mUrl = mUrl + tocken;
      }
      WebBaseActivity.loadUrlAndAddHeader(mUrl, mWebView);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
   }

   @SuppressLint("JavascriptInterface")
   private void initWebSet() {
      mWebViewSettings = mWebView.getSettings();
      mWebViewSettings.setBlockNetworkImage(false);
      mWebViewSettings.setJavaScriptEnabled(true);
      mWebView.addJavascriptInterface(this, "android");
      mWebViewSettings.setUseWideViewPort(true);
      mWebViewSettings.setSupportZoom(true); // 设置出现缩放工具
      mWebViewSettings.setBuiltInZoomControls(false);
      mWebViewSettings.setUseWideViewPort(true);//自适应屏幕
      mWebViewSettings.setLoadWithOverviewMode(true);
      mWebViewSettings.setDomStorageEnabled(true);
      mWebViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

      // setMixedContentMode exists only from Lollipop on, so older devices keep their default
      // handling.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         mWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }

      mWebView.setWebViewClient(new SimpleWebViewClient() {
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true always keeps navigation inside this fragment: when the parent client
            // does not claim the url, it is loaded into the same WebView.
            boolean b = super.shouldOverrideUrlLoading(view, url);
            if (!b) {
               view.loadUrl(url);
            }
            return true;
         }

         @Override
         public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
         }
      });
   }

   private void imgReset() {
      mWebView.loadUrl("javascript:(function(){" +
              "var objs = document.getElementsByTagName('div'); "
              + "for(var i=0;i<objs.length;i++)  " + "{"
              + "var div = objs[i]; " + "      div.style.width = '100%';" + "}"
              + "})()");

   }
}
