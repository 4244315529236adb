/*
 * Creates its own MineCardModule in the constructor. getMineCard shows the view's progress
 * indicator and makes no other call.
 */
package com.lorrilio.lifes.talvolix.ui.group;

public class MineCardPresenter implements MineCardContracrt.MineCardPresenter {
    public MineCardContracrt.MineCardView iView;
    public MineCardContracrt.MineCardModule iModule;

    public MineCardPresenter(MineCardContracrt.MineCardView iView) {
        this.iView = iView;
        iModule = new MineCardModule();
    }

    @Override
    public void getMineCard(String userName, String userId, int type) {
        iView.showProgress();
    }
}
