/*
 * A URL span whose tap opens the link inside the app instead of using the default URL handling. It
 * passes the URL, a show-top-bar flag and the given title as extras.
 */
package com.bratevel.parent.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.style.URLSpan;
import android.view.View;

/**
 * An agreement link in a text: a tap opens the page in WebNoLoginActivity (usable before login)
 * with a top bar titled with the agreement's name.
 */
public class HtmlURLSpan extends URLSpan {

    private final Activity activity;
    private final String title;

    public HtmlURLSpan(Activity activity, String url, String title) {
        super(url);
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        // The page is started from the activity held by the span, not from the clicked view's
        // context.
        Intent intent = new Intent(activity, WebNoLoginActivity.class);
        intent.putExtra("WEB_PAGE_URL", getURL());
        intent.putExtra("SHOW_TOP_NAV", true);
        intent.putExtra("TOP_NAV_TITLE", title);
        activity.startActivity(intent);
    }
}
