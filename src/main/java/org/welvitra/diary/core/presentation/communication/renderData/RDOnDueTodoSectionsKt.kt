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
