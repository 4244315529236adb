/*
 * Holds a member profile answer. The profile carries a data object with nickname, grade name,
 * picture, the is_vip text and card details. The fields have getters but no setters, so they can
 * only be filled by direct field writes.
 */
package com.lorrilio.lifes.talvolix.entity;

public class TestVipBuyData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private String gradeName;
        private String headPic;
        private String is_vip;
        /**
         * Reuses the card shape declared in TestVipCenterData, so any change to that bean also
         * changes what this one holds.
         */
        private TestVipCenterData.DataBean.CardInfoBean cardInfo;

        public String getNickName() {
            return nickName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public TestVipCenterData.DataBean.CardInfoBean getCardInfo() {
            return cardInfo;
        }
    }
}
