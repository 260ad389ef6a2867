package org.welvitra.diary.feature.detailItemEntries

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.data.support.SortOption
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator

class DetailItemEntriesCoordinator<T: DetailItem>(
    initialQuerySpec: QuerySpec,
    val timelineCoordinator: TimelineCoordinator,
    val todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
    val repositories: Repositories,
    viewState: DetailItemEntriesViewState<T>,
    eventComposer: DetailItemEntriesEventComposer<T>,
    resultComposer: DetailItemEntriesResultComposer<T>
): BaseCoordinator<DetailItemEntriesViewState<T>, DetailItemEntriesEvent, DetailItemEntriesEventComposer<T>>(
    viewState, eventComposer, resultComposer
) {

  init {
    coordinateDataStreams()

    repositories.forModel(viewState.item.model)
        .getLocalItem(viewState.item.id)
        .subscribe { item ->
          fireResult(ToUpdateData(item))
          // Called only after the loaded item has been fired as data, and before any event is
          // fired from this callback.
          startEventEmission()
          if (item is PhotoContainer) {
            item.photo?.let {
              fireEvent(LoadCoverEvent(it))
            }
          }
          // Each bus update for this item triggers a fresh local load, and the reloaded item is
          // fired as a GotDataEvent.
          val disposable = EventBus.onSingleItemUpdated(viewState.item).subscribe {
            repositories.forModel(viewState.item.model).getLocalItem(viewState.item.id).subscribe { reloadedItem: DetailItem ->
              @Suppress("UNCHECKED_CAST")
              fireEvent(GotDataEvent(reloadedItem as T))
            }
          }
          disposable.disposeOnDestroy()
        }
        .disposeOnDestroy()
    todosOfTheDayCoordinator.onQueryTodaySuccessWithSize()
        .subscribe {
          fireResult(GotToWritesSize(it))
        }
        .disposeOnDestroy()

    observeForEvent(ChangeEntriesSortEvent::class.java)
        .subscribe {
          // Only the sort of the initial spec is replaced, so each change starts from the initial
          // spec. For example, true gives dateCreateAscending().
          timelineCoordinator.updateEntries(initialQuerySpec.copy(sort = if (it.dateCreatedAscending) SortOption.dateCreateAscending() else SortOption.dateCreateDescending()))
        }
        .disposeOnDestroy()
  }
  
  override fun destroy() {
    timelineCoordinator.destroy()
    todosOfTheDayCoordinator.destroy()
    super.destroy()
  }
}
