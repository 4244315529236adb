/*
 * Shows a single login-expired dialog on the current top screen. Tapping its button logs the user
 * out and routes to the login page. The dialog is cached in the companion: a repeat call for the
 * same context reuses it, while a call for a new context dismisses the old dialog and builds
 * another. The top screen is found by reflection on the application class, with the application
 * context as the fallback.
 */
package com.talvolix.network.helper

import android.app.Dialog
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.talvolix.commonlib.callback.view.DialogCallback
import com.talvolix.commonlib.helper.AppHelper
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.SharedPrefsHelper
import com.talvolix.network.R
import com.talvolix.network.api.AliServiceApi
import com.talvolix.network.dialog.MultipleDialog

/**
 * 登录过期提示弹框
 */

class TipsTokenHelper {
    companion object{
        /**
         * Shared by every caller. It is set only when a build completes, so a build that throws
         * leaves the previous dialog here.
         */
        private var mDialog:MultipleDialog?=null
        /**
         * Serializes calls on the companion's monitor, so two callers cannot both build a dialog
         * at once.
         */
        @Synchronized
        fun showDialog():Dialog?{
            try{
                val context=getContext()
                try{
                    mDialog?.let{
                        // Same screen: show the cached dialog if it is hidden and return it
                        // without rebuilding.
                        if(context==it.originContext){
                            if(!it.isShowing) it.show()
                            return mDialog
                        }
                        // Different screen: close the old dialog before a new one replaces it.
                        if(it.isShowing) it.dismiss()
                    }
                }catch(e:Throwable){Log.e(e)}
                val (title,content,left)= arrayOf<String>("温馨提示",
                    "登录状态已过期\n请重新登录",
                    "重新登录")
                mDialog=MultipleDialog(context)
                    .showDialog(title,content,left,object:DialogCallback{
                        override fun onClick(type: Int, vararg obj: Any?) {
                            try{
                                // The dialog closes first. Only when logging that failure also
                                // throws does the handler return before logging out.
                                DialogCallback.dismiss(*obj)
                            }catch(e:Throwable){
                                try{
                                    Log.e(e)
                                }catch(e:Throwable){
                                    Log.e(e)
                                    return
                                }
                            }
                            try{
                                // Clears stored preferences together with the server reset and
                                // marks the user as neither first-run nor logged in. It then
                                // routes to the login screen by path.
                                SharedPrefsHelper.clearAndResetServer(AliServiceApi.buildServer())
                                SharedPrefsHelper.putValue("share_data", "isFirst",false)
                                SharedPrefsHelper.putValue("share_data", "isLogin",false)
                                ARouter.getInstance().build("/app/LoginActivity").navigation()
                            }catch (e:Throwable){
                                Log.e(e)
                            }
                        }
                    })?.apply{
                        // Makes the divider visible in the built dialog if the layout contains
                        // one.
                        this.findViewById<View>(R.id.view_line)?.let{
                            it.visibility=View.VISIBLE
                        }
                    }
            }catch (e:Throwable){
                Log.e(e)
            }
            // Returns the cached dialog, which after an exception may be the previous one or null.
            return mDialog
        }

        // 获取弹框页面
        private fun getContext():Context{
            val cls=Class.forName("com.lorrilio.lifes.talvolix.HuiApplication")
            val method=cls.getMethod("getTopActivity")
            // A null top activity falls back to the application. Reflection failures propagate to
            // the outer catch in showDialog.
            return (method.invoke("com.lorrilio.lifes.talvolix.HuiApplication")
                ?: AppHelper.getApplication()) as Context
        }
    }
}
