// Stand-in for BadgeView's q.rorbin.badgeview.Badge: the chainable settings callers use.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);

    /** 0 hides the badge, a negative number shows a plain dot, above 99 shows "99+". */
    Badge setBadgeNumber(int number);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Offset from the target's top end corner. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
