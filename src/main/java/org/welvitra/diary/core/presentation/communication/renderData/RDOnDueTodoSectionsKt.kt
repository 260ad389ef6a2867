package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.OnDueTodoSections

fun OnDueTodoSections.toRD(): RDOnDueTodoSections {
    // Arguments are positional, so they must stay ordered today through afterNextMonth to match
    // the constructor.
    return RDOnDueTodoSections(
        today.map { it.toRDUITodoSection() },
        tomorrow.map { it.toRDUITodoSection() },
        thisWeek.map { it.toRDUITodoSection() },
        nextWeek.map { it.toRDUITodoSection() },
        thisMonth.map { it.toRDUITodoSection() },
        nextMonth.map { it.toRDUITodoSection()},
        afterNextMonth.map { it.toRDUITodoSection() }
    )
}

/**
 * The same rendering for core's own UITodoSection (OnDueTodoSections, Timeline and the todo
 * sections timeline hold it): section and todo as items, titled by the todo; the todo's detail
 * items that resolved stand as its organizers.
 */
fun org.welvitra.diary.core.entity.support.UITodoSection.toRDUITodoSection(): RDUITodoSection = RDUITodoSection(
        entity.toRDItem(),
        todo.title,
        todo.toRDItem(),
        detailItems.filterIsInstance<entity.support.UIItem.Valid<*>>().map { it.toRDUIItemValid() }
)
