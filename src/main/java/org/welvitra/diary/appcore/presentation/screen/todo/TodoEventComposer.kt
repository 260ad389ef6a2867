package org.welvitra.diary.appcore.presentation.screen.todo

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PhotosDownloader
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.StringResource
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.RemoveAdsChallengeDAO
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy

class TodoEventComposer(
        val viewState: TodoViewState,
        val repositories: Repositories,
        val storage: PhotoStorage,
        val stringResource: StringResource,
        val photoStorage: PhotoStorage,
        val swatchExtractor: SwatchExtractor,
        val photosDownloader: PhotosDownloader,
        val scheduler: ReminderScheduler,
        val removeAdsChallengeDAO: RemoveAdsChallengeDAO
): BaseEventComposer<TodoEvent>() {
    /**
     * Each stream handles one event type and turns it into a use case or a ready result.
     */
    override fun toActionObservable(events: Observable<TodoEvent>): ArrayList<Observable<out UseCase>> {
        // The photos already in the view state are passed in. The Success result carries a diff,
        // which photosUpdated keeps next to the new list.
        val loadPhotosToView = events.ofType(LoadPhotosEvent::class.java).map {
            PhotoUseCase.GetUIPhotosForContainer(it.todo, null, repositories, viewState.photos, photoStorage, swatchExtractor)
        }
        val checkAndDownloadMissingPhoto = events.ofType(CheckAndDownloadMissingPhotosEvent::class.java).map {
            PhotoUseCase.CheckAndDownloadIfMissing(it.todo, repositories, photoStorage, photosDownloader)
        }
        val dataChanged = events.ofType(DataChangedEvent::class.java).map {
            val todo = repositories.todos.getBlocking(viewState.id)
            if (todo != null) JustResult(GotTodo(todo)) else JustResult(ToFinishView)
        }
        /*ui events*/
        val deleteEvents = events.ofType(DeleteEvent::class.java).map {
            TodoUseCase.Delete(viewState.todo.id, repositories)
        }
        val markAsFinished = events.ofType(MarkAsFinishedEvent::class.java).map {
            TodoUseCase.MarkAsFinished(viewState.id, repositories)
        }
        val markAsNotFinished = events.ofType(MarkAsNotFinishedEvent::class.java).map {
            TodoUseCase.MarkAsNotFinished(viewState.todo, repositories)
        }
        val removePhoto = events.ofType(RemovePhotoEvent::class.java).map {
            PhotoUseCase.Delete(it.photo, viewState.todo, storage, repositories)
        }
        val addReminder = events.ofType(AddReminderEvent::class.java).map { event ->
            val updatedTodo = viewState.todo.applyChangeCopy {
                todoReminders.add(event.reminder)
            }
            TodoUseCase.SaveEditedAndSchedule(updatedTodo, viewState.todo, repositories, scheduler, removeAdsChallengeDAO, repositories)
        }
        val removeReminder = events.ofType(RemoveReminderEvent::class.java).map { event ->
            val updatedTodo = viewState.todo.applyChangeCopy {
                todoReminders.remove(event.reminder)
            }
            TodoUseCase.SaveEditedAndSchedule(updatedTodo, viewState.todo, repositories, scheduler, removeAdsChallengeDAO, repositories)
        }
        /*ui events end*/
        return arrayListOf(
                loadPhotosToView,
                checkAndDownloadMissingPhoto,
                dataChanged,
                /*UI events*/
                deleteEvents,
                markAsFinished,
                markAsNotFinished,
                removePhoto,
                addReminder,
                removeReminder
        )
    }

}
