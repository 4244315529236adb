/*
 * Shows a horizontally paged carousel of shop images, lets the user step through them and saves
 * the page on screen to the gallery. onActivityCreated wires things in a fixed order: initView
 * builds the adapter and the snapping RecyclerView, initData fills the shared mList from a POST
 * request, and initClick attaches the buttons. The fragment owns mList and hands it to the
 * adapter, so the request callback refills it in place and then notifies the adapter. mPosition
 * holds the paging state: the scroll listener writes it, and the arrow buttons read it to choose
 * between scrolling and a boundary toast.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talvolix.baselib.ui.fragment.BaseFragment
import com.talvolix.commonlib.helper.RecyclerViewPageChangeListenerHelper
import com.talvolix.commonlib.helper.ScreenUtils
import com.talvolix.commonlib.helper.ToastHandler
import com.talvolix.commonlib.util.FileUtil
import com.talvolix.commonlib.util.StringUtils
import com.talvolix.network.base.RequestHelper
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.lzy.okgo.OkGo
import com.lorrilio.lifes.talvolix.HuiApplication
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher
import com.lorrilio.lifes.talvolix.override.api.beans.origin.RedQrcodeBean
import com.lorrilio.lifes.talvolix.override.api.beans.resp.RedQrcodeRespBean
import com.lorrilio.lifes.talvolix.override.helper.MediaHelper
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper
import com.lorrilio.lifes.talvolix.override.ui.activity.RedShopActivity
import com.lorrilio.lifes.talvolix.override.ui.adapter.RedPicAdapter
import java.io.File

/**
 * Bundle key written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"

class RedShopPicFragment : BaseFragment() {

    private var param1: String? = null
    private lateinit var mAdapter: RedPicAdapter
    /**
     * The adapter holds this same instance, so it is cleared and refilled rather than replaced.
     */
    private val mList = arrayListOf<RedQrcodeBean>()
    /**
     * Index of the page currently snapped into view; it starts at 0 and only onPageSelected
     * changes it.
     */
    private var mPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return getMyRootView(inflater, R.layout.fragment_red_shop_pic, container)
    }

    /**
     * These calls run after onCreateView, so view is already set for the view!! lookups. initView
     * must run before initData and initClick because mAdapter is lateinit and the request callback
     * uses it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initDialog<Any>()
        initData()
        initClick()
    }

    private fun initClick() {
        // 左翻页
        view!!.findViewById<ImageButton>(R.id.imageButton_left).setOnClickListener {
            // Page 0 is the lower bound, so a left tap there only shows a toast.
            if (mPosition == 0) {
                ToastHandler.builder.display("当前已经是第一张")
            } else {
                view!!.findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(mPosition - 1)
            }
        }
        // 右翻页
        view!!.findViewById<ImageButton>(R.id.imageButton_right).setOnClickListener {
            // Example: with 3 images the last index is 2, so when mPosition is 2 a right tap shows
            // the toast instead of scrolling.
            if ((mList.size - 1) == mPosition) {
                ToastHandler.builder.display("当前已经是最后一张")
            } else {
                view!!.findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(mPosition + 1)
            }
        }
        // 保存
        view!!.findViewById<Button>(R.id.btn_save).setOnClickListener {
            showDialog()
            // The RecyclerView itself is captured, so the saved image is whichever page is on
            // screen.
            val bitmap = ScreenUtils.viewConversionBitmap(view!!.findViewById<RecyclerView>(R.id.recycler_view))
            if (bitmap != null) {
                // Relative folder DCIM/Camera/ built from the platform constant; FileUtil decides
                // where it resolves.
                val path = Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator
                val file = FileUtil.saveBitmap(HuiApplication.getContext(), bitmap, path, 100)
                // The toast and the gallery refresh happen only when a file is returned and
                // exists; otherwise the dialog closes with no message.
                if (file != null && file.exists()) {
                    showToast("已保存到相册")
                    MediaHelper.refreshGallery(file)
                }
            }
            dismissDialog()
        }
    }

    private fun initView() {
        initDialog<Any>()
        // 适配器
        mAdapter = RedPicAdapter(R.layout.item_image_big, mList)
        // 布局
        val layoutManager = LinearLayoutManager(requireContext())
        // A horizontal layout plus the PagerSnapHelper makes each swipe settle on one item.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        // pageSnapHelper 设置可滑动显示的监听
        val pageSnapHelper = PagerSnapHelper()
        pageSnapHelper.attachToRecyclerView(view!!.findViewById<RecyclerView>(R.id.recycler_view))
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        // 添加滑动监听
        view!!.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object : RecyclerViewPageChangeListenerHelper(
            pageSnapHelper, object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener {
                // 滑动回调
                override fun onPageSelected(position: Int) {
                    mPosition = position
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            }
        ) {})
    }

    private fun initData() {
        // The host must be RedShopActivity or the cast throws; the name is read once and copied
        // into every bean.
        val shopName = (requireActivity() as RedShopActivity).shopName
        // When offline only a toast is shown, no request is sent, and the list stays empty.
        if (!AppHelper.hasConnected()) {
            showToast(StringUtils.getNetString())
        } else {
            // 显示dialog
            showDialog()
            RequestHelper.execute(
                OkGo.post<RedQrcodeRespBean>(
                    ServerMatcher.buildServer(
                        "/TalvoLix_Api/PLife/p/10001012.php"
                    )
                ).tag(mContext), object : Callback<RedQrcodeRespBean?, Throwable?> {
                    public override fun onSuccessful(value: RedQrcodeRespBean?) {
                        // A false return from StatusHandler is treated as the go-ahead; a true one
                        // skips the list update.
                        if (!StatusHandler.statusCodeHandler(mContext, value)) {
                            // Cleared first so a repeated load does not append duplicates.
                            mList.clear()
                            val qrUrl = value?.data?.qrUrl
                            val listPic = value?.data?.pic
                            if (listPic != null && listPic.isNotEmpty()) {
                                // Each picture URL becomes one bean sharing the same qrUrl and
                                // shopName; two URLs give two pages with one QR link.
                                for (s in listPic) {
                                    val bean = RedQrcodeBean().apply {
                                        this@apply.bgUrl = s
                                        this@apply.qrUrl = qrUrl
                                        this@apply.shopName = shopName
                                    }
                                    mList.add(bean)
                                }
                            }
                            // This also runs when pic is null or empty, which leaves the carousel
                            // empty.
                            mAdapter.notifyDataSetChanged()
                        }
                        // Runs whether or not the status check passed, so the loading dialog
                        // closes on every response.
                        dismissDialog()
                    }

                    override fun onFailure(throwable: Throwable?) {
                        dismissDialog()
                        showToast("请稍后重试")
                    }
                }
            )
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) = RedShopPicFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
            }
        }
    }
}
