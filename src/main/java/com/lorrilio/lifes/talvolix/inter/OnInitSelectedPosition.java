/*
 * Asks whether the item at a given position should be treated as selected.
 */
package com.lorrilio.lifes.talvolix.inter;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
