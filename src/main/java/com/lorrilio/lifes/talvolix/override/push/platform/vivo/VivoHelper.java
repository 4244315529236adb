package com.lorrilio.lifes.talvolix.override.push.platform.vivo;

import com.lorrilio.lifes.talvolix.override.push.platform.jpush.JpushHelper;

/**
 * Push on vivo devices: JPush, which delivers through the vendor's channel there.
 */
public class VivoHelper extends JpushHelper {
}
