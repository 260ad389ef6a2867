/*
 * Converts intervalType through its own toRD and copies length unchanged.
 */
@file:JvmName("RDTodoSectionIntervalKt")

package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval

fun TodoSectionInterval.toRD(): RDTodoSectionInterval = RDTodoSectionInterval(this.intervalType.toRD(), this.length)
