package app.splash

import app.core.TabTitles
import com.google.android.material.tabs.TabLayout

object TabTitleConfigurator : b.f.b.d.j0.c.b_2 {
    /**
     * The position must fall inside TabTitles.titles, or the lookup throws.
     */
    override fun a(tab: TabLayout.g_2, position: Int) {
        tab.a(TabTitles.titles[position])
    }
}
