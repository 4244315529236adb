/*
 * Builds a title bar from an inflated layout. It has a left slot holding an image or a text, a
 * centered title, and a right slot with up to three images, a text and a number badge. Chainable
 * setters fill a view through configTextView or configImageView and then make its container
 * visible, while hideOrShowView toggles single parts by a numeric id. Every child click goes
 * through onClick to one TitleListener. After the first layout that gives the left container a
 * width, the title padding is shifted once to keep the title visually centered.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;

import java.util.Arrays;

public class MultipleTitleBar extends RelativeLayout implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Passed to every TitleListener call as the titleView argument, so listeners receive this
     * inner container rather than the bar itself.
     */
    private View mRootContainer;
    private View mLeftContainer;
    private View mRightContainer;
    private View mThreeContainer;
    private View mMiddleContainer;
    private ImageView mLeftImage;
    private ImageView mRightOneImage;
    private ImageView mRightTwoImage;
    private ImageView mRightThreeImage;
    private TextView mLeftText;
    private TextView mMiddleText;
    private TextView mRightText;
    private TextView mRightNumberText;
    /**
     * Kept from construction for the int overloads, which resolve string, drawable and color
     * resources through it.
     */
    private Context mContext;
    /**
     * Starts as the default listener set in init; setTitleListener replaces it entirely, and a
     * null value makes every click do nothing.
     */
    private TitleListener mTitleListener;

    public interface TitleListener {
        void onClick(View titleView, View clickView);
    }

    public MultipleTitleBar(Context context) {
        super(context);
        init(context);
    }

    public MultipleTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MultipleTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public MultipleTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by all constructors: inflating into this bar first is what lets each findViewById
     * below find its view among the new children.
     */
    private void init(Context context) {
        mContext = context;
        View.inflate(context, R.layout.multiple_title_bar, this);
        mRootContainer = findViewById(R.id.title_container);
        mLeftContainer = findViewById(R.id.title_left_container);
        mMiddleContainer = findViewById(R.id.title_middle_container);
        mRightContainer = findViewById(R.id.title_right_container);
        mThreeContainer = findViewById(R.id.title_right_three_container);
        mLeftImage = findViewById(R.id.title_left_image);
        mRightOneImage = findViewById(R.id.title_right_one_image);
        mRightTwoImage = findViewById(R.id.title_right_two_image);
        mRightThreeImage = findViewById(R.id.title_right_three_image);
        mLeftText = findViewById(R.id.title_left_name);
        mMiddleText = findViewById(R.id.title_middle_name);
        mRightText = findViewById(R.id.title_right_text);
        mRightNumberText = findViewById(R.id.title_right_number);

        setGravity(Gravity.CENTER);
        // If registering fails, the error is only logged and calcTitleMiddle never runs, so the
        // title keeps its original padding.
        try {
            this.getViewTreeObserver().addOnGlobalLayoutListener(this);
        } catch (Throwable e) {
            Log.e(e.toString());
        }

        // Only these child views get a click handler; the containers do not, so taps on empty
        // container space report nothing.
        for (View view : Arrays.asList(mLeftImage, mRightOneImage, mRightTwoImage, mRightThreeImage, mLeftText, mMiddleText, mRightText, mRightNumberText)) {
            view.setOnClickListener(this);
        }
        // Default listener: the left image or text finishes the hosting activity
        mTitleListener = new TitleListener() {
            @Override
            public void onClick(View titleView, View clickView) {
                if (clickView == mLeftImage || clickView == mLeftText) {
                    try {
                        // Climbs the ContextWrapper chain from the clicked view's context and
                        // finishes the first Activity found; if the chain ends without one,
                        // nothing happens.
                        for (Context c = clickView.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
                            if (c instanceof Activity) {
                                ((Activity) c).finish();
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }
        };
    }

    /**
     * Listeners tell the clicked part apart by the clickView argument, for example by its id.
     */
    @Override
    public void onClick(View view) {
        if (mTitleListener != null) {
            mTitleListener.onClick(mRootContainer, view);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Waits for a layout pass that gives the left container a nonzero width, then unregisters
        // itself. calcTitleMiddle adds to the existing padding, so removing the listener keeps the
        // shift from growing on later layouts. The finally block runs the shift even if removal
        // throws.
        if (mLeftContainer != null && mLeftContainer.getWidth() > 0) {
            try {
                this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } catch (Throwable e) {
                Log.e(e.toString());
            } finally {
                calcTitleMiddle();
            }
        }
    }

    /**
     * Maps a fixed id to one part: ids 0 to 7 pick single images and texts, 8 the root container,
     * and 9 to 12 the left, middle, right and right-three containers. For example,
     * hideOrShowView(4, GONE) hides the second right image. visibility goes straight to
     * setVisibility.
     */
    public MultipleTitleBar hideOrShowView(int configId, int visibility) {
        View view;
        switch (configId) {
            case 0:
                view = mLeftImage;
                break;
            case 1:
                view = mLeftText;
                break;
            case 2:
                view = mMiddleText;
                break;
            case 3:
                view = mRightOneImage;
                break;
            case 4:
                view = mRightTwoImage;
                break;
            case 5:
                view = mRightThreeImage;
                break;
            case 6:
                view = mRightText;
                break;
            case 7:
                view = mRightNumberText;
                break;
            case 8:
                view = mRootContainer;
                break;
            case 9:
                view = mLeftContainer;
                break;
            case 10:
                view = mMiddleContainer;
                break;
            case 11:
                view = mRightContainer;
                break;
            case 12:
                view = mThreeContainer;
                break;
            // Any other id, negative ones included, applies the visibility to the whole bar.
            default:
                view = this;
                break;
        }
        view.setVisibility(visibility);
        return this;
    }

    public MultipleTitleBar setLeftText(int textId, Object... objs) {
        return setLeftText(mContext.getString(textId), objs);
    }

    /**
     * The left slot shows either text or image: this hides the image, and setLeftImage hides the
     * text in turn.
     */
    public MultipleTitleBar setLeftText(CharSequence text, Object... objs) {
        mLeftImage.setVisibility(GONE);
        configTextView(mLeftText, text, objs);
        mLeftContainer.setVisibility(VISIBLE);
        return this;
    }

    public MultipleTitleBar setLeftImage() {
        return setLeftImage(R.mipmap.icon_arrow_right);
    }

    public MultipleTitleBar setLeftImage(int srcId, Object... objs) {
        return setLeftImage(mContext.getResources().getDrawable(srcId), objs);
    }

    public MultipleTitleBar setLeftImage(Drawable src, Object... objs) {
        mLeftText.setVisibility(GONE);
        configImageView(mLeftImage, src, objs);
        mLeftContainer.setVisibility(VISIBLE);
        return this;
    }

    public MultipleTitleBar setTitle(int textId, Object... objs) {
        return setTitle(mContext.getString(textId), objs);
    }

    public MultipleTitleBar setTitle(CharSequence text, Object... objs) {
        configTextView(mMiddleText, text, objs);
        mMiddleContainer.setVisibility(VISIBLE);
        return this;
    }

    public MultipleTitleBar setRightOneImage() {
        return setRightOneImage(R.mipmap.icon_scan);
    }

    public MultipleTitleBar setRightOneImage(int srcId, Object... objs) {
        return setRightOneImage(mContext.getResources().getDrawable(srcId), objs);
    }

    public MultipleTitleBar setRightOneImage(Drawable src, Object... objs) {
        configImageView(mRightOneImage, src, objs);
        mRightContainer.setVisibility(VISIBLE);
        return this;
    }

    public MultipleTitleBar setRightTwoImage() {
        return setRightTwoImage(R.mipmap.icon_code_bank);
    }

    public MultipleTitleBar setRightTwoImage(int srcId, Object... objs) {
        return setRightTwoImage(mContext.getResources().getDrawable(srcId), objs);
    }

    public MultipleTitleBar setRightTwoImage(Drawable src, Object... objs) {
        configImageView(mRightTwoImage, src, objs);
        mRightContainer.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Hiding the container with INVISIBLE keeps its width in layout, so calcTitleMiddle still
     * counts it when balancing the title.
     */
    public MultipleTitleBar setLeftInvisibleImage() {
        setLeftImage(R.mipmap.login_back);
        mLeftContainer.setVisibility(INVISIBLE);
        return this;
    }

    public MultipleTitleBar setRightThreeInvisibleImage() {
        setRightThreeImage(R.mipmap.icon_message);
        mRightContainer.setVisibility(INVISIBLE);
        return this;
    }

    public MultipleTitleBar setRightThreeImage() {
        return setRightThreeImage(R.mipmap.icon_message);
    }

    public MultipleTitleBar setRightThreeImage(int srcId, Object... objs) {
        return setRightThreeImage(mContext.getResources().getDrawable(srcId), objs);
    }

    /**
     * The third image sits in a nested container, so both that container and the outer right
     * container are made visible.
     */
    public MultipleTitleBar setRightThreeImage(Drawable src, Object... objs) {
        configImageView(mRightThreeImage, src, objs);
        mThreeContainer.setVisibility(VISIBLE);
        mRightContainer.setVisibility(VISIBLE);
        return this;
    }

    public MultipleTitleBar setRightText(int textId, Object... objs) {
        return setRightText(mContext.getString(textId), objs);
    }

    public MultipleTitleBar setRightText(CharSequence text, Object... objs) {
        configTextView(mRightText, text, objs);
        mThreeContainer.setVisibility(VISIBLE);
        mRightContainer.setVisibility(VISIBLE);
        return this;
    }

    // Shifts the title by the width difference of the side containers so it stays centered
    private void calcTitleMiddle() {
        // Example: a left container 48 px wide and a right one 144 px wide give minus = 96, so the
        // title's left padding grows by 96. A wider left side gives a negative minus and shrinks
        // the left padding instead.
        int leftWidth = mLeftContainer.getWidth(), rightWidth = mRightContainer.getWidth();
        int minus = rightWidth - leftWidth;
        mMiddleText.setPadding(mMiddleText.getPaddingLeft() + minus, mMiddleText.getPaddingTop(), mMiddleText.getPaddingRight(), mMiddleText.getPaddingBottom());
    }

    public MultipleTitleBar setNumber(int textId, Object... objs) {
        return setNumber(mContext.getString(textId), objs);
    }

    public MultipleTitleBar setNumber(CharSequence text, Object... objs) {
        configTextView(mRightNumberText, text, objs);
        // configTextView always makes the view visible, so this line must come after it to hide
        // the badge when the text is null or empty. The third image and its containers are shown
        // in either case.
        mRightNumberText.setVisibility(text == null || TextUtils.isEmpty(text) ? GONE : VISIBLE);
        mRightThreeImage.setVisibility(VISIBLE);
        mThreeContainer.setVisibility(VISIBLE);
        mRightContainer.setVisibility(VISIBLE);
        return this;
    }

    /**
     * Replaces the default listener, so finishing the activity on a left tap stops unless the new
     * listener does it too.
     */
    public MultipleTitleBar setTitleListener(TitleListener listener) {
        mTitleListener = listener;
        return this;
    }

    // Float sets the text size in px, Integer the color, ColorStateList the color list
    protected void configTextView(TextView textView, CharSequence text, Object... objs) {
        // A null textView is skipped; otherwise the text is set and the view is made visible
        // before any styling.
        if (textView != null) {
            try {
                textView.setText(text);
                textView.setVisibility(VISIBLE);
                if (objs != null && objs.length > 0) {
                    // Each extra argument gets its own try, so a failing one is logged and the
                    // rest still apply; other types are ignored. Example: setTitle("Home", 36f,
                    // Color.WHITE) gives 36 px white text, but 14.0 is boxed as a Double and
                    // skipped. An Integer is used as a color value, not a resource id.
                    for (Object obj : objs) {
                        try {
                            if (obj instanceof Float) {
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) obj);
                            } else if (obj instanceof Integer) {
                                textView.setTextColor((int) obj);
                            } else if (obj instanceof ColorStateList) {
                                textView.setTextColor((ColorStateList) obj);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * src chooses what is shown: a Uri, a Bitmap, an Integer resource id or a Drawable. The public
     * setters here always pass a Drawable. Any other src leaves the image unchanged, but the view
     * is still made visible.
     */
    protected void configImageView(ImageView imageView, Object src, Object... objs) {
        if (imageView != null) {
            try {
                if (src instanceof Uri) {
                    imageView.setImageURI((Uri) src);
                } else if (src instanceof Bitmap) {
                    imageView.setImageBitmap((Bitmap) src);
                } else if (src instanceof Integer) {
                    imageView.setImageResource((Integer) src);
                } else if (src instanceof Drawable) {
                    imageView.setImageDrawable((Drawable) src);
                } else {
                    // Below API 21 a PorterDuff.Mode or ColorStateList src is skipped; from 21 on
                    // it sets the image tint rather than the image.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (src instanceof PorterDuff.Mode) {
                            imageView.setImageTintMode((PorterDuff.Mode) src);
                        } else if (src instanceof ColorStateList) {
                            imageView.setImageTintList((ColorStateList) src);
                        }
                    }
                }
                imageView.setVisibility(VISIBLE);
                // Extras style the background. A String that does not parse as an int throws
                // inside the per-item try and is only logged.
                if (objs != null && objs.length > 0) {
                    for (Object obj : objs) {
                        try {
                            if (obj instanceof Drawable) {
                                imageView.setBackground((Drawable) obj);
                            } else if (obj instanceof String) {
                                // A String holds a color resource id
                                imageView.setBackgroundColor(mContext.getResources().getColor(Integer.parseInt((String) obj)));
                            } else if (obj instanceof Integer) {
                                // Unlike configTextView, an Integer here is a resource id, not a
                                // color value.
                                imageView.setBackgroundResource((Integer) obj);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                if (obj instanceof PorterDuff.Mode) {
                                    imageView.setBackgroundTintMode((PorterDuff.Mode) obj);
                                } else if (obj instanceof ColorStateList) {
                                    imageView.setBackgroundTintList((ColorStateList) obj);
                                }
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

}
