package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.core.entity.support.UITodoSection

data class OnDueTodoSections(
        val today: List<UITodoSection>,
        val tomorrow: List<UITodoSection>,
        val thisWeek: List<UITodoSection>,
        val nextWeek: List<UITodoSection>,
        val thisMonth: List<UITodoSection>,
        val nextMonth: List<UITodoSection>,
        val afterNextMonth: List<UITodoSection>

) {
    companion object {
        /**
         * All seven groups are empty.
         */
        fun empty() = OnDueTodoSections(
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList()
        )
    }
}
