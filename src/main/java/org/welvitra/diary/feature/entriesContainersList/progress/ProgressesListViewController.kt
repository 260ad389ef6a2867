/*
 * Shows Progress items in a RecyclerView and turns user actions into navigation or list events. In
 * setupViews the controller subscribes to row actions from the SimpleAdapter. Each action either
 * opens a screen through Navigator or goes to fireEvent. Photo picker results become cover events
 * through mapViewEventsToObservables. render pushes state data into the items provider and shows
 * or hides the loading dialog. bindView must run before the other methods, because it sets the
 * lateinit views and photo helper that they read.
 */
package org.welvitra.diary.feature.entriesContainersList.progress

import io.reactivex.Observable
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.base.architecture.BaseViewController
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.data.LoadPhotoException
import org.welvitra.diary.data.PhotoFileNotFoundException
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEvent
import org.welvitra.diary.feature.entriesContainersList.DeleteEvent
import org.welvitra.diary.feature.entriesContainersList.DownloadPhoto
import org.welvitra.diary.feature.entriesContainersList.MarkAsFavoriteEvent
import org.welvitra.diary.feature.entriesContainersList.RemoveCoverEvent
import org.welvitra.diary.feature.entriesContainersList.SetCoverEvent
import org.welvitra.diary.feature.entriesContainersList.SetCustomColorEvent
import org.welvitra.diary.feature.entriesContainersList.UnFavoriteEvent
import org.welvitra.diary.feature.photoPicker.PhotoPickerHelper
import org.welvitra.diary.models.Progress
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

class ProgressesListViewController(
        val itemsProvider: SimpleAdapterItemsProvider<Progress>,
        val viewHolderMaker: SingleViewHolderProvider<Progress, BaseViewHolder<Progress>>,
        coordinator: ProgressesListCoordinator,
        viewState: ProgressesListViewState
) : BaseViewController<ProgressesListViewState, ProgressesListCoordinator, BaseEntriesContainersListEvent>(coordinator, viewState) {

    /**
     * The adapter is built from the constructor's provider and holder maker when the object is
     * created, but it is attached to the RecyclerView only in setupViews.
     */
    private val adapter = SimpleAdapter(itemsProvider, viewHolderMaker)
    private lateinit var views: ProgressesListViewsProvider
    private lateinit var photoPickerHelper: PhotoPickerHelper

    /**
     * Both lateinit fields are set before delegating to super.bindView, so any override reached
     * from there finds them initialized instead of throwing UninitializedPropertyAccessException.
     */
    override fun bindView(viewsProvider: ViewsProvider) {
        photoPickerHelper = PhotoPickerHelper(viewsProvider.activity)
        // The cast throws ClassCastException unless the caller passes a
        // ProgressesListViewsProvider, which is the only way to reach recyclerView.
        views = viewsProvider as ProgressesListViewsProvider
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        views.recyclerView.adapter = adapter
        // The subscription is registered with addToAutoDispose, so its lifetime is tied to the
        // base controller's disposal.
        addToAutoDispose(adapter.onItemAction()
                .subscribe { action ->
                    val item = action.item!!
                    when(action) {
                        is ItemAction.Click -> Navigator.openProgress(views.activity, item.id)
                        is ItemAction.Delete -> fireEvent(DeleteEvent(action.item as EntriesContainer))
                        is ItemAction.ToggleFavorite -> {
                            // The toggle picks its event from the current flag, so a favorite item
                            // sends UnFavoriteEvent and any other item sends MarkAsFavoriteEvent.
                            if (item.isFavorite) { // unfavorite
                                fireEvent(UnFavoriteEvent(action.item as EntriesContainer))
                            } else { // mark as favorite
                                fireEvent(MarkAsFavoriteEvent(action.item as EntriesContainer))
                            }
                        }
                        is ItemAction.ToggleFinished -> {
                            // The same rule applies to the finished state: an unfinished progress
                            // is marked finished, and a finished one is reopened.
                            if (!item.isEnd) {
                                fireEvent(MarkAsFinishedEvent(item))
                            } else {
                                fireEvent(UnFinishProgressEvent(item))
                            }
                        }
                        is ItemAction.NewEntry -> Navigator.newEntryEvent(newEntryInfo = NewEntryInfo.withItem(Progress::class.java, item.id))
                        is ItemAction.NewEntryTakePhoto -> {
                            // For the photo variant, the entry info is built directly, linking the
                            // item by the "progresses" key and its id, with takePhoto set.
                            Navigator.newEntryEvent(newEntryInfo = NewEntryInfo(listOf(ItemParcelable("progresses", item.id)), takePhoto = true))
                        }
                        is ItemAction.RequestPhotoToDisplay -> fireEvent(DownloadPhoto(item.photosLocal.first().id, action.adapterPosition))
                        is ItemAction.NewTodo -> Navigator.newTodo(views.activity, item.toItem())
                        is ItemAction.NewToWrite -> Navigator.newToWrite(views.activity, item.toItem())
                        is ItemAction.LongClick -> {
                            // Set cover is always the first dialog option, and the picker receives
                            // the item as a PhotosContainer.
                            val list = mutableListOf<DialogAction>(DialogAction(R.string.set_cover) {
                                photoPickerHelper.start(item as PhotosContainer)
                            })
                            // Customize color is offered only when local photos exist, since the
                            // color picker is given the item's usable photo file and swatch color.
                            if (item.photosLocal.isNotEmpty()) {
                                list.add(DialogAction(R.string.customize_color) {
                                    // newInstant may return null, in which case the safe calls
                                    // skip starting the picker, and each emitted color is sent as
                                    // SetCustomColorEvent for this item.
                                    ColorPickerViewController.newInstant(views.activity, item.getUsablePhotoFile(), item.getSwatchMainColor())?.start(views.activity)?.subscribe {
                                        fireEvent(SetCustomColorEvent(item.id, it))
                                    }
                                })
                            }
                            Dialog.actionOnItemDialog(views.activity, item.title, list)
                        }
                        else -> {}
                    }.let {} //require when statement as if expression
                })
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out BaseEntriesContainersListEvent>> {
        return arrayListOf(
                photoPickerHelper.onAddPhotoRequest().filter { it.second.isNotEmpty() }.map { SetCoverEvent(it.first.id, it.second.first()) },
                photoPickerHelper.onRemovePhotoRequest().map { RemoveCoverEvent(it.first.id, it.second) }
        )
    }

    override fun render(state: ProgressesListViewState) {

        state.let { s ->
            if (s.renderContent || s.dataUpdated) itemsProvider.setData(s.data)
            s.itemsUpdated?.let {
                itemsProvider.dataUpdated(it)
                if (it is ItemsUpdated.Insert) {
                    // After an insert, the list scrolls to the first inserted row.
                    views.recyclerView.smoothScrollToPosition(it.startIndex)
                }
            }
            // The dialog is touched only when the visibility-changed flag is set, so repeated
            // renders do not call show or hide again.
            if (s.progressDialogVisibilityChanged) {
                if (s.progressDialogShown) views.activity.showLoadingDialog()
                else views.activity.hideLoadingDialog()
            }
        }
    }


    /**
     * Missing-photo and photo-load errors are swallowed so that the list keeps working, and every
     * other error is rethrown.
     */
    override fun handleError(error: Throwable) {
        if (error is PhotoFileNotFoundException) {
            // photo errors are not rethrown
        } else if (error is LoadPhotoException) {
            // photo errors are not rethrown

        } else throw error
    }


}
