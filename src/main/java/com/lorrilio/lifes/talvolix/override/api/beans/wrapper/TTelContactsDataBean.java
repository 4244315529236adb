/*
 * Extends BaseRespBean rather than BaseBean and carries a list of phone strings.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.wrapper;

import com.talvolix.network.bean.BaseRespBean;

import java.util.List;

/**
 * 上传通讯录联系人 实体类
 */
public class TTelContactsDataBean extends BaseRespBean {
    public List<String> telList;
}
