package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import entity.Organizer
import entity.Todo
import entity.support.Item
import entity.toItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import org.welvitra.diary.appcore.business.operation.DeleteTodoSection
import org.welvitra.diary.appcore.business.operation.todo.MarkTodoAsFinished
import org.welvitra.diary.appcore.component.factory.TodoFactory
import org.welvitra.diary.appcore.component.factory.TodoSectionFactory
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTodo
import org.welvitra.diary.core.data.repository.OldQuerySpec

class TodoUseCase {

    class NewWriteLater(val title: String,
                   organizers: List<Item<Organizer>>,
                   val repositories: Repositories) : UseCase() {

        val organizers = organizers

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {

            val todo = TodoFactory.newWriteLater(title, organizers, repositories.shouldEncrypt)
            repositories.todos.save(todo)

            val results = todo.schedule.scheduleToNow()

            for (section in results.sectionInfos) {
                val newSection = TodoSectionFactory.fromSectionInfo(section, todo, false, repositories.shouldEncrypt)
                repositories.todoSections.save(newSection)
            }

//        mark as finished
            MarkTodoAsFinished(todo, repositories).run()

            EventBus.notifyDatabaseChanged(TodoModel, TodoSectionModel)

            Success
        }

        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult
    }

    data class Delete(val todo: String, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {

            // An unknown id ends the flow without emitting anything, not even Before.
            val todo = repositories.getTodo(todo) ?: return@flow

            emit(Before)
            for (section in repositories.todoSections.queryDeprecated(OldQuerySpec(Item(TodoModel, todo.id)))) {
                DeleteTodoSection(section, repositories).run()
            }
            repositories.todos.delete(todo.id)

            // cascade delete relationships
            DeleteRelationshipsOfDeletingEntity(todo.toItem(), repositories).run()

            EventBus.notifyDatabaseChanged(TodoModel, TodoSectionModel, TimelineRecordModel)
            emit(Success)
        }.catchToError(::Error)

        object Before: UseCaseResult
        object Success: UseCaseResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class Edit(val todo: String,
               val repositories: Repositories,
               val edit: (entity: Todo, repositories: Repositories) -> Todo): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val todo = repositories.getTodo(todo) ?: return@useCaseFlow null
            val newTodo = edit(todo, repositories)
            repositories.todos.save(newTodo)
            EventBus.notifyDatabaseChanged(TodoModel, TodoSectionModel)
            Success
        }

        class Error(error: Throwable): ErrorResult(error)
        object Success: SuccessResult
    }
}
