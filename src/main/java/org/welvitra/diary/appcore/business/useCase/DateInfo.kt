package org.welvitra.diary.appcore.business.useCase

import entity.support.ui.UITodoSection

import org.welvitra.diary.core.component.DateTimeDate

/**
 * hasEntries is nullable, so null is a third state besides true and false.
 */
data class DateInfo(
        val date: DateTimeDate,
        val todoSections: List<UITodoSection>,
        val hasEntries: Boolean?
)
