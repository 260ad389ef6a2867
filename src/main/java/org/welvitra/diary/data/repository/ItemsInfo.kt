/*
 * Carries a set of item lookup criteria across an Android Parcel: a keyword, a sort option, item
 * references, a start id, explicit ids, and value maps keyed by field name. Writing and reading
 * are symmetric: writeToParcel writes the properties in a fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR links reading to that constructor.
 */
package org.welvitra.diary.data.repository

import android.os.Parcel
import android.os.Parcelable
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.SortOption

/**
 * Every property has a default, so ItemsInfo() gives null keyword and start id, the
 * SortOption.dateCreateDescending() sort, and empty collections. Only equals allows null map
 * values.
 */
open class ItemsInfo(
        open val searchKeyword: String? = null,
        open val sortOption: SortOption = SortOption.dateCreateDescending(),
        open val containers: ArrayList<ItemParcelable> = arrayListOf(),
        open val itemsOf: ItemParcelable? = null,
        open val startAtId: String? = null,
        open val byIds: ArrayList<String> =  arrayListOf(),
        open val equals    : HashMap<String, Any?> = hashMapOf(),
        open val notEquals : HashMap<String, Any>  = hashMapOf(),
        open val greaterThan : HashMap<String, Any>  = hashMapOf(),
        open val lessThan    : HashMap<String, Any>  = hashMapOf(),
        open val contain   : HashMap<String, String> = hashMapOf()
): Parcelable {
        /**
         * Reads must stay in the exact order of writeToParcel, or values land in the wrong
         * properties and the casts fail. The map casts are unchecked, so their element types are
         * not verified.
         */
        constructor(source: Parcel) : this(
                source.readString(),
                source.readParcelable<SortOption>(SortOption::class.java.classLoader)!!,
                source.createTypedArrayList(ItemParcelable.CREATOR)!!,
                source.readParcelable<ItemParcelable>(ItemParcelable::class.java.classLoader),
                source.readString(),
                source.createStringArrayList()!!,
                source.readSerializable() as HashMap<String, Any?>,
                source.readSerializable() as HashMap<String, Any>,
                source.readSerializable() as HashMap<String, Any>,
                source.readSerializable() as HashMap<String, Any>,
                source.readSerializable() as HashMap<String, String>
        )

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents() = 0

        /**
         * The maps go through writeSerializable, so every key and value in them must be
         * Serializable, or the write throws.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(searchKeyword)
                writeParcelable(sortOption, 0)
                writeTypedList(containers)
                writeParcelable(itemsOf, 0)
                writeString(startAtId)
                writeStringList(byIds)
                writeSerializable(equals)
                writeSerializable(notEquals)
                writeSerializable(greaterThan)
                writeSerializable(lessThan)
                writeSerializable(contain)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ItemsInfo> = object : Parcelable.Creator<ItemsInfo> {
                        override fun createFromParcel(source: Parcel): ItemsInfo = ItemsInfo(source)
                        override fun newArray(size: Int): Array<ItemsInfo?> = arrayOfNulls(size)
                }
        }
}
