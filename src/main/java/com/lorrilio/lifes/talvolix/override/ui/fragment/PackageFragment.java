package com.lorrilio.lifes.talvolix.override.ui.fragment;

/**
 * The package (套餐) tab of the main shells: the same web page as the legacy shell's tab.
 */
public class PackageFragment extends com.lorrilio.lifes.talvolix.ui.pack.PackageFragment {
}
