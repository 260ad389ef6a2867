/*
 * Converts DayUndertakings field by field, mapping each pin and converting the date, structure and
 * calendar.
 */
@file:JvmName("RDDayUndertakingsKt")

package org.welvitra.diary.core.presentation.communication.renderData

import ui.DayUndertakings

fun DayUndertakings.toRD() = RDDayUndertakings(
        date.toRD(),
        pins.map { it.toRDUIDayItemPin() },
        structure.toRD(),
        calendar.toRD()
)
