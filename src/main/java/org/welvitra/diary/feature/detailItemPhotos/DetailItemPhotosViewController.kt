/*
 * Shows the photos of one detail item as a two-column staggered grid. The list itself is handled
 * by an injected PhotosViewController, with two header views added above it. The item comes in as
 * a parcelable bundle argument set by forEntryDetailItem, and getInjector reads it back to build
 * the Dagger component, whose photo query comes from QueryBuilder.timelineEntriesOfItem for that
 * item. render applies the count and swatch changes carried in the view state. Tapping a photo
 * opens either an entry list or the tapped item.
 */
package org.welvitra.diary.feature.detailItemPhotos

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import javax.inject.Inject
import kotlinx.android.synthetic.main.layout_photos.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.viewController.BaseFragment
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.model
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.dagger2.activity.PhotosModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.photos.PhotosViewController
import org.welvitra.diary.feature.photos.PhotosViewsProvider
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.ui.widget.StaggeredGridLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.defaultSwatch
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.inflateView

class DetailItemPhotosViewController: BaseFragment<DetailItemPhotosCoordinator, DetailItemPhotosViewState, DetailItemPhotosEvent, DetailItemPhotosInjector, DetailItemPhotosInjectorHolder>() {
    @Inject
    lateinit var photosViewController: PhotosViewController
    
    override val layoutRes: Int = R.layout.layout_photos
    
    override val injectorHolderClass: Class<DetailItemPhotosInjectorHolder> = DetailItemPhotosInjectorHolder::class.java
    
    /**
     * Resolved on first use from topView, so reading it before bindView assigns topView throws,
     * because topView is lateinit.
     */
    private val photosTitle: TextView by lazyFast {find<TextView>(topView, R.id.photosTitle)}
    private val photosCount: TextView by lazyFast {find<TextView>(topView, R.id.photosCount)}
    
    override fun bindView(viewsProvider: BaseViewsProvider) {
        photosViewController.bindView(PhotosViewsProvider(viewsProvider.parentView, viewsProvider.activity,
                recyclerView))
        // topView is inflated before super.bindView runs, so it is set before the base class
        // continues binding. setupViews and the lazy title and count views both depend on it.
        topView = inflateView(viewsProvider.parentView, R.layout.top_view_photos)
        super.bindView(viewsProvider)
    }
    private lateinit var topView: View
    override fun setupViews() {
        recyclerView.layoutManager = StaggeredGridLayoutManagerWrapper(2)
        recyclerView
                .setHasFixedSize(true)
        // Headers are added in call order, so topView sits above the second header layout.
        photosViewController.addHeader(topView)
        photosViewController.addHeader(inflateView(recyclerView, R.layout.top_view_photos_2))
        addToAutoDispose(photosViewController.onActionOnPhoto().subscribe{action: ItemAction<UIPhoto> ->
            when(action) {
                is ItemAction.Click -> {
                    // An Entry container opens the entry list queried from this item's model and
                    // id, positioned at the tapped entry's id. Any other container is cast to
                    // Entity and opened as an item, and that cast throws if it is neither. Actions
                    // other than Click are ignored.
                    if (action.item.container is Entry)
                        Navigator.openEntries(activityHost, QuerySpec.itemsOf(viewState.item.model(), viewState.item.id), action.item.container.id)
                    else
                        Navigator.openItem(activityHost, (action.item.container as Entity).toItem())
                }
            }
        })
    }
    
    override fun render(state: DetailItemPhotosViewState) {
        // photosCountUpdated is non-null only between gotPhotosCount and reset, so the text
        // changes once per new count; for example, 5 formats R.string.photos_count with 5.
        state.photosCountUpdated?.let {
            photosCount.text = getString(R.string.photos_count, it)
        }
        if (state.swatchUpdated) {
            // A null swatch, as when the item has no swatches, falls back to defaultSwatch.
            SwatchUIHelper.applyToUIElements(state.swatch ?: defaultSwatch, arrayOf(photosTitle, photosCount))
        }
    }
    
    override fun handleError(error: Throwable) {
        throw error
    }
    
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): DetailItemPhotosInjector {
        // The non-null assertion fails if the bundle lacks ARG_ITEM, so instances must be created
        // through forEntryDetailItem.
        val parcelable = bundle.getParcelable<ItemParcelable>(ARG_ITEM)!!
        return DaggerDetailItemPhotosInjector.builder()
                .userScopeInjector(userScopeInjector)
                .photosModule(PhotosModule(userScopeInjector,
                        QueryBuilder.timelineEntriesOfItem(parcelable.toItem()),
                        false,
                        {
                            // This lambda runs only when the module invokes it, so it reads the
                            // window width at that moment rather than when the injector is built.
                            activityHost.window.decorView.width
                        }))
                .detailItemPhotosModule(DetailItemPhotosModule(userScopeInjector, parcelable.toItem()))
                .build()
    }
    
    override fun inject(injector: DetailItemPhotosInjector) {
        injector.inject(this)
    }
    
    
    companion object {
        fun forEntryDetailItem(item: Item<out DetailItem>): DetailItemPhotosViewController = DetailItemPhotosViewController().apply {
            arguments = bundleOf(ARG_ITEM to item.toParcelable() )
        }
        private const val ARG_ITEM = "item"
    }
    
    override fun unbindView() {
        // The photos controller is unbound before the base class, mirroring bindView, where it is
        // bound before super.bindView.
        photosViewController.unbindView()
        super.unbindView()
    }
}
