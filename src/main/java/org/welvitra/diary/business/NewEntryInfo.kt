/*
 * Carries the starting data for a new diary entry as a Parcelable, so it can pass between Android
 * components. The data is linked item references, photo URIs, text, title, whether to open with
 * the camera, and an optional creation time. Companion factories build it from an existing Entry's
 * linked records or from a single container item. The parcel constructor and writeToParcel must
 * handle the fields in the same order.
 */
package org.welvitra.diary.business

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.models.Activity
import org.welvitra.diary.models.Category
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Person
import org.welvitra.diary.models.Progress
import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.screen.base.EntriesContainer

data class NewEntryInfo(val items: List<ItemParcelable> = listOf(),
                        val photos: List<Uri> = listOf(),
                        val text: String = "",
                        val title: String = "",
                        val startByTakingPhoto: Boolean = false,
                        val dateCreated: Long? = null): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The !! calls make a parcel
     * holding a null list or string fail here rather than later.
     */
    constructor(source: Parcel) : this(
            source.createTypedArrayList(ItemParcelable.CREATOR)!!,
            source.createTypedArrayList(Uri.CREATOR)!!,
            source.readString()!!,
            source.readString()!!,
            1 == source.readInt(),
            source.readValue(Long::class.java.classLoader) as Long?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(items)
        writeTypedList(photos)
        writeString(text)
        writeString(title)
        // The Boolean is stored as 1 or 0 and read back by comparing with 1.
        writeInt((if (startByTakingPhoto) 1 else 0))
        // writeValue tags the value's type, so a null dateCreated round-trips as null.
        writeValue(dateCreated)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewEntryInfo> = object : Parcelable.Creator<NewEntryInfo> {
            override fun createFromParcel(source: Parcel): NewEntryInfo = NewEntryInfo(source)
            override fun newArray(size: Int): Array<NewEntryInfo?> = arrayOfNulls(size)
        }

        /**
         * Keeps only references to the entry's linked records, grouped as progresses, tags,
         * categories, activities, then people. Text, photos, title and date stay at their
         * defaults.
         */
        fun fromEntry(entry: Entry): NewEntryInfo {
            val list = mutableListOf<ItemParcelable>()
            entry.progressesLocal.forEach {
                list.add(ItemParcelable("progresses", it.id))
            }
            entry.tagsLocal.forEach {
                list.add(ItemParcelable("tags", it.id))
            }
            entry.categoriesLocal.forEach {
                list.add(ItemParcelable("categories", it.id))
            }
            entry.activitiesLocal. forEach {
                list.add(ItemParcelable("activities", it.id))

            }
            entry.peopleLocal.forEach {
                list.add(ItemParcelable("people", it.id))

            }
            return NewEntryInfo(list)
        }

        fun <T: EntriesContainer>  withItem(clazz: Class<T>, id: String): NewEntryInfo {
            // Builds a one-item list keyed by the firebaseLocation that DataModel gives for clazz.
            return NewEntryInfo(listOf(ItemParcelable(DataModel.fromClass(clazz).firebaseLocation, id)))
        }

        fun <T: EntriesContainer>withItem(item: T): NewEntryInfo {
            // The cast requires item to also be a BaseModel, otherwise it throws
            // ClassCastException.
            return NewEntryInfo(listOf(ItemParcelable.fromLocalItem(item as BaseModel)))
        }
    }
}
