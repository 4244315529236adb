package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;

/**
 * 洗车时间
 */
public class WashCarTimeBean extends BaseBean {


    public String time; // 预约时间
    public int status; // 状态（1预约 0 关闭）
    public int is_reserve; // 可否预约（1 可以 0 不可以）
    public int user_sum; // 用户预约数量 (没有登录则是总数量)
    public int user_csum; //用户是否预约(大于0已预约,等于0可预约） 0
    public int sum_status; //总数量状态(车的总预约数量)(1 空闲 0 繁忙)

    public boolean open;
    public boolean select; // 是否点击
    /**
     * Recursive: each slot may hold its own sub-slots of the same type; null ends the nesting.
     */
    public List<WashCarTimeBean> sub_time;
}
