/*
 * Shows a supermarket screen with one tab and one pager page per category, parsing the categories
 * from a fixed JSON string instead of fetching them. initTabAndFragment creates a
 * SuperMarketFragment for each category and passes its index and id as arguments. TabAdapter
 * serves those fragments and takes their titles from mCategoryList, so both lists must keep the
 * same order. A page-change listener keeps the tab layout's selected tab in step with swipes, and
 * the title and search bar handle going back and searching.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.base.BaseActivity
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CategoryBean
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDSearchActivity
import com.lorrilio.lifes.talvolix.override.ui.fragment.SuperMarketFragment
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout

class SuperMarketActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mCategoryList: ArrayList<CategoryBean>
    override fun init() {
        setStatusColor(Color.parseColor("#00000000"))
        findViewById<TextView>(R.id.tv_title).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_search).setOnClickListener(this)

        // Seven entries; each becomes a tab and a page in array order, and Gson reads each id and
        // name into a CategoryBean.
        val typeJson =
                "[{\"id\": 102,\"name\": \"精选\"}, {\"id\": 97,\"name\": \"零食\"}, {\"id\": 98,\"name\": \"酒水饮料\"}, \n" +
                        "{\"id\": 99,\"name\": \"个护\"}, {\"id\": 100,\"name\": \"百货\"}, {\"id\": 101,\"name\": \"母婴\"},\n" +
                        " {\"id\": 102,\"name\": \"牛奶面包\"}]"
        mCategoryList = Gson().fromJson(typeJson, object :
                TypeToken<List<CategoryBean?>?>() {}.type)
        initTabAndFragment(mCategoryList)
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            // Only the page selection is mirrored to the tabs; scroll offsets and scroll-state
            // changes are ignored.
            override fun onPageSelected(position: Int) {
                findViewById<EnhanceTabLayout>(R.id.tab_layout).setSelectTab(position)
            }
        })
    }
    private val fragments = ArrayList<Fragment>()
    private fun initTabAndFragment(mCategoryList: List<CategoryBean>) {
        mCategoryList.forEachIndexed { index, categoryBean ->
            findViewById<EnhanceTabLayout>(R.id.tab_layout).addTab(categoryBean.name)
            val fragment = SuperMarketFragment()
            val bundle = Bundle()
            // Each fragment receives its position under "pos" and its category id under "id".
            bundle.putInt("pos", index)
            bundle.putString("id", categoryBean.id)
            fragment.arguments = bundle
            fragments.add(fragment)
            findViewById<ViewPager>(R.id.view_pager).adapter = TabAdapter(supportFragmentManager)
            // Keeps up to three pages on each side of the current one alive; with seven categories
            // and the middle tab selected, all seven pages are retained.
            findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = 3
            findViewById<ViewPager>(R.id.view_pager).currentItem = 0

            findViewById<EnhanceTabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        }
    }

    /**
     * viewpager适配器
     */
    inner class TabAdapter(fm: FragmentManager?) :
            FragmentPagerAdapter(fm!!){
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
        override fun getCount(): Int {
            return fragments.size
        }
        /**
         * Titles come from mCategoryList by position, and they match the fragments because both
         * lists were filled in the same loop order.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return mCategoryList[position].name
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // The title text acts as a back control and closes the screen.
            R.id.tv_title->{
                finish()
            }
            R.id.rl_search->{
                // The search bar opens the search screen and leaves this activity in place.
                toActivity(JDSearchActivity::class.java)
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_super_market
    }
}
