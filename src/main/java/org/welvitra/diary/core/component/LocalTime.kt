package org.welvitra.diary.core.component

/**
 * The same time-of-day type as support.LocalTime.
 */
typealias LocalTime = support.LocalTime
