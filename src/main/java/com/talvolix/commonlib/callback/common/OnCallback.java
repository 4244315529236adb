/*
 * Empty Serializable marker type that both item interfaces in this package extend.
 */
package com.talvolix.commonlib.callback.common;

import java.io.Serializable;

public interface OnCallback extends Serializable {

}
