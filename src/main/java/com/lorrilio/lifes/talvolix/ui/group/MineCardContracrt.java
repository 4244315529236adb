/*
 * Declares the three roles of the card-package screen as nested interfaces. The module loads the
 * cards for a user, city, county and type and reports back through an OnHttpCallBack. The view
 * shows or hides a progress indicator and displays either card data or a message. The presenter
 * takes only the user name, user id and type.
 */
package com.lorrilio.lifes.talvolix.ui.group;

import com.lorrilio.lifes.talvolix.entity.MineCardData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class MineCardContracrt {
    interface MineCardModule {
        /**
         * 加载我的卡券包
         * @param userName
         * @param userId
         * @param httpCallBack
         */
        void getMineCard(String userName, String userId, String zzUserID, String cityName, String countyName, int type, OnHttpCallBack httpCallBack);
    }

    interface MineCardView {
        /**
         * 显示加载框
         */
        void showProgress();

        /**
         * 隐藏加载框
         */
        void hideProgress();

        /**
         * 显示数据
         * @param data
         */
        void showData(MineCardData data);

        /**
         * 显示信息
         * @param data
         */
        void showInfo(String data);
    }

    /**
     * The presenter method has no zzUserID, city or county, which the module call requires.
     */
    interface MineCardPresenter {
        /**
         * 加载数据
         */
        void getMineCard(String userName, String userId, int type);
    }
}
