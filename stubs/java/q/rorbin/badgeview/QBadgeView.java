// Stand-in for BadgeView's q.rorbin.badgeview.QBadgeView: a small view drawing a count in a bubble over the
// top end corner of its target.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private int number;
    private float offsetX, offsetY;

    public QBadgeView(Context context) {
        super(context);
        background.setColor(0xFFE84E40);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 11));
        offsetX = offsetY = px(TypedValue.COMPLEX_UNIT_DIP, 1);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /** Shows the badge over target: inside it when it is a FrameLayout, else both go into a new FrameLayout in its place. */
    @Override
    public Badge bindTarget(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout.LayoutParams fill = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A target that is not a FrameLayout and has no ViewGroup parent is left without a badge
        // and no error is raised in this stub, unlike BadgeView, which throws
        // IllegalStateException when the target has no parent.
        if (target instanceof FrameLayout) {
            ((FrameLayout) target).addView(this, fill);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout box = new FrameLayout(getContext());
            parent.addView(box, index, params);
            // The target keeps its own size inside the box.
            box.addView(target, params == null ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT) : new FrameLayout.LayoutParams(params.width, params.height));
            box.addView(this, fill);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        text.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        text.setTextSize(isSpValue ? px(TypedValue.COMPLEX_UNIT_SP, size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        this.offsetY = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0) {
            return;
        }
        float right = getWidth() - offsetX;
        if (number < 0) {
            float r = px(TypedValue.COMPLEX_UNIT_DIP, 4);
            canvas.drawCircle(right - r, offsetY + r, r, background);
            return;
        }
        String label = number > 99 ? "99+" : String.valueOf(number);
        Paint.FontMetrics metrics = text.getFontMetrics();
        float height = metrics.descent - metrics.ascent + px(TypedValue.COMPLEX_UNIT_DIP, 2);
        float width = Math.max(height, text.measureText(label) + height / 2);
        bubble.set(right - width, offsetY, right, offsetY + height);
        canvas.drawRoundRect(bubble, height / 2, height / 2, background);
        canvas.drawText(label, bubble.centerX(), bubble.centerY() - (metrics.ascent + metrics.descent) / 2, text);
    }
}
