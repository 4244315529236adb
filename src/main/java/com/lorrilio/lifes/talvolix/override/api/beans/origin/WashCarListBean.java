/*
 * Extends WashCarBean with a list of CarDataListBean entries.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import java.util.List;

/**
 * 洗车信息
 *
 */
public class WashCarListBean  extends WashCarBean {
    public List<CarDataListBean> dataList;
}
