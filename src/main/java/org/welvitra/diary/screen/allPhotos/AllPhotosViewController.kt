/*
 * Shows every photo in a two-column staggered grid, with a horizontal strip of not-yet-synced
 * photos placed above it as a header. An injected PhotosViewController runs the grid. This
 * activity binds it to the shared parent view in bindView and unbinds it in unbindView. A local
 * adapter drives the strip and is refilled from AllPhotosViewState in render. Taps on strip items
 * become UploadEvent or DeleteEvent through fireEvent, while clicks on grid photos open another
 * screen. The timeline query spec travels in the launch Bundle and is read back when the injector
 * is built.
 */
package org.welvitra.diary.screen.allPhotos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import java.io.FileNotFoundException
import javax.inject.Inject
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.useCase.NotSyncedPhoto
import org.welvitra.diary.appcore.business.useCase.PhotoNotFromThisDeviceException
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.dagger2.activity.PhotosModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.data.QuerySpecParcelable
import org.welvitra.diary.data.toParcelable
import org.welvitra.diary.feature.photos.NotSyncedPhotoViewHolder
import org.welvitra.diary.feature.photos.PhotosViewController
import org.welvitra.diary.feature.photos.PhotosViewsProvider
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.widget.StaggeredGridLayoutManagerWrapper
import org.welvitra.diary.utils.ViewUtils
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.makeIntent
import org.welvitra.diary.utils.extensionFunction.setupHorizontal
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.visible

class AllPhotosViewController : BaseActivity<AllPhotosViewState, AllPhotosCoordinator, AllPhotosEvent, AllPhotosInjector, AllPhotosInjectorHolder>() {

    override val layoutRes: Int = R.layout.view_controller_recycler_view_only
    override val injectorHolderClass: Class<AllPhotosInjectorHolder> = AllPhotosInjectorHolder::class.java
    override val darkTheme: Int
        get() = R.style.DarkTheme

    @Inject lateinit var photosViewController: PhotosViewController
    /**
     * Assigned in bindView; the lazily found views below read it on first access, so touching them
     * before bindView fails with an uninitialized lateinit error.
     */
    lateinit var topView: View
    private val notSyncedPhotosView: RecyclerView by lazyFast { topView.find(R.id.notSyncedPhotos)}
    private val notSyncedPhotosTitleView: View by lazyFast { topView.find(R.id.notSyncedPhotosTitle) }
    private val separatorView: View by lazyFast { topView.find(R.id.separator) }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        // topView is inflated before the photos controller is bound and before the base class
        // binding runs, so it exists by the time setupViews hands it over as a header.
        topView = viewsProvider.parentView.inflateView(R.layout.top_view_all_photos)
        photosViewController.bindView(PhotosViewsProvider(viewsProvider.parentView, viewsProvider.activity, requireViewById(R.id.recyclerView)))
        super.bindView(viewsProvider)
    }

    /**
     * The view-type argument is ignored, so every not-synced photo uses the same item layout.
     */
    private val notSyncedPhotosAdapter = MyAdapter<NotSyncedPhoto>(viewHolderFactory = { parent, _ -> NotSyncedPhotoViewHolder(parent.inflateView(R.layout.item_not_synced_photo)) })
    override fun setupViews() {
        // The light status bar is applied only when dark mode is off, so the icons stay readable
        // on a light background.
        if (!PreferenceImpl.darkMode) ViewUtils.setLightStatusBar(requireViewById(R.id.recyclerView))
        setTitle(getString(R.string.photos))
        // Two spans give the two-column grid.
        requireViewById<RecyclerView>(R.id.recyclerView).layoutManager = StaggeredGridLayoutManagerWrapper(2)

        notSyncedPhotosView.setupHorizontal(notSyncedPhotosAdapter)
        // The top view becomes a grid header, so the not-synced strip scrolls together with the
        // photos.
        photosViewController.addHeader(topView)

        // Both subscriptions are registered for auto-disposal and end with the screen's lifecycle.
        addToAutoDispose(*arrayOf(
                notSyncedPhotosAdapter.onItemAction().subscribe { action ->
                    val photo = action.item.photo
                    // Only Upload and LongClick are handled; any other action type falls through
                    // the when and is ignored.
                    when (action) {
                        is ItemAction.Upload -> {
                            fireEvent(UploadEvent(photo))
                        }
                        is ItemAction.LongClick -> {
                            // A long press opens an untitled dialog offering either upload or
                            // delete for that one photo.
                            Dialog.actionOnItemDialog(this, null, listOf(
                                    DialogAction(R.string.upload) { fireEvent(UploadEvent(photo)) },
                                    DialogAction.delete { fireEvent(DeleteEvent(photo)) }
                            ))
                        }
                    }
                },
                photosViewController.onActionOnPhoto().subscribe {action ->
                    when (action) {
                        is ItemAction.Click -> {
                            // A photo from an Entry opens the entries screen limited to that
                            // single entry by id; any other container is converted with toItem and
                            // opened directly.
                            if (action.item.container is Entry) Navigator.openEntries(this, QueryBuilder.forSingleItem(action.item.container.id), action.item.container.id)
                            else Navigator.openItem(this, action.item.container.toItem())
                        }
                    }

                }
        ))
    }

    /**
     * Content views change only when renderContent is set, but the toasts below fire on every
     * render whose state carries them.
     */
    override fun render(state: AllPhotosViewState) {
        if (state.renderContent) {
            // The diff may be null and is passed along with the new list so the adapter can apply
            // changes.
            notSyncedPhotosAdapter.updateData(state.notSyncedPhotos.toAdapterItems(), state.diff)
            // When no unsynced photos remain, the title, strip and separator are hidden together,
            // and they reappear as a group once the list is non-empty again.
            state.allPhotosSynced.let {
                notSyncedPhotosTitleView.visible(!it)
                notSyncedPhotosView.visible(!it)
                separatorView.visible(!it)
            }
        }
        if (state.notifyNoInternet) {
            this.toast(R.string.no_internet_connection)
        }
        // An upload failure is logged and shown only as a generic error toast.
        state.notifyUploadError?.let {
            logException(it)
            this.toast(R.string.error)
        }
    }

    /**
     * Both missing-file cases show the same toast; any other error is rethrown to the caller.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is PhotoNotFromThisDeviceException -> this.toast(R.string.photo_file_not_found)
            is FileNotFoundException -> this.toast(R.string.photo_file_not_found)
            else -> throw error
        }

    }

    /**
     * The photos controller is unbound before the base class unbind, reversing the order used in
     * bindView.
     */
    override fun unbindView() {
        photosViewController.unbindView()
        super.unbindView()
    }

    /**
     * With no spec in the Bundle, an empty QuerySpec is used. The window width is passed as a
     * lambda, so it is read whenever the module calls it rather than when the injector is built.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): AllPhotosInjector {
        return DaggerAllPhotosInjector.builder()
                .userScopeInjector(userScopeInjector)
                .allPhotosModule(AllPhotosModule(userScopeInjector))
                .photosModule(PhotosModule(userScopeInjector,
                        bundle.timelineQuerySpec?.toQuerySpec() ?: QuerySpec(), true) {
                    window.decorView.width
                })
                .build()
    }

    override fun inject(injector: AllPhotosInjector) {
        injector.inject(this)
    }

    companion object {
        /**
         * Stores the spec as a Parcelable under the "timelineQuerySpec" key, and reads it back as
         * null when the key is absent.
         */
        private var Bundle.timelineQuerySpec: QuerySpecParcelable? by BundleDelegate.Parcelable("timelineQuerySpec")

        /**
         * Without an explicit spec, the screen opens with a default QuerySpec.
         */
        fun getIntent(context: Context, timelineQuerySpec: QuerySpec = QuerySpec()): Intent {
            val bundle = Bundle()
            bundle.timelineQuerySpec = timelineQuerySpec.toParcelable()
            return (AllPhotosViewController::class.java).makeIntent(context, bundle)
        }
    }
}
