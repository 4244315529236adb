/*
 * Test screen whose image tap uses ARouter's path-based routing to open the second test module's
 * activity, with no compile-time reference to that class.
 */
package com.talvolix.testmodule.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.talvolix.testmodule.R

/**
 * 主页面
 */
class TestMainActivity:AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_test)
        val ivTest=findViewById<ImageView>(R.id.iv_test)
        ivTest.setOnClickListener{
            ARouter.getInstance().build("/testmodule2/mainactivity2/test2").navigation()
        }
    }
}
