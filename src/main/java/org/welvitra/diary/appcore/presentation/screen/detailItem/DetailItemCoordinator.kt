package org.welvitra.diary.appcore.presentation.screen.detailItem

import com.badoo.reaktive.observable.observeOn
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.support.UIDetailItem
import org.welvitra.diary.appcore.entity.support.toUI
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class  DetailItemCoordinator(
        val item: Item<out DetailItem>,
        val repositories: Repositories,
        val timelineCoordinator: TimelineCoordinator,
        val todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
        viewState: DetailItemViewState,
        eventComposer: DetailItemEventComposer,
        resultComposer: DetailItemResultComposer
) : BaseCoordinator<DetailItemViewState, DetailItemEvent, DetailItemEventComposer>("DetailItem", viewState, eventComposer, resultComposer){
    init {
        // Emission is started before loadItem, which may fire a LoadPhotoEvent during this init.
        startEventEmission()
        loadItem()
        disposeOnDestroy(
                EventBus.onSingleItemUpdated(item)
                        .observeOn(DI.schedulers.main)
                        .subscribeThreadLocal {
                            // Each bus update for this item reloads it on the main scheduler. The
                            // reload fires a fresh GotItem, or ToFinishView if the item is no
                            // longer found.
                            loadItem()
                        }
        )
        timelineCoordinator.onTimelineEmpty {
            fireResult(TimelineIsEmpty(it))
        }
        disposeOnDestroy(todosOfTheDayCoordinator.onQueryTodaySuccessWithSize().subscribe {
            fireResult(WriteLaterCountUpdated(it))
        })
        // This listener handles only ChangeTimelineSortEvent; every other detail event falls to
        // the empty branch.
        listenToEvent {
            when (it) {
                is ChangeTimelineSortEvent -> {
                    timelineCoordinator.toggleSort(!it.dateCreatedAscending)
                    fireResult(ToUpdateSort(!it.dateCreatedAscending))
                }
                else -> {}
            }
        }
    }
    private fun loadItem() {
        val detailItem = getItemBlocking(repositories, item)
        // With no item found, the view is told to finish and neither GotItem nor a photo load
        // fires.
        if (detailItem == null) {
            fireResult(ToFinishView)
            return
        }
        val uiItem = detailItem.toUI(repositories) as UIDetailItem<DetailItem>
        // GotItem fires before any photo request, so the view gets the item first.
        fireResult(GotItem(uiItem))
        (uiItem.entity as? PhotoContainer)?.let { container ->
            if (container.photo != null && uiItem.photo?.file == null) {
                // A photo load is requested only when the entity has a photo and the UI item has
                // no file yet. For example, photo set with file null fires LoadPhotoEvent, while
                // an existing file fires nothing.
                fireEvent(LoadPhotoEvent(container.photo!!))
            }
        }
    }

    override fun destroy() {
        // Both child coordinators are torn down before the base class's own destroy runs.
        timelineCoordinator.destroy()
        todosOfTheDayCoordinator.destroy()
        super.destroy()
    }
}
