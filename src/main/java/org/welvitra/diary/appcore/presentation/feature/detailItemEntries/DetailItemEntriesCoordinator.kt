/*
 * Drives the entries screen for one detail item. It first loads the item from its model's local
 * repository and fires that as a result. It then starts event emission and, for a photo container
 * that has a photo, fires a cover-load event. It also re-reads the item whenever the event bus
 * reports that item updated, forwards today's to-do count as a result, and turns sort-change
 * events into an update of the timeline's entries query. Destroying it also destroys the timeline
 * and to-dos coordinators passed in.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.screen.timeline.TimelineCoordinator
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayCoordinator

class DetailItemEntriesCoordinator<T : DetailItem>(
    initialQuerySpec: QuerySpec,
    val timelineCoordinator: TimelineCoordinator,
    val todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
    val repositories: Repositories,
    viewState: DetailItemEntriesViewState<T>,
    eventComposer: DetailItemEntriesEventComposer<T>,
    resultComposer: DetailItemEntriesResultComposer<T>
): BaseCoordinator<DetailItemEntriesViewState<T>, DetailItemEntriesEvent, DetailItemEntriesEventComposer<T>>("DetailItemEntries", viewState, eventComposer, resultComposer) {

    init {
        disposeOnDestroy(
            repositories.forModel(viewState.item.model).getLocalItem(viewState.item.id).subscribeThreadLocal {
                fireResult(ToUpdateData(it))
                // Runs only after the loaded item has been fired as a result, so emission follows
                // the first data update.
                startEventEmission()
                when(it) {
                    is PhotoContainer -> {it.photo?.let { it1 -> fireEvent(LoadCoverEvent(it1)) }}
                }
                // Reload the item whenever it is updated elsewhere
                disposeOnDestroy(
                    EventBus.onSingleItemUpdated(viewState.item).subscribeThreadLocal {
                        // Later updates reach the screen as GotDataEvent, not ToUpdateData as on
                        // the first load.
                        repositories.forModel(viewState.item.model).getLocalItem(viewState.item.id).subscribeThreadLocal {
                            fireEvent(GotDataEvent(it))
                        }
                    }
                )
            }
        )

        // Each size reported by the to-dos coordinator is fired as a GotToWritesSize result.
        todosOfTheDayCoordinator.onQueryTodaySuccessWithSize {
            fireResult(GotToWritesSize(it))
        }


        listenToEvent { event ->
            when(event) {
                is ChangeEntriesSortEvent -> {
                    timelineCoordinator.updateEntries{
                        // Through copy, only the sort changes and every other field of the current
                        // query is kept.
                        it.copy(sort = if (event.dateCreatedAscending) SortOption.dateCreateAscending() else SortOption.dateCreateDescending())
                    }
                }
                else -> {}
            }
        }
    }

    override fun destroy() {
        timelineCoordinator.destroy()
        todosOfTheDayCoordinator.destroy()
        super.destroy()
    }
}
