/*
 * Shows a dialog for adding photos to an item from a recent-photos grid, the gallery or the
 * camera, and reports the outcome as PhotosPickerAction values on a stream the caller subscribes
 * to. The companion start writes the container, an optional group id and a single-photo flag into
 * the arguments bundle, and getInjector reads the same keys back to build the coordinator's
 * module. Clicks and drag moves go to the coordinator as events. render turns the returned
 * view-state flags into adapter updates, animations, activity requests and emitted actions, and
 * handleActivityResult turns gallery or camera results into AddPhotos actions. The stream
 * completes in unbindView.
 */
package org.welvitra.diary.feature.photoPicker

import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.transition.Slide
import android.transition.TransitionManager
import android.view.View

import com.jakewharton.rxbinding2.support.design.widget.selections
import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.android.synthetic.main.add_photos_view.*

import org.welvitra.diary.R
import org.welvitra.diary.android.AbstractContext
import org.welvitra.diary.android.ActivityRequest
import org.welvitra.diary.android.ActivityResult
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.presentation.feature.photosPicker.DoneSelectingEvent
import org.welvitra.diary.appcore.presentation.feature.photosPicker.MoveItemEvent
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerEvent
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerViewState
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PickPhotoRequestEvent
import org.welvitra.diary.dagger2.activity.RecentPhotosPickerModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.photos.UIPhotoViewHolder
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerViewController
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerViewsProvider
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.screen.addItems.addPhotos.TakePhotoHelper
import org.welvitra.diary.ui.GridSpacingItemDecoration
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.widget.GridLayoutManagerWrapper
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.animateAlphaToTransparent
import org.welvitra.diary.utils.extensionFunction.animateTranslateY
import org.welvitra.diary.utils.extensionFunction.animateTranslationX
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.isSupportedPhotoFormat
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setupDragDrop
import org.welvitra.diary.utils.extensionFunction.setViewsVisible
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toFile
import org.welvitra.diary.utils.extensionFunction.toFileProvider
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.visible
import org.welvitra.diary.appcore.extensionFunction.loge

import timber.log.Timber

class PhotoPickerViewController : BaseDialogFragment<PhotoPickerCoordinator, PhotoPickerViewState, PhotoPickerEvent, PhotoPickerInjector, PhotoPickerInjectorHolder>() {
    override val layoutRes: Int = R.layout.add_photos_view

    override val fullScreen: Boolean = false

    override val injectorHolderClass: Class<PhotoPickerInjectorHolder> = PhotoPickerInjectorHolder::class.java

    override val heightRatio: Float = 1.1f

    companion object {
        /**
         * Returns the instance's action stream right after show, so the caller can subscribe
         * before any action is emitted. The fragment tag includes the container id. The group id
         * is written only when it is non-null.
         */
        fun start(activity: FragmentActivity, container: Item<out HasPhoto>, groupId: Int?, singlePhoto: Boolean = false): Observable<PhotosPickerAction> {
            val bundle = Bundle()
            bundle.putParcelable("container", container.toParcelable())
            bundle.putBoolean("singlePhoto", singlePhoto)
            groupId?.let {
                bundle.putInt("groupId", it)
            }
            val instance = PhotoPickerViewController().apply {
                arguments = bundle
            }
            instance.show(activity.supportFragmentManager, "pick photos ${container.id}")
            return instance.onReturnedAction()
        }

        /**
         * Same as start with no group id and singlePhoto set to true.
         */
        fun startForSinglePhoto(activity: FragmentActivity, container: Item<out HasPhoto>): Observable<PhotosPickerAction> {
            return start(activity, container, null, true)
        }
    }

    /**
     * Adapter for the added-photos grid. Every cell is inflated from the recent-photo grid item
     * layout.
     */
    private val adapter = MyAdapter<UIPhoto> (
            viewHolderFactory = { viewGroup, _ ->
                UIPhotoViewHolder(viewGroup.inflateView(R.layout.item_recent_photo_grid))
            }
    )
    /**
     * A PublishSubject does not replay, so a subscriber sees only actions emitted after it
     * subscribes.
     */
    private val returnedActionSubject = PublishSubject.create<PhotosPickerAction>()
    fun onReturnedAction(): Observable<PhotosPickerAction> = returnedActionSubject

    @Inject
    lateinit var recentPhotosPickerViewController: RecentPhotosPickerViewController

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        // The nested controller gets the same parent view and activity, but it draws into the
        // recentPhotos list. Clearing all does nothing here.
        recentPhotosPickerViewController.bindView(RecentPhotosPickerViewsProvider(
                parentView = viewsProvider.parentView,
                activity = viewsProvider.activity,
                recyclerView = recentPhotos,
                doOnClearAll = {}
        ))
    }

    override fun setupViews() {
        // Both grids have three columns and share one 4dp spacing decoration instance.
        val spacesDecoration = GridSpacingItemDecoration(Utils.dpToPixel(activityHost, 4))
        recentPhotos.layoutManager = GridLayoutManagerWrapper(activityHost, 3)
        recentPhotos.addItemDecoration(spacesDecoration)
        added.layoutManager = GridLayoutManagerWrapper(activityHost, 3)
        added.addItemDecoration(spacesDecoration)
        added.adapter = adapter
        takePhoto.onClick {
            launchTakePhoto()
        }
        // Each drag move is sent to the coordinator with its from and to positions and the
        // identification.
        added.setupDragDrop(adapter, isGrid = true, doOnMove = { from, to, identification ->
            fireEvent(MoveItemEvent(from, to, identification))
        })
        addToAutoDispose(
                tabLayout.selections()
                        .subscribe {
                            // Tab 0 shows the recent photos and tab 1 shows the added photos. Any
                            // other position is ignored.
                            when (it.position) {
                                0 -> showRecentPhotos()
                                1 -> showAddedPhotos()
                            }
                        },
                adapter.onItemAction()
                        .subscribe {when (it) {
                            is ItemAction.Click -> {
                                // Clicking an added photo asks for confirmation. Only a
                                // confirmation emits RemovePhoto for that photo. The removal
                                // itself is left to whoever subscribes to the action stream.
                                Dialog.confirmRemovePhoto(activityHost) {
                                    returnedActionSubject.onNext(PhotosPickerAction.RemovePhoto(it.item.photo))
                                }
                            }
                        }}
        )
    }

    /**
     * Done maps to DoneSelectingEvent and the gallery button maps to PickPhotoRequestEvent. These
     * streams are handed to the base class as this view's events.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out PhotoPickerEvent>> {
        return arrayListOf(
                done.clicks()
                    .map { DoneSelectingEvent() },
                gallery.clicks()
                    .map { PickPhotoRequestEvent() }
        )
    }

    /**
     * Each flag is checked independently, so one state can trigger several effects, in the order
     * written here.
     */
    override fun render(state: PhotoPickerViewState) {
        // The adapter is refreshed only when the state marks the added photos as updated, and it
        // uses the state's precomputed diff.
        if (state.addedPhotosUpdated) {
            adapter.updateData(state.addedPhotos.toAdapterItems(), state.addedPhotosDiff)
        }
        // switchState decides whether to animate at all. onPickingRecentPhotoState decides the
        // direction.
        if (state.switchState) {
            if (state.onPickingRecentPhotoState) {
                enterRecentPhotoPicking()
            } else {
                exitRecentPhotoPicking()
            }
        }
        if (state.fireAddPhotosRequest) {
            Timber.e("fireAddPhotosRequest size = ${state.photosToAdd?.size}")
            // Requires photosToAdd to be set whenever fireAddPhotosRequest is set, because the !!
            // throws on null. In single-photo mode the dialog closes right after the photos are
            // emitted.
            returnedActionSubject.onNext(PhotosPickerAction.AddPhotos(state.photosToAdd!!.toList()))
            if (state.singlePhoto) {
                loge{"PhotoPickerViewController render: finishView"}
                finishView()
            }
        }
        if (state.startPickingPhoto) {
            // The gallery's answer arrives in the PickPhoto branch of handleActivityResult.
            ActivityRequest.PickPhoto().start(AbstractContext.from(this))
        }

        if (state.notifyLackingStoragePermission) {
            toast(R.string.need_storage_permission)
        }
    }

    /**
     * Kept after launch so that the TakePhoto result can read the file the camera wrote into. Each
     * launch replaces it.
     */
    private var takePhotoHelper: TakePhotoHelper? = null
    private fun launchTakePhoto() {
        // The cast gives the null argument the PublishSubject<Uri> type.
        takePhotoHelper = TakePhotoHelper(this, null as PublishSubject<Uri>?)
        takePhotoHelper!!.takePhoto()
    }

    override fun handleActivityResult(result: ActivityResult) {
        // A cancelled or failed result produces no action.
        if (!result.isSuccess()) return
        when (result) {
            is ActivityResult.PickPhoto -> {
                // A URI that cannot be turned into a file is dropped silently. An unsupported
                // format shows a toast and is dropped. For example, three URIs where one has no
                // file and one is unsupported give one toast and an AddPhotos with one PhotoInfo.
                // If every URI is dropped, AddPhotos is still emitted, with an empty list.
                val photos = result.uris.mapNotNull {
                    it.toFile(getAppContext())?.let {
                        if (it.isSupportedPhotoFormat()) {
                            PhotoInfo(fileProvider = it.toFileProvider())
                        } else {
                            toast(R.string.unsupported_file_format)
                            null
                        }
                    }
                }
                returnedActionSubject.onNext(PhotosPickerAction.AddPhotos(photos))
            }
            is ActivityResult.TakePhoto -> {
                // If no capture was launched from this instance, the helper is null and the result
                // is ignored.
                if (takePhotoHelper != null) {
                    takePhotoHelper!!.photoFile.let {
                        val photos = listOf(PhotoInfo(fileProvider = it.toFileProvider()))
                        returnedActionSubject.onNext(PhotosPickerAction.AddPhotos(photos))
                    }
                }
            }
            // Results of other requests are not this screen's.
            else -> {}
        }
    }

    /**
     * Slides the action bar so that only Done shows. It then fades the tabs and moves the recent
     * list up by the platform icon size. When that move ends, the tabs are removed from layout and
     * the translation is reset, so the list stays where it visually ended.
     */
    private fun enterRecentPhotoPicking() {
        TransitionManager.beginDelayedTransition(actionBar, Slide().setDuration(150))
        done.visible()
        takePhoto.gone()
        gallery.gone()
        tabLayout.animateAlphaToTransparent {}
        recentPhotos.animateTranslateY(-resources.getDimension(android.R.dimen.app_icon_size)) {
            tabLayout.visibility = View.GONE
            recentPhotos.translationY = 0f
        }
    }

    /**
     * Undoes the entering animation: Done is hidden and the camera, gallery and tab views are
     * shown again. At the end of the move, tabs and translation are restored only when not in
     * single-photo mode and the tab view still exists.
     */
    private fun exitRecentPhotoPicking() {
        TransitionManager.beginDelayedTransition(actionBar, Slide().setDuration(200))
        done.gone()
        setViewsVisible(takePhoto, gallery, tabLayout)
        recentPhotos.animateTranslateY(0f, -resources.getDimension(android.R.dimen.app_icon_size)) {
            if (!viewState.singlePhoto && tabLayout != null) {
                tabLayout.visible()
                tabLayout.alpha = 1f
                recentPhotos.translationY = 0f
            }
        }
    }

    /**
     * The recent grid slides in from the left while the added grid slides out to the right. The
     * added grid is hidden once its animation ends, with a null-safe call because the view may
     * already be gone.
     */
    private fun showRecentPhotos() {
        recentPhotos.animateTranslationX(doOnEnd = {
            added?.gone()
        }, value = *floatArrayOf(-recentPhotos.width.toFloat(), 0f))
        added.animateTranslationX(doOnEnd = {}, value = *floatArrayOf(0f, added.width.toFloat()))
        recentPhotos.visible()
    }

    /**
     * The mirror of showRecentPhotos. The recent grid slides out left and is hidden with its
     * offset reset, while the added grid slides in from the right.
     */
    private fun showAddedPhotos() {
        recentPhotos.animateTranslationX(doOnEnd = {
            recentPhotos.gone()
            recentPhotos.translationX = 0f
        }, value = *floatArrayOf(0f, -recentPhotos.width.toFloat()))
        added.animateTranslationX(doOnEnd = {}, value = *floatArrayOf(added.width.toFloat(), 0f))
        added.visible()
    }

    override fun handleError(error: Throwable) {
        // Errors are rethrown rather than shown to the user.
        throw error
    }

    /**
     * The action stream completes here, so the caller's subscription ends with the view. The
     * nested controller is unbound last.
     */
    override fun unbindView() {
        loge { "Unbind photosPicker" }
        super.unbindView()
        returnedActionSubject.onComplete()
        recentPhotosPickerViewController.unbindView()
    }

    /**
     * The keys must match those written in start. groupId uses -1 to mean absent, so a missing key
     * reads back as null, and so would a stored -1.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): PhotoPickerInjector {
        return DaggerPhotoPickerInjector.builder()
                .userScopeInjector(userScopeInjector)
                .photoPickerModule(PhotoPickerModule(userScopeInjector = userScopeInjector,
                        container = (bundle.getParcelable<ItemParcelable>("container") as ItemParcelable).toItem(),
                        groupId = bundle.getInt("groupId", -1).let {
                            // Maps the -1 default back to no group.
                            if (it == -1) null else it
                        },
                        singlePhoto = bundle.getBoolean("singlePhoto", false)
                ))
                .recentPhotosPickerModule(RecentPhotosPickerModule())
                .build()
    }

    override fun inject(injector: PhotoPickerInjector) {
        injector.inject(this)
    }
}
