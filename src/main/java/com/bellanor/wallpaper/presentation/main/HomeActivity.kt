/*
 * Home screen that pages through the albums. AlbumPagerAdapter sizes and fills the ViewPager2 from
 * TabTitles, and TabLayoutMediator links the tabs to the pages. The menu button gets a
 * HomeClickListener, and back shows an exit dialog instead of leaving.
 */
package com.bellanor.wallpaper.presentation.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.TabTitles
import app.gallery.PhotoListFragment
import app.splash.DialogDismissListener
import app.splash.HomeClickListener
import app.splash.TabTitleConfigurator
import app.ui.base.BaseActivity
import com.bellanor.wallpaper.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * One tab per album, each a photo grid, with a menu and an exit dialog.
 */
class HomeActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = findViewById<ViewPager2>(R.id.pager)
        pager.adapter = AlbumPagerAdapter(this)
        // attach must come after the adapter is set, because TabLayoutMediator throws if the pager
        // has no adapter yet.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tabs), pager, TabTitleConfigurator).attach()
        findViewById<View>(R.id.btnMenu).setOnClickListener(HomeClickListener(this))
    }

    /**
     * super is not called, so back never closes the screen itself; each press builds and shows a
     * new dialog.
     */
    override fun onBackPressed() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_exit)
        dialog.findViewById<View>(R.id.btnExit).setOnClickListener(DialogDismissListener(this, dialog))
        dialog.show()
    }

    /**
     * A [PhotoListFragment] for each album, given the album name under "album".
     */
    class AlbumPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * An empty title list gives a pager with no pages.
         */
        override fun getItemCount(): Int = TabTitles.titles.size

        /**
         * The album goes in the fragment arguments so a recreated fragment still knows it.
         */
        override fun createFragment(position: Int): Fragment = PhotoListFragment().apply {
            arguments = Bundle().apply { putString("album", TabTitles.titles[position]) }
        }
    }

    companion object {
        /**
         * Opens the menu under the menu button; its one entry opens the favourites.
         */
        fun showMenu(activity: HomeActivity) {
            // Anchored to the menu button so the popup opens beside it.
            val popup = PopupMenu(activity, activity.findViewById(R.id.btnMenu))
            popup.menuInflater.inflate(R.menu.menu_home, popup.menu)
            // The listener ignores which item was tapped and returns true to mark the click as
            // handled.
            popup.setOnMenuItemClickListener {
                activity.startActivity(Intent(activity, FavoriteActivity::class.java))
                true
            }
            popup.show()
        }
    }
}
