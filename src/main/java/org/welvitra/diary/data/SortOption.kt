/*
 * Holds a sort order as index-matched arrays of field names and descending flags, turns the flags
 * into Realm Sort values, and can be passed through a Parcel; companion factories build
 * single-field presets.
 */
package org.welvitra.diary.data

import android.os.Parcel
import android.os.Parcelable
import io.realm.Sort

class SortOption(val fields: Array<String>, val asDescendings: Array<Boolean>) : Parcelable {
    /**
     * Maps each flag by position, so result index i pairs with fields[i]; for example,
     * lastChanged() gives [DESCENDING].
     */
    fun toRealmSort(): Array<Sort> {
        return asDescendings.map {
            return@map if (it) Sort.DESCENDING else Sort.ASCENDING
        }.toTypedArray()
    }

    /**
     * Reads the strings before the booleans, the same order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
            source.createStringArray()!!,
            source.createBooleanArray()!!.toTypedArray()
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringArray(fields)
        // The boxed Array<Boolean> is unboxed because Parcel writes only primitive boolean arrays.
        writeBooleanArray(asDescendings.toBooleanArray())

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortOption> = object : Parcelable.Creator<SortOption> {
            override fun createFromParcel(source: Parcel): SortOption = SortOption(source)
            override fun newArray(size: Int): Array<SortOption?> = arrayOfNulls(size)
        }

        fun lastChanged(): SortOption {
            return SortOption(arrayOf("dateLastChanged"), arrayOf(true))
        }

        fun dateCreateDescending(): SortOption {
            return SortOption(arrayOf("dateCreated"), arrayOf(true))
        }

        fun dateCreateAscending(): SortOption {
            return SortOption(arrayOf("dateCreated"), arrayOf(false))
        }

        fun titleAscending(): SortOption {
            return SortOption(arrayOf("title"), arrayOf(false))
        }
    }
}
