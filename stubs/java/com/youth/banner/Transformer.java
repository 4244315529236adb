// Stand-in for Banner 1.4.x (com.youth.banner): page transition effects for setBannerAnimation.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

public class Transformer {
    /** The plain slide: pages move with the pager and are not transformed. */
    public static final ViewPager.PageTransformer Default = (page, position) -> { };
}
