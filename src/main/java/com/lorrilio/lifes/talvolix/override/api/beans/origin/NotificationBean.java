package com.lorrilio.lifes.talvolix.override.api.beans.origin;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ObjectHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.push.MultipleFunctionActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息推送JavaBean
 */
public class NotificationBean extends ParameterBean {

  /** 通知栏图标 */
  public String icon;
  /** 通知栏标题 */
  public String title;
  /** 通知栏的内容 */
  public String content;
  /** 通知栏滚动提示 */
  public String ticker;
  /** 是否响铃 */
  public int isSound = -1;

  /**
   * 支付通知，ticker和title都使用标题
   * @param title 标题
   * @param content 内容
   * @return {@link NotificationBean}
   */
  public static NotificationBean notificationPay(String title, String content) {
    // Gson escapes quotes, backslashes and line breaks; a null value is sent as the text "null".
    Map<String, String> json = new HashMap<>();
    json.put("ticker", String.valueOf(title));
    json.put("title", String.valueOf(title));
    json.put("content", String.valueOf(content));
    return json2NotificationBean(ObjectHelper.toJson(json));
  }

  /**
   * Json转换成{@link NotificationBean}
   * @param json json {@link String}
   * @return {@link NotificationBean}
   */
  public static NotificationBean json2NotificationBean(String json) {
    // Returns null for empty json or on any parse error, so callers must check for null.
    NotificationBean notificationBean = null;
    try {
      if (!StringHandler.isEmpty(json)) {
        notificationBean = JsonHelper.parse(json, NotificationBean.class);
        // With no target screen given, MultipleFunctionActivity becomes the fallback.
        if (StringHandler.isEmpty(notificationBean.androidAdress)) {
          notificationBean.androidAdress = MultipleFunctionActivity.class.getCanonicalName();
        }
      }
    } catch (Throwable e) {
      Log.e(e.toString());
    }
    return notificationBean;
  }

  /**
   * Every instance starts with the app icon resource id stored as text. A payload icon replaces
   * it.
   */
  public NotificationBean()
  {
    super();
    icon = String.valueOf(R.mipmap.icon);
  }
}
