package com.lorrilio.lifes.talvolix.override.push.platform.xiaomi;

import com.lorrilio.lifes.talvolix.override.push.platform.jpush.JpushHelper;

/**
 * Push on Xiaomi devices: JPush, which delivers through the vendor's channel there.
 */
public class XiaoMiHelper extends JpushHelper {
}
