package com.bellanor.wallpaper.data.remote.response

/**
 * The ads JSON: network order (`ADMOB`, `FAN`, `MOPUB`), page interval and the unit ids. Every
 * field has a default, so Gson keeps it when the key is missing.
 */
data class AdsJsonResponse(
    val networks: List<String> = emptyList(),
    val pageInterval: Int = 1,
    val admobBannerId: String = "",
    val admobInterstitialId: String = "",
    val admobNativeId: String = "",
    val fanBannerId: String = "",
    val fanInterstitialId: String = "",
    val fanNativeId: String = "",
    val mopubBannerId: String = "",
    val mopubInterstitialId: String = "",
    val mopubNativeId: String = ""
)
