/*
 * Runs loadData once the view exists and the fragment is visible to the user, whichever of
 * onActivityCreated or setUserVisibleHint comes last; onDestroyView clears the flags so a
 * recreated view loads again.
 */
package com.talvolix.baselib.ui.fragment

import android.os.Bundle

// 视图创建且对用户可见时才加载数据
abstract class LazyLoadFragment : BaseFragment() {

  var isViewCreated = false

  private var isUIVisible = false

  var isDataInitiated = false

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    isViewCreated = true
    lazyLoad()
  }

  // setUserVisibleHint 的加载在onCreateView之前
  // 因此我们不能在 setUserVisibleHint 方法内调用任何 Fragment 可能没有初始化的东西
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    isUIVisible = isVisibleToUser
    if (isVisibleToUser) {
      lazyLoad()
    }

  }

  override fun onDestroyView() {
    super.onDestroyView()
    isViewCreated = false
    isDataInitiated = false
  }

  private fun lazyLoad() {
    // isDataInitiated is set after loadData, so repeated visibility changes within one view
    // lifetime never reload.
    if (isViewCreated && isUIVisible && !isDataInitiated) {
      loadData()
      isDataInitiated = true
    }
  }

  protected abstract fun loadData()
}
