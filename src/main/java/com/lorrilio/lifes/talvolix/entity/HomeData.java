/*
 * Carries a response code; DataBean's two nested types add nothing to ShopItemData beyond their
 * own names.
 */
package com.lorrilio.lifes.talvolix.entity;

public class HomeData {
    private int code;

    public int getCode() {
        return code;
    }

    public static class DataBean {

        public static class BussinessBean extends ShopItemData {
        }

        public static class BusInfoBean extends ShopItemData {
        }
    }
}
