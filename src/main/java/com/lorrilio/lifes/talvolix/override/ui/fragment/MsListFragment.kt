/*
 * Shows one class and type of product in a two-column staggered grid, loaded from the server with
 * pull-to-refresh. The class id and type come from the arguments set in newInstance. onViewCreated
 * wires the refresh layout, onActivityCreated builds the list, and onResume starts the first load
 * when the list is empty. requestData posts the request, fills the shared mList for MsListAdapter
 * and switches the empty view. Scroll offsets go out through OnScrollChangeListener. The isInto
 * flag lets a return from the opened web page skip the reload and the scroll back to the top.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talvolix.baselib.ui.fragment.BaseFragment
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.SharedPrefsHelper
import com.talvolix.commonlib.util.StringUtils
import com.talvolix.network.base.RequestHelper
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.lzy.okgo.OkGo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ProductBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ProductRespBean
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper
import com.lorrilio.lifes.talvolix.override.ui.adapter.MsListAdapter
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity
import com.lorrilio.lifes.talvolix.utils.SPUtil

private const val ARG_CLASSID = "class_id"
private const val ARG_TYPE = "type"

class MsListFragment : BaseFragment(), OnRefreshLoadMoreListener {
    private var mClassId: String? = null
    private var mType: String? = null
    /**
     * Nothing in this class changes the page, so every successful non-empty response is treated as
     * page 1 and replaces mList.
     */
    private var mPage = 1
    private val mList = ArrayList<ProductBean>()
    private lateinit var refreshLayout:SmartRefreshLayout
    private lateinit var mAdapter: MsListAdapter
    /**
     * Set by pull-to-refresh so requestData skips the loading dialog, since the refresh header
     * already shows progress.
     */
    private var isRefresh = false
    /**
     * True while an item's web page is open, so the next onResume keeps the list and its scroll
     * position.
     */
    private var isInto = false
    internal var mScrollListener:OnScrollChangeListener?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mClassId = arguments?.getString(ARG_CLASSID)
        mType = arguments?.getString(ARG_TYPE)

        initDialog<Any>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = getMyRootView(inflater,R.layout.fragment_ms_list, container)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so refreshLayout is already assigned and requireView returns
        // the inflated layout.
        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refreshLayout = view.findViewById(R.id.refresh_layout)

        refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun initView() {
        mAdapter = MsListAdapter(R.layout.item_ms, mList)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // With gap handling off, the grid does not move items between columns by itself; the
        // scroll listener calls invalidateSpanAssignments so spans are assigned again and laid out
        // anew.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        recyclerView.layoutManager = manager
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are off and their duration is zero, so notifyDataSetChanged redraws
        // items without a cross-fade.
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.adapter = mAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                manager.invalidateSpanAssignments()
                // Offsets are reported only while the fragment is resumed.
                if (isResumed){
                    val mScrollYDistance = getScrollYDistance()
                    mScrollListener?.onScrollChangeListener(mScrollYDistance)
                }
            }
        })
        mAdapter.setOnItemClickListener { _, _, i ->
            try {
                isInto = true
                // Opens the item's uri with web_type "1", with the values matched by order to the
                // keys "url" and "web_type".
                toActivity(WebLoadActivity::class.java, arrayOf(mList[i].uri, "1"), *arrayOf("url", "web_type"))
            } catch (e: Exception) {
                Log.e(e)
            }
        }
    }

    /**
     * Estimates the vertical offset as the first visible position times that child's height, minus
     * its top; for example position 4, height 300 and top -120 give 4*300+120 = 1320. If no child
     * is found, the height and the top are both 0, so the result is 0.
     */
    fun getScrollYDistance(): Int {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        val position = layoutManager.findFirstVisibleItemPositions(null)//获取第一个label的位置
        val firstVisiableChildView = layoutManager.findViewByPosition(position[0])
        val itemHeight = firstVisiableChildView?.height ?: 0
        return position[0] * itemHeight - (firstVisiableChildView?.top ?: 0)
    }

    fun setOnScrollChangeListener(listener : OnScrollChangeListener) {
        mScrollListener = listener
    }

    private fun initData() {
        requestData()
    }

    private fun requestData() {
        try {
            // Offline: shows the network message and ends any loading state, but sends no request.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString())
                dismissDialog()
                refreshLayout.finishRefresh()
            } else {
                if (!isRefresh)
                    showDialog()
                val instance = HuiApplication.getInstance()
                RequestHelper.execute(OkGo.post<ProductRespBean>(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10001003.php"))
                        .tag(mContext)
                        .params("uid", instance.userId_2)
                        .params("uuid", instance.zUserId)
                        .params("userId", instance.userId_2)
                        .params("zzUserID",instance.zUserId)
                        .params("token", instance.tocken)
                        .params("cardId",  SPUtil.get("huicardid", "0"))
                        .params("latitude", SharedPrefsHelper.getValue("location_latitude"))
                        .params("longitude", SharedPrefsHelper.getValue("location_longitude"))
                        .params("proType", mType)
                        .params("classId", mClassId)
                        .params("page", mPage)
                        ,object : Callback<ProductRespBean, Throwable>{
                    override fun onSuccessful(data: ProductRespBean?) {
                        try {
                            // Items are used only when StatusHandler.statusCodeHandler returns
                            // false, and an empty items list leaves mList unchanged.
                            if (!StatusHandler.statusCodeHandler(mContext,data)){
                                data?.data?.items?.run {
                                    if (isNotEmpty()){
                                        if (mPage==1)
                                            mList.clear()
                                        mList.addAll(this)
                                        mAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            dismissDialog()
                            refreshLayout.finishRefresh()
                            // Load-more is closed after every response, so only pull-to-refresh
                            // can load again.
                            refreshLayout.finishLoadMoreWithNoMoreData()
                            // The empty view follows mList, so a failed refresh that keeps old
                            // items does not hide them.
                            if (mList.isEmpty()){
                                requireView().findViewById<TextView>(R.id.tv_empty).setVisibility(View.VISIBLE)
                            } else{
                                requireView().findViewById<TextView>(R.id.tv_empty).setVisibility(View.GONE)
                            }
                        } catch (e: Throwable) {
                            refreshLayout.finishRefresh()
                            requireView().findViewById<TextView>(R.id.tv_empty).setVisibility(View.VISIBLE)
                            dismissDialog()
                            Log.e(e)
                        }
                    }

                    override fun onFailure(throwable: Throwable?) {
                        showToast(StringUtils.getNetString())
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMoreWithNoMoreData()
                        // Existing items stay on screen, and the empty view is shown only when
                        // there is nothing to show.
                        if (mList.isEmpty()){
                            requireView().findViewById<TextView>(R.id.tv_empty).setVisibility(View.VISIBLE)
                        }
                        dismissDialog()
                        Log.e(throwable)
                    }
                })
            }
        } catch (e: Throwable) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMoreWithNoMoreData()
            if (mList.isEmpty()){
                requireView().findViewById<TextView>(R.id.tv_empty).setVisibility(View.VISIBLE)
            }
            dismissDialog()
            Log.e(e)
        }
        // Runs as soon as requestData returns, so the flag only decides whether showDialog is
        // called for this one call.
        isRefresh = false
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefresh = true
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // A normal resume loads data only when the list is empty, scrolls back to the top and
        // sends the fixed value -100 to the listener. A return from an item's page skips all of
        // this.
        if (!isInto){
            if (mList.isEmpty())
                initData()
            requireView().findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(0)
            mScrollListener?.onScrollChangeListener(-100)
        }
        isInto = false
    }

    /**
     * Receives the offset from getScrollYDistance during scrolling, and the fixed value from
     * onResume.
     */
    interface OnScrollChangeListener{
        fun onScrollChangeListener(scrollY:Int)
    }

    /**
     * Left empty; the callbacks close load-more with no more data.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    companion object {

        /**
         * Stores the class id and type as arguments, which onCreate reads back into mClassId and
         * mType.
         */
        @JvmStatic
        fun newInstance(classId:String, type:String) =
            MsListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CLASSID, classId)
                    putString(ARG_TYPE,type)
                }
            }
    }
}
