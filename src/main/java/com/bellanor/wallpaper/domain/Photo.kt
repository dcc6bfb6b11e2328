/*
 * Holds one photo's identifiers and URLs and makes it Parcelable by hand: the fields are written
 * in declaration order, and CREATOR reads them back in that same order.
 */
package com.bellanor.wallpaper.domain

import android.os.Parcel
import android.os.Parcelable

data class Photo(
    val photoId: String,
    val album: String,
    val description: String,
    val imageUrl: String,
    val thumbnailUrl: String
) : Parcelable {
    /**
     * The no-argument constructor fills every field with an empty string.
     */
    constructor() : this("", "", "", "", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoId)
        parcel.writeString(album)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Photo> {
        override fun createFromParcel(parcel: Parcel): Photo {
            // Reads must follow the write order; a null string makes the non-null assertion throw.
            return Photo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Photo?> {
            return arrayOfNulls(size)
        }
    }


}
