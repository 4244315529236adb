/*
 * Lets the user open a shop under a generated name or rename an existing one, then submits the
 * name in a POST request. initView copies the host's current name into mShopName, and that value
 * sets the first screen state. Later requestData uses it to choose which success branch runs:
 * empty means opening a shop, non-empty means renaming. After a successful response the host
 * activity is finished in both cases.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.talvolix.baselib.ui.fragment.BaseFragment
import com.talvolix.commonlib.helper.Log
import com.talvolix.network.base.RequestHelper
import com.talvolix.network.bean.BaseRespBean
import com.talvolix.network.handler.Callback
import com.talvolix.network.handler.StatusHandler
import com.lzy.okgo.OkGo
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher
import com.lorrilio.lifes.talvolix.override.ui.activity.CardRedActivity
import com.lorrilio.lifes.talvolix.override.ui.activity.RedShopActivity

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [RedShopSettingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RedShopSettingFragment : BaseFragment() {

    private var param1: String? = null
    /**
     * Empty means no shop yet; the success callback reads this to choose between renaming and
     * opening.
     */
    var mShopName = ""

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
        return getMyRootView(inflater, R.layout.fragment_red_shop_setting, container)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 初始化View
        initView()
        // 初始化Dialog
        initDialog<Any>()

    }

    private fun initView() {
        mShopName = (requireActivity() as RedShopActivity).shopName
        if(!mShopName.isNullOrEmpty()){
            view!!.findViewById<EditText>(R.id.et_shop_name).setText(mShopName)
            // Rename mode: the field is prefilled and the button reads "modify now".
            view!!.findViewById<Button>(R.id.btn_confirm).text = "立即修改"
        } else {
            // Math.random() is in [0, 1), so (r*9+1)*100000 lies in [100000, 1000000) and toInt
            // gives a six-digit suffix; r = 0.5 gives 550000.
            view!!.findViewById<EditText>(R.id.et_shop_name).setText("HUI优选"+ ((Math.random()*9+1)* 100000).toInt())
            view!!.findViewById<Button>(R.id.btn_confirm).text = "立即免费开通"
        }
        // 确认
        view!!.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            requestData()
        }
        // 换一换
        view!!.findViewById<TextView>(R.id.tv_change).setOnClickListener {
            view!!.findViewById<EditText>(R.id.et_shop_name).setText("HUI优选"+((Math.random()*9+1)* 100000).toInt())
        }
    }

    private fun requestData() {
        val shopName = view!!.findViewById<EditText>(R.id.et_shop_name).text.toString()
        if (shopName.isEmpty() ) {
            showToast("请输入店铺名")
            return
        }
        // Resubmitting the unchanged current name is rejected; when mShopName is empty, the
        // empty-name check has already caught that match.
        if (shopName == mShopName) {
            showToast("请输入新的店铺名")
            return
        }

        showDialog()
        RequestHelper.execute(
            OkGo.post<BaseRespBean>(
                    ServerMatcher.buildServer(
                            "/TalvoLix_Api/PLife/p/10001011.php"
                    )
            ).tag(mContext).params("shopName",shopName), object : Callback<BaseRespBean?, Throwable?> {
                public override fun onSuccessful(respBean: BaseRespBean?) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                            // Uses the name from initView, not the submitted one: a rename updates
                            // the host, while opening a shop moves to CardRedActivity.
                            if (mShopName.isNotEmpty()) {
                                (requireActivity() as RedShopActivity).setShopName(shopName)
                                showToast("修改成功")
                            } else {
                                showToast("开通成功")
                                toActivity(CardRedActivity::class.java)
                            }
                        // Closes the host in both branches without dismissing the dialog first.
                        requireActivity().finish()
                        } else {
                            dismissDialog()
                        }
                    } catch (e: Throwable) {
                        dismissDialog()
                        Log.e(e)
                    }
                }

                // A failure only closes the dialog and logs; no toast is shown.
                override fun onFailure(throwable: Throwable?) {
                    dismissDialog()
                    Log.e(throwable)
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) = RedShopSettingFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, param1)
            }
        }
    }
}
