/*
 * Drives the order screens. Each public method shows the view's progress indicator, reads the user
 * id, second user id and token from the HuiApplication singleton, and hands the request to
 * MineOrderModule. Its callbacks hide progress on every path and route the outcome to a single
 * view method. getData decodes the whole body into MineOrderData with Gson, and againPayClickInfo
 * reads just the code field with org.json. The refund and delete actions pass the raw string
 * straight to the view.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.google.gson.Gson;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.MineOrderData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

import org.json.JSONObject;

public class MineOrderPresenter implements MineOrderContract.MineOredrPresenter {

    /**
     * Both collaborators are public fields. The view comes from the caller, but the module is
     * always created in the constructor, so a different module cannot be supplied through it.
     */
    public MineOrderContract.MineOrderView iView;
    public MineOrderContract.MineOrderModule iModule;

    public MineOrderPresenter(MineOrderContract.MineOrderView view){
        iView=view;
        iModule=new MineOrderModule();
    }

    @Override
    public void getData(int type, int page) {
        iView.showProgress();
        // Session values are read at call time rather than cached, so the next request uses
        // whatever token HuiApplication holds at that moment.
        iModule.getData(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), type, page, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String string) {
                        try {
                            MineOrderData data=new Gson().fromJson(string,MineOrderData.class);
                            // Outcomes by code: 200 shows the list and 201 reports an expired
                            // token. Any other code, or a null parse result (Gson returns null for
                            // an empty body), reports that there are no orders.
                            if (data!=null){
                                if (data.getCode()==200){
                                    iView.hideProgress();
                                    iView.showData(data);
                                }else if (data.getCode()==201){
                                    iView.hideProgress();
                                    iView.showInfo("token过期");
                                }else {
                                    iView.hideProgress();
                                    iView.showInfo("暂无订单");
                                }
                            }else {
                                iView.hideProgress();
                                iView.showInfo("暂无订单");
                            }
                        }catch (Throwable e){
                            iView.hideProgress();
                            iView.showInfo("暂无订单");
                            Log.e(e);
                        }
                    }

                    @Override
                    public void onFailed(String info) {
                        iView.hideProgress();
                        iView.showInfo(info);
                    }
                });
    }

    @Override
    public void getBtnClick(int refund_type, int reason_type, String reason_content, int order_id) {
        iView.showProgress();
        iModule.getBtnClick(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), refund_type, reason_type, reason_content, order_id,
                new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String string) {
                        iView.hideProgress();
                        // refund_type is passed back with the untouched reply so the view can tell
                        // which action the response belongs to.
                        iView.showBtnClickInfo(refund_type,string);
                    }

                    @Override
                    public void onFailed(String info) {
                        iView.hideProgress();
                        iView.showInfo(info);
                    }
                });
    }

    @Override
    public void againPayClickInfo(int order_id, int payment_id) {
        iView.showProgress();
        iModule.againPayClickInfo(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), order_id, payment_id, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String string) {
                        try {
                            // optInt returns 0 when code is missing or not numeric, so such
                            // replies fall to the last branch. Example: with payment_id 2, a reply
                            // with code 300 calls againPayClickInfo(2, reply) just as 200 does,
                            // while a reply without a code calls againPayClickInfo(-1, reply).
                            JSONObject object=new JSONObject(string);
                            if (object.optInt("code")==200){
                                iView.hideProgress();
                                iView.againPayClickInfo(payment_id,string);
                            }else if (object.optInt("code")==201){
                                iView.hideProgress();
                                iView.showInfo("token过期");
                            }else if (object.optInt("code")==300){
                                iView.hideProgress();
                                iView.againPayClickInfo(payment_id,string);
                            } else {
                                iView.hideProgress();
                                iView.againPayClickInfo(-1,string);
                            }
                        }catch (Throwable e){
                            iView.hideProgress();
                            iView.againPayClickInfo(-1,string);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(String info) {
                        iView.hideProgress();
                        iView.showInfo(info);
                    }
                });
    }

    @Override
    public void deleteBtnClick(int refund_type, int order_id) {
        iView.showProgress();
        iModule.deleteBtnClick(HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                HuiApplication.getInstance().getTocken(), refund_type, order_id, new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String string) {
                        iView.hideProgress();
                        // The delete reply is not parsed; the view receives the body string
                        // whatever code it carries.
                        iView.showDeleteClickInfo(string);
                    }

                    @Override
                    public void onFailed(String info) {
                        iView.hideProgress();
                        iView.showInfo(info);
                    }
                });
    }
}
