package app.ixbetro.data.objectBox

import data.storingEntity.DayBlockInfoStoringData

import entity.DayBlockInfo
import entity.EntityOB
import entity.OrganizableOB
import entity.getMetaData

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.TimeOfDayRangeSerializable
import serializable.TimerPreferencesSerializable

import utils.OBUtils

/**
 * Row form of a DayBlockInfo. Swatches, timer preferences and default time ranges are stored as
 * strings and decoded only in toStoringData. The NoTz dates default to conversions of the dates
 * passed in the same call.
 */
data class DayBlockInfoOB(
        override var longId: Long = 0,
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",
        override val title: String = "",
        val swatches: String? = null,
        val order : Double? = null,
        override val progresses: String? = null,

        override val activities: String? = null,
        override val tags: String? = null,
        override val categories: String? = null,
        override val people: String? = null,
        override val otherOrganizers: String? = null,
        override val places: String? = null,
        val archived: Boolean? = false,
        val timerPreferences: String? = null,
        val isDefault: Boolean? = false,
        val defaultTimeRanges: String? = null
): EntityOB<DayBlockInfo>, OrganizableOB<DayBlockInfo> {
    override fun toStoringData(): DayBlockInfoStoringData {
        val metaData = getMetaData(this)
        // A null order becomes 0.0 and null defaultTimeRanges an empty list, while null swatches
        // and timerPreferences stay null. The !! makes the whole conversion throw if any stored
        // entry fails to convert.
        return DayBlockInfoStoringData(id, metaData, title, swatches?.let { Swatch.parse(it)}, order ?: 0.0, labels, OBUtils.idsFromString(places), archived,
        timerPreferences?.let { parse(TimerPreferencesSerializable.serializer(), it).toTimerPreferences()!! }, isDefault, defaultTimeRanges?.let{ JSON.parse(TimeOfDayRangeSerializable.serializer().forList, it).map {t -> t.toTimeOfDayRange()!!}} ?: emptyList())
    }
}
