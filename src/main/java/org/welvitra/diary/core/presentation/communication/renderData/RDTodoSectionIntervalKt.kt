/*
 * Copies length unchanged and converts only the interval type to render data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.TodoSectionInterval

fun TodoSectionInterval.toRD(): RDTodoSectionInterval = RDTodoSectionInterval(intervalType.toRD(), length)
