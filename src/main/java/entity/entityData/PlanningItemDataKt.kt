/*
 * Maps a PlanningItem back into PlanningItemData so it can be edited or duplicated. The JvmName
 * annotation fixes the JVM class name Java callers see.
 */
@file:JvmName("PlanningItemDataKt")

package entity.entityData

import entity.PlanningItem
import entity.type

/**
 * The Task and Event branches set identical fields, so a field added to PlanningItemData has to be
 * added in both. The creation time is taken from metaData.
 */
fun PlanningItem.toData() =
    when (this) {
        is PlanningItem.Task -> PlanningItemData(
            dateCreated = metaData.dateCreated,
            type = type,
            title = title,
            swatches = swatch,
            order = order,
            topMedias = topMedias,
            state = state,
            scheduler = scheduler,
            organizers = organizers,
            reflection = reflection,
            isAnticipated = isAnticipated,
            textNote = textNote
        )
        is PlanningItem.Event -> PlanningItemData(
            dateCreated = metaData.dateCreated,
            type = type,
            title = title,
            swatches = swatch,
            order = order,
            topMedias = topMedias,
            state = state,
            scheduler = scheduler,
            organizers = organizers,
            reflection = reflection,
            isAnticipated = isAnticipated,
            textNote = textNote
        )
    }
