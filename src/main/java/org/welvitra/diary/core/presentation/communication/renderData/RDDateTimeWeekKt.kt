/*
 * Converts a DateTimeWeek to render data by converting its Monday date.
 */
@file:JvmName("RDDateTimeWeekKt")

package org.welvitra.diary.core.presentation.communication.renderData

import component.DateTimeWeek

fun DateTimeWeek.toRD() = RDDateTimeWeek(monday.toRD())
