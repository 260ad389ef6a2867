/*
 * Maps the domain task span to a render-data mirror: either a day count carried over unchanged, or
 * the single Indefinite object.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.TaskInstanceSpan

sealed class RDTaskInstanceSpan {
    data class Days(val daysCount: Int): RDTaskInstanceSpan()
    object Indefinite: RDTaskInstanceSpan()
}

fun TaskInstanceSpan.toRD(): RDTaskInstanceSpan = when(this) {
    is TaskInstanceSpan.Days -> RDTaskInstanceSpan.Days(daysCount)
    is TaskInstanceSpan.Indefinite -> RDTaskInstanceSpan.Indefinite
}
