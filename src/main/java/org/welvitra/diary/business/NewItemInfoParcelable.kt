/*
 * Carries the data for creating a new diary item across Android parcels and converts it to and
 * from the core NewItemInfo. Detail items become ItemParcelable pairs of type name and id, and
 * photos become URI strings that toNewEntryInfo wraps back into FileProviderImpl. The companion
 * object also builds prefilled instances from an existing Entry or from a single detail item.
 */
package org.welvitra.diary.business

import android.os.Parcel
import android.os.Parcelable
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable

data class NewItemInfoParcelable(val detailItems: List<ItemParcelable> = emptyList(),
                                 val photos: List<String> = emptyList(),
                                 val text: String = "",
                                 val title: String = "",
                                 val startByTakingPhoto: Boolean = false,
                                 val dateCreated: Long? = null,
                                 val mood: Int? = null,
                                 val feels: List<String> = emptyList(),
                                 val template: String? = null) : Parcelable {

    /**
     * Must read the fields in exactly the order and encoding that writeToParcel writes them,
     * because a mismatch shifts every later field. A missing nullable Long or Int comes back as
     * null through the safe casts.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(ItemParcelable.CREATOR)!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.createStringArrayList()!!,
            parcel.readString())

    /**
     * Named CREATOR so that it serves as the static creator field that Android parcel code looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<NewItemInfoParcelable> {
        override fun createFromParcel(parcel: Parcel): NewItemInfoParcelable {
            return NewItemInfoParcelable(parcel)
        }

        override fun newArray(size: Int): Array<NewItemInfoParcelable?> {
            return arrayOfNulls(size)
        }

        // Copies only the entry's linked detail items, grouped in this fixed order, and leaves all
        // other fields at their defaults. Example: an entry with two tags and one person gives
        // three items, with both "tags" entries before the "people" one.
        fun fromEntry(entry: Entry): NewItemInfoParcelable {
            val detailItems = mutableListOf<ItemParcelable>()
            entry.progresses.forEach {
                detailItems.add(ItemParcelable("progresses", it))
            }
            entry.tags.forEach {
                detailItems.add(ItemParcelable("tags", it))
            }
            entry.categories.forEach {
                detailItems.add(ItemParcelable("categories", it))
            }
            entry.activities.forEach {
                detailItems.add(ItemParcelable("activities", it))
            }
            entry.people.forEach {
                detailItems.add(ItemParcelable("people", it))
            }
            return NewItemInfoParcelable(detailItems = detailItems)
        }

        fun <T: DetailItem> withItem(model: EntityModel<T>, id: String): NewItemInfoParcelable {
            return NewItemInfoParcelable(detailItems = listOf(ItemParcelable(model.modelType, id)))
        }
        // The item must also be an Entity, or the cast throws; its model type comes from
        // EntityModel.fromEntity.
        fun <T: DetailItem> withItem(item: T): NewItemInfoParcelable {
            return NewItemInfoParcelable(detailItems = listOf(ItemParcelable(EntityModel.fromEntity(item as Entity).modelType, item.id)))
        }
    }

    fun toNewEntryInfo(): NewItemInfo {
        // Turns each stored type/id pair back into a detail item through ItemParcelable.toItem.
        val items = detailItems.map { it.toItem<DetailItem>()}
        val photosFiles = photos.map { FileProviderImpl(it) }
        return NewItemInfo(items, photosFiles, text, title, startByTakingPhoto, dateCreated, mood, feels, template)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(detailItems)
        parcel.writeStringList(photos)
        parcel.writeString(text)
        parcel.writeString(title)
        // The boolean is written as one byte, 1 or 0, which the parcel constructor reads back as
        // true when non-zero.
        parcel.writeByte(if (startByTakingPhoto) 1 else 0)
        parcel.writeValue(dateCreated)
        parcel.writeValue(mood)
        parcel.writeStringList(feels)
        parcel.writeString(template)
    }

    override fun describeContents(): Int {
        return 0
    }
}

/**
 * Passes the fields in the constructor's positional order and turns each photo into its asString
 * form, which toNewEntryInfo wraps in FileProviderImpl again.
 */
fun NewItemInfo.toParcelable(): NewItemInfoParcelable {
    return NewItemInfoParcelable(
            detailItems.map { it.toParcelable() },
            photos.map { it.asString() },
            text,
            title, startByTakingPhoto,
            dateCreated,
            mood,
            feels,
            template
    )
}
