/*
 * Maps each domain label scope to the matching render-data object, Global to Global and Private to
 * Private.
 */
@file:JvmName("RDLabelTypeKt")

package presentation.communication.renderData

import value.LabelType

fun LabelType.toRD(): RDLabelType {
    return when (this) {
        is LabelType.Global -> RDLabelType.Global
        is LabelType.Private -> RDLabelType.Private
    }
}
