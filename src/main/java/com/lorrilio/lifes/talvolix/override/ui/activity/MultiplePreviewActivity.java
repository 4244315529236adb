/*
 * Full-screen image viewer. onCreate lays the window out under the status bar, binds views, reads
 * the image list and start index from the intent, and pages through the images in a ViewPager via
 * MultiplePreviewAdapter. On each page change the counter is rebuilt as "n/total", with the first
 * number enlarged, orange and bold. startActivity packs the list and index into the "images" and
 * "current" extras that onCreate reads back, and a click on any bound view closes the screen.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.talvolix.baselib.ui.activity.StateBaseActivity;
import com.talvolix.commonlib.helper.StatusBarHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.MultiplePreviewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MultiplePreviewActivity extends StateBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled once in onCreate from the "images" extra; its size is the total shown in the counter.
     */
    private final List<String> mImages = new ArrayList<>();
    View root_container;
    TextView tv_number;
    TextView tv_cancel;
    ViewPager vp_multiple;
    private int mCurrentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // These flags let the window extend behind the status bar, which is why the root gets
        // extra top padding below.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_multiple_preview);
        // Must come before any use of root_container, tv_number or vp_multiple, which stay null
        // until bound.
        ButterKnife.bind(this);
        // A fully transparent colour, so the layout shows through the status bar.
        StatusBarHelper.setStatusColor(getWindow(), Color.TRANSPARENT);
        root_container.setPadding(root_container.getPaddingLeft(), root_container.getPaddingTop() + ViewHelper.getStatusHeight(), root_container.getPaddingRight(), root_container.getPaddingBottom());
        Intent intent = getIntent();
        if (null != intent) {
            mCurrentPosition = intent.getIntExtra("current", 0);
            // Negative values become 0; no upper bound is applied here.
            mCurrentPosition = mCurrentPosition >= 0 ? mCurrentPosition : 0;
            Serializable images = intent.getSerializableExtra("images");
            // A missing extra gives null, which fails instanceof and leaves mImages empty.
            if (images instanceof List) {
                mImages.addAll(((List<String>) images));
            }
        }
        vp_multiple.addOnPageChangeListener(this);
        vp_multiple.setAdapter(new MultiplePreviewAdapter(getSupportFragmentManager(), mImages));
        vp_multiple.getAdapter().notifyDataSetChanged();
        vp_multiple.setCurrentItem(mCurrentPosition);
        // Sets the counter for the starting page directly instead of waiting for a page-change
        // callback; with current 2 and 5 images it shows "3/5".
        onPageSelected(mCurrentPosition);
    }

    /**
     * Bound to the counter, the cancel text and the pager alike, so a click on any of them closes
     * the preview.
     */
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based, hence the + 1 in the displayed number.
        tv_number.setText(builderNumber(StringHandler.format("%s/%s", position + 1, mImages.size())));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Starts from the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK
     * is required.
     */
    public static void startActivity(List<String> images, int position) {
        Context application = HuiApplication.getInstance();
        Intent intent = new Intent(application, MultiplePreviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The list itself must be Serializable, as an ArrayList is; otherwise this cast throws
        // ClassCastException.
        intent.putExtra("images", (Serializable) images);
        intent.putExtra("current", position);
        application.startActivity(intent);
    }

    /**
     * Only the first run of digits is styled: for "3/12" the match is "3", characters 0 to 1, so
     * the total stays plain.
     */
    private Spannable builderNumber(String text){
        Pattern pattern = Pattern.compile("\\d+");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(spannableStringBuilder);
        if (matcher.find()){
            int start = matcher.start();
            int end = matcher.end();
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.5f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

}
