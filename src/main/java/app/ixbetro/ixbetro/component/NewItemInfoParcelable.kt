/*
 * Carries the inputs for a new diary item across Android Parcels and converts them into
 * NewItemInfo through toNewEntryInfo. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, so the two must change together. Companion factories build instances
 * pre-filled either with one detail item or with every organizer of an Entry.
 */
package app.ixbetro.ixbetro.component

import android.os.Parcel
import android.os.Parcelable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.models.dataModel.ItemParcelable
import entity.Organizer
import entity.support.Item
import entity.support.mood.Mood

data class NewItemInfoParcelable(
        val detailItems: List<ItemParcelable> = listOf(),
        val photos: List<String> = listOf(),
        val text: String = "",
        val title: String = "",
        val startByTakingPhoto: Boolean = false,
        val dateCreated: Long? = null,
        val mood: Int? = null,
        val feels: List<String> = listOf(),
        val template: String? = null
): Parcelable {

    /**
     * The !! calls hold because writeToParcel always writes the non-nullable lists and strings.
     * The nullable Long and Int are read with readValue, which gives back null when null was
     * written.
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
            parcel.readString()
    )

    /**
     * Photos are held here as the serialized file providers that NewItemInfo keeps as its medias;
     * the detail items become its organizers.
     */
    fun toNewEntryInfo(): NewItemInfo {
        return NewItemInfo(
                organizers = detailItems.map {
                    // Each ItemParcelable becomes an Item, and the whole list is then cast
                    // unchecked to organizer items.
                    it.toItem<Entity>()
                } as List<Item<out Organizer>>,
                medias = photos,
                text = text,
                title = title,
                startByTakingPhoto = startByTakingPhoto,
                dateCreated = dateCreated?.let { com.soywiz.klock.DateTime(it) },
                mood = Mood.fromIntValue(mood),
                feels = feels,
                template = template
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(detailItems)
        parcel.writeStringList(photos)
        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeByte(if (startByTakingPhoto) 1 else 0)
        // writeValue records a type marker before the value, so a null date or mood survives the
        // round trip.
        parcel.writeValue(dateCreated)
        parcel.writeValue(mood)
        parcel.writeStringList(feels)
        parcel.writeString(template)
    }

    override fun describeContents(): Int {
        // Nothing here is a file descriptor or other special object, hence 0.
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds the Parcelable creator it requires.
     */
    companion object CREATOR : Parcelable.Creator<NewItemInfoParcelable> {
        override fun createFromParcel(parcel: Parcel): NewItemInfoParcelable {
            return NewItemInfoParcelable(parcel)
        }

        override fun newArray(size: Int): Array<NewItemInfoParcelable?> {
            return arrayOfNulls(size)
        }

        fun <T: DetailItem> withItem(item: T): NewItemInfoParcelable {
            return NewItemInfoParcelable(
                    detailItems = listOf(
                            ItemParcelable(
                                    modelType = EntityModel.fromEntity(item as Entity).modelType,
                                    id = item.id
                            )
                    )
            )
        }

        /**
         * Builds the same single-item instance from a model and an id, without needing the item
         * itself.
         */
        fun <T: DetailItem> withItem(model: EntityModel<T>, id: String): NewItemInfoParcelable {
            return NewItemInfoParcelable(
                    detailItems = listOf(
                            ItemParcelable(
                                    modelType = model.modelType,
                                    id = id
                            )
                    )
            )
        }

        fun fromEntry(entry: Entry): NewItemInfoParcelable {
            return NewItemInfoParcelable(
                    detailItems = entry.progresses.map {
                        // Model type strings are written literally, and the result lists
                        // progresses, tags, categories, activities, then people. For example, an
                        // entry with one tag and two people yields three items, with the tag
                        // first.
                        ItemParcelable("progresses", it)
                    } + entry.tags.map {
                        ItemParcelable("tags", it)
                    } + entry.categories.map {
                        ItemParcelable("categories", it)
                    } + entry.activities.map {
                        ItemParcelable("activities", it)
                    } + entry.people.map {
                        ItemParcelable("people", it)
                    }
            )
        }
    }
}
