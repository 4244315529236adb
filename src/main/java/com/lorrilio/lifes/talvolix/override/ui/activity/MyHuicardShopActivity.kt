/*
 * Lists the shops passed in through the "shoplist" extra. The shop whose cardId matches the stored
 * "huicardid" is moved out of the list and shown in the header. Tapping a list row stores that
 * row's cardId, returns RESULT_OK and closes the screen. The add button opens CardActivateActivity
 * and closes this screen. init calls initView before initData, so the adapter exists by the time
 * initData notifies it.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talvolix.commonlib.helper.ResourcesHelper
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.BaseActivity
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HUICardBean
import com.lorrilio.lifes.talvolix.override.handler.GlideManager
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper
import com.lorrilio.lifes.talvolix.override.ui.adapter.MyHuicardShopAdapter
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar
import com.lorrilio.lifes.talvolix.utils.SPUtil

/**
 * 描述：我的商家
 */
class MyHuicardShopActivity : BaseActivity(){

    private val mShopList = ArrayList<HUICardBean>()
    private var mShopAdapter: MyHuicardShopAdapter? = null



    override fun getContentViewId(): Int {
        return R.layout.activity_my_huicard_shop
    }

    override fun init() {
        setStatusColor("#FFFFFF")
        val root_container = findViewById<ConstraintLayout>(R.id.root_container)
        // Pushes the content down by the status bar height, keeping the existing padding on the
        // other sides.
        root_container.setPadding(root_container.paddingLeft,root_container.paddingTop + ViewHelper.getStatusHeight(),root_container.paddingRight,root_container.paddingBottom)
        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.arrow_left).setRightOneImage(R.mipmap.add_red)
            .setTitle("我的商家", ResourcesHelper.getDimension(R.dimen.sp_19), ResourcesHelper.getColor(R.color.black))
            .setBackgroundColor(ResourcesHelper.getColor(android.R.color.white))
        findViewById<ImageView>(R.id.title_right_one_image).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                toActivity(CardActivateActivity::class.java)
                // This screen closes once activation is opened, so returning from activation does
                // not come back here.
                finish()
            }
        })
        initView()
        initData()
    }

    private fun initView() {
        mShopAdapter = MyHuicardShopAdapter(R.layout.item_huicard_shop, mShopList)
        val recycler_view = findViewById<RecyclerView>(R.id.recycler_view)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.isNestedScrollingEnabled = false
        recycler_view.adapter = mShopAdapter
        mShopAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The position is looked up in mShopList, the list given to the adapter. The
                // header shop was removed from that list, so it cannot be picked again from the
                // rows.
                SPUtil.put(mContext,"huicardid", mShopList[position].cardId)
                setResult(RESULT_OK,intent)
                finish()
            }
        })
    }

    private fun initData() {
        // The extra must be present: a null value makes this non-null cast throw.
        val shoplist = intent.getSerializableExtra("shoplist") as ArrayList<HUICardBean>
        if (!shoplist.isEmpty()){
            mShopList.addAll(shoplist)
            // With nothing stored, the id defaults to "0", so no shop matches unless one has that
            // cardId.
            val cardid = SPUtil.get<String>("huicardid","0")
            for (i in mShopList){
                if (cardid == i.cardId){
                    findViewById<TextView>(R.id.tv_shop_name).text = i.storeName
                    findViewById<TextView>(R.id.tv_top_shop_address).text = i.storeAddress
                    findViewById<TextView>(R.id.tv_distance).text = i.distance
                    GlideManager.imageLoader(this,findViewById<ImageFilterView>(R.id.iv_shop),i.storePic)
                    // Removing inside the for-each is followed at once by break, so the iterator
                    // is never advanced after the change.
                    mShopList.remove(i)
                    break
                }
            }
            mShopAdapter?.notifyDataSetChanged()
            // The empty-state group is hidden whenever the passed list had entries, even if the
            // only shop went to the header.
            findViewById<Group>(R.id.group_empty).visibility = View.GONE
        }
    }
}
