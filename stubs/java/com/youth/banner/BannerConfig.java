// Stand-in for Banner 1.4.x (com.youth.banner): the style and indicator-position constants the app
// names (it also passes the same values as plain numbers: style 0/1, gravity 6).
package com.youth.banner;

public class BannerConfig {
    /** setBannerStyle: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** setBannerStyle: a row of dots. */
    public static final int CIRCLE_INDICATOR = 1;
    /** setIndicatorGravity: dots centred. */
    public static final int CENTER = 6;
}
