/*
 * Converts a day's mood level to render data, turning the level into a Double and the date into
 * render form.
 */
@file:JvmName("RDMoodLevelOfDayKt")

package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.MoodLevelOfDay

fun MoodLevelOfDay.toRD() =
    RDMoodLevelOfDay(moodLevel.toDouble(), date.toRD())
