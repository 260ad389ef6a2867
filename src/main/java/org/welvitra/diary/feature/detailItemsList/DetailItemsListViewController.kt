/*
 * Shows detail items in a RecyclerView and turns user actions on them into navigation, coordinator
 * events or relayed actions. render copies the state's items into the adapter when the state marks
 * them as updated. setupViews listens to the adapter's item actions. Each action either opens a
 * creation screen with a NewItemInfo built from the item, fires an event, opens a photo or colour
 * picker whose result becomes an event, or goes out on a relay to outside subscribers. setupViews
 * reads views.recyclerView and views.activity, so the views must already be bound.
 * FileNotFoundException errors show a toast and all other errors are rethrown.
 */
package org.welvitra.diary.feature.detailItemsList

import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.FileNotFoundException
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.UIDetailItem
import org.welvitra.diary.appcore.extensionFunction.getUsableLocalFile
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.ArchiveEvent
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DeleteEvent
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListEvent
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListViewState
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.MarkAsFavoriteEvent
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.RemoveCoverEvent
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.RequestPhotoDownloadEvent
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.SetCoverEvent
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.SetCustomColorEvent
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.UnFavoriteEvent
import org.welvitra.diary.feature.photoPicker.PhotoPickerViewController
import org.welvitra.diary.feature.photoPicker.PhotosPickerAction
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.utils.extensionFunction.getPhoto
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toast

class DetailItemsListViewController<T : DetailItem>(
        provideAdapterItemType: (AdapterItem.Item<UIDetailItem<T>>) -> Int,
        provideAdapterViewHolderFromType: (parent: ViewGroup, type: Int) -> ViewHolder.Normal<UIDetailItem<T>>,
        coordinator: DetailItemsListCoordinator<T>,
        viewState: DetailItemsListViewState<T>
): BaseViewController<DetailItemsListViewState<T>, DetailItemsListCoordinator<T>, DetailItemsListEvent, DetailItemsListViewsProvider>(
        coordinator, viewState
) {
    /**
     * Built from the two constructor lambdas, one mapping an item to a view type and one mapping a
     * type to a view holder; headers from addHeader are added to this same adapter.
     */
    private val adapter: MyAdapter<UIDetailItem<T>> = MyAdapter(provideAdapterItemType, provideAdapterViewHolderFromType)
    /**
     * A PublishRelay keeps no history, so actions emitted while nothing subscribes to
     * onUnhandledAction are dropped.
     */
    private val unhandledActionRelay: PublishRelay<ItemAction<UIDetailItem<T>>> = PublishRelay.create()

    // Item actions this controller does not handle itself
    fun onUnhandledAction(): Observable<ItemAction<UIDetailItem<T>>> = unhandledActionRelay

    fun addHeader(header: View) {
        adapter.addHeader(header)
    }

    override fun bindView(viewsProvider: DetailItemsListViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        views.recyclerView.adapter = adapter
        // The subscription is handed to addToAutoDispose rather than kept in a field.
        addToAutoDispose(adapter.onItemAction().subscribe { action ->
            val detailItem = action.item.detailItem
            // Only the subtypes listed here are handled in place; every other ItemAction goes to
            // the else branch and on to the relay.
            when(action) {
                is ItemAction.NewEntry -> Navigator.newEntry(views.activity, toNewItemInfo(detailItem))
                is ItemAction.AddToTimeline -> Navigator.addToTimeline(views.activity, toNewItemInfo(detailItem))
                is ItemAction.NewTextNote -> Navigator.newTextNote(views.activity, toNewItemInfo(detailItem))
                is ItemAction.NewListNote -> Navigator.newListNote(views.activity, toNewItemInfo(detailItem))
                is ItemAction.NewEntryTakePhoto -> Navigator.newEntry(views.activity, toNewItemInfo(detailItem).copy(startByTakingPhoto = true))
                is ItemAction.Delete -> {
                    fireEvent(DeleteEvent(detailItem))
                }
                is ItemAction.TogglePinned -> {
                    // The event depends on the item's current flag: if favorite is true,
                    // UnFavoriteEvent is fired, and if it is false, MarkAsFavoriteEvent is fired.
                    fireEvent(if (detailItem.favorite) UnFavoriteEvent(detailItem) else MarkAsFavoriteEvent(detailItem))
                }
                is ItemAction.NewTodo -> Navigator.newTodo(views.activity, toNewItemInfo(detailItem))
                is ItemAction.NewToWrite -> Navigator.newToWrite(views.activity, toNewItemInfo(detailItem))
                is ItemAction.SetCoverRequest -> pickCoverPhoto(detailItem as HasCover)
                is ItemAction.SetColorRequest -> pickCustomColor(detailItem as HasCover)
                is ItemAction.RequestPhotoDownload -> {
                    // The item is cast to HasPhoto, and the photo to fetch comes from the action
                    // itself, not from the item.
                    fireEvent(RequestPhotoDownloadEvent(action.item.detailItem as HasPhoto, action.photo))
                }
                is ItemAction.Archive -> {
                    fireEvent(ArchiveEvent(action.item.detailItem))
                }
                else -> unhandledActionRelay.accept(action)
            }
        })
    }

    /**
     * Converts the detail item with toItem and wraps it, so every creation screen opened above
     * receives the same kind of seed info.
     */
    private fun toNewItemInfo(item: T): NewItemInfo {
        return NewItemInfo.withDetailItem(item.toItem())
    }

    private fun pickCoverPhoto(cover: HasCover) {
        // The picker is opened for one photo, seeded with the cover converted to an item, and its
        // result arrives as a PhotosPickerAction.
        PhotoPickerViewController.startForSinglePhoto(views.activity, cover.toItem()).subscribe { action ->
            when (action) {
                is PhotosPickerAction.AddPhotos -> {
                    // Only the first picked photo is used; an empty list fires no event.
                    val photo = action.photos.firstOrNull()
                    if (photo != null) {
                        fireEvent(SetCoverEvent(cover, photo))
                    }
                }
                is PhotosPickerAction.RemovePhoto -> {
                    // The photo to remove comes from the picker action and is sent together with
                    // the cover it belongs to.
                    fireEvent(RemoveCoverEvent(cover, action.photo))
                }
            }
        }
    }

    private fun pickCustomColor(cover: HasCover) {
        // Null when the cover has no photo or getPhoto returns null; the picker then gets no file.
        val file = cover.photo.getPhoto()?.getUsableLocalFile(Android)
        // The cover's existing swatch colour, as an Android int, is passed in and is null when
        // there are no swatches.
        val colorPicker = ColorPickerViewController.newInstant(views.activity, file, cover.swatches?.color?.toAndroidInt())
        // newInstant can return null, and then nothing starts and no colour event is fired.
        colorPicker?.start(views.activity)?.subscribe { color ->
            fireEvent(SetCustomColorEvent(cover.id, color))
        }
    }

    override fun render(state: DetailItemsListViewState<T>) {
        state.renderContent
        // When the flag is false the adapter keeps its current data; when it is true the new list
        // is applied together with the state's diff.
        if (state.detailItemsUpdated) {
            adapter.updateData(state.detailItems.toAdapterItems(), state.diff)
        }
    }

    override fun handleError(error: Throwable) {
        // Only a missing photo file is handled here; any other error is thrown again.
        when (error) {
            is FileNotFoundException -> {
                views.activity.toast(R.string.photo_file_not_found)
            }
            else -> throw error
        }
    }
}
