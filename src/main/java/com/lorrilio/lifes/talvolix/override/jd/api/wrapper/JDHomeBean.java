/*
 * Holds the home payload: cartNum, title, the advert lists, several CategoryBean lists and the
 * preferred goods along with preferGoodsId.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.AdverBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CategoryBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProSkuBean;

import java.util.List;

public class JDHomeBean extends BaseBean {
    public int cartNum;
    public String title;
    public List<AdverBean> superCost;
    public List<CategoryBean> classFication;
    public List<CategoryBean> preferData;
    public List<JDProSkuBean> preferGoodsData;
    public List<CategoryBean> specialOffer;
    public List<AdverBean> adver;
    /**
     * This is an int, unlike most ids in this package, which are Strings, and a missing key leaves
     * it at 0.
     */
    public int preferGoodsId;
}
