package com.valderix.im4a.activity;

/**
 * The web page screen under the name the feed and profile screens start it by; it reads the same
 * "url", "title" and EXTRA_HIDE_ACTION_BAR_ON_TOUCH extras as WebViewActivity.
 */
public class NewWebViewActivity extends WebViewActivity {
}
