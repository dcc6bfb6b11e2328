/*
 * Starts logging and the Koin graph when the application is created, then fills AdManagers.pref
 * and TabTitles.titles, which other code reads without checks. The module declares the API
 * service, the database and its DAOs, the repositories, preferences, schedulers and update manager
 * as shared singletons, and declares PhotoListViewModel per owner; Koin matches each get() by
 * type.
 */
package com.bellanor.wallpaper

import android.app.Application
import androidx.room.Room
import app.ads.AdManagers
import app.core.TabTitles
import app.db.AppDatabase
import app.local.PrefsStore
import app.repository.AdsRemoteSource
import app.repository.PhotoRepository
import app.util.SchedulerProvider
import app.viewmodel.PhotoListViewModel
import com.bellanor.wallpaper.data.remote.service.ApiService
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Creates the app's parts; the API base URL, board owner and album names come from
 * `res/values/settings.xml`.
 */
class WallpaperApplication : Application() {

    /**
     * Each single is built on first request and shared afterwards.
     */
    private val appModule = module {
        single {
            Retrofit.Builder()
                .baseUrl(androidContext().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
        single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "wallpaper.db").build() }
        // Both DAOs come from the one shared database instance.
        single { get<AppDatabase>().photoDao() }
        single { get<AppDatabase>().favoriteDao() }
        single { PhotoRepository(get(), get(), get()) }
        single { AdsRemoteSource(get()) }
        single { PrefsStore(androidContext()) }
        single { SchedulerProvider() }
        single<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
        // The board owner read from resources becomes the view model's username.
        viewModel { PhotoListViewModel(get(), get(), androidContext().getString(R.string.board_user)) }
    }

    override fun onCreate() {
        super.onCreate()
        // Planting only when no tree exists keeps log lines from doubling when onCreate runs again
        // in the same process.
        if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
        // One graph per application instance (a test host may create several in one process).
        stopKoin()
        startKoin {
            androidContext(this@WallpaperApplication)
            modules(appModule)
        }
        // Needs startKoin to have run first; get() resolves the PrefsStore single.
        AdManagers.pref = get()
        // HomeActivity's pager takes its page count and tab titles from this list.
        TabTitles.titles = resources.getStringArray(R.array.album_titles).toList()
    }
}
