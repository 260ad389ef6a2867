/*
 * Converts a measure unit to render data: base units keep their category name and base, derivative
 * units keep their factor.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import value.MeasureUnit

fun MeasureUnit.toRD(): RDMeasureUnit {
    return when (this) {
        is MeasureUnit.Base -> RDMeasureUnit.Base(id, name, briefName, archived, categoryName, base)
        is MeasureUnit.Derivative -> RDMeasureUnit.Derivative(id, name, briefName, archived, base, factor)
    }
}
