/*
 * Carries a latitude and longitude pair through Android Parcels and converts to and from the core
 * LatLgn entity.
 */
package org.welvitra.diary.data

import android.os.Parcel
import android.os.Parcelable
import org.welvitra.diary.appcore.entity.LatLgn

data class LatLgnParcelable(
        val lat: Double,
        val lgn: Double
): Parcelable {
    /**
     * Reads the doubles in the order writeToParcel writes them, lat then lgn; changing either
     * order would swap the coordinates.
     */
    constructor(source: Parcel) : this(
            source.readDouble(),
            source.readDouble()
    )

    fun toLatLgn(): LatLgn {
        return LatLgn(lat, lgn)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(lat)
        writeDouble(lgn)
    }

    /**
     * Returns 0 because the parcel holds only two doubles and no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLgnParcelable> = object : Parcelable.Creator<LatLgnParcelable> {
            override fun createFromParcel(source: Parcel): LatLgnParcelable = LatLgnParcelable(source)
            override fun newArray(size: Int): Array<LatLgnParcelable?> = arrayOfNulls(size)
        }
    }
}

/**
 * Maps latitude to lat and longitude to lgn.
 */
fun LatLgn.toParcelable(): LatLgnParcelable {
    return LatLgnParcelable(latitude, longitude)
}
