/*
 * Response type whose private data holds four String fields, title, describe, icon and url,
 * reachable only through getters; nothing in these classes assigns them, so callers must expect
 * null data or null strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;

public class SharedDataRespBean extends BaseRespBean {
    /**
     * Private with a getter and no setter, so code outside this class reads the payload but cannot
     * replace it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String describe;
        private String icon;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
