/*
 * Callback that receives a search key together with the list of contacts that match it.
 */
package com.lorrilio.lifes.talvolix.override.callback.view;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.ContactsBean;

import java.util.List;

public interface SearchCallback {
   void searchCallback(String key, List<ContactsBean> result);
}
