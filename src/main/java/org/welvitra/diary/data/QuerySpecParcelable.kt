/*
 * Carries a QuerySpec through Android Parcels. QuerySpec.toParcelable builds this object,
 * writeToParcel flattens it, CREATOR rebuilds it through the Parcel constructor, and toQuerySpec
 * turns it back into a QuerySpec. The item reference and sort order travel as their own Parcelable
 * wrappers, the filter maps and null-check lists as serializables, the ids as a string list and
 * the paging bounds as two longs.
 */
package org.welvitra.diary.data

import android.os.Parcel
import android.os.Parcelable
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.data.support.SortOption
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.models.dataModel.ItemParcelable

data class QuerySpecParcelable(
    var itemsOf: ItemParcelable? = null,
    var equals: HashMap<String, Any> = hashMapOf(),
    var notEquals: HashMap<String, Any> = hashMapOf(),
    var greaterThan: HashMap<String, Any> = hashMapOf(),
    var lessThan: HashMap<String, Any> = hashMapOf(),
    var contain: HashMap<String, String> = hashMapOf(),
    var isNull: ArrayList<String> = arrayListOf(),
    var isNotNull: ArrayList<String> = arrayListOf(),
    var sort: SortOptionParcelable = SortOption.dateCreateDescending().toParcelable(),
    var byIds: ArrayList<String> = arrayListOf(),
    var offset: Long = 0L,
    var limit : Long = Long.MAX_VALUE
): Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, because a Parcel holds values
     * by position, not by name. The casts restore the declared generic types. The two !! throw if
     * the parcel yields null for sort or byIds.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<ItemParcelable>(ItemParcelable::class.java.classLoader),
        source.readSerializable() as HashMap<String, Any>,
        source.readSerializable() as HashMap<String, Any>,
        source.readSerializable() as HashMap<String, Any>,
        source.readSerializable() as HashMap<String, Any>,
        source.readSerializable() as HashMap<String, String>,
        source.readSerializable() as ArrayList<String>,
        source.readSerializable() as ArrayList<String>,
        source.readParcelable<SortOptionParcelable>(SortOptionParcelable::class.java.classLoader)!!,
        source.createStringArrayList()!!,
        source.readLong(),
        source.readLong()
    )

    /**
     * Only itemsOf and sort are converted back. The maps, lists and paging values are handed over
     * as the fields hold them.
     */
    fun toQuerySpec(): QuerySpec {
        return QuerySpec(
                itemsOf?.toItem<Entity>(),
            equals,
            notEquals,
            greaterThan,
            lessThan,
            contain,
            isNull,
            isNotNull,
            sort.toSortOption(),
            byIds,
                offset,
                limit
        )
    }

    /**
     * Nested Parcelables are written with flags 0. A null itemsOf is written as null and reads
     * back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(itemsOf, 0)
        writeSerializable(equals)
        writeSerializable(notEquals)
        writeSerializable(greaterThan)
        writeSerializable(lessThan)
        writeSerializable(contain)
        writeSerializable(isNull)
        writeSerializable(isNotNull)
        writeParcelable(sort, 0)
        writeStringList(byIds)
        writeLong(offset)
        writeLong(limit)
    }

    override fun describeContents(): Int  = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuerySpecParcelable> = object : Parcelable.Creator<QuerySpecParcelable> {
            override fun createFromParcel(source: Parcel): QuerySpecParcelable = QuerySpecParcelable(source)
            override fun newArray(size: Int): Array<QuerySpecParcelable?> = arrayOfNulls(size)
        }
    }
}
