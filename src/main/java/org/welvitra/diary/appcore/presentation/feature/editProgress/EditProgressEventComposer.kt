/*
 * Turns edit-progress screen events into use cases for the coordinator, giving each event type its
 * own filtered stream. Field-change and detail-item events become plain results and save nothing.
 * Each Set event changes one property of the view state's progress and saves it. Done,
 * view-invisible and delete events save or delete the whole progress. View state is read when an
 * event arrives, not when the streams are built.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.ProgressUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.data.repository.ProgressRepository
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.extensionFunction.applyChange
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable
import org.welvitra.diary.appcore.extensionFunction.updateDateLastChanged

class EditProgressEventComposer(val viewState: EditProgressViewState,
                                val repository: ProgressRepository,
                                val repositories: Repositories
) : BaseEventComposer<EditProgressEvent>() {

    // Writes the title and description fields into the progress and saves it
    private fun createSaveAction(): EntityUseCase.SaveEdited<Progress> {
        // This runs once per event, so it reads the title and description fields as they are at
        // that moment; toString snapshots each CharSequence as a String before it is put on the
        // progress.
        val progress = viewState.progress
        progress.updateDateLastChanged()
        progress.title = viewState.titleField.toString()
        progress.description = viewState.descriptionField.toString()
        return EntityUseCase.SaveEdited<Progress>(progress, repositories)
    }

    override fun toActionObservable(events: Observable<EditProgressEvent>): ArrayList<Observable<out UseCase>> {

            // Field edits only pass the new text on, wrapped in JustResult; nothing is written to
            // the progress or saved here.
            val titleChanged = events
                    .ofType(TitleFieldChangedEvent::class.java)
                    .map { JustResult(TitleFieldChanged(it.title)) }

            val descriptionChanged = events
                    .ofType(DescriptionFieldChangedEvent::class.java)
                    .map { JustResult(DescriptionFieldChanged(it.description)) }

            // Sets the title directly on the view state's progress, stamps the last-changed date,
            // then saves; unlike createSaveAction, it does not copy in the description field.
            val setTitle = events
                    .ofType(SetTitleEvent::class.java)
                    .map {
                        val progress = viewState.progress
                        progress.updateDateLastChanged()
                        progress.title = it.title
                        EntityUseCase.SaveEdited<Progress>(progress, repositories)
                    }

            // This and the two date setters below apply one change through applyChange and save
            // whatever object it returns.
            val setDescription = events
                    .ofType(SetDescriptionEvent::class.java)
                    .map {
                        viewState.progress
                                .applyChange { description = it.description }
                                .let {
                                    EntityUseCase.SaveEdited<Progress>(it, repositories)
                                }
                    }

            // Both date setters store the picked date's dateMidNight value rather than the date
            // itself.
            val setDateStarted = events
                    .ofType(SetDateStartedEvent::class.java)
                    .map {
                        viewState.progress
                                .applyChange { dateStarted = it.date.dateMidNight }
                                .let {
                                    EntityUseCase.SaveEdited<Progress>(it, repositories)
                                }
                    }

            val setDateEnded = events
                    .ofType(SetDateEndedEvent::class.java)
                    .map {
                        viewState.progress
                                .applyChange { dateEnded = it.date.dateMidNight }
                                .let {
                                    EntityUseCase.SaveEdited<Progress>(it, repositories)
                                }
                    }

            // Detail items are only forwarded as a ToSetDetailItems result holding the event's
            // item model and items; no save happens here.
            val setDetailItems = events
                    .ofType(SetDetailItemsEvent::class.java)
                    .map { JustResult(ToSetDetailItems(it.itemModel, it.items)) }

            // flatMap turns one done event into two actions: the StopEditingMode result, listed
            // first, and then the save of the current fields.
            val done = events
                    .ofType(DoneEvent::class.java)
                    .flatMap { listOf(
                            JustResult(StopEditingMode),
                            createSaveAction()
                    ).toIterableObservable() }

            // Hiding the view saves the title and description fields the same way as done, but
            // emits no StopEditingMode.
            val invisible = events
                    .ofType(ViewInvisibleEvent::class.java)
                    .map {
                        createSaveAction()
                    }

            // The delete goes by the view state's id, not by the id on the progress object.
            val delete = events
                    .ofType(DeleteEvent::class.java)
                    .map {
                        ProgressUseCase.Delete(viewState.id, repositories)
                    }

            // Each stream is returned separately in one list; an event type with no stream here,
            // such as a plain EditProgressEvent, yields no action.
            return arrayListOf(
                    titleChanged,
                    descriptionChanged,
                    setTitle,
                    setDescription,
                    setDateStarted,
                    setDateEnded,
                    setDetailItems,
                    done,
                    invisible,
                    delete
            )
    }
}
