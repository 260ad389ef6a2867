/*
 * Gives each DayThemePriority its declaration position as an Int, so reordering constants changes
 * the values.
 */
package entity

import entity.support.DayThemePriority

val DayThemePriority.intValue: Int
    get() = ordinal
