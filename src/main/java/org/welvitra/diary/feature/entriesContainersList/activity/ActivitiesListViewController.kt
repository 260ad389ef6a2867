/*
 * Shows a list of activities in a RecyclerView and turns gestures on its rows into navigation
 * calls or list events. bindView keeps the views provider and builds the photo picker helper, then
 * defers to the base bindView. setupViews attaches the adapter and routes every item action
 * through handleItemAction. Favorite, delete, color and photo-download requests leave through
 * fireEvent, while cover changes leave as the observables from mapViewEventsToObservables. render
 * applies each view state to the items provider, the scroll position and the loading dialog.
 */
package org.welvitra.diary.feature.entriesContainersList.activity

import android.support.v4.app.FragmentActivity
import io.reactivex.Observable
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.base.architecture.BaseViewController
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.feature.adapter.activity.ActivityViewHolderProvider
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEvent
import org.welvitra.diary.feature.entriesContainersList.DeleteEvent
import org.welvitra.diary.feature.entriesContainersList.DownloadPhoto
import org.welvitra.diary.feature.entriesContainersList.MarkAsFavoriteEvent
import org.welvitra.diary.feature.entriesContainersList.RemoveCoverEvent
import org.welvitra.diary.feature.entriesContainersList.SetCoverEvent
import org.welvitra.diary.feature.entriesContainersList.SetCustomColorEvent
import org.welvitra.diary.feature.entriesContainersList.UnFavoriteEvent
import org.welvitra.diary.feature.photoPicker.PhotoPickerHelper
import org.welvitra.diary.models.Activity
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.base.PhotosContainer
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.getSwatchMainColor
import org.welvitra.diary.utils.extensionFunction.getUsablePhotoFile
import org.welvitra.diary.utils.extensionFunction.toItem

class ActivitiesListViewController(
        val itemsProvider: SimpleAdapterItemsProvider<Activity>,
        val viewHolderMaker: ActivityViewHolderProvider,
        coordinator: ActivitiesListCoordinator,
        viewState: ActivitiesListViewState
) : BaseViewController<ActivitiesListViewState, ActivitiesListCoordinator, BaseEntriesContainersListEvent>(coordinator, viewState) {

    /**
     * Set only in bindView, so setupViews, render and the action handlers must not run before it.
     */
    private lateinit var views: ActivitiesListViewsProvider
    private val adapter = SimpleAdapter(itemsProvider, viewHolderMaker)
    private lateinit var photoPickerHelper: PhotoPickerHelper

    override fun bindView(viewsProvider: ViewsProvider) {
        // Both fields are assigned before the base bindView runs. The cast throws if the host
        // activity is not a FragmentActivity.
        photoPickerHelper = PhotoPickerHelper(viewsProvider.activity as FragmentActivity)
        views = viewsProvider as ActivitiesListViewsProvider
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        views.recyclerView.adapter = adapter
        // Registered for auto-disposal, so adapter actions stop reaching handleItemAction once the
        // controller's subscriptions are disposed.
        addToAutoDispose(adapter.onItemAction().subscribe {
            handleItemAction(it)
        })
    }

    private fun handleItemAction(action: ItemAction<Activity>) {
        // Every branch relies on the action carrying an item. An action without one throws a
        // NullPointerException here.
        val activity = action.item!!
        when (action) {
            is ItemAction.Click -> {
                Navigator.openActivity(views.activity, action.item!!.id)
            }
            is ItemAction.ToggleFavorite -> {
                val container = action.item!! as EntriesContainer
                // Inverts the current state: an item already marked favorite yields
                // UnFavoriteEvent, any other yields MarkAsFavoriteEvent.
                val event = if (action.item!!.isFavorite) UnFavoriteEvent(container)
                else MarkAsFavoriteEvent(container)
                fireEvent(event)
            }
            is ItemAction.Delete -> {
                val container = action.item!! as EntriesContainer
                fireEvent(DeleteEvent(container))
            }
            is ItemAction.NewEntry -> {
                Navigator.newEntryEvent(NewEntryInfo.withItem(Activity::class.java, action.item!!.id))
            }
            is ItemAction.NewEntryTakePhoto -> {
                // The new entry references this activity under the "activities" key and opens the
                // camera first.
                val newEntryInfo = NewEntryInfo(listOf(ItemParcelable("activities", action.item!!.id)), startByTakingPhoto = true)
                Navigator.newEntryEvent(newEntryInfo)
            }
            is ItemAction.NewTodo -> {
                Navigator.newTodo(views.activity, activity.toItem())
            }
            is ItemAction.NewToWrite -> {
                Navigator.newToWrite(views.activity, activity.toItem())
            }
            is ItemAction.RequestPhotoToDisplay -> {
                // Uses only the first local photo and fails with NoSuchElementException when
                // photosLocal is empty. The adapter position travels with the photo id.
                fireEvent(DownloadPhoto(action.item!!.photosLocal.first().id, action.adapterPosition))
            }
            is ItemAction.LongClick -> {
                // Setting a cover is always offered. Customizing the color is added only when the
                // activity has photos.
                val actions = mutableListOf(
                        DialogAction(R.string.set_cover) {
                            photoPickerHelper.start(activity as PhotosContainer)
                        }
                )
                // Custom color can only be picked from an existing cover photo
                if (activity.photosLocal.isNotEmpty()) actions.add(
                        DialogAction(R.string.customize_color) {
                            // If newInstant returns null, the safe calls skip starting the picker.
                            // Each color it emits becomes a SetCustomColorEvent for this activity.
                            ColorPickerViewController.newInstant(views.activity, activity.getUsablePhotoFile(), activity.getSwatchMainColor())?.start(views.activity)
                                    ?.subscribe {
                                        fireEvent(SetCustomColorEvent(activity.id, it))
                                    }
                        }
                )
                Dialog.actionOnItemDialog(views.activity, activity.title, actions)
            }
        }
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out BaseEntriesContainersListEvent>> {
        val result = ArrayList<Observable<out BaseEntriesContainersListEvent>>()
        // The pair holds the container and the picked photos. Only the first photo becomes the
        // cover.
        result.add(photoPickerHelper.onAddPhotoRequest().map { SetCoverEvent(it.first.id, it.second.first()) })
        result.add(photoPickerHelper.onRemovePhotoRequest().map { RemoveCoverEvent(it.first.id, it.second) })
        return result
    }

    override fun render(state: ActivitiesListViewState) {
        // Replaces the whole list on a content render or data update. A partial itemsUpdated
        // change is then applied on top.
        if (state.renderContent || state.dataUpdated) itemsProvider.setData(state.data)
        state.itemsUpdated?.let {
            itemsProvider.dataUpdated(it)
            // Only insertions scroll, bringing the first inserted row into view.
            if (it is ItemsUpdated.Insert) views.recyclerView.smoothScrollToPosition(it.startIndex)
        }
        // The dialog is touched only when its visibility changed, so repeated renders do not show
        // or hide it again.
        if (state.progressDialogVisibilityChanged) {
            if (state.progressDialogShown) {
                views.activity.showLoadingDialog()
            } else views.activity.hideLoadingDialog()
        }
    }

    override fun handleError(error: Throwable) {
        // Errors are not handled here and propagate to the caller.
        throw error
    }
}
