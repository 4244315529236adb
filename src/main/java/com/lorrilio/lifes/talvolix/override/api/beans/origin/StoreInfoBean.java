/*
 * Store profile made of String fields for name, address, coordinates, hours, phone numbers and
 * notices, plus store_pic as a list of picture strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 门店简介
 *
 */
public class StoreInfoBean extends BaseBean {
    public String id;
    public String store_name;
    public String shop_address;
    public String longitude;
    public String latitude;
    public String new_work_time;
    public String tel;
    public String notice;
    public String shop_coment;
    public String goods_coment;
    public String goods_coment_desc;
    public String instore_notice;
    public String report_tel;

    public List<String> store_pic;
}
