/*
 * Sealed x-axis value carrying a fixed className tag and an Int relativeValue; its Date case also
 * holds an RDDateTimeDate.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDXAxisValue(
        val className: String,
        open val relativeValue: Int) {

    data class Date(
            val date: RDDateTimeDate,
            override val relativeValue: Int
    ): RDXAxisValue(
            className = "Date",
            relativeValue = relativeValue
    )
}
