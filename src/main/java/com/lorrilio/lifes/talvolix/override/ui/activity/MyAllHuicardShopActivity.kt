/*
 * Lets the user pick a store when a login matches several stores. init parses the "json" extra
 * into LoginStoreBean entries and turns each into a HUICardBean row for MyHuicardShopAdapter,
 * showing the empty group when there are none. Tapping a row calls select. select saves the
 * store's city and card id in SPUtil and logs in for that store through
 * LoginActivity.queryLoginSelect. On success it writes the returned user through
 * LoginActivity.writer and opens OldMainActivity with the store's name.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.util.StringUtils
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.BaseActivity
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HUICardBean
import com.lorrilio.lifes.talvolix.override.api.beans.origin.LoginStoreBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.UserSelectRespBean
import com.lorrilio.lifes.talvolix.override.ui.adapter.MyHuicardShopAdapter
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity
import com.lorrilio.lifes.talvolix.utils.SPUtil

/**
 * Login with cards of several stores: the user picks the store to enter ("json" extra: the
 * stores). The pick is stored like a single store's and the login completes for it.
 */
class MyAllHuicardShopActivity : BaseActivity() {

    /**
     * The two lists run in parallel: row i is built from mStores[i], so a tap position indexes
     * mStores directly. Both lists are filled once, in init.
     */
    private val mStores = ArrayList<LoginStoreBean>()
    private val mShopList = ArrayList<HUICardBean>()

    override fun getContentViewId(): Int = R.layout.activity_my_huicard_shop

    override fun init() {
        setStatusColor("#FFFFFF")
        findViewById<MultipleTitleBar>(R.id.mtb_title).setLeftImage(R.mipmap.arrow_left)
            .setTitle("选择商家", ResourcesHelper.getDimension(R.dimen.sp_19), ResourcesHelper.getColor(R.color.black))
        try {
            // A missing extra parses to null, which ?.let skips. Malformed JSON throws before
            // anything is added and is only logged. In both cases mStores stays empty and the
            // empty group is shown.
            Gson().fromJson<List<LoginStoreBean>>(intent.getStringExtra("json"), object : TypeToken<List<LoginStoreBean>>() {}.type)
                ?.let { mStores.addAll(it) }
        } catch (throwable: Throwable) {
            Log.e(throwable)
        }
        mStores.forEach { store ->
            mShopList.add(HUICardBean().apply {
                storeName = store.name
                storeAddress = store.address
                storePic = store.image
                cardId = store.cid
                city = store.city
            })
        }
        val adapter = MyHuicardShopAdapter(R.layout.item_huicard_shop, mShopList)
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            this.adapter = adapter
        }
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(a: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                select(mStores[position])
            }
        })
        findViewById<Group>(R.id.group_empty).visibility = if (mShopList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun select(store: LoginStoreBean) {
        // These values are saved before the request, so they stay saved even when the login then
        // fails.
        SPUtil.put("isCity", true)
        SPUtil.put("newCity", store.city)
        SPUtil.put("huicardid", store.cid)
        LoginActivity.queryLoginSelect(mContext, store, object : Callback<UserSelectRespBean, Throwable> {
            override fun onSuccessful(value: UserSelectRespBean?) {
                dismissDialog()
                try {
                    // Only a false result from statusCodeHandler lets the login finish. Anything
                    // thrown while writing the user or starting the main page is only logged, and
                    // the picker stays open.
                    if (!StatusHandler.statusCodeHandler(mContext, value)) {
                        LoginActivity.writer(value?.data?.user)
                        val intent = Intent(mContext, OldMainActivity::class.java)
                        intent.putExtra("store_name", store.name)
                        intent.putExtra("type", "1")
                        startActivity(intent)
                        // Finishing here keeps the picker off the back stack under the main page.
                        finish()
                    }
                } catch (throwable: Throwable) {
                    Log.e(throwable)
                }
            }

            override fun onFailure(throwable: Throwable) {
                dismissDialog()
                // On failure a network message is shown and the list stays on screen, so the user
                // can pick again.
                showToast(StringUtils.getNetString())
                Log.e(throwable)
            }
        })
    }
}
