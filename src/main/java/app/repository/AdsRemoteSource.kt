/*
 * Serves the AdsApi contract by passing the given URL straight to ApiService and returning its
 * Single unchanged, with no caching or mapping.
 */
package app.repository

import app.network.api.AdsApi
import com.bellanor.wallpaper.data.remote.response.AdsJsonResponse
import com.bellanor.wallpaper.data.remote.service.ApiService
import io.reactivex.Single

class AdsRemoteSource(private val apiService: ApiService) : AdsApi {

    override fun getAdsJson(url: String ): Single<AdsJsonResponse> {
        return apiService.getAdsJson(url)
    }
}
