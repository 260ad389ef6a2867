/*
 * Carries an item's model type and id as two strings through Android's Parcelable mechanism. It
 * rebuilds an Item from them by looking up the model through its model type name.
 */
package org.welvitra.diary.models.dataModel

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.fromModelType

data class ItemParcelable constructor(val modelType: String, val id: String): Parcelable {
    /**
     * Reads the two strings in the same order that writeToParcel writes them; a null string throws
     * a NullPointerException.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(modelType)
        writeString(id)
    }

    override fun describeContents() = 0

    fun <T: Entity> toItem(): Item<T> {
        val model: EntityModel<T> = EntityModel.fromModelType(modelType)
        return Item(model, id)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ItemParcelable> = object : Parcelable.Creator<ItemParcelable> {
            override fun createFromParcel(source: Parcel): ItemParcelable = ItemParcelable(source)
            override fun newArray(size: Int): Array<ItemParcelable?> = arrayOfNulls(size)
        }
    }
}
