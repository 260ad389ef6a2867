package org.welvitra.diary.appcore.business.useCase

import com.soywiz.klock.DateTimeTz

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import entity.TodoSection

import kotlinx.coroutines.flow.Flow

import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class TodoSectionUseCase {

    class CheckOffWriteLater(val todoSection: String, val repositories: Repositories): UseCase(){
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val synchronizedTodoSectionRepository = repositories.todoSections
            /**
             * Inside the lambda the parameter shadows the id string. If no item exists for the id,
             * nothing is saved or announced and this block yields no Success.
             */
            synchronizedTodoSectionRepository.getItem(todoSection)?.let { todoSection: TodoSection ->
                val newTodoSection = todoSection.copy(
                        metaData = todoSection.metaData.changed(repositories.shouldEncrypt),
                        state = NoteItemState.Done,
                        dateConsumed = DateTimeTz.nowLocal()
                )
                synchronizedTodoSectionRepository.save(newTodoSection)
                EventBus.notifyDatabaseChanged(TodoModel, TodoSectionModel)
                Success
            }
        }
    }
}
