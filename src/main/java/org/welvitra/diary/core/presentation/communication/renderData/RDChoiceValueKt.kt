/*
 * Converts a tracker ChoiceValue, unwrapping the intensity to its inner value and leaving it null
 * when no intensity is set.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.ChoiceValue

fun ChoiceValue.toRD(): RDChoiceValue {
    return RDChoiceValue(
            id = id,
            intensity = intensity?.value
    )
}
