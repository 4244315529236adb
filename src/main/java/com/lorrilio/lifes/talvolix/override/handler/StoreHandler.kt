/*
 * Reads status and tips from UserStoreDataBean or CardDataBean by checking the runtime type, with
 * logged fallbacks for any other value, and turns two numeric values into a response code.
 */
package com.lorrilio.lifes.talvolix.override.handler

import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.NumberHelper
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CardDataBean
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.UserStoreDataBean

class StoreHandler {
    companion object {
        private fun <T> isZero(value: T): Boolean {
            // A value counts as zero only when NumberHelper's conversion yields exactly 0.0.
            return 0.0 == NumberHelper.getZDouble(value)
        }

        fun <T> state(value: T): Boolean {
            // A status of 1 gives true and any other status gives false. Values of other types,
            // null included, are logged and count as true.
            return when (value) {
                is UserStoreDataBean -> {
                    1 == value.status
                }
                is CardDataBean -> {
                    1 == value.status
                }
                else -> {
                    Log.e(value)
                    true
                }
            }
        }

        fun <T> tips(value: T): String {
            // A value that is neither bean type is logged and gets a fixed notice string instead
            // of a tip.
            return when (value) {
                is UserStoreDataBean -> {
                    value.tips
                }
                is CardDataBean -> {
                    value.tips
                }
                else -> {
                    Log.e(value)
                    "会员卡只限店内注册"
                }
            }
        }

        fun <X, Y> buildCode(x: X, y: Y): Int {
            // -1 only when isZero is true for both x and y; otherwise 200.
            return if (isZero(x) && isZero(y)) -1 else 200
        }
    }
}
