package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.appcore.architecture.DoNothingUseCase
import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.ToRenderContent
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.PlaceContainer
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.entity.todo.TodoType
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.PhotosUploader
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.ReminderScheduler
import org.welvitra.diary.core.component.Schedulers
import org.welvitra.diary.core.component.StringResource
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.component.getPremium
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.SwatchExtractor
import org.welvitra.diary.core.data.repository.UserDAO

/**
 * Keeps the components that the use cases it builds need. viewState is only read here and is never
 * reassigned; changes to params go back only through emitted results.
 */
class EditTodoEventComposer(
        val viewState: EditTodoViewState,
        val repositories: Repositories,
        val preference: Preferences,
        val photoStorage: PhotoStorage,
        val stringResource: StringResource,
        val reminderScheduler: ReminderScheduler,
        val userDAO: UserDAO,
        val schedulers: Schedulers,
        val environment: Environment,
        val swatchExtractor: SwatchExtractor,
        val photosUploader: PhotosUploader,
        val connectivity: Connectivity,
        val processKeeper: ProcessKeeper
) : EventComposer<EditTodoEvent> {

    /**
     * Emits the params update alone, with no render request; the title, text note and clearing of
     * the place use this form.
     */
    private fun updateParams(update: EditTodoParams.() -> Unit): JustResult {
        val newParams = viewState.params.copy()
        newParams.update()
        return JustResult(ToUpdateParams(newParams))
    }

    /**
     * Works like updateParams but adds ToRenderContent after the update, so a render that follows
     * the list order sees the new params.
     */
    private fun updateParamsAndRender(update: EditTodoParams.() -> Unit): List<UseCase> {
        val newParams = viewState.params.copy()
        newParams.update()
        return listOf(JustResult(ToUpdateParams(newParams)),
                JustResult(ToRenderContent)
        )
    }

    override fun toUseCase(event: EditTodoEvent): List<UseCase> {
        return when (event) {
            is AddPhotosEvent -> {
                // Adding photos only works for premium users; other users get DoNothingUseCase, so
                // the list still has one element. The last existing photo entity is passed, or
                // null when there are none.
                val useCases = if (preference.getPremium()) {
                    PhotoUseCase.NewPhotos(
                            event.photos,
                            null,
                            viewState.photos.lastOrNull()?.entity,
                            repositories,
                            viewState.todo as HasPhoto,
                            connectivity,
                            photoStorage,
                            swatchExtractor,
                            photosUploader,
                            processKeeper
                    )
                } else {
                    DoNothingUseCase
                }
                listOf(useCases)
            }

            is RemovePhotoEvent -> {
                listOf(PhotoUseCase.Delete(
                        event.photo,
                        viewState.todo as HasPhoto,
                        photoStorage,
                        repositories = repositories
                ))
            }

            is LoadPhotosEvent ->{
                // Receives the current photos state, so loading can work from what the screen
                // already holds.
                listOf(PhotoUseCase.GetUIPhotosForContainer(
                    containerEntity = viewState.todo as HasPhoto,
                    photosDisposableSlot = null,
                    repository = repositories,
                    photosState = viewState.photos
                ))
            }

            is UpdateDateEndEvent -> updateParamsAndRender { dateEnd = event.date }

            is UpdateSectionIntervalEvent -> {
                // Sets both values on one copy, so a single render sees the new start date and
                // interval together.
                updateParamsAndRender {
                    dateStart = event.dateStart
                    todoSectionInterval = event.interval
                }
            }

            is SetTodoTypeEvent -> updateParamsAndRender { type = event.type }

            is UpdateRepeatIntervalEvent -> updateParamsAndRender {
                repeat_repeatInterval = event.interval
                type = TodoType.Repeatable
            }

            is DoneEditingAndSaveEvent -> if (viewState.params.title.isBlank())
                listOf(TodoUseCase.Delete(
                        todo = viewState.todo.id,
                        repositories = repositories
                ))
            else listOf(
                    TodoUseCase.SaveEditedAndSchedule(
                            todo = viewState.todo.applyParams(viewState.params).copy(
                                    isEnd = (viewState.isTodoEnded ?: false) && !viewState.isNew
                            ),
                            todoBeforeEdit = viewState.todo,
                            repositories = repositories,
                            reminderScheduler = reminderScheduler,
                            userDAO = userDAO,
                            idGenerator = repositories,
                            event = event
                    )
            )

            is SaveTodoEvent -> listOf(EntityUseCase.SaveEdited(
                    viewState.todo.applyParams(viewState.params).copy(isEnd = (viewState.isTodoEnded ?: false) && !viewState.isNew),
                    repositories = repositories
            ))
            is AdvanceModeRequestEvent -> listOf(TodoUseCase.SaveBeforeSwitchToAdvance(
                    viewState.todo.applyParams(viewState.params),
                    repositories = repositories
            ))

            is TitleFieldChangedEvent -> updateParams { title = event.title }
            is SetPlaceEvent -> listOf(
                    if (event.place != null)
                        PlaceUseCase.SetPlaceToContainerFromPlaceInfo(event.place, viewState.todo as PlaceContainer, repositories)
                    else
                        updateParams { place = null })
            is TextNoteFieldChangedEvent -> updateParams { textNote = event.textNote }

            is ToggleReminderEvent -> {
                // A reminder can only be toggled once a start time is set; without timeOfDayFrom
                // the event emits ToNotifySetStartTimeFirst and leaves params unchanged.
                if (viewState.params.timeOfDayFrom != null)
                    updateParamsAndRender {
                        // The match uses equality with the event's reminder. If nothing matches,
                        // nothing is toggled, but an update and a render are still emitted.
                        uiTodoReminders.find { it == event.uiTodoReminder }?.let {
                            it.selected = !it.selected
                        }
                    }
                else {
                    listOf(JustResult(ToNotifySetStartTimeFirst))
                }
            }

            is AddReminderEvent -> updateParamsAndRender {
                // The new reminder is added to the list on the copied params.
                uiTodoReminders += event.uiTodoReminder
            }

            is HideFromMainToggleEvent -> {
                val todo = viewState.todo.applyParams(viewState.params)
                if (todo.detailItems.isEmpty()) emptyList()
                else updateParamsAndRender {
                    // Switches between NoRestriction and HiddenFromMain; any other visibility
                    // value becomes NoRestriction.
                    visibility = if (viewState.params.visibility == Visibility.NoRestriction)
                        Visibility.HiddenFromMain
                    else Visibility.NoRestriction
                }
            }

            is SetTemplateEvent -> updateParamsAndRender { template = event.templateId }

            is SetDetailItemsEvent -> updateParamsAndRender {
                // Only the ids of the items are kept. When no detail items remain, visibility goes
                // back to NoRestriction, the same rule as the guard in the hide-from-main toggle.
                setDetailItems(event.model, event.items.map { it.id })
                if (!hasDetailItems)
                    visibility = Visibility.NoRestriction
            }

            is EditLabelsEvent -> listOf(JustResult(ToEditLabels(event.labelsToAdd, event.labelToRemove)))

            is DeleteEvent -> listOf(TodoUseCase.Delete(
                    todo = viewState.todo.id,
                    repositories = repositories
            ))

            is SetTimeOfDayStartEvent -> updateParamsAndRender {
                // For premium users, setting the start time also selects the OnTime reminder if
                // the list contains one, so a time can be chosen before any reminder is toggled.
                timeOfDayFrom = event.localTime
                if (preference.getPremium())
                    uiTodoReminders.find { it.todoReminder == TodoReminder.OnTime }?.selected = true
            }

            is SetTimeOfDayEndEvent -> updateParamsAndRender { timeOfDayTo = event.localTime }
        }
    }
}
