/*
 * Converts a use-case DateInfo to render data; hasEntries is passed through unchanged.
 */
@file:JvmName("RDDateInfoKt")

package presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.DateInfo

fun DateInfo.toRD() = RDDateInfo(
    date = date.toRD(),
    todoSections = todoSections.map { it.toRDUITodoSection() },
    hasEntries = hasEntries
)
