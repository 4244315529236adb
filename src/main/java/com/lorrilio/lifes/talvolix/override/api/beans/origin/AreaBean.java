/*
 * Province-level area with a name, a code and its cities; the picker shows its name as the item
 * text.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.talvolix.network.bean.BaseBean;

import java.util.List;

public class AreaBean extends BaseBean implements IPickerViewData {
    public String name;
    public String code;
    public List<com.lorrilio.lifes.talvolix.override.api.beans.origin.CityBean> city;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
