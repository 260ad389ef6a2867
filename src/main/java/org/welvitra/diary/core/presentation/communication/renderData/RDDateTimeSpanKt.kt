/*
 * Converts a klock DateTimeSpan to render data by copying five of its components.
 */
@file:JvmName("RDDateTimeSpanKt")

package org.welvitra.diary.core.presentation.communication.renderData

import com.soywiz.klock.DateTimeSpan

fun DateTimeSpan.toRD() = RDDateTimeSpan(months, days, hours, minutes, seconds)
