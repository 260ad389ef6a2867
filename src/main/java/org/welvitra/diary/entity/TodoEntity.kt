package org.welvitra.diary.entity

import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.entity.todo.TodoSectionInterval
import org.welvitra.diary.models.Template
import org.welvitra.diary.models.Todo
import org.welvitra.diary.screen.base.TodosContainer
import org.welvitra.diary.utils.extensionFunction.isRealmValid
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.utils.extensionFunction.toDateTimeDate

abstract class TodoEntity(val todo: Todo) {
    val id: String = todo.id
    val title: String? = todo.title
    val dateStart: DateTimeDate = todo.dateStarted.toDateTimeDate()
    val todoSectionType: TodoSectionType
        get() = TodoSectionType.fromIntValue(todo.sectionType)
    val sectionInterval: TodoSectionInterval by lazyFast(SectionIntervalLazy())
    val type: TodoType by lazyFast(TypeLazy())
    val container: TodosContainer? by lazyFast(ContainerLazy())
    val hiddenFromMain: Boolean by lazyFast(HiddenFromMainLazy())

    companion object {
        fun fromTodo(todo: Todo): TodoEntity {
            return when (TodoType.fromIntValue(todo.type)) {
                TodoType.Repeatable -> RepeatableTodo(todo)
                TodoType.OneTime -> OneTimeTodo(todo)
            }
        }
    }

    fun isToWrite(): Boolean {
        return todoSectionType is ToWrite
    }

    fun getTemplate(): Template? {
        return todo.templatesLocal.firstOrNull()
    }

    /**
     * Compares the raw stored int directly instead of going through IntervalType.fromInt as
     * computeSectionInterval does.
     */
    fun isSectionIntervalNoSpecify(): Boolean {
        return todo.sectionIntervalType == 1
    }

    private inner class SectionIntervalLazy : () -> TodoSectionInterval {
        override fun invoke(): TodoSectionInterval {
            return computeSectionInterval()
        }

    }

    private fun computeSectionInterval(): TodoSectionInterval {
        return TodoSectionInterval(
                IntervalType.fromInt(todo.sectionIntervalType)
                , todo.sectionIntervalLength
        )
    }

    private inner class ContainerLazy() : () -> TodosContainer? {
        override fun invoke(): TodosContainer? {
            return computeContainer()
        }

    }

    private fun computeContainer(): TodosContainer? {
        if (!todo.isRealmValid()) throw IllegalArgumentException("can not get container when todo is not valid ${todo.id}")
        // A linked progress takes precedence over a linked activity; with neither, the result is
        // null.
        return todo.progressesLocal.firstOrNull() as TodosContainer?
                ?: todo.activitiesLocal.firstOrNull() as TodosContainer?
    }

    private inner class HiddenFromMainLazy : () -> Boolean {

        override fun invoke(): Boolean {
            return computeHiddenFromMain()
        }


    }

    private fun computeHiddenFromMain(): Boolean {
        // True only when the stored visibility int maps to the HiddenFromMain case.
        return TodoVisibility.fromInt(todo.visibility) is TodoVisibility.HiddenFromMain
    }

    private fun computeType(): TodoType {
        return TodoType.fromIntValue(todo.type)
    }

    private inner class TypeLazy() : () -> TodoType {
        override fun invoke(): TodoType {
            return computeType()
        }

    }


}
