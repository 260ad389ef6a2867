/*
 * Unwraps the intensity to its raw value; a null intensity stays null.
 */
@file:JvmName("RDChoiceValueKt")

package presentation.communication.renderData

import entity.support.tracker.ChoiceValue

fun ChoiceValue.toRD() = RDChoiceValue(
    id = id,
    intensity = intensity?.value
)
