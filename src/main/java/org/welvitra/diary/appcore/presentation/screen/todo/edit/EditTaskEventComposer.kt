package org.welvitra.diary.appcore.presentation.screen.todo.edit

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.DoNothingUseCase
import org.welvitra.diary.appcore.architecture.ToRenderContent
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.component.StringResource
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.PlaceContainer
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.entity.todo.TodoType

class EditTaskEventComposer(val viewState: EditTodoViewState, val repositories: Repositories,
                            val preference: PreferenceEditor,
                            val photoStorage: PhotoStorage,
                            val stringResource: StringResource,
                            val reminderScheduler: ReminderScheduler,
                            val userDAO: UserDAO, val schedulers: Schedulers, val environment: Environment,
                            val swatchExtractor: SwatchExtractor,
                            val photosUploader: PhotosUploader, val connectivity: Connectivity,
                            val processKeeper: ProcessKeeper): BaseEventComposer<EditTodoEvent>(){


    /**
     * Copies the current params, runs the block on the copy and wraps the result in
     * `ToUpdateParams` alone, without asking for a render. Only the title and note handlers use
     * it.
     */
    private inline fun updateParams(function: EditTodoParams.() -> Unit): JustResult {
        val newParams = viewState.params.copy()
        function(newParams)
        return JustResult(ToUpdateParams(newParams))
    }

    /**
     * Same copy-and-mutate step, but returns two results in order: the params update, then
     * `ToRenderContent`, so the render follows the new params. Callers use `flatMapIterable` so
     * each result is emitted separately.
     */
    private inline fun updateParamsAndRender(function: EditTodoParams.() -> Unit) : List<UseCase> {
        val newParams = viewState.params.copy()
        function(newParams)
        return listOf(JustResult(ToUpdateParams(newParams)), JustResult(ToRenderContent))
    }

    /**
     * Each list entry is an independent stream for one event class. `viewState` is read inside
     * each lambda, at event time, not once when the streams are built.
     */
    override fun toActionObservable(events: Observable<EditTodoEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(LoadPhotosEvent::class.java).map {
                    PhotoUseCase.GetUIPhotosForContainer(
                            viewState.todo as HasPhoto,
                            null,
                            repositories,
                            oldUIPhotos = viewState.photos, photoStorage = photoStorage, swatchExtractor = swatchExtractor)
                },
                events.ofType(UpdateDateEndEvent::class.java).flatMapIterable {
                    updateParamsAndRender {
                        dateEnd = it.date
                    }
                },
                events.ofType(UpdateSectionIntervalEvent::class.java).flatMapIterable {
                    updateParamsAndRender {
                        dateStart = it.dateStart
                        todoSectionInterval = it.interval
                    }
                },
                events.ofType(SetTodoTypeEvent::class.java).flatMapIterable {
                    updateParamsAndRender {
                        type = it.type
                    }
                },

                events.ofType(UpdateRepeatIntervalEvent::class.java).flatMapIterable {
                    updateParamsAndRender {
                        repeat_repeatInterval = it.interval
                        type = TodoType.Repeatable
                    }
                },
                events.ofType(DoneEditingAndSaveEvent::class.java).flatMapIterable {
                    listOf(JustResult(DoneEditing) as UseCase,
                            TodoUseCase.SaveEditedAndSchedule(viewState.todo.applyParams(viewState.params).copy(isEnd = (viewState.isTodoEnded ?: false) && !viewState.isNew()),
                                    viewState.todo, repositories, reminderScheduler, userDAO, repositories))
                },
                events.ofType(SaveTodoEvent::class.java).map {
                    // Applies the same params and the same `isEnd` rule as done-and-save, but
                    // emits no `DoneEditing` and is given no reminder scheduler.
                    EntityUseCase.SaveEdited(
                            viewState.todo.applyParams(viewState.params).copy(isEnd = (viewState.isTodoEnded ?: false) && !viewState.isNew()),
                            repositories)
                },
                events.ofType(AdvanceModeRequestEvent::class.java).map {
                    // The current params are applied before the switch, with no `isEnd` override
                    // here.
                    TodoUseCase.SaveBeforeSwitchToAdvance(
                            viewState.todo.applyParams(viewState.params), repositories)
                },
                events.ofType(DiscardEvent::class.java).map {
                    // Deletes by id alone; `DeleteEvent` further down builds the same use case.
                    TodoUseCase.Delete(viewState.todo.id, repositories)
                },
                events.ofType(HideFromMainToggleEvent::class.java).filter {
                    val todo = viewState.todo
                    todo.applyParams(viewState.params).detailItems.isNotEmpty()
                }.flatMapIterable {
                    updateParamsAndRender {
                        // Flips between `NoRestriction` and `HiddenFromMain`; any other visibility
                        // value also ends up as `NoRestriction`.
                        visibility = if (viewState.params.visibility == Visibility.NoRestriction) Visibility.HiddenFromMain else Visibility.NoRestriction
                    }
                },
                events.ofType(SetTemplateEvent::class.java).flatMapIterable {
                    updateParamsAndRender {
                        template = it.templateId
                    }
                },
                events.ofType(SetDetailItemsEvent::class.java).flatMapIterable { event ->
                    updateParamsAndRender {
                        // After the detail items are replaced, an empty set resets visibility to
                        // `NoRestriction`. This mirrors the toggle handler, which refuses to run
                        // without detail items.
                        setDetailItems(event.model, event.items.map { it.id })
                        if (!hasDetailItems) {
                            visibility = Visibility.NoRestriction
                        }
                    }
                },
                events.ofType(SetTimeOfDayStartEvent::class.java).flatMapIterable { event ->
                    updateParamsAndRender {
                        timeOfDayFrom = event.localTime
                        // For premium users only, setting a start time also marks the `OnTime`
                        // reminder as selected, if the list contains one. The reminder object is
                        // changed in place through `apply`.
                        if (preference.premium) {
                            uiTodoReminders.find { it.todoReminder == TodoReminder.OnTime }?.apply {
                                selected = true
                            }
                        }
                    }
                },
                events.ofType(SetTimeOfDayEndEvent::class.java).flatMapIterable {
                    updateParamsAndRender {
                        timeOfDayTo = it.localTime
                    }
                },

                events.ofType(TitleFieldChangedEvent::class.java).map {
                    // Title typing only updates the params and asks for no render.
                    updateParams {
                        title = it.title
                    }
                },

                events.ofType(TextNoteFieldChangedEvent::class.java).map {
                    updateParams {
                        textNote = it.textNote
                    }
                },

                events.ofType(DeleteEvent::class.java).map {
                    TodoUseCase.Delete(viewState.todo.id, repositories)
                },

                events.ofType(ToggleReminderEvent::class.java).flatMapIterable { event ->
                    if (viewState.params.timeOfDayFrom != null) {
                        updateParamsAndRender {
                            // Matches by equality, and only the first equal entry has its
                            // `selected` flag flipped.
                            uiTodoReminders.find { it == event.uiTodoReminder }?.apply {
                                selected = !selected
                            }
                        }
                    } else listOf(JustResult(ToNotifySetStartTimeFirst))
                },

                events.ofType(AddReminderEvent::class.java).flatMapIterable {
                    updateParamsAndRender {
                        // Appends the reminder without checking for duplicates, so adding an equal
                        // reminder twice keeps both entries.
                        uiTodoReminders.add(it.uiTodoReminder)
                    }
                },
                events.ofType(AddPhotosEvent::class.java).map {
                    // Non-premium users get `DoNothingUseCase`, which means the picked photos are
                    // not processed. The last UI photo is passed as the nearest processing photo,
                    // or null when there are no photos yet.
                    if (preference.premium) PhotoUseCase.NewPhotos(
                            it.photos,
                            id = null,
                            nearestProcessingPhotoPhoto = viewState.photos.lastOrNull()?.photo,
                            repositories = repositories,
                            container = viewState.todo as HasPhoto,
                            connectivity = connectivity,
                            photoStorage = photoStorage,
                            swatchExtractor = swatchExtractor,
                            photosUploader = photosUploader,
                            processKeeper = processKeeper
                    ) else DoNothingUseCase
                },
                events.ofType(RemovePhotoEvent::class.java).map {
                    // Uses the same `HasPhoto` cast as photo loading.
                    PhotoUseCase.Delete(it.photo, viewState.todo as HasPhoto, photoStorage, repositories)
                },
                events.ofType(SetPlaceEvent::class.java).map {
                    PlaceUseCase.SetPlaceToContainerFromPlaceInfo(it.place, viewState.todo as PlaceContainer, repositories)
                }
        )
    }
}
