/*
 * Shows recent device photos in a grid and turns taps into select or deselect events. bindView
 * stores the views and then lets the base class continue. setupViews attaches the adapter. Clicks
 * go through mapViewEventsToObservables to the coordinator. render then applies the resulting view
 * state to the shared items provider, which holds both the list data and the selection.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import io.reactivex.Observable
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.component.UnsupportedItemActionException
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.DeselectPhoto
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerEvent
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.RecentPhotosPickerViewState
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.SelectPhoto
import org.welvitra.diary.feature.adapter.devicePhoto.DevicePhotosAdapter
import org.welvitra.diary.feature.adapter.devicePhoto.DevicePhotosViewHolder
import org.welvitra.diary.utils.extensionFunction.inflateView
import timber.log.Timber

class RecentPhotosPickerViewController (coordinator: RecentPhotosPickerCoordinator, viewState: RecentPhotosPickerViewState):
        BaseViewController<RecentPhotosPickerViewState, RecentPhotosPickerCoordinator, RecentPhotosPickerEvent, RecentPhotosPickerViewsProvider>(coordinator, viewState) {
    /**
     * The adapter reads both its data and the selection marks from this provider, so render only
     * has to change the provider.
     */
    private val itemsProvider = SimpleAdapterItemsProvider<PhotoInfo>()
    private val adapter: DevicePhotosAdapter = DevicePhotosAdapter(itemsProvider, DevicePhotosViewHolderCreator)

    private lateinit var recyclerView: RecyclerView
    private lateinit var context: Context


    /**
     * The fields must be set before super.bindView, because the base class may call setupViews,
     * which needs recyclerView.
     */
    override fun bindView(viewsProvider: RecentPhotosPickerViewsProvider) {
        recyclerView = viewsProvider.recyclerView
        context = viewsProvider.activity

        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        recyclerView.adapter = adapter
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out RecentPhotosPickerEvent>> = arrayListOf(
            adapter.onItemAction().map {
                when (it) {
                    is ItemAction.Click -> {
                        // Whether a tap selects or deselects depends on the current view state.
                        // For example, tapping a photo that is already selected sends
                        // DeselectPhoto.
                        if (viewState.isSelected(it.item)) DeselectPhoto(it.item)
                        else SelectPhoto(it.item)
                    }
                    else -> throw UnsupportedItemActionException(it)
                }
            }
    )

    /**
     * Each flag is checked on its own, so one state can reload the data and change the selection
     * together. The data is reloaded before the selection changes are applied.
     */
    override fun render(state: RecentPhotosPickerViewState) {
        if (state.renderContent) {
            updateRecyclerViewData(state.photos)
        }
        if (state.gotPhotos) {
            updateRecyclerViewData(state.photos)
        }
        // The !! is needed because Kotlin cannot smart-cast a property that may be read from
        // another object.
        if (state.selectPhoto != null) itemsProvider.selectItem(state.selectPhoto!!)
        if (state.deselectPhoto != null) itemsProvider.deselectItem(state.deselectPhoto!!)
        // Clears the selection in the grid, then runs the screen's callback so the views outside
        // the list update too.
        if (state.deselectAll) {
            itemsProvider.deselectAll()
            views.doOnClearAll()
        }
    }

    private fun updateRecyclerViewData(list: List<PhotoInfo>) {
        Timber.e("updateRecyclerViewData size = ${list.size}")
        itemsProvider.setData(list)
    }

    /**
     * Errors are thrown again instead of being shown to the user.
     */
    override fun handleError(error: Throwable) {
        throw error
    }

    /**
     * Acts as the view holder factory the adapter calls with its parent view group. Each call
     * inflates a grid item.
     */
    private object DevicePhotosViewHolderCreator: (ViewGroup) -> DevicePhotosViewHolder {
        override fun invoke(viewGroup: ViewGroup)  = createViewHolder(viewGroup)

        fun createViewHolder(viewGroup: ViewGroup): DevicePhotosViewHolder {
            return DevicePhotosViewHolder(inflateView(viewGroup, R.layout.item_recent_photo_grid))
        }
    }
}
