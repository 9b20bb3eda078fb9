/*
 * Hosts the home screen: two fragments shown in a ViewPager, with a tab strip bound to it, plus
 * header buttons that open the user-info and message screens.
 */
package com.ralmeDex.milvp.ui.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralmeDex.milvp.R
import com.ralmeDex.milvp.mvp.contract.MainContract
import com.ralmeDex.milvp.mvp.presenter.MainPresenter
import com.ralmeDex.milvp.ui.fragment.GoodFeelingFragment
import com.ralmeDex.milvp.ui.fragment.HomeFindFragment
import com.priroria.baselibs.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_audit_main.*

class MainActivity :
    BaseMvpActivity<MainContract.View, MainContract.Presenter>(), MainContract.View {

    override fun createPresenter(): MainContract.Presenter = MainPresenter()
    override fun attachLayoutRes() = R.layout.activity_audit_main
    override fun start() {
        // Each title and fragment are matched by index, so both lists must keep the same order and
        // length.
        val fragments = ArrayList<Fragment>()
        val titles = arrayOf(
            resources.getString(R.string.home_tab_find),
            resources.getString(R.string.home_tab_good_feeling)
        )
        fragments.add(HomeFindFragment())
        fragments.add(GoodFeelingFragment())
        // The adapter gets the same fragment instances created here.
        homeViewPager.adapter = MyPagerAdapter(supportFragmentManager, fragments, titles)
        homeTabLayout.setViewPager(homeViewPager)
        homeUserInfo.setOnClickListener {
            val intent = Intent(this,UserInfoActivity::class.java)
            startActivity(intent)
        }
        homeMsg.setOnClickListener {
            val intent = Intent(this,MessageActivity::class.java)
            startActivity(intent)
        }
    }

    // Serves the fragment list and titles it is given. getPageTitle reads titles by the same
    // position as getItem, so a titles array shorter than fragments would throw.
    private class MyPagerAdapter(
        fm: FragmentManager,
        val fragments: ArrayList<Fragment>,
        val titles: Array<String>
    ) :
        FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
