/*
 * Converts a klock TimeSpan to render data by taking its millisecondsLong value.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import com.soywiz.klock.TimeSpan

fun TimeSpan.toRD() = RDTimeSpan(millisecondsLong)
