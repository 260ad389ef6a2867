package org.welvitra.diary.appcore.presentation.screen.editTodo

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

/**
 * Holds the screen state and the collaborators that are passed into the use cases it builds.
 */
class EditTaskEventComposer(val viewState: EditTodoViewState,
                     val repositories: Repositories,
                     val preference: PreferenceEditor,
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
) : BaseEventComposer<EditTodoEvent>() {
    /**
     * Changes a copy of the params instead of the live ones and emits only the update, without a
     * re-render. It is used for title and note typing and for clearing the place.
     */
    private fun updateParams(update: (EditTodoParams) -> Unit) : JustResult {
        val newParams = viewState.params.copy()
        update(newParams)
        return JustResult(ToUpdateParams(newParams))
    }
    /**
     * Same as `updateParams`, but it also returns a render request listed after the update. The
     * flattening handlers then emit the new params first and the render second.
     */
    private fun updateParamsAndRender(update: (EditTodoParams) -> Unit) : List<UseCase> {
        val newParams = viewState.params.copy()
        update(newParams)
        return listOf(
            JustResult(ToUpdateParams(newParams)),
            JustResult(ToRenderContent)
        )
    }

    /**
     * Returns one observable per event type. `flatMapIterable` turns each returned list into
     * separate emissions.
     */
    override fun toActionObservable(events: Observable<EditTodoEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
            events.ofType(LoadPhotosEvent::class.java).map {
                PhotoUseCase.GetUIPhotosForContainer(viewState.todo as HasPhoto, null, repositories, viewState.photos)
            },
            events.ofType(UpdateDateEndEvent::class.java).flatMapIterable { event ->
                updateParamsAndRender {
                    it.dateEnd = event.date
                }
            },
            events.ofType(UpdateSectionIntervalEvent::class.java).flatMapIterable { event ->
                updateParamsAndRender {
                    it.dateStart = event.dateStart
                    it.todoSectionInterval = event.interval
                }
            },
            events.ofType(SetTodoTypeEvent::class.java).flatMapIterable { event ->
                updateParamsAndRender {
                    it.type = event.type
                }
            },
            events.ofType(UpdateRepeatIntervalEvent::class.java).flatMapIterable { event ->
                updateParamsAndRender {
                    it.repeat_repeatInterval = event.interval
                    // Choosing a repeat interval also forces the type to `Repeatable`, whatever
                    // type was set before.
                    it.type = TodoType.Repeatable
                }
            },
            events.ofType(DoneEditingAndSaveEvent::class.java).map {
                if (viewState.params.title.isBlank()) {
                    TodoUseCase.Delete(viewState.todo.id, repositories)
                } else {
                    TodoUseCase.SaveEditedAndSchedule(
                            viewState.todo.applyParams(viewState.params).copy(isEnd = (viewState.isTodoEnded ?: false) && !viewState.isNew),
                            viewState.todo, repositories, reminderScheduler,
                            userDAO, repositories, it)
                }
            },
            events.ofType(SaveTodoEvent::class.java).map {
                // Uses the same `isEnd` rule as finishing the edit, but saves the entity without
                // scheduling reminders.
                EntityUseCase.SaveEdited(viewState.todo.applyParams(viewState.params).copy(isEnd = (viewState.isTodoEnded ?: false) && !viewState.isNew), repositories)
            },
            events.ofType(AdvanceModeRequestEvent::class.java).map {
                // The params are applied here, but unlike the save paths no `isEnd` override is
                // made.
                TodoUseCase.SaveBeforeSwitchToAdvance(viewState.todo.applyParams(viewState.params), repositories)
            },
            events.ofType(HideFromMainToggleEvent::class.java).filter {
                viewState.todo.applyParams(viewState.params).detailItems.isNotEmpty()
            }
                .flatMapIterable {
                    updateParamsAndRender {
                        // This reads `viewState.params` rather than the copy `it`, which has the
                        // same value at this point. `NoRestriction` becomes `HiddenFromMain`, and
                        // any other value becomes `NoRestriction`.
                        it.visibility = if (viewState.params.visibility == Visibility.NoRestriction)
                            Visibility.HiddenFromMain
                        else
                            Visibility.NoRestriction
                    }
                },
            events.ofType(SetTemplateEvent::class.java).flatMapIterable { event ->
                updateParamsAndRender {
                    it.template = event.templateId
                }
            },
            events.ofType(SetDetailItemsEvent::class.java).flatMapIterable { event ->
                updateParamsAndRender {
                    it.setDetailItems(event.model, event.items.map { item -> item.id })
                    // Once detail items are cleared, visibility goes back to `NoRestriction`. The
                    // hide toggle above no longer fires without detail items, so it could not undo
                    // this.
                    if (!it.hasDetailItems) it.visibility = Visibility.NoRestriction
                }
            },
            events.ofType(EditLabelsEvent::class.java).map {
                // Passes the labels to add and the label to remove straight to the screen, with no
                // params change.
                JustResult(ToEditLabels(it.labelsToAdd, it.labelToRemove))
            },
            events.ofType(SetTimeOfDayStartEvent::class.java).flatMapIterable { event ->
                updateParamsAndRender {
                    it.timeOfDayFrom = event.localTime
                    // For premium users, setting a start time also selects the first `OnTime`
                    // reminder. If there is none, only the time changes.
                    if (preference.premium) it.uiTodoReminders.firstOrNull { reminder ->
                        reminder.todoReminder == TodoReminder.OnTime
                    }?.selected = true
                }
            },
            events.ofType(SetTimeOfDayEndEvent::class.java).flatMapIterable { event ->
                updateParamsAndRender {
                    it.timeOfDayTo = event.localTime
                }
            },
            events.ofType(TitleFieldChangedEvent::class.java).map { event ->
                updateParams {
                    it.title = event.title
                }
            },
            events.ofType(TextNoteFieldChangedEvent::class.java).map { event ->
                updateParams {
                    it.textNote = event.textNote
                }
            },
            events.ofType(DeleteEvent::class.java).map {
                TodoUseCase.Delete(viewState.todo.id, repositories)
            },
            events.ofType(ToggleReminderEvent::class.java).flatMapIterable { event ->
                if (viewState.params.timeOfDayFrom != null)
                    // Reminders can be toggled only once a start time exists. Otherwise the single
                    // result asks the screen to tell the user to set the start time first.
                    updateParamsAndRender { params ->
                        params.uiTodoReminders.firstOrNull {
                            // Matches by equality, and only the first match is flipped. If nothing
                            // matches, the params are still emitted and rendered unchanged.
                            it == event.uiTodoReminder
                        }?.let { reminder -> reminder.selected = !reminder.selected }
                    }
                else listOf(JustResult(ToNotifySetStartTimeFirst))
            },
            events.ofType(AddReminderEvent::class.java).flatMapIterable { event ->
                updateParamsAndRender {
                    // Appends the reminder without checking for duplicates.
                    it.uiTodoReminders += event.uiTodoReminder
                }
            },
            events.ofType(AddPhotosEvent::class.java).map {
                // Non-premium users get `DoNothingUseCase`, so the photos are ignored. The entity
                // of the last current photo is passed, or null when there are no photos.
                if (preference.premium) {
                    PhotoUseCase.NewPhotos(it.photos,
                            null,
                            viewState.photos.lastOrNull()?.entity,
                            repositories,
                            viewState.todo as HasPhoto,
                            connectivity,
                            photoStorage,
                            swatchExtractor,
                            photosUploader,
                            processKeeper)
                } else DoNothingUseCase
            },
            events.ofType(RemovePhotoEvent::class.java).map {
                PhotoUseCase.Delete(it.photo, viewState.todo as HasPhoto, photoStorage, repositories)
            },
            events.ofType(SetPlaceEvent::class.java).map {
                // A non-null place is attached through `PlaceUseCase`. A null place only clears
                // the field in a params copy, with no render request.
                if (it.place != null) {
                    PlaceUseCase.SetPlaceToContainerFromPlaceInfo(it.place, viewState.todo as PlaceContainer, repositories)
                } else {
                    updateParams { params ->
                        params.place = null
                    }
                }
            }
        )
    }

}
