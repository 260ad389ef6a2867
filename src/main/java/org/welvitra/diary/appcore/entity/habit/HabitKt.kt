/*
 * Encodes weekdays as their start-of-week offsets joined together, e.g. offsets 0 and 3 give "03".
 */
@file:JvmName("HabitKt")

package org.welvitra.diary.appcore.entity.habit

import org.welvitra.diary.core.extensionFunction.joinElements

fun List<WeekDay>.toChars() =
        this.map {
            it.daysFromWeekStart.toString()
        }.joinElements("")
