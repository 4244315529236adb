/*
 * Lets the pickerview library show a district through IPickerViewData.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.talvolix.network.bean.BaseBean;

public class DistrictBean extends BaseBean implements IPickerViewData {

    //"futian","city":"深圳市","name":"福田区
    public String id;
    public String name;

    /**
     * The picker uses name as the row text, so a null name gives a null label.
     */
    @Override public String getPickerViewText() {
        return this.name;
    }
}
