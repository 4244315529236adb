/*
 * Response type whose payload is read only through getters: getData returns a DataBean, and its
 * getOrderInfo returns a list of OrderInfoBean entries, each exposing six String fields through
 * getters named after those fields. No class here has setters or constructors with arguments, so
 * the values come from whatever fills the private fields, and callers must treat a null data, a
 * null list or null strings as possible.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import java.util.List;

public class PayFinishResBean extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getOrderInfo returns this list itself rather than a copy, so a caller that changes it
         * changes the bean; it may also be null or empty.
         */
        private List<OrderInfoBean> orderInfo;

        public List<OrderInfoBean> getOrderInfo() {
            return orderInfo;
        }

        public static class OrderInfoBean {
            /**
             * Every field is a String and none is converted here, so a caller needing a number or
             * time parses it and must handle null or malformed text.
             */
            private String order_id;
            private String shopsname;
            private String name;
            private String pro_num;
            private String chengjiao_price;
            private String cj_time;

            public String getOrder_id() {
                return order_id;
            }

            public String getShopsname() {
                return shopsname;
            }

            public String getName() {
                return name;
            }

            public String getPro_num() {
                return pro_num;
            }

            public String getChengjiao_price() {
                return chengjiao_price;
            }

            public String getCj_time() {
                return cj_time;
            }
        }
    }
}
