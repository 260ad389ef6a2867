/*
 * Turns a measure unit into its flat record. Type 0 keeps categoryName, type 1 keeps base and
 * factor, and the other fields stay null.
 */
@file:JvmName("MeasureUnitSerializableKt")

package serializable

import value.MeasureUnit

fun MeasureUnit.toSerializable(): MeasureUnitSerializable =
    when(this) {
        is MeasureUnit.Base -> MeasureUnitSerializable(0, id, name, briefName, archived, categoryName = categoryName)
        is MeasureUnit.Derivative -> MeasureUnitSerializable(1, id, name, briefName, archived, base = base, factor = factor)
    }
