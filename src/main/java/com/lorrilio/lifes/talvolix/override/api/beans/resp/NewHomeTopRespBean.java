/*
 * Holds a home top answer in a private data object. The object carries the zz_vip flag, a count, a
 * phone string, two bill figures, banner, function, advertise and shop lists, member days, an
 * index state, a myCarWash object and an unmyCarWash list. Some fields are public and read
 * directly while the rest are private behind getters, so check which form a field uses before
 * reading it. Several nested beans extend parent types and only add getters over inherited fields.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopBussinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarInfoBean;
import com.talvolix.network.bean.BaseRespBean;
import java.util.List;

public class NewHomeTopRespBean extends BaseRespBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int here, while VipCardData keeps zz_vip as a String.
         */
        private int zz_vip;
        private int cnt;
        private String tel;
        /**
         * Public with no getter, like billBussinessNum, advertiseArr, bussiness, indexState and
         * myCarWash below, so callers read these fields directly.
         */
        public String billSaveMoney;
        public String billBussinessNum;
        private List<BannerArrBean> bannerArr;
        private List<FunctionArrBean> functionArr;
        public List<AdvertiseArrBean> advertiseArr;
        public List<ShopBussinessBean> bussiness;
        private MemberDaysBean memberDays;
        /**
         * carWash is the only value inside and is stored as text.
         */
        public IndexStateBean indexState;
        /**
         * A single object, while unmyCarWash below is a list.
         */
        public MyCarWashBean myCarWash;
        private List<UnmyCarWashBean> unmyCarWash;

        public int getZz_vip() {
            return zz_vip;
        }

        public int getCnt() {
            return cnt;
        }

        public String getTel() {
            return tel;
        }

        public List<BannerArrBean> getBannerArr() {
            return bannerArr;
        }

        public List<FunctionArrBean> getFunctionArr() {
            return functionArr;
        }

        public MemberDaysBean getMemberDays() {
            return memberDays;
        }

        public List<UnmyCarWashBean> getUnmyCarWash() {
            return unmyCarWash;
        }

        /**
         * Has the same simple name as its parent, so the parent is named by its full package path.
         * getPic reads the inherited pic field.
         */
        public static class BannerArrBean extends com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean {
            public String getPic() { return pic; }
        }

        public static class FunctionArrBean extends ParameterBean {
            private String pic;
            private String explain;

            public String getPic() {
                return pic;
            }

            public String getExplain() {
                return explain;
            }
        }

        /**
         * getDays reads the inherited days field, which stays a String.
         */
        public static class MemberDaysBean extends com.lorrilio.lifes.talvolix.override.api.beans.origin.MemberDaysBean {
            public String getDays() { return days; }
        }

        public static class IndexStateBean {
            public String carWash;
        }

        /**
         * serverId, serverSmallId and plate_number come from WashCarInfoBean, which must declare
         * them with at least package or protected access.
         */
        public static class MyCarWashBean extends WashCarInfoBean {
            public String getServerId() { return serverId; }
            public String getServerSmallId() { return serverSmallId; }
            public String getPlate_number() { return plate_number; }
        }

        public static class UnmyCarWashBean {
            private String serverId;
            private String title;
            private String explain;
            private String button;
            private String pic;

            public String getServerId() {
                return serverId;
            }

            public String getTitle() {
                return title;
            }

            public String getExplain() {
                return explain;
            }

            public String getButton() {
                return button;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
