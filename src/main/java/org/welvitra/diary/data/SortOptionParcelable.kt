/*
 * Holds a sort order's field names and descending flags so the order can travel through a Parcel.
 * toSortOption turns it back into a SortOption.
 */
package org.welvitra.diary.data

import android.os.Parcel
import android.os.Parcelable
import org.welvitra.diary.appcore.data.support.SortOption

class SortOptionParcelable(val fields: Array<String>, val asDescendings: Array<Boolean>) : Parcelable {
    constructor(sortOption: SortOption) : this(sortOption.fields, sortOption.asDescendings)
    /**
     * Parcel offers no boxed Boolean array, so the flags are read as a primitive BooleanArray and
     * boxed with toTypedArray. writeToParcel unboxes them the other way. The strings must be read
     * before the booleans to match the write order.
     */
    constructor(source: Parcel) : this(
            source.createStringArray()!!,
            source.createBooleanArray()!!.toTypedArray()
            )

    fun toSortOption() : SortOption {
        // Passes both arrays through unchanged.
        return SortOption(fields, asDescendings)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringArray(fields)
        writeBooleanArray(asDescendings.toBooleanArray())
    }

    override fun describeContents(): Int  = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortOptionParcelable> = object : Parcelable.Creator<SortOptionParcelable> {
            override fun createFromParcel(source: Parcel): SortOptionParcelable = SortOptionParcelable(source)
            override fun newArray(size: Int): Array<SortOptionParcelable?> = arrayOfNulls(size)
        }
    }
}
