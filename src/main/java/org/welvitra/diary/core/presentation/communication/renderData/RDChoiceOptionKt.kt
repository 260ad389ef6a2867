/*
 * Copies a tracker ChoiceOption's id, title and archived flag into its render form; named
 * arguments keep the order free.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.ChoiceOption

fun ChoiceOption.toRD(): RDChoiceOption {
    return RDChoiceOption(
            id = id,
            title = title,
            archived = archived
    )
}
