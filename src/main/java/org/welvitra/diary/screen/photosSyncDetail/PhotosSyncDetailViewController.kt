/*
 * Activity that lists photos in three sync groups (waiting for Wi-Fi, waiting for Drive, failed to
 * sync) and turns row actions into screen events. Adapter item actions are mapped to delete or
 * upload request events, while render reads the flags on the view state to rebuild, refresh or
 * select rows. The item provider is shared between render and showPhotos and is only created by a
 * renderPhotos pass, so a refresh or a selection must arrive after photos have been rendered at
 * least once. Errors other than a missing photo file are rethrown wrapped.
 */
package org.welvitra.diary.screen.photosSyncDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import butterknife.BindView
import io.reactivex.Observable
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.data.PhotoFileNotFoundException
import org.welvitra.diary.data.UnsupportedErrorException
import org.welvitra.diary.feature.adapter.photo.PhotoSyncDetailAdapter
import org.welvitra.diary.feature.adapter.photo.PhotosSyncInfoItemProvider
import org.welvitra.diary.models.Photo
import org.welvitra.diary.screen.action.ItemsUpdated
import org.welvitra.diary.utils.extensionFunction.toast

class PhotosSyncDetailViewController : BaseActivity<PhotosSyncDetailViewState, PhotosSyncDetailCoordinator,
        PhotosSyncDetailEvent, PhotosSyncDetailComponent, PhotosSyncDetailComponentHolder>() {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, PhotosSyncDetailViewController::class.java)
        }
    }

    override val layoutRes: Int = R.layout.photos_syncs_detail_view

    @BindView(R.id.recyclerView) lateinit var recyclerView: RecyclerView

    override val componentHolderClass: Class<PhotosSyncDetailComponentHolder> =
            PhotosSyncDetailComponentHolder::class.java

    private val adapter = PhotoSyncDetailAdapter()

    override fun bindView(viewsProvider: ViewsProvider) {
        super.bindView(viewsProvider)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun setupViews() {

    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out PhotosSyncDetailEvent>> {
        val observable = adapter.onItemAction()
                .map<PhotosSyncDetailEvent> {
                    // Only Delete and Upload actions become events; any other action throws inside
                    // map, which ends this Rx stream with an error, and a null item fails the
                    // non-null assertion.
                    when (it) {
                        is ItemAction.Delete -> DeletePhotoRequestEvent(it.item!!)
                        is ItemAction.Upload -> UploadPhotoRequestEvent(it.item!!)
                        else -> throw IllegalArgumentException("not interested in this action: ${it.javaClass.simpleName}")
                    }
                }

        return arrayListOf(observable)
    }

    override fun render(state: PhotosSyncDetailViewState) {
        // Photos are rebuilt first, so a refresh or selection in the same pass applies to the new
        // provider.
        with(state, {
            if (renderPhotos) {
                // The three lists are asserted non-null; the state's renderPhotos method always
                // sets them together with this flag.
                showPhotos(waitForWifi!!, waitForDrive!!, failToSync!!)
            }

            if (refreshData) {
                itemProvider.dataUpdated(ItemsUpdated.Refresh)
            }

            if (startToOperateOnPhoto != null) {
                itemProvider.selectItem(startToOperateOnPhoto!!)
            }
        })
    }

    /**
     * Replaced on each showPhotos call; reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemProvider: PhotosSyncInfoItemProvider

    private fun showPhotos(waitForWifi: List<Photo>, waitForDrive: List<Photo>, failToSync: List<Photo>) {
        itemProvider = PhotosSyncInfoItemProvider(waitForWifi, waitForDrive, failToSync)
        adapter.updateItemProvider(itemProvider)
    }

    override fun handleError(error: Throwable) {
        when (error) {
            is PhotoFileNotFoundException -> {
                // A missing photo file is shown as a toast and does not stop the screen.
                toast(this, "Photo file not found!")
            }
            else -> throw UnsupportedErrorException(error)
        }
    }

    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): PhotosSyncDetailComponent {
        // The module gets this activity, so the component's graph is tied to this screen instance.
        return DaggerPhotosSyncDetailComponent.builder()
                .userComponent(userComponent)
                .photosSyncDetailModule(PhotosSyncDetailModule(this))
                .build()
    }

    override fun inject(component: PhotosSyncDetailComponent) {
        component.inject(this)
    }
}
