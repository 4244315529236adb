/*
 * Poster data: shop name, QR and background URLs, and a list of picture strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 海报bean
 */

public class RedQrcodeBean extends BaseBean {
    public String shopName;
    public String qrUrl;
    public String bgUrl;
    public List<String> pic;
}
