/*
 * Maps a TimeOfDayRange to render data by converting its start and its span separately.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TimeOfDayRange

fun TimeOfDayRange.toRD() = RDTimeOfDayRange(start.toRD(), span.toRD())
