/*
 * Pairs a list of CashoutRecordBean rows with a running total kept as a String, so sums need
 * parsing.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CashoutRecordBean;

import java.util.List;

public class CashoutRecordDataBean extends BaseBean {
    public List<CashoutRecordBean> list;
    public String sum_money;    // 累计提现
}
