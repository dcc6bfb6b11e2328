/*
 * Tests PhotoRepository against BoardServer, which is started before each test and stopped after
 * it. offMain runs each blocking repository call on an IO thread, since Room refuses the main
 * thread. getPhoto fetches an album, maps its pins to Photo objects and stores them. searchPhotos
 * and getPhotoCount then read back what was stored. The favourite calls add, look up and remove
 * rows by photo id.
 */
package com.bellanor.wallpaper

import app.repository.PhotoRepository
import com.bellanor.stub.BoardServer
import com.bellanor.wallpaper.domain.Photo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** Runs [block] off the main thread (Room refuses it) and waits for its result. */
fun <T> offMain(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

@RunWith(RobolectricTestRunner::class)
class PhotoRepositoryTest {

    private val app = RuntimeEnvironment.getApplication()
    // The repository comes from the application's Koin container.
    private val repo: PhotoRepository = app.get()

    @Before
    fun setUp() = startBoardServer()

    @After
    fun tearDown() = BoardServer.stop()

    @Test
    fun fetchStoresAlbumAndMapsPins() {
        val user = app.getString(R.string.board_user)
        // blockingFirst takes only the first emission of the photo stream.
        val fetched = offMain { repo.getPhoto(user, "nature").blockingFirst() }
        // Expected image URLs are built from the API base URL followed by images/user/album/.
        val img = app.getString(R.string.api_base_url) + "images/$user/nature/"
        val desc = "Forests, seas and sand"
        // JPEG and PNG pins map to a 1200x full image and a 474x thumbnail, while the GIF uses its
        // 564x file for both.
        assertEquals(listOf(
            Photo("nature-forest", "nature", desc, img + "1200x/nature-forest.jpg", img + "474x/nature-forest.jpg"),
            Photo("nature-rain", "nature", desc, img + "564x/nature-rain.gif", img + "564x/nature-rain.gif"),
            Photo("nature-sand", "nature", desc, img + "1200x/nature-sand.jpg", img + "474x/nature-sand.jpg"),
            Photo("nature-sea", "nature", desc, img + "1200x/nature-sea.png", img + "474x/nature-sea.png")
        ), fetched)
        // searchPhotos returns the same four photos, which shows that the fetch stored them.
        assertEquals(fetched, offMain { repo.searchPhotos("nature").blockingFirst() })
        assertEquals(4, offMain { repo.getPhotoCount("nature").blockingGet() })
        // A stored album does not count toward another album.
        assertEquals(0, offMain { repo.getPhotoCount("city").blockingGet() })
        // An album the API does not know is an error and stores nothing.
        assertThrows(HttpException::class.java) { offMain { repo.getPhoto(user, "nowhere").blockingFirst() } }
        // The failed fetch leaves a count of 0 for that album.
        assertEquals(0, offMain { repo.getPhotoCount("nowhere").blockingGet() })
    }

    @Test
    fun addLookUpAndRemoveFavourite() {
        val sea = Photo("nature-sea", "nature", "d", "full.png", "thumb.png")
        val neon = Photo("city-neon", "city", "d", "neon.gif", "neon.gif")
        // andThen runs the second insert only after the first completes.
        offMain { repo.addFavorite(sea).andThen(repo.addFavorite(neon)).blockingAwait() }
        assertEquals(listOf(sea), offMain { repo.getFavoritesById("nature-sea").blockingGet() })
        offMain { repo.removeFavorite(sea).blockingAwait() }
        // A photo id with no favourite gives an empty list, not an error.
        assertEquals(emptyList<Photo>(), offMain { repo.getFavoritesById("nature-sea").blockingGet() })
        // Removing one favourite leaves the other in place.
        assertEquals(listOf(neon), offMain { repo.getFavorites().blockingFirst() })
    }
}
