/*
 * Extends BaseRespBean with data as a plain list of strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;
import java.util.List;

public class BrandRespBean extends BaseRespBean {
    public List<String> data;
}
