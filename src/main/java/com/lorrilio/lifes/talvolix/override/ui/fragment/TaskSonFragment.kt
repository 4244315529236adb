/*
 * Hosts a MsListFragment for one classify id in fl_container. The id comes from the arguments when
 * the view is created and from setClassifyId afterwards, and each change replaces the child list.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talvolix.baselib.ui.fragment.BaseFragment
import com.lorrilio.lifes.talvolix.R

/**
 * One classify tab of TaskFragment: the goods of that classify (a product list), replaced when
 * the tab's classify id changes.
 */
class TaskSonFragment : BaseFragment() {

    private var mId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getMyRootView(inflater, R.layout.fragment_task_son, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mId = arguments?.getString("id")
        showList()
    }

    fun setClassifyId(id: String?) {
        // An unchanged id is ignored, so the list isn't rebuilt. The new id is also written to the
        // arguments for when the fragment is recreated. The list is replaced now only if the view
        // exists; otherwise onViewCreated does it.
        if (id == mId) return
        mId = id
        arguments?.putString("id", id)
        if (view != null) showList()
    }

    private fun showList() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, MsListFragment.newInstance(mId ?: "", "1")).commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(id: String?): Fragment =
            TaskSonFragment().also { it.arguments = Bundle().apply { putString("id", id) } }
    }
}
