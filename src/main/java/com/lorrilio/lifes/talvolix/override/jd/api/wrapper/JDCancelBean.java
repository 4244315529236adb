/*
 * Wraps a send_info list of id and name entries, each with a checked flag that is read and written
 * through isCheck and setCheck.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class JDCancelBean extends BaseBean {
    public List<SendInfoBean> send_info;

    public static class SendInfoBean extends BaseBean {
        public String id;
        public String name;
        public boolean checked;

        /**
         * The accessors are named isCheck and setCheck, so their property name differs from the
         * checked field they read and write.
         */
        public boolean isCheck() {
            return checked;
        }

        public void setCheck(boolean check) {
            checked = check;
        }
    }
}
