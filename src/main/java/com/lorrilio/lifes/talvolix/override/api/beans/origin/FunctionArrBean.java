/*
 * Holds one function entry with picture, label, url and type. The type is declared a String even
 * though its sample value is numeric.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

public class FunctionArrBean extends BaseBean {

    public String pic;
    public String explain; //": "预约挂号",
    public String url; //": "yiyuanYuyueguahao,YYH",
    public String type; //": 1

}
