/*
 * Declares a view callback that receives fix-top change events and also receives the list of meal
 * number limits.
 */
package com.lorrilio.lifes.talvolix.override.callback.view;

import com.talvolix.commonlib.callback.view.FixTopChangedListener;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NumberMealsBean;

import java.util.List;

public interface FixTopListener extends FixTopChangedListener {
   void initLimit(List<NumberMealsBean> nums);
}
