package com.bellanor.wallpaper.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * The board API's pin list: `data.board.description` and `data.pins`.
 */
data class ListPhotoPinterestResponse(val data: Data) {

    data class Data(val board: Board, val pins: List<Pin>)

    data class Board(val description: String)

    /**
     * A pin without [embed] is a still image; an animated pin carries its source in [embed].
     */
    data class Pin(val id: String, val images: Images, val embed: Embed?)

    /**
     * The JSON key "564x" is not a valid Kotlin name, so Gson maps it by annotation.
     */
    data class Images(@SerializedName("564x") val x564: Image)

    data class Image(val url: String)

    data class Embed(val src: String)
}
