/*
 * Response holding two string lists.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 返回的标签
 */
public class PushTagDataBean extends BaseBean {

        /**
         * labels and aliases bind by their field names.
         */
        public List<String> labels;
        public List<String> aliases;
}
