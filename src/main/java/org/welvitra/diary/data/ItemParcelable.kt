/*
 * ItemParcelable carries the same location and id as Item, but as plain strings that Android's
 * Parcel can write and read. It is created from an Item or a model instance and turned back into
 * an Item through DataModel. writeToParcel and the Parcel constructor must stay in matching order.
 */
package org.welvitra.diary.data

import android.os.Parcel
import android.os.Parcelable
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.screen.base.BaseModel

/**
 *
 * This a easier Parcelable alternative to Item
 *
 *
 * @property firebaseLocation a string containing the firebaseLocation of DataModel
 * @property id the id of item
 */
data class ItemParcelable(val firebaseLocation: String, val id: String): Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; a null string throws
     * NullPointerException through !!.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!)

    companion object {
        // Android's Parcelable mechanism looks for a static CREATOR field, which @JvmField exposes
        // instead of a getter.
        @JvmField
        val CREATOR: Parcelable.Creator<ItemParcelable> = object : Parcelable.Creator<ItemParcelable> {
            override fun createFromParcel(source: Parcel): ItemParcelable = ItemParcelable(source)
            override fun newArray(size: Int): Array<ItemParcelable?> = arrayOfNulls(size)
        }

        // Takes the location directly from the model, while fromItem resolves it from the class
        // through DataModel.
        fun fromLocalItem(item: BaseModel): ItemParcelable
                = ItemParcelable(item.firebaseLocation, item.id)
        fun fromItem(item: Item<*>): ItemParcelable {
            return ItemParcelable(DataModel.fromClass(item.clazz).firebaseLocation, item.id)
        }
    }
    val clazz: Class<out BaseModel>
        get() {
            // Resolved again on each access; an unknown location fails inside DataModel.
            return DataModel.fromFirebaseLocation(firebaseLocation).clazz
        }

    fun toItem(): Item<*> {
        return Item(DataModel.fromFirebaseLocation(firebaseLocation).clazz, id)
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firebaseLocation)
        dest.writeString(id)
    }
}
