/*
 * Holds filter data for the seckill business list: three IDNameBean option lists, guide images as
 * strings and meal-count options.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.IDNameBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NumberMealsBean;

import java.util.List;

public class SecKillBusinessClassListDataBean extends BaseBean
{
    /**
     * Field names are also the JSON keys, capitalisation included.
     */
    public List<IDNameBean> SeckillClass;
    public List<IDNameBean> nearby;
    public List<IDNameBean> inteSort;
    public List<String> GuideMap;
    public List<NumberMealsBean> NumberMeals;
}
