/*
 * Converts a day block between its ObjectBox row form, which holds swatches, labels, timer
 * preferences and default time ranges as serialized strings, and its storing-data form, which
 * holds parsed objects. toStoringData decodes the string columns, and toDayBlockInfoOB encodes
 * them again. On write, the labels are split across the tags, progresses, activities, categories,
 * people and otherOrganizers columns; on read they come back through getLabels(). A field added to
 * one direction needs a matching change in the other.
 */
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
import app.ixbetro.utils.toOBString
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * The NoTz defaults are computed from the matching timestamps, so a call that passes only
 * dateCreated still gets a consistent dateCreatedNoTz.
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
        // Missing values get defaults here: a null swatches gives a null swatch, a null order
        // becomes 0.0, and a null defaultTimeRanges becomes an empty list. The timer preferences
        // and each time range use !!, so a conversion that yields null throws instead of storing
        // null.
        return DayBlockInfoStoringData(id, metaData, title, swatches?.let { Swatch.parse(it)}, order ?: 0.0, getLabels(), OBUtils.idsFromString(places), archived,
        timerPreferences?.let { parse(TimerPreferencesSerializable.serializer(), it).toTimerPreferences()!! }, isDefault, defaultTimeRanges?.let{ JSON.parse(TimeOfDayRangeSerializable.serializer().forList, it).map {t -> t.toTimeOfDayRange()!!}} ?: emptyList())
    }
}

/**
 * The long id comes from boxStore.findLongId, since the storing data carries only the string id.
 * The caller chooses needCheckSync rather than taking it from the data.
 */
fun DayBlockInfoStoringData.toDayBlockInfoOB(boxStore: BoxStore, needCheckSync: Boolean): DayBlockInfoOB {
    // defaultTimeRanges is always stringified, even when empty, so this column is never null after
    // this conversion, while swatches and timerPreferences stay null when absent.
    return DayBlockInfoOB(
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            archived = archived,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            id = id,
            longId = boxStore.findLongId(this),
            needCheckSync = needCheckSync,
            order = order,
            swatches = swatches?.asString(),
            title = title,
            places = places.toOBString(),
            tags = labels.getLabels().toOBString(),
            progresses = labels.getProjects().toOBString(),
            activities = labels.getActivities().toOBString(),
            categories = labels.getAreas().toOBString(),
            people = labels.getPeople().toOBString(),
            otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
            timerPreferences = timerPreferences?.toSerializable()?.stringify(),
            isDefault = isDefault,
            defaultTimeRanges = stringify(JSON, TimeOfDayRangeSerializable.serializer().forList, defaultTimeRanges.map { it.toSerializable() })
    )
}
