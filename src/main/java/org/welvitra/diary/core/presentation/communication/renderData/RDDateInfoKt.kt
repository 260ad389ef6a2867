/*
 * Maps a DateInfo to RDDateInfo.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.DateInfo

fun DateInfo.toRD(): RDDateInfo {
    return RDDateInfo(
            date = date.toRD(),
            todoSections = todoSections.map { it.toRDUITodoSection() },
            hasEntries = hasEntries
    )
}
