/*
 * Declares one error callback that takes any number of nullable values and returns an Int.
 */
package com.talvolix.commonlib.callback.common

interface ECallback {
    fun error(vararg values: Any?): Int
}
