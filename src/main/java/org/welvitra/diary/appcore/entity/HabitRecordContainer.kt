package org.welvitra.diary.appcore.entity

/**
 * Holds a habit record id (nullable). The same interface as core's, which this package's entities implement.
 */
typealias HabitRecordContainer = org.welvitra.diary.core.entity.HabitRecordContainer
