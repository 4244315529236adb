// Stand-in for SpringView's com.liaoinstan.springview.container.DefaultHeader: a text line with a spinner.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * SpringView's own DefaultHeader also shows an arrow that turns at the release limit and a
 * last-refresh time. This stub shows only a text line and a spinner, and its onDropAnim does
 * nothing.
 */
public class DefaultHeader extends BaseHeader {

    private final Context context;
    private final String pullText, releaseText, loadingText;
    private TextView title;
    private ProgressBar progress;

    public DefaultHeader(Context context) {
        this(context, "下拉刷新", "松开刷新", "正在刷新...");
    }

    DefaultHeader(Context context, String pullText, String releaseText, String loadingText) {
        this.context = context;
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.loadingText = loadingText;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progress.setVisibility(View.GONE);
        title = new TextView(context);
        title.setText(pullText);
        title.setPadding(pad / 2, 0, 0, 0);
        root.addView(progress);
        root.addView(title);
        return root;
    }

    @Override
    public void onPreDrag(View rootView) {
        title.setText(pullText);
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        title.setText(upORdown ? pullText : releaseText);
    }

    @Override
    public void onStartAnim() {
        title.setText(loadingText);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinishAnim() {
        title.setText(pullText);
        progress.setVisibility(View.GONE);
    }
}
