/*
 * Shared string keys and integer flags used across the library. The key strings name entries, for
 * example AGREE is read from SharedPrefsHelper by AppHelper.getAppDeviceId. The flags are plain
 * numbers, and FLAG_DEFAULT (-1) is the value CallbackHelper treats as an invalid state.
 */
package com.talvolix.commonlib.constant;

public interface Constant {

    String PUSH = "push";
    String CONTENT = "content";
    String URI3 = "uri";
    String TYPE = "type";
    String ID = "id";
    String TITLE = "title";
    String DATA = "data";
    String NUMBER = "number";
    String STORE_NAME = "store_name";
    String NETWORK_ENVIRONMENT_PREF_KEY = "network_environment_type";
    String JSON = "json";
    String URL3 = "url";
    String UID = "uid";
    String TOKEN = "token";
    String SERVICE_PHONE_KEY = "service_phone_key";
    /**
     * A fixed value stored under a constant name, separate from the SERVICE_PHONE_KEY entry name
     * above.
     */
    String SERVICE_PHONE = "01000000000";
    String AGREE = "agree";
    String COUNT = "count";
    String VIP = "vip";
    String LOCATION_JSON = "location_json";
    String LOCATION_LATITUDE = "location_latitude";
    String LOCATION_LONGITUDE = "location_longitude";
    String LOCATION_CITY ="location_city";
    String LOCATION_STATUS ="location_status";
    String UNIQUE_ALIAS = "unique_alias";
    String UNIQUE_LABEL = "unique_label";
    String UNIQUE_TOKEN = "unique_token";
    String REDSTORENAME = "red_store_name";
    String SELECTED_COUNTY_NAME = "selected_county_name";
    String SELECTED_CITY_NAME ="selected_city_name";
    String USER_NAME = "userName";
    String ZZ_USER_NAME = "zzUserName";
    String VISIBLE = "visible";
    String MATCH_SERVER = "match_server";
    String INDEX = "index";
    String ORDER = "order";
    String UUID = "uuid";

    /**
     * -1 sits outside the 0..10 and 1000 flag range, so it can serve as the "no flag" marker that
     * CallbackHelper.invokeStateImpl compares against.
     */
    int FLAG_DEFAULT = -1;
    int FLAG_N = 0;
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_3 = 3;
    int FLAG_4 = 4;
    int FLAG_5 = 5;
    int FLAG_6 = 6;
    int FLAG_7 = 7;
    int FLAG_8 = 8;
    int FLAG_9 = 9;
    int FLAG_10 = 10;
    int FLAG_1000 = 1000;
    /**
     * Alias of FLAG_1000, so both names compare equal in any switch or equality check.
     */
    int FLAG_HTML = FLAG_1000;

    String GROUP_PUSH = "group_push";
    String FROM = "from";
}
