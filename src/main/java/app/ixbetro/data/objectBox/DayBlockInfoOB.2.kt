package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.DayBlockInfoStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.TimeOfDayRangeSerializable
import serializable.toSerializable
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * Builds the ObjectBox row for a day block. Each date is stored twice, as with-timezone and
 * no-timezone millis. The single labels list is split by kind into separate string columns. longId
 * is looked up in boxStore for this record, not carried on the storing data.
 */
fun DayBlockInfoStoringData.toDayBlockInfoOB(boxStore: BoxStore, needCheckSync: Boolean): DayBlockInfoOB {
    // Null swatches and timer preferences stay null. defaultTimeRanges is always written as a JSON
    // list, even when empty.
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
            labels = labels.getLabels().toOBString(),
            projects = labels.getProjects().toOBString(),
            activities = labels.getActivities().toOBString(),
            areas = labels.getAreas().toOBString(),
            people = labels.getPeople().toOBString(),
            otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
            timerPreferences = timerPreferences?.toSerializable()?.stringify(),
            isDefault = isDefault,
            defaultTimeRanges = stringify(JSON, TimeOfDayRangeSerializable.serializer().forList, defaultTimeRanges.map { it.toSerializable() })
    )
}
