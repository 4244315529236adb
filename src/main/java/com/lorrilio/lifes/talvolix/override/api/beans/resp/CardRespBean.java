package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CardDataBean;
import com.talvolix.network.bean.BaseRespBean;

public class CardRespBean extends BaseRespBean {
    public CardDataBean data;

    /**
     * Drops the last lookup before a new one is sent.
     */
    public void update() {
        update(null);
    }

    public void update(CardDataBean data) {
        this.data = data;
    }
}
