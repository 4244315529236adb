/*
 * Base activity that registers each instance with the application's activity manager for as long
 * as it lives, and offers a location check to subclasses. checkNetAndLocation first rejects a
 * missing network, then either asks the user to turn on GPS or hands off to queryLocationPosition.
 * queryLocationPosition reports the fix back through the LocationCallback, tagged with the
 * caller's type.
 */
package com.lorrilio.lifes.talvolix.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.util.StringUtils
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.callback.view.LocationCallback
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper

abstract class BaseActivity : com.talvolix.baselib.ui.activity.BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 将活动添加到管理器
        HuiApplication.getInstance().addActivity(mContext)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, which mirrors the registration made after
        // super.onCreate.
        HuiApplication.getInstance().removeActivity(mContext)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * If netType() returns 0, the callback fails at once and a toast is shown. The positive button
     * only opens the location settings with request code 999, so after that the callback hears
     * nothing more from this method.
     */
    protected open fun checkNetAndLocation(type: Int, callback: LocationCallback) {
        if (netType() == 0) {
            showToast(StringUtils.getNetString())
            callback.failure(type)
        } else {
            try {
                val locationManager = getSystemService(Context.LOCATION_SERVICE)
                if (locationManager is LocationManager) {
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) { // 定位服务未开启
                        AlertDialog.Builder(this).setTitle("通知").setMessage("请开启定位服务").setPositiveButton(resources.getString(R.string.confirm)) { dialog, which ->
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivityForResult(intent, 999)
                            dialog.dismiss()
                        }.setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
                            dialog.dismiss()
                            callback.failure(type)
                        }.setCancelable(false).show()
                    } else { // 定位服务已开启
                        queryLocationPosition(type, callback)
                    }
                } else throw NullPointerException("null cannot be cast to non-null type android.location.LocationManager")
            } catch (e: Throwable) {
                callback.failure(type)
                Log.e(e)
            }
        }
    }

    fun queryLocationPosition(type: Int, callback: LocationCallback) {
        // The callback runs later from the helper. A null location counts as a failure, and
        // anything the callback throws is logged instead of propagated.
        BDLocationHelper.getInstance().requestLocation { location ->
            try {
                if (location == null) {
                    callback.failure(type)
                } else {
                    callback.successful(type, location)
                }
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
    }
}
