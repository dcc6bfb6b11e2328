package com.bellanor.wallpaper

import android.content.ComponentName
import com.bellanor.stub.BoardServer
import com.bellanor.wallpaper.presentation.main.HomeActivity
import com.bellanor.wallpaper.presentation.main.SplashActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashHomeTest {

    private val fake = FakeAppUpdateManager(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        startBoardServer()
        loadKoinModules(module(override = true) { single<AppUpdateManager> { fake } })
    }

    @After
    fun tearDown() = BoardServer.stop()

    @Test
    fun noUpdateOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitMain { shadowOf(splash).nextStartedActivity?.also { assertEquals(ComponentName(splash, HomeActivity::class.java), it.component) } != null }
    }
}
