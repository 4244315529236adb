/*
 * Response type adding no fields or methods to BaseRespBean.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.resp;

import com.talvolix.network.bean.BaseRespBean;

public class VCRespBean extends BaseRespBean {
}
