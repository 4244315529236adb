/*
 * Shopping-cart adapter in which each row is a shop (JDCartBean) holding a nested
 * SwipeMenuRecyclerView of its products (proList). convert binds the shop name and selector, then
 * rebuilds the child list on each bind: a swipe delete menu, a JDCartSonAdapter over proList, and
 * handlers that change quantity or selection directly in the beans. Each change is reported
 * through the OnClickListener given to setonClickListener, and selection changes also go through
 * invokeAop, which recomputes the shop's select flag and notifies a hosting
 * MultipleShoppingCartActivity. The listener must be set before any tap reaches these handlers.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.network.helper.TipsHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDCartBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDCartDetailBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleShoppingCartActivity;

import java.util.List;

public class JDCartAdapter extends BaseQuickAdapter<JDCartBean, BaseViewHolder> {

    public JDCartAdapter(int layoutResId, List<JDCartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JDCartBean item) {
        helper.setText(R.id.tv_shop_name, item.shopName);
        helper.getView(R.id.view_selector).setSelected(item.select);
        // Taps on the shop selector and shop name are reported through BaseQuickAdapter's
        // item-child click listener, not handled in this class.
        helper.addOnClickListener(R.id.view_selector)
                .addOnClickListener(R.id.tv_shop_name);

        SwipeMenuRecyclerView rvCartProSon = helper.getView(R.id.rv_cart_pro_son);
        // A new LinearLayoutManager is set on every bind, replacing the one left from whatever
        // shop this recycled view showed before.
        rvCartProSon.setLayoutManager(new LinearLayoutManager(mContext));
        // The tag marks a view that already has the divider; row views are reused, so adding the
        // decoration on every bind would stack dividers.
        Object tagObj = rvCartProSon.getTag(R.id.tag_key);
        if (tagObj == null) {
            rvCartProSon.setTag(R.id.tag_key, 1);
            rvCartProSon.addItemDecoration(new DefaultItemDecoration( ResourcesHelper.getColor(R.color.colorGragy)){
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Any error while computing offsets is logged and ignored so layout continues.
                    try {
                        RecyclerView.Adapter adapter = parent.getAdapter();
                        if (adapter == null) return;
                        int itemCount = adapter.getItemCount();
                        // With exactly one product the offsets are zeroed, so a lone row gets no
                        // divider space; with two or more the DefaultItemDecoration offsets stand.
                        if (1 == itemCount) {
                            outRect.set(0, 0, 0, 0);
                        }
                    } catch (Throwable th) {
                        Log.e(th.toString());
                    }

                }
            });
        }
         // Drops the adapter left from a previous bind; the menu creator and listeners below are
         // set first, and the new JDCartSonAdapter is attached after them.
         rvCartProSon.setAdapter(null);

        // 滑动删除按钮
        rvCartProSon.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                {
                    rightMenu.setOrientation(LinearLayout.HORIZONTAL);
                    // Fixed dp_80 width at full row height, with the delete label in red_42 at
                    // size 14.
                    SwipeMenuItem addItem = new SwipeMenuItem(mContext)
                            .setBackground(R.mipmap.cart_item_ground)
                            .setText("删除")
                            .setTextColor(mContext.getResources().getColor(R.color.red_42))
                            .setTextSize(14)
                            .setWeight(2)
                            .setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.dp_80))
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    rightMenu.addMenuItem(addItem);
                }
            }
        });
        rvCartProSon.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu closes before the dialog appears, whatever the user then chooses.
                menuBridge.closeMenu();
                int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
                // Position 0 is the single item added by the creator above.
                if (menuPosition == 0) {
                    TipsHelper.showDialog(mContext, "温馨提示", "确定删除该商品吗？", "取消", "确定", new DialogCallback() {
                                @Override
                                public void onClick(int which, Object... params) {
                                    // Deletion runs only when the dialog reports which == 1; the
                                    // adapter position is read at answer time. proList is not
                                    // changed here; only del is told the position and bean.
                                    if (which==1) {
                                        int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
                                        JDCartDetailBean bean = item.proList.get(adapterPosition);
                                        onClickListener.del(adapterPosition, bean);
                                    }
                                    // Every Dialog among the callback params is dismissed,
                                    // whichever button was pressed.
                                    for (Object o:params){
                                        if(o instanceof Dialog){
                                            ((Dialog) o).dismiss();
                                        }
                                    }
                                }
                            });
                }
            }
        });


        // The child adapter wraps the shop's own proList, so edits to those beans below are seen
        // by both the child rows and updateSelectedStatus.
        JDCartSonAdapter cartSonAdapter = new JDCartSonAdapter(R.layout.item_jd_cart_son, item.proList);
        rvCartProSon.setAdapter(cartSonAdapter);
        cartSonAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.view_add:
                        // An empty list skips the block but still falls through to calcPrice; a
                        // refused canAdd breaks out before calcPrice.
                        if (item.proList.size()>0){
                            JDCartDetailBean cartDetailBean = item.proList.get(position);
                            // Stores the bean on the tapped view, so it travels with targetView
                            // into update.
                            view.setTag(R.id.tag_key_bundle, cartDetailBean);
                            if (!cartDetailBean.canAdd()){
                                break;
                            }
                            // Adding to an unselected product first selects it, resyncs the shop
                            // flag through invokeAop and redraws the whole parent list.
                            if (!item.proList.get(position).select) {
                                item.proList.get(position).select = true;
                                invokeAop(helper, item, position);
                                notifyDataSetChanged();
                            }
                            // Example: num 2 becomes 3 locally, the child list redraws, and update
                            // is sent with type "1" (the minus path sends "-1").
                            cartDetailBean.num = cartDetailBean.num + 1;
                            cartSonAdapter.notifyDataSetChanged();
                            onClickListener.update(view,position, cartDetailBean.buId, cartDetailBean.proId, cartDetailBean.name, cartDetailBean.params, cartDetailBean.pic, "1", cartDetailBean.cartId);
                        }
                        onClickListener.calcPrice(item.proList);
                        break;
                    case R.id.view_minus:
                        if (item.proList.size()>0){
                            JDCartDetailBean cartDetailBean = item.proList.get(position);
                            view.setTag(R.id.tag_key_bundle, cartDetailBean);
                            // Quantity never goes below 1 here: at num 1 the tap changes nothing
                            // and sends nothing. Example: num 3 becomes 2, update gets "-1", then
                            // calcPrice runs.
                            if (cartDetailBean.num > 1) {
                                cartDetailBean.num = cartDetailBean.num - 1;
                                cartSonAdapter.notifyDataSetChanged();
                                onClickListener.update(view,position, cartDetailBean.buId, cartDetailBean.proId, cartDetailBean.name, cartDetailBean.params, cartDetailBean.pic, "-1", cartDetailBean.cartId);
                                onClickListener.calcPrice(item.proList);
                            }
                        }
                        break;
                    case R.id.tv_size:
                        // An empty list returns from the whole handler; otherwise the product's
                        // spec data and its current count, as text, go to changeGuige unchanged.
                        if (item.proList.isEmpty()) return;
                        JDCartDetailBean cartDetailBean = item.proList.get(position);
                        onClickListener.changeGuige(cartDetailBean.buId, cartDetailBean.proId, cartDetailBean.name, cartDetailBean.params, cartDetailBean.pic, String.valueOf(cartDetailBean.num),cartDetailBean.cartId, cartDetailBean.goodsId, cartDetailBean.channelId);
                        break;
                    // Toggles the product's select flag, redraws only that child row, recalculates
                    // the price, then resyncs the shop flag; the row tap below does the same
                    // steps.
                    case R.id.selector_container:
                        boolean select = !item.proList.get(position).select;
                        item.proList.get(position).select = select;
                        cartSonAdapter.notifyItemChanged(position);
                        onClickListener.calcPrice(item.proList);
                        invokeAop(helper, item, position);
                        break;
                    default:
                        break;
                }
            }
        });
        cartSonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //切换选中状态
                boolean select = !item.proList.get(position).select;
                item.proList.get(position).select = select;
                cartSonAdapter.notifyItemChanged(position);
                onClickListener.calcPrice(item.proList);
                invokeAop(helper, item, position);
            }
        });
    }

    /**
     * Recomputes the shop's select flag, then, if the context is a MultipleShoppingCartActivity,
     * reports that product's proId and new select value to it. Any error in either step is logged
     * and swallowed.
     */
    private void invokeAop(BaseViewHolder helper, JDCartBean item, int position) {
        try {
            updateSelectedStatus(helper, item);
            // In any other host only the local shop flag is updated.
            if (mContext instanceof MultipleShoppingCartActivity) {
                MultipleShoppingCartActivity cartActivity = (MultipleShoppingCartActivity) mContext;
                cartActivity.updateStatusShopCar(item.proList.get(position).proId, item.proList.get(position).select);
            }
        } catch (Throwable th) {
            Log.e(th);
        }
    }

    /**
     * Sets item.select true only when every product in proList is selected; the first unselected
     * product sets it false and ends the loop. An empty proList leaves it true. Example: flags
     * [true, false, true] give false.
     */
    private void updateSelectedStatus(BaseViewHolder helper, JDCartBean item) {
        try {
            if (helper == null || item == null) return;
            if (item.proList == null) return;
            boolean selected = true;
            for (JDCartDetailBean proBean : item.proList) {
                // If reading a product's flag throws, the error is logged and that product counts
                // as unselected.
                try {
                    if (proBean.select) {
                        continue;
                    }
                } catch (Throwable th) {
                    Log.e(th);
                }
                selected = false;
                break;
            }
            item.select = selected;
            // Redraws only this shop row, so its selector reflects the new flag.
            notifyItemChanged(helper.getAdapterPosition());
        } catch (Throwable th) {
            Log.e(th);
        }
    }

    public void setonClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Read when a tap happens, not during convert, so it may be set after binding but must be set
     * before taps arrive.
     */
    private OnClickListener onClickListener;

    /**
     * update gets the tapped view, product ids, spec data and a type of "1" or "-1"; changeGuige
     * gets spec data and the count as text; calcPrice gets the shop's whole proList after each
     * change; del gets the child position and bean after confirmation.
     */
    public interface OnClickListener {
        void update(View targetView, int position, String buId, String id, String name, String skuProperties, String skuImgUrl, String type,String cartId);

        void changeGuige(String buId, String id, String name, String skuProperties, String skuImgUrl, String cartNum,String cartId,String goodsId,String channelId);

        void calcPrice(List<JDCartDetailBean> proList);

        void del(int childAdapterPos, JDCartDetailBean bean);
    }
}
