/*
 * Maps a tracker ChoiceOption field-for-field into its render-data form.
 */
@file:JvmName("RDChoiceOptionKt")

package presentation.communication.renderData

import entity.support.tracker.ChoiceOption

fun ChoiceOption.toRD() = RDChoiceOption(
    id = id,
    archived = archived,
    title = title
)
