/*
 * Builds a GoalDataSerializable from a GoalData by calling toSerializable on each nested value,
 * mapping lists element by element and storing dateCreated as its noTzMillis value. Nullable
 * fields such as swatches, dueDate or repeat stay null rather than being converted.
 */
package serializable

import entity.entityData.GoalData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun GoalData.toSerializable(): GoalDataSerializable {
    // A null attachments list is written as an empty list, so the serialized form does not tell
    // null apart from empty.
    return GoalDataSerializable(
            dateCreated = dateCreated.noTzMillis,
            title = title,
            type = type.toSerializable(),
            organizers = organizers.map { it.toSerializable() },
            swatches = swatches?.toSerializable(),
            order = order,
            state = state.toSerializable(),
            dateStarted = dateStarted?.toSerializable(),
            dueDate = dueDate?.toSerializable(),
            comment = comment.toSerializable(),
            primaryKPIs = primaryKPIs.map { it.toSerializable() },
            otherKPIs = otherKPIs.map { it.toSerializable() },
            repeat = repeat?.toSerializable(),
            defaultTimeOfDay = defaultTimeOfDay?.toSerializable(),
            attachments = (attachments
                    ?: listOf()).map { it.toSerializable() },
            autoAddExclusions = autoAddExclusions.map { it.toSerializable() },
            viewConfigs = viewConfigs?.toSerializable()
    )
}
