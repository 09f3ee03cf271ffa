/*
 * Shows a first-launch guide as swipeable full-screen images with a page indicator. The start
 * button appears only on the last page. Pressing it clears the first-launch flag, opens
 * MainActivity and closes the guide. GuideAdapter builds one ImageView per icon, and the
 * page-change listener toggles the button.
 */
package com.tornebex.partyorganize.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.Navigator
import app.util.UserManager
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.databinding.ActivityGuideBinding
import com.tornebex.partyorganize.ui.MainActivity
import com.jason.mvvm.base.viewmodel.BaseViewModel
import app.statusbar.StatusBarUtil

class GuideActivity : BaseActivity<BaseViewModel, ActivityGuideBinding>() {

    /**
     * The page count comes from this array's size. Adding an icon adds a page and moves the start
     * button to the new last page.
     */
    private val pageIcons = intArrayOf(
        2131230841,
        2131230842,
        2131230843
    )

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
        }

        // With three icons, only position 2 shows the button. ViewPager does not call this method
        // for the page shown first, so the button's starting visibility comes from the layout.
        override fun onPageSelected(position: Int) {
            // the start button shows only on the last page
            mDatabind.startButton.visibility = if (position == pageIcons.size - 1) View.VISIBLE
            else View.GONE
        }

    }

    private fun onStartClick(view: View) {
        // The flag is cleared before navigating, so later launches can skip the guide.
        UserManager.setFirstLaunch(false)
        Navigator.startActivity(this, MainActivity::class.java)
        // Finishing removes the guide from the back stack, so Back from MainActivity does not
        // return to it.
        finish()
    }

    override fun setStatusBarColor(mode: Int, color: Int) {
        super.setStatusBarColor(mode, color)
        StatusBarUtil.setColor(this, color, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = GuideAdapter(this, pageIcons)
        mDatabind.guideViewPager.setAdapter(adapter)
        mDatabind.pageIndicator.setViewPager(mDatabind.guideViewPager)
        // Registering the indicator's observer lets it redraw its dots whenever the adapter
        // reports a data change.
        adapter.registerDataSetObserver(mDatabind.pageIndicator.dataSetObserver)
        mDatabind.guideViewPager.addOnPageChangeListener(pageChangeListener)
        // With three pages, a limit of 2 keeps every page alive, so destroyItem is not reached
        // during normal swiping.
        mDatabind.guideViewPager.setOffscreenPageLimit(2)
        mDatabind.startButton.setOnClickListener(this::onStartClick)
    }

    override fun getLayoutId(): Int = 2131492901

    class GuideAdapter(
        private val context: Context,
        private val icons: IntArray
    ) : PagerAdapter() {

        /**
         * Each page's key object is its own ImageView, so an identity check is enough to match a
         * view to its page.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun getCount(): Int = icons.size

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // This undoes the addView in instantiateItem. The key passed in is the ImageView
            // returned there.
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.setImageResource(icons[position])
            // The page must be added to the container here and returned as its key, because
            // ViewPager does not attach it on its own.
            container.addView(image)
            return image
        }

    }

}
