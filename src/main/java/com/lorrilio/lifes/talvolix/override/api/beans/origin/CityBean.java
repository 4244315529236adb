/*
 * City level of the area picker: a name, a code and the district list; getPickerViewText returns
 * the name.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class CityBean extends BaseBean implements IPickerViewData {

    public String name;
    public String code;
    public List<DistrictBean> area;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
