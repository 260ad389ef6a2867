/*
 * Copies a percentage's base1Double and base100Int into render data unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import data.Percentage

fun Percentage.toRD(): RDPercentage =
    RDPercentage(
        base1Double = base1Double,
        base100Int = base100Int,
    )
