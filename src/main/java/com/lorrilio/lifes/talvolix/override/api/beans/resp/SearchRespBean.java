/*
 * Response type without a data field; its nested ResultBean extends SearchData.DataBean.ResultBean
 * and adds no members of its own.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;

public class SearchRespBean extends BaseRespBean {

    public static class DataBean {

        public static class ResultBean extends com.lorrilio.lifes.talvolix.entity.SearchData.DataBean.ResultBean {
        }
    }
}
