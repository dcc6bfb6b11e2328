package app.network.api

import com.bellanor.wallpaper.data.remote.response.AdsJsonResponse
import io.reactivex.Single

interface AdsApi {
    /**
     * Returns the ad configuration response for the given url.
     */
    fun getAdsJson(url: String): Single<AdsJsonResponse>
}
