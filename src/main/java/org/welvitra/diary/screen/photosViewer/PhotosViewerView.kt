/*
 * Full-screen dialog that pages through the photos of one container item. setArguments reads the
 * container, start page and optional group id. onCreate must follow it, because inject passes
 * container and groupId into the Dagger module that supplies the model, presenter and dismiss
 * listener. Once the view exists the presenter is notified, and setupViewPager builds the adapter
 * and opens the pager at startAt. The drag-dismiss listener is attached only between onResume and
 * onPause.
 */
package org.welvitra.diary.screen.photosViewer

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.DialogFragment
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import org.welvitra.diary.MyApplication
import org.welvitra.diary.R
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.dagger2.DaggerPhotosViewerComponent
import org.welvitra.diary.dagger2.PhotosViewerModule
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.ui.ElasticDragDismissFrameLayout
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout

class PhotosViewerView: DialogFragment() {
    lateinit var container: Item<HasPhoto>
    private var groupId: Int? = null

    /**
     * Page index to open first, read from the arguments and applied in setupViewPager.
     */
    internal var startAt = 0
    internal var background = ColorDrawable(Color.BLACK)

    @Inject
    lateinit var model: PhotoViewerModel
    @Inject
    lateinit var presenter: PhotosViewerPresenter
    @Inject
    lateinit var frameDismissListener: ElasticDragDismissFrameLayout.DismissDialog

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        with(args!!) {
            // The bundle must contain an ItemParcelable under this key; the cast throws otherwise.
            container = (getParcelable<Parcelable>("container") as ItemParcelable).toItem()
            startAt = getInt("startAt", 0)
            // -1 marks an absent group id and is turned into null below; for example, a stored 3
            // stays 3, while a missing entry becomes -1 and then null.
            groupId = getInt("groupId", -1)
        }
        groupId = if (groupId!! < 0) null else groupId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog)
        inject()
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            Log.e(TAG, "onStart: set background color")
            val window = it.window!!
            // These flags draw the content behind the system bars and hide navigation, which
            // returns only briefly on a swipe.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } ?: Log.e(TAG, "onStart: dialog == null")
    }

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onStart: photos viewer resume")
        view!!.requireViewById<MyElasticDragDismissFrameLayout>(R.id.elasticDragDismissFrameLayout)
                .addListener(frameDismissListener)
    }

    override fun onPause() {
        super.onPause()
        view!!.requireViewById<MyElasticDragDismissFrameLayout>(R.id.elasticDragDismissFrameLayout)
                .removeListener(frameDismissListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.photos_viewer_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewAttach()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setupViewPager(photos: List<Photo>) {
        // A new adapter is created on each call, replacing any previous one.
        adapter = PhotosViewerPagerAdapter(photos, activity!!)
        val viewPager = view!!.requireViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = adapter
        viewPager.currentItem = startAt
        // Keeps up to six pages on each side of the current one alive, so nearby images are not
        // reloaded when swiping.
        viewPager.offscreenPageLimit = 6
    }

    fun inject() {
        val appComponent = MyApplication.get(activity!!)
        val userScopeInjector = appComponent.userScopeInjector
        // Without a user-scope injector nothing is injected and the lateinit fields stay unset.
        if (userScopeInjector != null) {
            DaggerPhotosViewerComponent
                    .builder()
                    .userScopeInjector(userScopeInjector)
                    .photosViewerModule(PhotosViewerModule(this, container, groupId))
                    .build()
                    .inject(this)
        }
    }

    companion object {
        private val TAG = PhotosViewerView::class.java.simpleName
    }

    /**
     * Assigned only by setupViewPager; reading it earlier throws.
     */
    lateinit var adapter: PhotosViewerPagerAdapter
}
