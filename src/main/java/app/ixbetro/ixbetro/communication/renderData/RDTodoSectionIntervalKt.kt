@file:JvmName("RDTodoSectionIntervalKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import presentation.communication.renderData.toRD

/**
 * Only intervalType is converted. length is copied as the same Int.
 */
fun TodoSectionInterval.toRD(): RDTodoSectionInterval = RDTodoSectionInterval(
    intervalType = intervalType.toRD(),
    length = length
)
