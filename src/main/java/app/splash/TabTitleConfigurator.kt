/*
 * Names each tab from TabTitles.titles by position; a position past the list's end throws.
 */
package app.splash

import app.core.TabTitles
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

object TabTitleConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = TabTitles.titles[position]
    }
}
