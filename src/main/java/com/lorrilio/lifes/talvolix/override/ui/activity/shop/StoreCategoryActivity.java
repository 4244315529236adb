package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

/**
 * All goods of a store by category (extras store_id, column_id, class_id).
 */
public class StoreCategoryActivity extends StoreCategoryThreeActivity {
}
