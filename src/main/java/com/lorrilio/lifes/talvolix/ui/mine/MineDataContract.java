/*
 * Declares the view, presenter and network module roles for loading and editing the user's profile
 * screen. Presenter methods take only field values. Each module method also takes the user id, the
 * zz user id and a token, and reports back through an OnHttpCallBack.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import com.lorrilio.lifes.talvolix.entity.MineData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class MineDataContract {

    interface MineDataView {
        void showProgress();
        void hideProgress();
        void showData(MineData mineData);
        void showInfo(String msg);
        void showChangeData(String result);
        /**
         * Receives the link returned by the head-image upload.
         */
        void showChangeHeadImg(String image);
    }
    interface MineDataPresenter {
        void getMineData();
        void changeMineData(int type,String headPic,String nickName,String sex,String date);
        void changeHeadImg(String pic);
    }

    interface MineDataModule {
        void getMineData(String userId, String zzUserId, String token,
                     OnHttpCallBack callBack);
        void changeMineData(String userId, String zzUserId, String token,
                         int type,String headImg,String nickName,String sex,String date,OnHttpCallBack callBack);
        void changeHeadImg(String userId, String zzUserId, String token,
                            String pic,OnHttpCallBack callBack);
    }
}
