/*
 * Lists the signed-in user's car-service cards and opens the matching service screen for a tapped
 * card. init sets up the list and its click handler, then calls load. load posts the user id, the
 * second user id and the token, and on a code 200 reply it replaces mCards and hands the list to
 * the adapter. A tap reads the card at that position from mCards, so the adapter rows follow the
 * same order. The started screen is requested with code 1, and onActivityResult reloads on that
 * code with RESULT_OK.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.car;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.talvolix.baselib.constant.AppConfig;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.CarServiceAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.CarServiceData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.ui.home.car.ProfessMainCarActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.ProfessWashActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * My car-service cards (CS/CardList.php). A wash card (serverId 1) opens ProfessWashActivity,
 * another card ProfessMainCarActivity, both with "from" = this class's simple name; when they
 * answer RESULT_OK the list is loaded again.
 */
public class CardBagActivity extends BaseActivity {

    /**
     * Cards of the last successful load; click positions index into this list.
     */
    private final List<CarServiceData.DataBean.CardListBean> mCards = new ArrayList<>();
    private CarServiceAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_bag;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        ((MultipleTitleBar) findViewById(R.id.mtb_title)).setLeftImage(R.mipmap.login_back)
                .setRightThreeInvisibleImage().setTitle("我的卡包");
        RecyclerView rv = findViewById(R.id.rv_container);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter = new CarServiceAdapter(this));
        mAdapter.setOnItemClickListenter((view, position) -> {
            CarServiceData.DataBean.CardListBean card = mCards.get(position);
            // The five values line up by position with the five key names after request code 1:
            // tag "2", serverId, serverSmallId, plateNumber and from.
            toActivityForResult("1".equals(card.getServerId()) ? ProfessWashActivity.class : ProfessMainCarActivity.class,
                    new String[]{"2", card.getServerId(), card.getSmallServerId(), card.getPlateNumber(), CardBagActivity.class.getSimpleName()},
                    1, "tag", "serverId", "serverSmallId", "plateNumber", "from");
        });
        load();
    }

    private void load() {
        HuiApplication app = HuiApplication.getInstance();
        showDialog();
        // tag(this) labels the request with this activity, so it can be found and cancelled by
        // that tag.
        OkGo.post(AppConfig.BASE_URL + "ClientSide/CardList.php").tag(this)
                .params("userId", app.getUserId_2())
                .params("zzUserID", app.getzUserId())
                .params("token", app.getTocken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        dismissDialog();
                        CarServiceData data = new Gson().fromJson(s, CarServiceData.class);
                        // Code 201 means the session token is no longer accepted: the user is told
                        // and sent to LoginActivity, and the list keeps its old rows.
                        if (data.getCode() == 201) {
                            showToast("token过期，请重新登录！");
                            toActivity(LoginActivity.class);
                        } else if (data.getCode() == 200 && data.getData() != null && data.getData().getCardList() != null) {
                            mCards.clear();
                            mCards.addAll(data.getData().getCardList());
                            mAdapter.setData(mCards);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        dismissDialog();
                        showToast("网络异常,请重新连接");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out with RESULT_CANCELED, keeps the list without a new
        // request.
        if (requestCode == 1 && resultCode == RESULT_OK) load();
    }
}
