/*
 * Shows a shopping-cart list with a swipe-to-reveal delete item on each row. init styles the
 * status bar and title bar, then gives the SwipeMenuRecyclerView a linear layout, a divider, a
 * right-hand swipe menu, a click listener and a CartAdapter built over mCartBeans. onResume fills
 * that list the first time it finds it empty and notifies the adapter to redraw. onResume
 * dereferences mCartAdapter, so it relies on init having run first.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.CartAdapter;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

import java.util.ArrayList;

public class MultipleCartActivity extends BaseActivity {

    /**
     * Package-private so the binder in the same package can assign and clear these views.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    ClassicsHeader header_container;
    SwipeMenuRecyclerView cart_container;
    ClassicsFooter footer_container;
    SmartRefreshLayout srl_container;
    DefaultLayout dl_handler;
    /**
     * The capacity of 10 only sizes the first backing array; it grows to hold the 100 rows added
     * in onResume.
     */
    private final ArrayList<JDBean> mCartBeans = new ArrayList<>(10);
    private CartAdapter mCartAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.jd_activity_cart;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        // Adds the status-bar height to the existing top padding so content starts below the bar;
        // each run of init adds it again on top of the current padding.
        root_container.setPadding(root_container.getPaddingLeft(), root_container.getPaddingTop() + ViewHelper.getStatusHeight(), root_container.getPaddingRight(), root_container.getPaddingBottom());
        mtb_title.setLeftImage(R.mipmap.arrow_left)
                .setRightText("完成", ResourcesHelper.getColor(R.color.black))
                .setTitle("购物车", ResourcesHelper.getDimension(R.dimen.sp_19), ResourcesHelper.getColor(R.color.black))
                .setBackgroundColor(ResourcesHelper.getColor(android.R.color.white));

        cart_container.setLayoutManager(new LinearLayoutManager(mContext));
        cart_container.addItemDecoration(new DefaultItemDecoration(ResourcesHelper.getColor(R.color.colorGragy)));
        // viewType is ignored, so every row gets the same single right-hand item, laid out
        // horizontally at dp_70 wide and full row height.
        cart_container.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                rightMenu.setOrientation(LinearLayoutManager.HORIZONTAL);
                SwipeMenuItem itemView = new SwipeMenuItem(mContext).setBackground(R.color.colorDel)
                        .setImage(R.mipmap.item_coll_del)
                        .setText("删除")
                        .setTextColor(getResources().getColor(R.color.colorWhite))
                        .setTextSize(12)
                        .setWeight(2)
                        .setWidth(getResources().getDimensionPixelSize(R.dimen.dp_70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(itemView);
            }
        });
        cart_container.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed first; only adapter position 0 writes a log line, and other
                // positions just close the menu.
                menuBridge.closeMenu();
                if (menuBridge.getPosition() == 0){
                    Log.e("position");
                }
            }
        });
        // mCartBeans is passed in here, and onResume notifies this same adapter after filling that
        // list.
        cart_container.setAdapter(mCartAdapter = new CartAdapter(mContext, mCartBeans));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isEmpty guard keeps a later resume from appending another 100 rows; the first resume
        // yields contents "1" to "100" at indices 0 to 99.
        if (mCartBeans.isEmpty()){
            for (int index = 0; index < 100; index++){
                (mCartBeans).add(new JDBean());
                // get(index) finds the bean just added because the list was empty when the loop
                // began, so indices match the loop counter.
                mCartBeans.get(index).content = String.valueOf(index + 1);
            }
            mCartAdapter.notifyDataSetChanged();
        }
    }
}
