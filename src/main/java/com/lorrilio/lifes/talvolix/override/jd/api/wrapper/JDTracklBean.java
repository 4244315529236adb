/*
 * Holds an order number, a description and an ordered list of status entries, each with a name,
 * description and time as Strings.
 */
package com.lorrilio.lifes.talvolix.override.jd.api.wrapper;

import java.util.List;

public class JDTracklBean {
    public String order_num;
    public List<LogisticsStatusBean> logistics_status;
    public String order_desc;

    public static class LogisticsStatusBean {
        public String status_name;
        public String status_desc;
        public String status_time;
    }
}
