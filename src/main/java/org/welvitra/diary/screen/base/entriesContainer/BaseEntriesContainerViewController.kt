/*
 * Shows one entries container (title, entry count, favorite star) as a header above an embedded
 * entries list, inside a frame that can be dragged to dismiss. bindView inflates the header and
 * passes the list's views to the injected EntriesListViewController. setupViews wires
 * drag-dismiss, the menu, back and the floating buttons, and render applies the flags of each view
 * state. Favorite clicks and menu choices go back out as events. Subclasses change the menu,
 * floating actions, header layout, editing dialog and menu handling through the open members.
 */
package org.welvitra.diary.screen.base.entriesContainer

import android.app.Activity
import android.content.Intent
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.transition.TransitionInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.jakewharton.rxbinding2.view.clicks

import io.reactivex.Observable

import javax.inject.Inject

import org.welvitra.diary.R
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.Component
import org.welvitra.diary.base.architecture.ComponentHolder
import org.welvitra.diary.base.architecture.ViewController
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.data.FailToSyncSingleItemException
import org.welvitra.diary.feature.entriesList.EntriesListViewController
import org.welvitra.diary.feature.entriesList.EntriesListViewsProvider
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.ui.ElasticDragDismissFrameLayout
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.widget.FabAction
import org.welvitra.diary.ui.widget.FabHelper
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.finishWithTransition
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.runDelay
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.visible

import timber.log.Timber

/**
 * Generic base for container screens: T is the container type, S the view state, P the
 * coordinator, and C and CH the component and its holder.
 */
abstract class BaseEntriesContainerViewController<T : EntriesContainer, S : BaseEntriesContainerViewState, P : BaseEntriesContainerCoordinator<T, S>, C : Component<*, P>, CH : ComponentHolder<P, C>> : BaseActivity<S, P, BaseEntriesContainerEvent, C, CH>(), ViewController<S, BaseEntriesContainerEvent> {

    override val layoutRes = R.layout.progress_layout_new
    /**
     * Bound in bindView and unbound in unbindView; back presses and navigation clicks are passed
     * straight to it.
     */
    @Inject  protected lateinit var entriesListView: EntriesListViewController
    lateinit var title: TextView
    lateinit var entriesSize: TextView
    lateinit var back: ImageButton
    lateinit var menu: ImageButton
    lateinit var favorite: ImageButton
    lateinit var toolbar: View
    lateinit var fabHelper: FabHelper
    /**
     * Held as a field so that unbindView removes the same listener instance that setupViews added.
     */
    private lateinit var chromeFader: ElasticDragDismissFrameLayout.SystemChromeFader

    open val menuRes = R.menu.base_entries_container
    /**
     * The default single action opens the new-entry screen with the current container; viewState
     * is read when the action fires, not when the list is built.
     */
    open val fabActions = mutableListOf<FabAction>(FabAction.Entry{
        Navigator.newEntry(this, NewEntryInfo.withItem(viewState.entriesContainer))
    })
    open val infoRes = R.layout.entries_container_info
    /**
     * The inflated header, which render adds to the entries list when renderContent is set.
     */
    lateinit var infoLayout: View

    override fun bindView(viewsProvider: ViewsProvider) {
        // The header views must be found here, because setupViews and render read these lateinit
        // fields and would throw if they were not yet set.
        val inflateView = this.inflateView(infoRes, viewsProvider.parentView as ViewGroup)
        title = inflateView.find(R.id.title)
        entriesSize = inflateView.find(R.id.entriesSize)
        back = inflateView.find(R.id.back)
        menu = inflateView.find(R.id.menu)
        favorite = inflateView.find(R.id.favorite)
        toolbar = inflateView.find(R.id.toolbar)
        // Hook for subclasses to find extra views in their own header layout; the default does
        // nothing.
        extractViewFromInfoLayout(inflateView)
        infoLayout = inflateView

        // The contextual toolbar and recycler view are looked up only after the superclass bind.
        super.bindView(viewsProvider)
        val parent = viewsProvider.parentView
        val entriesListRootView = viewsProvider.activity
        val entriesListToolbar = requireViewById<Toolbar>(R.id.contextualToolbar)
        val entriesListRecyclerView = requireViewById<RecyclerView>(R.id.recyclerView)
        val entriesListFragmentManager = supportFragmentManager
        entriesListView.bindView(EntriesListViewsProvider(parent, entriesListRootView, entriesListToolbar, entriesListRecyclerView, entriesListFragmentManager))
    }

    open fun extractViewFromInfoLayout(infoLayout: View) {

    }

    override fun setupViews() {
        chromeFader = object : ElasticDragDismissFrameLayout.SystemChromeFader(this) {
            override fun onDragDismissed() {
                // dragged upward: leave the screen sliding up
                if (this@BaseEntriesContainerViewController.requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame).translationY < 0) {
                    this@BaseEntriesContainerViewController.window.returnTransition = TransitionInflater.from(this@BaseEntriesContainerViewController)
                            .inflateTransition(R.transition.progress_view_slide_upward)
                }
                ActivityCompat.finishAfterTransition(this@BaseEntriesContainerViewController)
            }
        }
        requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame).addListener(chromeFader)
        requireViewById<View>(R.id.progressBar).gone()
        menu.onClick {
            showMenu(menu)
        }
        back.onClick {
            this@BaseEntriesContainerViewController.finishAfterTransition()
        }
        // The helper is built 200 ms later, so fabHelper is uninitialized until then and reading
        // it earlier throws.
        runDelay(200) {
            fabHelper = FabHelper(this@BaseEntriesContainerViewController, requireViewById<FloatingActionsMenu>(R.id.fabMenu), requireViewById<View>(R.id.fabOverlay),*fabActions.toTypedArray())
        }
        val recyclerView = requireViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * Only the favorite button is mapped; each click becomes one FavoriteToggleEvent.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out BaseEntriesContainerEvent>> {
        return arrayListOf(
                favorite.clicks().map { FavoriteToggleEvent() }
        )
    }

    /**
     * Each flag is checked on its own, so one state can, for example, refresh the header and also
     * open the editing dialog.
     */
    override fun render(state: S) {
        if (state.renderContent) {
            entriesListView.addHeader(infoLayout)
        }
        // renderEntriesContainer refreshes the header texts and star without adding the header to
        // the list again.
        if (state.renderContent || state.renderEntriesContainer) {
            val entriesContainer = state.entriesContainer
            title.text = entriesContainer.title
            val id = entriesContainer.id
            // The result is reset on every refresh, so the caller gets the latest id when the
            // screen finishes.
            setReturnId(id)
            if (entriesContainer.isFavorite) markFavorite()
            else unmarkFavorite()
            entriesSize.text = getString(R.string.entries_count, entriesContainer.entriesCount)
        }
        // While picking entries, the toolbar and floating menu are hidden; stopPickingEntriesMode
        // restores them.
        if (state.startPickingEntriesMode) {
            toolbar.invisible()
            requireViewById<FloatingActionsMenu>(R.id.fabMenu).gone()
        }
        if (state.stopPickingEntriesMode) {
            toolbar.visible()
            requireViewById<FloatingActionsMenu>(R.id.fabMenu).visible()
        }
        // Unlike the dialog below, the progress bar follows progressBarShown on every render.
        if (state.progressBarShown) {
            requireViewById<View>(R.id.progressBar).visible()
        } else {
            requireViewById<View>(R.id.progressBar).gone()
        }
        if (state.startEditing) openEditingScreen()
        if (state.finished) finishWithTransition()
        if (state.toggleFavorite) {
            if (state.favorite) markFavorite()
            else unmarkFavorite()
        }
        // The loading dialog is touched only when the state marks a visibility change, so repeated
        // renders do not show or hide it again.
        if (state.progressDialogVisibilityChanged) {
            if (state.progressDialogShown) showLoadingDialog()
            else hideLoadingDialog()
        }
    }

    override fun unbindView() {
        entriesListView.unbindView()
        requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame).removeListener(chromeFader)
        super.unbindView()
    }

    override fun handleBackPress(): Boolean {
        return entriesListView.handleBackPress()
    }

    /**
     * Only single-item sync failures become a toast; any other error is rethrown.
     */
    override fun handleError(error: Throwable) {
        when(error) {
            is FailToSyncSingleItemException -> toast(R.string.fail_to_sync)
            else -> throw error
        }
    }

    /**
     * Sends RESULT_OK with the container id under the literal key "item_id".
     */
    private fun setReturnId(id: String) {
        Timber.e("setReturnId id $id")
        val resultIntent = Intent()
        resultIntent.putExtra("item_id", id)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    open fun openEditingScreen() {
        val title = viewState.entriesContainer.title
        // A null title opens the dialog with an empty string; the text the user enters is sent as
        // a SetTitleRequestEvent.
        Dialog.setTitle(this, title ?: "", {
            fireEvent(SetTitleRequestEvent(it))
        })
    }

    private fun markFavorite() {
        favorite.setImageResource(R.drawable.ic_star_full_white)
    }

    private fun unmarkFavorite() {
        favorite.setImageResource(R.drawable.ic_star_empty_white)
    }

    fun onNavigationButtonClick() {
        entriesListView.onNavigationButtonClick()
    }

    private fun showMenu(view: View) {
        val popupMenu = PopupMenu(this, view)
        // Returning true marks the menu item click as consumed.
        popupMenu.setOnMenuItemClickListener {
            handleMenuClick(it)
            true
        }
        popupMenu.inflate(menuRes)
        // The popup is not shown while the activity is finishing.
        if (!isFinishing) {
            popupMenu.show()
        }
    }

    /**
     * Items with other ids are ignored here; deletion fires only after the user confirms the
     * dialog.
     */
    open fun handleMenuClick(menu: MenuItem) {
        when(menu.itemId) {
            R.id.edit -> fireEvent(StartEditingRequestEvent()) //code done when state edit changed to true
            R.id.delete -> {
                Dialog.confirmDelete(this) {
                    fireEvent(DeleteEvent())
                }
            }
        }
    }

    companion object {
        const val ITEM_ID = "ItemId"
        const val NEW_ITEM_TITLE = "newItemTitle"
        const val FINISH_AFTER_DONE = "finishAfterDone"
    }
}
