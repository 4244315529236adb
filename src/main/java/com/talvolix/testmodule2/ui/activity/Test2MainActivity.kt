package com.talvolix.testmodule2.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.talvolix.testmodule2.R

/**
 * 主页面
 */
class Test2MainActivity:AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test2_main)
        val ivTest=findViewById<TextView>(R.id.tv_test)
        // Tapping the text opens the app's TalvoLixActivity by ARouter path, without referencing
        // its class.
        ivTest.setOnClickListener{
            ARouter.getInstance().build("/app/TalvoLixActivity").navigation()
        }
    }
}
