/*
 * Turns edit-progress events into actions, one stream per event type, gathered in a list. Field
 * edits become plain results that only change view state. Set, add, remove and delete events
 * become Com commands that carry the view state's id and the matching repository. Done and
 * view-invisible events both save the current title and description fields.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.data.repository.ProgressesContainerRepository
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.screen.base.ProgressesContainer
import org.welvitra.diary.utils.extensionFunction.toIterableObservable

class EditProgressEventComposer(val viewState: EditProgressViewState, val repository: ProgressRepository, val repositories: Repositories) : BaseEventComposer<EditProgressEvent>() {

    /**
     * A getter, not a stored value: each access builds a new command from the fields' text at that
     * moment, so a save always sees the latest edits.
     */
    private val saveAction: Com.SetTitleAndDescription
        get() = Com.SetTitleAndDescription(viewState.id, viewState.titleField.toString(),
                viewState.descriptionField.toString(), repository)

    override fun toActionObservable(events: Observable<EditProgressEvent>): ArrayList<Observable<out Action>> {
        // Each entry filters by event class, so an event type not listed here yields no action.
        // The add and remove entries look up the repository for the item's class through
        // repositories and cast it to a progresses-container repository.
        return arrayListOf(
                events.ofType(TitleFieldChangedEvent::class.java)
                        .map { JustResult(TitleFieldChanged(it.title)) },

                events.ofType(DescriptionFieldChangedEvent::class.java)
                        .map { JustResult(DescriptionFieldChanged(it.description)) },

                events.ofType(SetTitleEvent::class.java)
                        .map { Com.SetEntriesContainerTitle(viewState.id, it.title, repository) },

                events.ofType(SetDescriptionEvent::class.java)
                        .map { Com.SetDescription(viewState.id, it.description, repository)},

                events.ofType(SetDateStartedEvent::class.java)
                        .map { Com.SetProgressDateStarted(viewState.id, it.date, repository) },

                events.ofType(SetDateEndedEvent::class.java)
                        .map { Com.SetProgressDateEnded(viewState.id, it.date, repository) },

                events.ofType(AddItemEvent::class.java)
                        .map { Com.AddProgressToContainer(viewState.id, it.clazz, it.itemId, repositories.forClass(it.clazz) as ProgressesContainerRepository<out ProgressesContainer>) },

                events.ofType(RemoveItemEvent::class.java)
                        .map { Com.RemoveProgressFromContainer(viewState.id, it.clazz, it.itemId, repositories.forClass(it.clazz) as ProgressesContainerRepository<*>) },

                events.ofType(DoneEvent::class.java)
                        .flatMap {
                            // For each done event, emits the StopEditingMode result first and then
                            // the save command, in list order.
                            listOf<Action>(JustResult(StopEditingMode), saveAction).toIterableObservable()
                        },

                events.ofType(ViewInvisibleEvent::class.java)
                        .map { saveAction },

                events.ofType(DeleteEvent::class.java)
                        .map { Com.DeleteEntriesContainer(viewState.id, repository) }
        )
    }
}
