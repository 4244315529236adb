/*
 * Shows a scrollable tab strip of task categories above a pager of TaskSonFragment pages, both
 * built from one category list fetched over the network. initialView wires the pager adapter and
 * listeners, then setClassifyId starts queryData. A successful response goes through updateToPage,
 * which refills mClassifies, rebuilds the tabs and calls invokeIdMather to select the category
 * matching mId. Tab taps move the pager and page swipes reselect the tab, keeping the two in step.
 * Each request outcome ends in dismissDialog, which also updates the empty-tips and loading views.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.talvolix.baselib.ui.fragment.BaseFragment
import com.talvolix.commonlib.callback.common.OCallback
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.NetworkHelper
import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.helper.StringHandler
import com.talvolix.commonlib.util.StringUtils
import com.talvolix.network.base.RequestHelper
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.lzy.okgo.OkGo
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TaskClassifyBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TaskClassifyRespBean
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.TaskClassifyDataBean
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper
import com.lorrilio.lifes.talvolix.override.widget.MultipleViewPager

/**
 * Acts as its own callback target for child commands, tab selection, page changes and connection
 * or state events.
 */
class TaskFragment : BaseFragment(), OCallback<String, Any>, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Assigned in initialView before the first query, and read by updateToPage to refresh the
     * pager.
     */
    private lateinit var mPagerAdapter: PagerAdapter

    /**
     * Single source for tab count, page count and the position-to-id mapping; its emptiness
     * decides whether visibility or connection events re-query.
     */
    private val mClassifies: MutableList<TaskClassifyBean> = mutableListOf()

    /**
     * Child pages keyed by position string, so a page fragment is built once and reused.
     */
    private val mCache: MutableMap<String, Fragment> = mutableMapOf()

    /**
     * Category id sent as big_id and used to pick the initial tab; stays "-1" without arguments,
     * becomes null if arguments lack "id".
     */
    private var mId: String? = "-1"

    override val layoutId: Int
        get() = R.layout.fragment_task

    override fun initialData() {
        try {
            super.initialData()
            arguments?.let { mId = it.getString("id") }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun initialView() {
        super.initialView()
        // Tips stay hidden until a response shows whether the list is empty.
        requireView().findViewById<View>(R.id.tips).visibility = View.GONE
        // Keeps one neighbouring page alive on each side of the current one.
        requireView().findViewById<MultipleViewPager>(R.id.vp_container).offscreenPageLimit = 1
        requireView().findViewById<MultipleViewPager>(R.id.vp_container).addOnPageChangeListener(this)
        requireView().findViewById<TabLayout>(R.id.tl_container).addOnTabSelectedListener(this)
        requireView().findViewById<TabLayout>(R.id.tl_container).tabMode = TabLayout.MODE_SCROLLABLE
        requireView().findViewById<TabLayout>(R.id.tl_container).tabGravity = TabLayout.GRAVITY_CENTER
        Glide.with(mContext).load(R.drawable.loading).asGif().into(requireView().findViewById<AppCompatImageView>(R.id.iv_state))
        mPagerAdapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(p0: Int): Fragment {
                // Child fragments are cached by their page position
                val key = StringHandler.defVal(p0)
                // On a cache miss a TaskSonFragment is created with the category id at that
                // position and stored for later calls.
                return mCache[key] ?: TaskSonFragment.newInstance(mClassifies[p0].id).also { mCache[key] = it }
            }

            override fun getCount(): Int {
                return mClassifies.size
            }

            // Returning POSITION_NONE makes the pager drop and recreate every page on
            // notifyDataSetChanged, so a new category list replaces the old pages.
            override fun getItemPosition(`object`: Any): Int {
                return PagerAdapter.POSITION_NONE
            }
        }
        requireView().findViewById<MultipleViewPager>(R.id.vp_container).adapter = mPagerAdapter
        // Starts the first request right away, unlike invokeQuery, which is guarded.
        setClassifyId(mId)
    }

    override fun inspect(): Boolean {
        return !super.inspect()
    }

    override fun onConnected(type: Int): Int {
        try {
            // Retries after reconnecting only when the fragment is visible and nothing has loaded
            // yet.
            if (userVisibleHint && mClassifies.isEmpty()) {
                invokeQuery()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onConnected(type)
    }

    override fun <T> onValidState(value: T): Int {
        try {
            // Same retry rule as onConnected, triggered by a valid-state event.
            if (userVisibleHint && mClassifies.isEmpty()) {
                invokeQuery()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return super.onValidState(value)
    }

    override fun callback(cmd: String, data: Any?): Int {
        try {
            // Forwards the command to each child fragment implementing OCallback and logs it for
            // the rest; the inner try means one failing child does not stop the others. Always
            // returns 1.
            managerAdapter().fragments.forEach {
                try {
                    if (it is OCallback<*, *>)
                        (it as OCallback<String?, Any?>).callback(cmd, data)
                    else {
                        Log.e("$cmd -> $data")
                    }
                } catch (e: Throwable) {
                    Log.e(e)
                }

            }
        } catch (e: Throwable) {
            Log.e(e)
        }
        return 1
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        updateTab(tab, false)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        try {
            updateTab(tab)
            val position = tab.position
            // Moving the pager here fires onPageSelected, which reselects the tab by category id.
            ViewHelper.hitSelected(requireView().findViewById<MultipleViewPager>(R.id.vp_container), position)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onPageScrollStateChanged(p0: Int) {
    }

    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
    }

    override fun onPageSelected(position: Int) {
        try {
            // Maps the swiped page back to its category id; an index outside mClassifies is caught
            // and logged.
            invokeIdMather(requireView().findViewById<TabLayout>(R.id.tl_container), mClassifies[position].id)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    override fun dismissDialog(vararg cancelable: Boolean?): Dialog? {
        // Every dismissal also refreshes the tips and loading views, so all request endings update
        // the empty state.
        finishRefreshHandler()
        return super.dismissDialog(*cancelable)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        try {
            super.setUserVisibleHint(isVisibleToUser)
            // Becoming visible triggers a guarded query.
            if (userVisibleHint) {
                invokeQuery()
            }
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Public entry that stores the id and always issues a request.
     */
    fun setClassifyId(id: String?) {
        try {
            mId = id
            queryData()
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun finishRefreshHandler() {
        try {
            val empty = mClassifies.isEmpty()
            // Tips appear only when the list is empty, for example when the response had null
            // items.
            requireView().findViewById<View>(R.id.tips).visibility = if (empty) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.tips).setBackgroundColor(Color.WHITE)
            requireView().findViewById<View>(R.id.loading).visibility = View.GONE
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Selects the tab whose category id equals id and passes that id to its cached page. The scan
     * keeps the last match; an empty or unmatched id falls back to index 0. Example: ids [a, b, c]
     * with id "b" gives i = 1, selecting tab 1 and calling setClassifyId("b") on the cached page
     * under key "1".
     */
    private fun invokeIdMather(container: TabLayout?, id: String?) {
        try {
            container ?: return
            var i = 0
            if (!StringHandler.isEmpty(id)) {
                for ((index, value) in mClassifies.withIndex()) {
                    if (StringHandler.equals(id, value.id)) {
                        i = index
                    }
                }
            }
            ViewHelper.hitSelected(container, i)
            val get = mCache[i.toString()]
            if (get is TaskSonFragment) {
                val bean = mClassifies[i]
                get.setClassifyId(bean.id)
            }

        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    /**
     * Returns null without a container and an unattached tab when bean is null; otherwise inflates
     * tab_task with the category name, narrows horizontal padding to dp_3 and appends the tab.
     */
    private fun buildTab(container: TabLayout?, bean: TaskClassifyBean?): TabLayout.Tab? {
        val element = container?.newTab() ?: return null
        bean ?: return element
        val agent = View.inflate(context, R.layout.tab_task, null)
        val textView = agent.findViewById<TextView?>(R.id.tv_tab)
        textView?.text = bean.name
        element.customView = agent
        val tabView = element.view as View
        val padding = ResourcesHelper.getDimension(R.dimen.dp_3).toInt()
        tabView.setPadding(padding, tabView.paddingTop, padding, tabView.paddingBottom)
        container?.addTab(element)
        return element
    }

    private fun updateTab(tab: TabLayout.Tab?, vararg args: Boolean): TabLayout.Tab? {
        try {
            tab ?: return tab
            val view = tab.customView ?: return tab
            val textView = view.findViewById<TextView?>(R.id.tv_tab) ?: return tab
            // Selected unless an explicit state is passed
            textView.isSelected = StringHandler.find(true, *args.toTypedArray())
            // Text size is reapplied in pixels on every state change.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_12))
        } catch (e: Throwable) {
            Log.e(e)
        }
        return tab
    }

    /**
     * A null value leaves all state unchanged. The adapter is notified before tabs are rebuilt, so
     * the page count matches the new list.
     */
    private fun updateToPage(value: TaskClassifyDataBean?) {
        try {
            value ?: return
            mClassifies.clear()
            value.items?.let { mClassifies.addAll(it) }
            mPagerAdapter.notifyDataSetChanged()
            requireView().findViewById<TabLayout?>(R.id.tl_container)?.removeAllTabs()
            mClassifies.forEach {
                try {
                    buildTab(requireView().findViewById<TabLayout>(R.id.tl_container), it)
                } catch (e: Throwable) {
                    Log.e(e)
                }
            }
        } catch (e: Throwable) {
            Log.e(e)
        }

        try {
            // Runs in its own try so the matching tab is still selected even if rebuilding tabs
            // failed.
            invokeIdMather(requireView().findViewById<TabLayout>(R.id.tl_container), mId)
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun invokeQuery() {
        try {
            // Queries only while no categories are loaded and StringHandler.has reports false for
            // mId.
            if (mClassifies.isEmpty() && !StringHandler.has(arrayOf(mId))) {
                queryData()
            }

        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun queryData() {
        try {
            // Without a connection the user gets a toast and the loading state is cleared; no
            // request is sent.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringUtils.getNetString())
                dismissDialog()
                return
            }
            val instance = HuiApplication.getInstance()
            // Sends the user's identity fields and mId as big_id, tagged with mContext.
            RequestHelper.execute(OkGo.post<Any?>(ServerMatcher.buildServer("/TalvoLix_Api/MerchantSide/UnionCard/StoreForbidCatory.php")).tag(mContext).params("uid", instance.userId_2).params("uuid", instance.getzUserId()).params("token", instance.tocken).params("big_id", mId),
                    object : Callback<TaskClassifyRespBean, Throwable> {
                        override fun onSuccessful(t: TaskClassifyRespBean?) {
                            try {
                                // The page is updated only when statusCodeHandler returns false
                                // for the response.
                                if (!StatusHandler.statusCodeHandler(mContext, t))
                                    updateToPage(t?.data)
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                            // Runs after the update attempt whether it succeeded or threw.
                            dismissDialog()
                        }

                        override fun onFailure(throwable: Throwable?) {
                            Log.e(throwable)
                            dismissDialog()
                        }

                    })
        } catch (e: Throwable) {
            dismissDialog()
            Log.e(e)
        }
    }

    companion object {
        fun newInstance(vararg args: String?): TaskFragment {
            // Only the first argument is stored as "id"; with no arguments mId keeps "-1".
            return TaskFragment().also { it.arguments = Bundle().also { bundle -> if (args.isNotEmpty()) bundle.putString("id", args[0]) } }
        }

        const val ACTION = "competition.reload"
    }
}
