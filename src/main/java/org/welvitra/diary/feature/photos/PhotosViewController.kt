/*
 * Connects the photo view state to a RecyclerView through one adapter. Item actions are exposed as
 * an observable. Reaching the end of the list fires LoadMoreEvent. render hands new photos and
 * their diff to the adapter only when the state marks them as updated.
 */
package org.welvitra.diary.feature.photos

import android.view.View
import android.view.ViewGroup
import io.reactivex.Observable
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.utils.extensionFunction.toAdapterItems

class PhotosViewController(
        coordinator: PhotosCoordinator,
        viewState: PhotosViewState,
        provideViewHolder: (parent: ViewGroup, viewType: Int) -> ViewHolder.Normal<UIPhoto>,
        headerFullSpan: Boolean
) : BaseViewController<PhotosViewState, PhotosCoordinator, PhotosEvent, PhotosViewsProvider>(coordinator, viewState) {

    /**
     * Built with the controller, so headers added through addHeader reach the same adapter whether
     * they come before or after setupViews.
     */
    private val adapter = MyAdapter(
            viewHolderFactory = provideViewHolder,
            headerFullSpan = headerFullSpan
    )

    override fun bindView(viewsProvider: PhotosViewsProvider) {
        super.bindView(viewsProvider)
    }

    fun addHeader(header: View) {
        adapter.addHeader(header)
    }

    fun onActionOnPhoto(): Observable<ItemAction<UIPhoto>> = adapter.onItemAction()

    override fun setupViews() {
        views.recyclerView.adapter = adapter

        // Tied to auto-dispose so the end-of-list subscription stops with the controller; each
        // emission becomes a load-more query that is 50 rows larger.
        addToAutoDispose(
                adapter.onItemsEndedDistinct()
                        .subscribe {
                            fireEvent(LoadMoreEvent)
                        }
        )
    }

    override fun render(state: PhotosViewState) {
        // Only a Success result sets photosUpdated, so state changes such as a new query spec
        // leave the adapter untouched.
        if (state.photosUpdated) {
            adapter.updateData(state.photos.toAdapterItems(), state.diff)
        }
    }

    override fun handleError(error: Throwable) {
        throw error
    }
}
