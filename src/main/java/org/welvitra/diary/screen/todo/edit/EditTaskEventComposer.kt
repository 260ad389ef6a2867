package org.welvitra.diary.screen.todo.edit

import io.reactivex.Observable
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.business.usecase.UserUseCase
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.entity.IntervalType
import org.welvitra.diary.entity.TodoType
import org.welvitra.diary.entity.TodoVisibility
import org.welvitra.diary.entity.todo.RepeatableTodoInterval
import org.welvitra.diary.utils.extensionFunction.isRealmValid
import io.reactivex.rxkotlin.ofType

class EditTaskEventComposer(val viewState: EditTodoViewState, val repositories: Repositories, val preference: PreferenceInterface, val photoStorage: PhotoStorage): BaseEventComposer<EditTodoEvent>(){

    /**
     * Every stream maps one event type to actions; an event type with no stream here produces no
     * action.
     */
    override fun toActionObservable(events: Observable<EditTodoEvent>): ArrayList<Observable<out Action>> = arrayListOf(
            //utils
            events.ofType<GotTitleCharsEvent>().map { JustResult(ToSetTitleField(it.titleChars)) },
            //time section
            events.ofType<UpdateDateStartEvent>().map { TodoUseCase.SetDateStart(viewState.id, it.date, repositories.todos) },
            events.ofType<UpdateDateFinishEvent>().map { TodoUseCase.SetDateEnd(viewState.id, it.date, repositories.todos) },
            events.ofType<UpdateSectionIntervalEvent>().map {
                // Only the interval comes from the event; the section type is read from the entity
                // already loaded in viewState.
                TodoUseCase.SetSectionInfo(viewState.id, viewState.todoEntity.todoSectionType, it.interval, repositories.todos)
            },
            events.ofType<UpdateRepeatOptionEvent>().map {
                when (it.option){
                    UIRepeatOption.DoesNotRepeat -> TodoUseCase.SetType(viewState.id, TodoType.OneTime, repositories.todos)
                    UIRepeatOption.Days -> createSetRepeatIntervalUseCase(RepeatableTodoInterval(IntervalType.Days))
                    UIRepeatOption.Weeks -> createSetRepeatIntervalUseCase(RepeatableTodoInterval(IntervalType.Weeks))
                    UIRepeatOption.Months -> createSetRepeatIntervalUseCase(RepeatableTodoInterval(IntervalType.Months))
                    is UIRepeatOption.Custom -> createSetRepeatIntervalUseCase(it.option.interval)
                }
            },
            //main
            events.ofType<DoneEvent>().flatMap { event ->
                val list = mutableListOf<Action>(TodoUseCase.ScheduleTodos(repositories))
                // Premium users skip the limit check, and the Done result is emitted right away.
                if (preference.premium) {
                    list.add(JustResult(Done))
                } else {
                    when (viewState.todoEntity.type) {
                        TodoType.OneTime -> list.add(UserUseCase.CheckAddingOneTimeTodo(preference, repositories.todos))

                        TodoType.Repeatable -> list.add(UserUseCase.CheckAddingRepeatableTodo(preference, repositories.todos))
                    }
                }
                // fromIterable emits in list order, so ScheduleTodos always runs before Done or
                // the limit check.
                Observable.fromIterable(list)
            },
            events.ofType<SaveTodoEvent>().map {
                // The !! needs titleField to have been set, for example by an earlier
                // GotTitleCharsEvent; if it is null, this throws.
                TodoUseCase.SetTitle(viewState.id, viewState.titleField!!.toString(), repositories.todos)
            },
            events.ofType<AdvanceModeRequestEvent>().map {
                // Unlike saving, a missing title is stored as an empty string before switching
                // modes.
                TodoUseCase.SaveBeforeSwitchToAdvance(viewState.id, viewState.titleField?.toString() ?: "", repositories.todos)
            },
            events.ofType<DiscardEvent>().filter{ viewState.todo.isRealmValid()}.map { TodoUseCase.Delete(viewState.todo.id, repositories, photoStorage) },
            events.ofType<SetContainerEvent>().map {
                TodoUseCase.SetContainer(viewState.id, it.container, repositories.todos)
            },
            events.ofType<RemoveContainerEvent>().map {
                TodoUseCase.RemoveContainer(viewState.id, repositories.todos)
            },
            //todo visibility
            events.ofType<HideFromMainToggleEvent>()
                    .filter { viewState.todoEntity.container != null }
                    .map {
                        TodoUseCase.SetVisibility(viewState.id, if (viewState.todoEntity.hiddenFromMain) TodoVisibility.NoRestriction else TodoVisibility.HiddenFromMain, repositories.todos)
                    }
            ,
            events.ofType<SetTemplateEvent>().map {
                TodoUseCase.SetToWriteTemplate(it.templateId, viewState.id, repositories.todos)
            }
    )



    private fun createSetRepeatIntervalUseCase(interval: RepeatableTodoInterval): UseCase {
        return TodoUseCase.SetRepeatInterval(viewState.id, interval, repositories.todos)
    }
}
