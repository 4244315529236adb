/*
 * Holds a collected shops answer: a private data object that wraps a list of shop entries. Each
 * entry is a ParameterBean with id, name, logo, discount text, count, input time and distance, all
 * as strings. All access is through getters.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.talvolix.network.bean.BaseRespBean;
import java.util.List;

public class CollectDataRespBean extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShopsBean> shops;

        public List<ShopsBean> getShops() {
            return shops;
        }

        /**
         * count and distance are kept as text, so any sorting or arithmetic on them needs a
         * conversion by the caller. The fields are private with getters only.
         */
        public static class ShopsBean extends ParameterBean {
            private String id;
            private String shopsname;
            private String shops_logo;
            private String discount_text;
            private String count;
            private String input_time;
            private String distance;

            public String getId() {
                return id;
            }

            public String getShopsname() {
                return shopsname;
            }

            public String getShops_logo() {
                return shops_logo;
            }

            public String getDiscount_text() {
                return discount_text;
            }

            public String getCount() {
                return count;
            }

            public String getInput_time() {
                return input_time;
            }

            public String getDistance() {
                return distance;
            }
        }
    }
}
