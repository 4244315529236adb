/*
 * Declares the package-details roles: a view that shows progress, data or messages; a presenter
 * that takes four item ids; and a module that also takes the user fields, the token and a
 * callback.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import com.lorrilio.lifes.talvolix.entity.PackageDetailsData;
import com.lorrilio.lifes.talvolix.inter.OnHttpCallBack;

public class PackageDetailsContract {
    interface PackDetailsView {
        void showProgress();

        void hideProgress();

        void showData(PackageDetailsData cityOfferEntity);

        void showInfo(String info);
    }

    interface PackDetailsPresenter {
        void getDetailsData(String classId, String skecillId, String busId, String groupId);
    }

    interface PackDetailsModule {
        void getDetailsData(String classId, String skecillId, String busId, String groupId, String userId, String zzUserID, String token,
                            OnHttpCallBack onHttpCallBack);
    }
}
