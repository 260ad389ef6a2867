/*
 * Converts domain measure units into their serializable counterparts, copying every field and
 * keeping the same variant.
 */
@file:JvmName("RDMeasureUnitKt")

package presentation.communication.renderData

import value.MeasureUnit

/**
 * This when expression has no else branch, so any new MeasureUnit subtype needs its own branch
 * here before the code compiles.
 */
fun MeasureUnit.toRD() = when(this) {
    is MeasureUnit.Base -> {
        RDMeasureUnit.Base(
            id = id,
            name = name,
            briefName = briefName,
            archived = archived,
            categoryName = categoryName,
            base = base
        )
    }
    is MeasureUnit.Derivative -> {
        RDMeasureUnit.Derivative(
            id = id,
            name = name,
            briefName = briefName,
            archived = archived,
            base = base,
            factor = factor
        )
    }
}
