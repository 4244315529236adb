/*
 * Shows the red-packet card screen. init sets the title and the back and right buttons, and puts a
 * TaskFragment into the container. The right button calls openShop. openShop shows a loading
 * dialog, posts to PLife 10001012 and then starts RedShopActivity with the shopName from the
 * reply, or an empty name when the reply has no data. When statusCodeHandler returns true, or the
 * request fails, no page opens.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.RedQrcodeRespBean;
import com.lorrilio.lifes.talvolix.override.ui.fragment.TaskFragment;

/**
 * The red-packet card page: goods by category (TaskFragment's tabs) and an entry to the
 * member's red-packet shop, opened with the shop's name as the server knows it.
 */
public class CardRedActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_red;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("HUI红包");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> openShop());
        // replace removes any fragment already in the container, such as one restored with the
        // activity, so only one TaskFragment is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, TaskFragment.Companion.newInstance()).commit();
    }

    private void openShop() {
        showDialog();
        // The request is tagged with mContext, so OkGo can cancel it by that tag.
        RequestHelper.execute(OkGo.<RedQrcodeRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10001012.php")).tag(mContext),
                new Callback<RedQrcodeRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(RedQrcodeRespBean value) {
                        dismissDialog();
                        // Only a false result from statusCodeHandler opens the shop.
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            startActivity(new Intent(mContext, RedShopActivity.class)
                                    .putExtra("shopName", value.data == null ? "" : value.data.shopName));
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissDialog();
                        // On failure the dialog is closed and the error is only logged, so the
                        // user stays on this screen.
                        Log.e(e);
                    }
                });
    }
}
