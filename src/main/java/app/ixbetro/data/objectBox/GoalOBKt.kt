/*
 * Maps a goal's storing data onto a GoalOB ObjectBox row in one pass, with no shared state. Each
 * metadata timestamp becomes two columns, time-zone-aware millis and no-tz millis, while
 * dateStarted, dueDate and the finalization time get only a no-tz column. Labels are split by kind
 * into separate string columns, and null inputs such as swatches, timeOfDay and repeat give null
 * columns.
 */
package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.GoalStoringData
import entity.support.objective.finalizedAt
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.intValue
import serializable.toSerializable
import serializable.toStoringDataSerializable
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * needCheckSync is copied to the row as given and is never computed here. The row is only built,
 * not saved, so the caller has to put it into a box.
 */
fun GoalStoringData.toGoalOB(boxStore: BoxStore, needCheckSync: Boolean): GoalOB {
    val internalId = boxStore.findLongId(this)
    // State is written three ways: the serialized form, intValue as a plain number column, and
    // finalizedAt as no-tz millis, which is null when the state carries no finalization time.
    return GoalOB(
        longId = internalId,
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,

        encryption = metaData.encryption,
        schema_ = metaData.schema,
        title = title,
        progresses = labels.getProjects().toOBString(),
        activities = labels.getActivities().toOBString(),
        tags = labels.getLabels().toOBString(),
        categories = labels.getAreas().toOBString(),
        people = labels.getPeople().toOBString(),
        otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
        places = places.toOBString(),
        swatches = swatches?.asString(),
        order = order,
        state = state.toSerializable().stringify(),
        state_intValue = state.intValue,
        state_finalizedAt = state.finalizedAt?.noTzMillis,
        dateStarted = dateStarted?.noTzMillis,
        comment = comment,
        primaryKPIs = primaryKPIs,
        otherKPIs = otherKPIs,
        dueDate = dueDate?.noTzMillis,
		timeOfDay = timeOfDay?.toStoringDataSerializable(null)?.stringify(),
        repeat = repeat?.toSerializable()?.stringify(),
        type = type,
        attachments = attachments,
        autoAddExclusions = autoAddExclusions,
        viewConfigs = viewConfigs
    )
}
