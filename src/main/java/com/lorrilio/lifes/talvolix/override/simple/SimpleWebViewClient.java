package com.lorrilio.lifes.talvolix.override.simple;

import android.webkit.WebViewClient;

/**
 * WebViewClient base for anonymous clients that override only what they need.
 */
public class SimpleWebViewClient extends WebViewClient {
}
