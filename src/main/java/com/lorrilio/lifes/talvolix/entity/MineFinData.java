/*
 * Lists card or coupon records whose entries extend MineCardData's entry type, adding usage counts
 * and time strings on top of every inherited field. Unlike its sibling holders it has no code
 * field, so there is no status to check before reading data.
 */
package com.lorrilio.lifes.talvolix.entity;

import java.util.List;

public class MineFinData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends MineCardData.DataBean.ListBeanX.ListBean {
            private int usedNum;
            public int isOverdueUnused;
            public String used_data;
            public String useEndTime;
            public String start_end_time;
            public String order_time;

            /**
             * The inherited type field is public, but the parent declares no getter for it, so
             * this getter exposes it to callers that need one.
             */
            public int getType() { return type; }

            public int getUsedNum() {
                return usedNum;
            }

            public String getUsed_data() {
                return used_data;
            }
        }
    }
}
