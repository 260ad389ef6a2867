@file:JvmName("RDOnDueTodoSectionsKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.OnDueTodoSections

/**
 * Each bucket keeps its size and order, and an empty bucket stays empty.
 */
fun OnDueTodoSections.toRD(): RDOnDueTodoSections = RDOnDueTodoSections(
    today = today.map { it.toRDUITodoSection() },
    tomorrow = tomorrow.map { it.toRDUITodoSection() },
    thisWeek = thisWeek.map { it.toRDUITodoSection() },
    nextWeek = nextWeek.map { it.toRDUITodoSection() },
    thisMonth = thisMonth.map { it.toRDUITodoSection() },
    nextMonth = nextMonth.map { it.toRDUITodoSection() },
    afterNextMonth = afterNextMonth.map { it.toRDUITodoSection() }
)
