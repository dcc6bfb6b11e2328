package app.network.api

import com.bellanor.wallpaper.data.remote.response.AdsJsonResponse
import i.a.o_2

interface AdsApi {
    /**
     * Returns the ad configuration response for the given key.
     */
    fun getAdsJson(key: String): o_2<AdsJsonResponse>
}
