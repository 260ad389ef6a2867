package org.welvitra.diary.feature.todoSectionsList

import io.realm.Realm

import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer
import org.welvitra.diary.data.repository.DataUpdate
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository
import org.welvitra.diary.models.TodoSection

class TodoSectionsListCoordinator(repository: TodoSectionRepository,
                                  viewState: TodoSectionsListViewState,
                                  eventComposer: TaskOccurrencesListEventComposer,
                                  resultComposer: TaskOccurrencesListResultComposer,
                                  realm: Realm,
                                  schedulers: Schedulers): BaseCoordinator<
        TodoSectionsListViewState,
        TaskOccurrencesListEvent,
        UseCaseActionComposer,
        TaskOccurrencesListEventComposer>
    (viewState, UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers) {
    /**
     * Event emission is set up before the repository subscription opens, so it comes before every
     * fireResult call made from the query.
     */
    init {
        coordinateDataStreamAndStartEventEmission()
        val disposable = repository.queryDataAndChanges(ItemsInfo(), realm).subscribe { update ->
            when(update) {
                is DataUpdate.GotIt -> {
                    fireResult(GotTaskOccurrencesList(update.data as List<TodoSection>))
                }
                is DataUpdate.Updated -> {
                    fireResult(ListUpdated(update.itemsUpdated))
                }
            }
        }
        // The subscription is handed to the base class's disposeOnDestroy rather than kept here.
        disposeOnDestroy(disposable)
    }
}
