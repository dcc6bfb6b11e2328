/*
 * Declares the Retrofit endpoints as Rx streams: a board pins path built from user and album
 * returns a photo list, and ad JSON is fetched from any full URL.
 */
package com.bellanor.wallpaper.data.remote.service

import com.bellanor.wallpaper.data.remote.response.AdsJsonResponse
import com.bellanor.wallpaper.data.remote.response.ListPhotoPinterestResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface ApiService {
    @GET("pidgets/boards/{username}/{album}/pins/")
    fun getPhoto(
        @Path("username") user: String,
        @Path("album") album: String
    ): Observable<ListPhotoPinterestResponse>

    @GET
    fun getAdsJson(@Url url: String): Single<AdsJsonResponse>
}
