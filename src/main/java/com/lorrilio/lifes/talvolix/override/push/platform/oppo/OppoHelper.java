package com.lorrilio.lifes.talvolix.override.push.platform.oppo;

import com.lorrilio.lifes.talvolix.override.push.platform.jpush.JpushHelper;

/**
 * Push on OPPO devices: JPush, which delivers through the vendor's channel there.
 */
public class OppoHelper extends JpushHelper {
}
