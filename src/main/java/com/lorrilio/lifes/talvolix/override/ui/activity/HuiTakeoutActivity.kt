/*
 * Hosts a bottom-navigation screen whose tabs swap fragments inside one container. The home tab is
 * a WebLoadFragment built from the "url" intent extra. The order, package and mine fragments are
 * created once the main thread goes idle. The card tab either opens a separate web activity or
 * lazily builds a second web fragment, depending on the stored "huicardid". Tab taps go through
 * switchFragment, which hides the shown fragment and adds or shows the next one, with fromFragment
 * tracking which is visible. Location callbacks and the back key both act on these fragments.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.baidu.location.BDLocation
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talvolix.commonlib.helper.IntentHelper
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.ObjectHelper
import com.talvolix.commonlib.helper.StringHandler
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.LocationActivity
import com.lorrilio.lifes.talvolix.override.ui.base.WebBaseFragment
import com.lorrilio.lifes.talvolix.override.ui.fragment.HomeOrderFragment
import com.lorrilio.lifes.talvolix.override.ui.fragment.MineFragment
import com.lorrilio.lifes.talvolix.override.ui.fragment.PackageFragment
import com.lorrilio.lifes.talvolix.override.ui.fragment.WebLoadFragment
import com.lorrilio.lifes.talvolix.ui.home.WebLoadSuperMarketActivity
import com.lorrilio.lifes.talvolix.utils.SPUtil

/**
 * 描述：底部导航切换各个 fragment 的页面
 */
class HuiTakeoutActivity : LocationActivity() {

    //首页加载的网址
    private lateinit var mUrl : String
    // fragment对象
    private var mHomeFragment: Fragment? = null
    /**
     * Order, package and mine stay null until the idle handler in init runs; the card fragment
     * stays null until the card tab first resolves to a real card id.
     */
    private var mOrderFragment: Fragment? = null
    private var mPackFragment: Fragment? = null
    private var mCardFragment: Fragment? = null
    private var myFragment: Fragment? = null
    /**
     * Always the fragment currently visible in the container: set to home in init and updated by
     * each successful switch.
     */
    lateinit var fromFragment : Fragment//当前fragment
    override fun getContentViewId(): Int {
        // init reads mUrl, so this must run before init, or the lateinit access throws.
        mUrl = IntentHelper.getValue(intent, "url")
        return R.layout.activity_hui_takeout
    }

    override fun init() {
        mHomeFragment =  WebLoadFragment()
        val bundle = Bundle()
        bundle.putString("url", mUrl)
        (mHomeFragment as WebLoadFragment).arguments = bundle
        fromFragment = mHomeFragment!!
        // Returning false removes the handler after its single run. Until it fires, those three
        // fields are null, so tapping their tabs makes the listener return false and the selection
        // does not change.
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                //空闲时再创建其余的fragment
                mPackFragment = PackageFragment()
                mOrderFragment = HomeOrderFragment()
                myFragment = MineFragment()
                return false
            }
        })
        //底部按钮
        val bnv = findViewById<BottomNavigationView>(R.id.bnv_menu)
        // A null tint list makes the menu show each icon's own colors rather than a shared tint.
        bnv.itemIconTintList = null
        //代码设置
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bnv_menu)
        adjustNavigationIcoSize(bottomNavigationView)
        findViewById<BottomNavigationView>(R.id.bnv_menu)
            .setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener{
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    var currentFragment: Fragment? = null
                    when (item.itemId) {
                        R.id.item_bottom_home -> {
                            setStatusColor("#00FFFFFF")
                            currentFragment = mHomeFragment
                        }
                        // A null fragment here, before the idle handler has run, falls through to
                        // the false return below.
                        R.id.item_bottom_order -> currentFragment = mOrderFragment
                        R.id.item_bottom_package -> currentFragment = mPackFragment
                        R.id.item_bottom_mine -> currentFragment = myFragment
                        R.id.item_bottom_card -> {
                            val cardid = SPUtil.get("huicardid")
                            // A stored id of "0" opens the supermarket page in a new activity.
                            // currentFragment stays null, so the tab is not selected.
                            if("0" == cardid){
                                val superurl = SPUtil.get("huiurl")
                                startActivity(Intent(mContext, WebLoadSuperMarketActivity::class.java).putExtra("url",superurl).putExtra("zoom","0"))
                            }else{
                                setStatusColor("#FFFFFF")
                                val url = SPUtil.get("huicardurl")
                                // For example, a stored url ".../card" with card id 12 gives
                                // ".../card?cardId=12".
                                val cardurl  = "$url?cardId=$cardid"
                                // The fragment is built only on the first tap. Later taps reuse it
                                // with the url it was first given, even if the stored card id has
                                // changed since.
                                if (mCardFragment == null) {
                                    mCardFragment =  WebLoadFragment()
                                    val bundle = Bundle()
                                    bundle.putString("url", cardurl)
                                    (mCardFragment as WebLoadFragment).arguments = bundle
                                }
                                currentFragment = mCardFragment
                            }

                        }
                    }
                    if (currentFragment != null) {
                        switchFragment(fromFragment, currentFragment)
                        return true
                    }

                    return false
                }
            })

        //首次显示首页fragment
        val transaction = supportFragmentManager.beginTransaction()
        // The home page is added with replace, so switchFragment later sees it as added and only
        // shows it. The other fragments are added with their full class name as tag.
        transaction.replace(R.id.container, mHomeFragment!!,mHomeFragment!!.javaClass.simpleName)
        transaction.commit()

    }

    private fun switchFragment(from: Fragment, to: Fragment?) {
        // A missing target or a tap on the already-shown tab leaves the container untouched.
        if (to == null || from == to) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (!to.isAdded) {   // 先判断是否被add过
            transaction.hide(from).add(R.id.container, to, to.javaClass.name).commit() // 隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.hide(from).show(to).commit() // 隐藏当前的fragment，显示下一个
        }
        fromFragment = to
    }
    /**
     * 调整底部图标
     * @param navigation
     */
    private fun adjustNavigationIcoSize(navigation: BottomNavigationView) {
        // 拿到Menu的View
        val view = navigation.getChildAt(0) as BottomNavigationMenuView
        // 读取包裹的每一个Item的View，只调整下标为 2 的图标
        for (i in 0 until view.childCount) {
            // Only the third menu item is resized. A menu with fewer than three items is left
            // unchanged.
            if (i == 2) {// 处理你要特殊处理的item
                //获取到图标icon的view
                val largeLabel = view.getChildAt(i).findViewById<View>(R.id.icon)
                //获取当前图标的布局params
                val params = largeLabel.layoutParams
                val metrics = resources.displayMetrics
                //代码设置，设置当前图标大小
                params.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, metrics).toInt()
                params.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30.0f, metrics).toInt()
                //重新设置params
                largeLabel.layoutParams = params
                break
            }
        }
    }
    /**
     * 定位返回成功回调
     *
     * @param location
     */
    override fun successful(type: Int, location: BDLocation) {
        try {
            super.successful(type, location)
            // Only type 9 pushes the location into the home page, as a call to its getLocations
            // script with the filtered location JSON. Other types only reach the super handler.
            if (9 == type) {//如果是地址更新，则进行更新地址信息
                val _js = StringHandler.format("javascript:getLocations('%s')", ObjectHelper.filterJson(location))
                if (mHomeFragment != null) {
                    (mHomeFragment as WebBaseFragment?)!!.loadUrlAndAddHeader(_js)
                }
            }
        } catch (e: Throwable) {
            // Any error, including a failed cast of the home fragment, is logged and not rethrown.
            Log.e(e)
        }
    }
    /**
     * Keys other than back, and back while a non-web tab is shown, fall through to the super
     * handler at the end.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mHomeFragment!=null){
                if (fromFragment is WebLoadFragment) {
                    // When the shown page can go back, the key is reported as unhandled instead of
                    // being passed to super. The check uses the shown WebLoadFragment, home or
                    // card page.
                    return if((fromFragment as WebLoadFragment).isCanGoBack()){
                        false
                    } else {
                        super.onKeyDown(keyCode,event)
                    }
                }
            }
        }
        return super.onKeyDown(keyCode,event)
    }
}
