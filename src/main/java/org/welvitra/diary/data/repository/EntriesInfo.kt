/*
 * Describes a query over diary entries (keyword, start id, containers, sort order, id list and
 * per-field comparison maps), passes every value up to ItemsInfo, and makes it Parcelable so it
 * can travel between Android components. The companion factories build common queries, for example
 * a date range on the dateCreated field. The Parcel constructor must read the fields in exactly
 * the order writeToParcel writes them.
 */
package org.welvitra.diary.data.repository

import android.os.Parcel
import android.os.Parcelable
import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.SortOption
import org.welvitra.diary.screen.base.EntriesContainer

data class EntriesInfo (
        override val searchKeyword: String? = null,
        override val startAtId: String? = null,
        override val containers: ArrayList<ItemParcelable> = arrayListOf(),
        override val itemsOf: ItemParcelable? = null,
        override val sortOption: SortOption = SortOption.dateCreateDescending(),
        override val byIds: ArrayList<String> = arrayListOf(),
        override val equals: HashMap<String, Any?> = hashMapOf(),
        override val notEquals: HashMap<String, Any> = hashMapOf(),
        override val greaterThan: HashMap<String, Any> = hashMapOf(),
        override val lessThan: HashMap<String, Any> = hashMapOf(),
        override val contain: HashMap<String, String> = hashMapOf()
): ItemsInfo(searchKeyword = searchKeyword,
        sortOption = sortOption,
        containers = containers,
        itemsOf = itemsOf,
        startAtId = startAtId,
        byIds = byIds,
        equals = equals,
        notEquals = notEquals,
        greaterThan = greaterThan,
        lessThan = lessThan,
        contain = contain), Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EntriesInfo> = object : Parcelable.Creator<EntriesInfo> {
            override fun createFromParcel(source: Parcel): EntriesInfo = EntriesInfo(source)
            override fun newArray(size: Int): Array<EntriesInfo?> = arrayOfNulls(size)
        }

        /**
         * Creates a throwaway instance of clazz through its no-argument constructor only to read
         * its firebaseLocation, so any T without an accessible no-argument constructor makes this
         * throw.
         */
        @Throws(IllegalAccessException::class, InstantiationException::class)
        fun <T : EntriesContainer> forEntriesContainer(clazz: Class<T>, containerId: String, startEntryId: String?) : EntriesInfo {
            val firebaseLocation = clazz.newInstance().firebaseLocation
            return EntriesInfo(startAtId = startEntryId, containers = arrayListOf(ItemParcelable(firebaseLocation, containerId)))
        }

        fun forSingleEntry(id: String) : EntriesInfo = EntriesInfo(startAtId = id)

        /**
         * Builds a one-day window on dateCreated: if date.millis is D, the filter is greater than
         * D and less than the millis of the following day.
         */
        fun forDate(date: DateTimeDate) : EntriesInfo {

            return EntriesInfo(greaterThan = hashMapOf("dateCreated" to date.millis),
                    lessThan = hashMapOf("dateCreated" to date.plusDays(1).millis))
        }

        /**
         * Both bounds start from startOfMonth, so any day within a month gives the same window,
         * from that month's start to the next month's start.
         */
        fun forMonth(date: DateTimeDate) : EntriesInfo {

            return EntriesInfo(
                    greaterThan = hashMapOf("dateCreated" to date.startOfMonth().millis),
                    lessThan = hashMapOf("dateCreated" to date.startOfMonth().plusMonths(1).millis))
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them; a null written by writeParcelable for
     * itemsOf reads back as null, while the non-null assertions require containers, sortOption and
     * byIds to have been written.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.createTypedArrayList(ItemParcelable.CREATOR)!!,
            source.readParcelable<ItemParcelable>(ItemParcelable::class.java.classLoader),
            source.readParcelable<SortOption>(SortOption::class.java.classLoader)!!,
            source.createStringArrayList()!!,
            source.readSerializable() as HashMap<String, Any?>,
            source.readSerializable() as HashMap<String, Any>,
            source.readSerializable() as HashMap<String, Any>,
            source.readSerializable() as HashMap<String, Any>,
            source.readSerializable() as HashMap<String, String>
    )

    override fun describeContents() = 0

    /**
     * The five HashMaps are written with writeSerializable, so every value placed in them has to
     * be Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(searchKeyword)
        writeString(startAtId)
        writeTypedList(containers)
        writeParcelable(itemsOf, 0)
        writeParcelable(sortOption, 0)
        writeStringList(byIds)
        writeSerializable(equals)
        writeSerializable(notEquals)
        writeSerializable(greaterThan)
        writeSerializable(lessThan)
        writeSerializable(contain)
    }
}
