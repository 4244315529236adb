/*
 * Holds one page of a user's order list. A status code wraps a DataBean with the orders, the ids
 * of the payment methods on offer, a last-page flag and a balance setting. Each OrderInfoBean
 * carries its state, a set of int action flags, shop details and its product lines.
 */
package com.lorrilio.lifes.talvolix.entity;

import com.talvolix.network.bean.BaseBean;
import java.util.List;

public class MineOrderData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrderInfoBean> order_info;
        /**
         * Payment method ids are ints, so an id missing from the data reads 0 and cannot be told
         * apart from a real id of 0.
         */
        private int wx_payid;
        private int ali_payid;
        private int balnce_payid;
        /**
         * is_last_page is an int flag rather than a boolean, and it is the only paging signal in
         * this holder.
         */
        private int is_last_page;
        private String zz_use_balance;

        public List<OrderInfoBean> getOrder_info() {
            return order_info;
        }

        public int getWx_payid() {
            return wx_payid;
        }

        public int getAli_payid() {
            return ali_payid;
        }

        public int getBalnce_payid() {
            return balnce_payid;
        }

        public int getIs_last_page() {
            return is_last_page;
        }

        public String getZz_use_balance() {
            return zz_use_balance;
        }

        public static class OrderInfoBean {
            public String order_id;
            public String jd_order_id;
            public String is_jd;
            /**
             * type and state are public ints, and state is also exposed through getState; both
             * read 0 when absent.
             */
            public int type;
            public int state;
            public String url;
            public String input_time;
            public String past_time;
            public String send_txt;
            public int is_send;
            public int hexiao;
            public int store_button;
            public String store_tel;
            public String weChatPaymentId;
            public String aliPaymentId;
            /**
             * Prices here are Strings, while ProDataBean's pay_price and original_price are
             * doubles, so totals mixing the two need parsing.
             */
            private String price;
            private String need_pay_price;
            private String is_balance;
            private String sale_num;
            private int sale_type;
            /**
             * The five *_button ints are per-order action flags. Only their getters expose them,
             * and an absent flag reads 0.
             */
            private int pay_button;
            private int buy_button;
            private int cancel_button;
            private int del_button;
            private int apply_button;
            public ShopInfoBean shop_info;
            public List<ProDataBean> pro_data;

            public String getOrder_id() {
                return order_id;
            }

            public int getState() {
                return state;
            }

            public String getPrice() {
                return price;
            }

            public String getNeed_pay_price() {
                return need_pay_price;
            }

            public String getIs_balance() {
                return is_balance;
            }

            public String getSale_num() {
                return sale_num;
            }

            public int getSale_type() {
                return sale_type;
            }

            public int getPay_button() {
                return pay_button;
            }

            public int getBuy_button() {
                return buy_button;
            }

            public int getCancel_button() {
                return cancel_button;
            }

            public int getDel_button() {
                return del_button;
            }

            public int getApply_button() {
                return apply_button;
            }

            public List<ProDataBean> getPro_data() {
                return pro_data;
            }

            public static class ShopInfoBean {
                public String id;
                public String name;
            }

            /**
             * Product line of an order. Because it extends BaseBean, it carries whatever that type
             * declares besides these fields. num and price are Strings, while pay_price and
             * original_price are doubles.
             */
            public static class ProDataBean extends BaseBean {
                public String pro_id;
                public String title;
                public String companycn;
                public String pic;
                public String param;
                public String num;
                public String price;
                public double pay_price;
                public double original_price;
                public String closing_date;
                public String tel;
                public String date;
            }
        }
    }
}
