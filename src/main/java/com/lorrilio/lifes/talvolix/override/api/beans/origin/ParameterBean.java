/*
 * Base class carrying a target screen name, its parameters and task marks. code starts at 100
 * unless the JSON overrides it.
 */
package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.network.bean.BaseBean;

import java.util.List;
import java.util.Map;

/**
 * 客户端参数列
 */
public class ParameterBean extends BaseBean {

  public String androidAdress;
  public Map<String, Object> androidParam;

  public String code = "100";

  /** 任务标记 */
  public List<Integer> tasks;
}
