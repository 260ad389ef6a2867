/*
 * A choice is checked unless its intensity equals zero, and a null intensity also counts as
 * checked.
 */
@file:JvmName("ChoiceValueKt")

package entity.support.tracker

fun ChoiceValue.isChecked() = this.intensity != ChoiceIntensity.none()
