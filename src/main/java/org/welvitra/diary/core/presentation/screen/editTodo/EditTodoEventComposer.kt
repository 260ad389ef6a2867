package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.entity.todo.TodoType
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.Schedulers
import org.welvitra.diary.core.component.StringResource
import org.welvitra.diary.core.component.getPremium
import org.welvitra.diary.core.component.architecture.DoNothingUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.ToRenderContent
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.toItem

/**
 * The class stores only references; viewState fields are read each time an event is composed, so
 * each event sees the state as it is at that moment.
 */
class EditTodoEventComposer(
    val viewState: EditTodoViewState,
    val repositories: Repositories,
    val preference: Preferences,
    val stringResource: StringResource,
    val notificationScheduler: NotificationScheduler,
    val userDAO: UserDAO,
    val schedulers: Schedulers,
    val environment: Environment,
    val photoFileHelper: PhotoFileHelper,
    val connectivity: Connectivity,
    val processKeeper: ProcessKeeper,
): EventComposer<EditTodoEvent> {
    /**
     * The when has no else branch, so every EditTodoEvent subtype must be handled here. Each
     * branch returns a list, and that list may be empty. Where both results appear, the params
     * update is listed before the render request.
     */
    override fun toUseCase(event: EditTodoEvent): List<UseCase> {
        return when(event) {
            is UpdateDateEndEvent -> updateParamsAndRender {
                it.dateEnd = event.date
            }
            is UpdateRepeatIntervalEvent -> updateParamsAndRender {
                it.repeat_repeatInterval = event.interval
                it.type = TodoType.Repeatable
            }
            is DoneEditingAndSaveEvent -> {
                // A todo left without a title is discarded instead of saved
                val uc = if (viewState.params.title.isBlank()) {
                    TodoUseCase.Delete(viewState.todo.id, repositories)
                } else {
                    TodoUseCase.SaveEditedAndSchedule(
                        newTodo = viewState.todo.applyParams(viewState.params).copy(
                            isEnd = viewState.isTodoEnded == true && !viewState.isNew
                        ),
                        oldTodo = viewState.todo,
                        repositories = repositories,
                        notificationScheduler = notificationScheduler,
                        userDAO = userDAO,
                        event = event
                    )
                }
                listOf(uc)
            }
            is UpdateSectionIntervalEvent ->
                updateParamsAndRender {
                    it.dateStart = event.dateStart
                    it.todoSectionInterval = event.interval
                }
            is RemovePhotoEvent -> {
                val uc = PhotoUseCase.Delete(event.photo, viewState.todo as HasPhoto, repositories)
                listOf(uc)
            }
            is SaveTodoEvent -> {
                val uc = EntityUseCase.SaveEdited(
                    viewState.todo.toItem(),
                    repositories
                ) {
                    viewState.todo.applyParams(viewState.params).copy(
                        isEnd = viewState.isTodoEnded == true && !viewState.isNew
                    )
                }
                listOf(uc)
            }
            is LoadPhotosEvent -> {
                val uc = PhotoUseCase.GetUIPhotosForContainer(
                    container = viewState.todo.toItem(),
                    removedPhoto = null,
                    repositories = repositories,
                    previousPhotos = viewState.photos
                )
                listOf(uc)
            }
            is SetTemplateEvent -> updateParamsAndRender {
                it.template = event.templateId
            }
            is EditLabelsEvent -> {
                // A labels edit updates params but does not request a render.
                val uc = updateParams {
                    it.editLabels(event.labelsToAdd, event.labelToRemove)
                }
                listOf(uc)
            }
            is HideFromMainToggleEvent -> {
                if (viewState.todo.applyParams(viewState.params).detailItems.any()) {
                    updateParamsAndRender {
                        // NoRestriction flips to HiddenFromMain, and any other visibility value
                        // becomes NoRestriction.
                        it.visibility = if (viewState.params.visibility == Visibility.NoRestriction) Visibility.HiddenFromMain else Visibility.NoRestriction
                    }
                } else emptyList()
            }
            is AdvanceModeRequestEvent -> {
                val uc = TodoUseCase.SaveBeforeSwitchToAdvance(
                    viewState.todo.applyParams(viewState.params),
                    repositories
                )
                listOf(uc)
            }
            is AddPhotosEvent -> {
                // Without premium the list still holds one element, DoNothingUseCase, so the
                // photos are ignored.
                val uc = if (preference.getPremium())
                    PhotoUseCase.NewPhotos(
                        newPhotos = event.photos,
                        extraImageInfos = null,
                        lastPhotoUI = viewState.photos.lastOrNull()?.entity,
                        repositories = repositories,
                        container = viewState.todo as HasPhoto
                    )
                else
                    DoNothingUseCase
                listOf(uc)
            }
            is AddReminderEvent -> updateParamsAndRender {
                it.uiTodoReminders += event.uiTodoReminder
            }
            is ToggleReminderEvent -> {
                if (viewState.params.timeOfDayFrom != null) {
                    updateParamsAndRender {
                        // The reminder is matched by equality and only the first match is flipped.
                        // If nothing matches, params and render are still emitted unchanged.
                        it.uiTodoReminders.find { it == event.uiTodoReminder }?.run {
                            selected = !selected
                        }
                    }
                } else {
                    // Reminders need a start time to be set first
                    listOf(JustResult(ToNotifySetStartTimeFirst))
                }
            }
            is DeleteEvent -> {
                listOf(TodoUseCase.Delete(viewState.todo.id, repositories))
            }
            is SetTodoTypeEvent -> updateParamsAndRender {
                it.type = event.type
            }
            is SetTimeOfDayEndEvent -> updateParamsAndRender {
                it.timeOfDayTo = event.localTime
            }
            is SetTimeOfDayStartEvent -> {
                updateParamsAndRender {
                    it.timeOfDayFrom = event.localTime
                    if (preference.getPremium()) {
                        // For premium users, setting a start time selects the OnTime reminder and
                        // clearing it (null) deselects it. Only the first OnTime entry is
                        // affected.
                        it.uiTodoReminders.find { it.todoReminder == TodoReminder.OnTime }?.apply {
                            selected = event.localTime != null
                        }
                    }
                }
            }
            is TitleFieldChangedEvent -> {
                // Title and text-note changes update params without a render request.
                listOf(updateParams { it.title = event.title })
            }
            is TextNoteFieldChangedEvent -> {
                listOf(updateParams { it.textNote = event.textNote })
            }
            is SetPlaceEvent -> {
                // A non-null place triggers a lookup of its place info; a null place clears the
                // param directly.
                val uc = event.place?.let {
                    PlaceUseCase.GetPlaceWithPlaceInfo(
                        place = it,
                        repositories = repositories
                    )
                } ?: updateParams { it.place = null }
                listOf(uc)
            }
        }
    }

    // Applies the update to a copy of the current params
    private fun updateParams(update: (EditTodoParams) -> Unit): UseCase {
        val newParams =viewState.params.copy().apply(update)
        return JustResult(ToUpdateParams(newParams))
    }

    /**
     * This works like updateParams but also appends ToRenderContent, so the screen redraws with
     * the new params.
     */
    private fun updateParamsAndRender(update: (EditTodoParams) -> Unit): List<UseCase> {
        val newParams =viewState.params.copy().apply(update)
        return listOf(
            JustResult(ToUpdateParams(newParams)),
            JustResult(ToRenderContent)
        )
    }

}
