/*
 * Turns the view's data request into a model call carrying the user id, secondary user id and
 * token held by the application. It parses the JSON reply with Gson and routes it by its code: 200
 * goes to showData, 201 becomes the token-expired message, and any other code only hides the
 * progress dialog.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import com.google.gson.Gson;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.entity.GoodFoodEntity;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class GoodFoodPresenter implements GoodFoodContract.goodFoodPresenter
{
    public GoodFoodContract.GoodFoodView iView;
    public GoodFoodContract.GoodFoodModule iModule;

    public GoodFoodPresenter(GoodFoodContract.GoodFoodView iView) {
        this.iView = iView;
        // The model is created here rather than passed in, so each presenter owns its own
        // GoodFoodModule.
        iModule = new GoodFoodModule();
    }

    @Override
    public void getFoodData(String classId)
    {
        // Shown before the request. hideProgress runs on every response code and on failure.
        iView.showProgress();
        iModule.getFoodData(classId,HuiApplication.getInstance().getUserId_2(),HuiApplication.getInstance().getzUserId(),HuiApplication.getInstance().getTocken(),new OnHttpCallBack() {
                    @Override
                    public void onSuccessful(String data)
                    {
                        GoodFoodEntity foodEntiy=new Gson().fromJson(data,GoodFoodEntity.class);
                        // Codes other than 200 and 201 close the dialog without telling the user
                        // anything.
                        if (foodEntiy.getCode()==200)
                        {
                            iView.hideProgress();
                            iView.showData(foodEntiy);
                        }else if (foodEntiy.getCode()==201)
                        {
                            iView.hideProgress();
                            iView.showInfo("token过期");
                        }else
                        {
                            iView.hideProgress();
                        }
                    }
                    @Override
                    public void onFailed(String info) {
                        iView.hideProgress();
                        // Forwards the model's network-error text, which the view shows as a
                        // toast.
                        iView.showInfo(info);
                    }
                });
    }
}
