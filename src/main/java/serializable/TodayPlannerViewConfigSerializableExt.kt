/*
 * Makes Java callers see these top-level functions as static methods of
 * TodayPlannerViewConfigSerializableKt.
 */
@file:JvmName("TodayPlannerViewConfigSerializableKt")

package serializable

import presentation.planner.TodayPlannerViewConfig

/**
 * Inverse of toTodayPlannerViewConfig.
 */
fun TodayPlannerViewConfig.toSerializable() = TodayPlannerViewConfigSerializable(
        date = date.toSerializable(),
        minimizedBlocks = minimizedBlocks,
        minimizeAllDay = minimizeAllDay
)
