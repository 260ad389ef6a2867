/*
 * Activity that shows a group of diary entries chosen by a QuerySpec, reusing an injected
 * TimelineViewController for the list and adding a header with title, back, search and entry
 * count. getIntent packs the spec and title as extras, and getInjector reads them back to build
 * the Dagger graph. bindView wires the header and the timeline, setupViews turns clicks and
 * search-field text into events, and render applies each EntriesGroupViewState. Back presses go
 * first to the timeline's entry-picking mode, then to search mode.
 */
package org.welvitra.diary.screen.entriesGroup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.transition.TransitionManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import com.jakewharton.rxbinding2.widget.textChanges
import javax.inject.Inject
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupCoordinator
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupEvent
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupViewState
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.SearchFieldUpdatedEvent
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.StartSearchEvent
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.StopSearchEvent
import org.welvitra.diary.dagger2.activity.TimelineModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.data.QuerySpecParcelable
import org.welvitra.diary.data.toParcelable
import org.welvitra.diary.feature.timeline.TimelineViewController
import org.welvitra.diary.feature.timeline.TimelineViewsProvider
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.ViewUtils
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.hideKeyboard
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.launchActivityIntent
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setupForDragDismiss
import org.welvitra.diary.utils.extensionFunction.showKeyboard
import org.welvitra.diary.utils.extensionFunction.visible

class EntriesGroupViewController: BaseActivity<EntriesGroupViewState, EntriesGroupCoordinator, EntriesGroupEvent, EntriesGroupInjector, EntriesGroupInjectorHolder>() {
    override val layoutRes: Int = R.layout.entries_group
    override val darkTheme: Int = R.style.DarkTheme_NoActionBar_DragDismiss

    override val injectorHolderClass: Class<EntriesGroupInjectorHolder> = EntriesGroupInjectorHolder::class.java

    /**
     * Assigned in bindView to the inflated header, which is also handed to the timeline as its
     * header view.
     */
    lateinit var infoLayout: View
    lateinit var title: TextView
    lateinit var back: View
    lateinit var search: View
    lateinit var entriesSize: TextView

    /**
     * bindView calls this right away, so injection must finish before bindView runs or the
     * lateinit access throws.
     */
    @Inject lateinit var timelineViewController: TimelineViewController

    companion object {
        /**
         * getIntent writes the spec under this key and getInjector reads it back, the same way the
         * literal "title" key pairs both sides.
         */
        const val ENTRIES_INFO = "entriesInfo"
        fun getIntent(context: Context, entries: QuerySpec, title: String): Intent {
            return context.launchActivityIntent(EntriesGroupViewController::class.java).apply {
                // QuerySpec is converted to a parcelable form so it can travel in the Intent, and
                // getInjector turns it back with toQuerySpec.
                putExtra(ENTRIES_INFO, entries.toParcelable())
                putExtra("title", title)
            }
        }
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        // Bind headers for timeline
        val infoLayout = viewsProvider.parentView.inflateView(R.layout.entries_group_info)
        title = infoLayout.find(R.id.title)
        back = infoLayout.find(R.id.back)
        search = infoLayout.find(R.id.search)
        entriesSize = infoLayout.find(R.id.entriesSize)

        this.infoLayout = infoLayout

        // The layout manager is set before the timeline binds the same RecyclerView.
        requireViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManagerWrapper(this)

        timelineViewController.bindView(TimelineViewsProvider(
                parentView = viewsProvider.parentView,
                activity = viewsProvider.activity,
                toolbar = requireViewById<Toolbar>(R.id.contextualToolbar),
                recyclerView = requireViewById<RecyclerView>(R.id.recyclerView),
               fragmentManager = supportFragmentManager
        ))

        // The header is added only after its child views are found, so the lateinit fields are
        // ready for render.
        timelineViewController.addHeader(infoLayout)

        // super.bindView runs last, after every header view and the timeline are bound.
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        // The light status bar is only applied outside dark mode. Title is passed only as a view
        // for ViewUtils to work on.
        if (!PreferenceImpl.darkMode) ViewUtils.setLightStatusBar(title)
        requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame).setupForDragDismiss(this)
        back.onClick {
            finishAfterTransition()
        }

        search.onClick { fireEvent(StartSearchEvent)}

        requireViewById<ImageButton>(R.id.searchBack).onClick {
            handleBackPress()
        }

        // skipInitialValue drops the text emitted at subscription, so setup fires no search event,
        // and each later edit sends its full current text. addToAutoDispose takes the subscription
        // for disposal.
        addToAutoDispose(requireViewById<EditText>(R.id.searchField).textChanges().skipInitialValue().doOnNext { loge { "EntriesGroupViewController setupViews: $it" }  }.subscribe { fireEvent(SearchFieldUpdatedEvent(it.toString())) })
    }

    override fun render(state: EntriesGroupViewState) {
        // Once renderContent is true, the title is set and the progress bar hidden, and no branch
        // here shows it again.
        if(state.renderContent) {
            title.text = state.title
            requireViewById<ProgressBar>(R.id.progressBar).gone()
        }
        // A null count leaves the previous text in place.
        state.entriesCountUpdatedTo?.let {
            entriesSize.text = getString(R.string.entries_count, it)
        }
        // Search toolbar and keyboard only change when updateMode is set, so other states don't
        // rerun the transition.
        if (state.updateMode) {
            if (state.onSearchMode) {
                // The transition is started before the visibility changes so that they animate.
                TransitionManager.beginDelayedTransition(requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame))
                requireViewById<FrameLayout>(R.id.searchToolbar).visible()
                showKeyboard(requireViewById<EditText>(R.id.searchField))
                title.gone()
            } else {
                TransitionManager.beginDelayedTransition(requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame))
                hideKeyboard(requireViewById<EditText>(R.id.searchField))
                requireViewById<FrameLayout>(R.id.searchToolbar).gone()
                title.visible()
            }
        }
    }

    /**
     * Returns true when the press is consumed. Entry picking wins over search, so with both active
     * the first press only leaves picking mode.
     */
    override fun handleBackPress(): Boolean {
        return if (timelineViewController.viewState.isOnPickingEntriesMode()) timelineViewController.handleBackPress()
        else if (viewState.onSearchMode) {
            fireEvent(StopSearchEvent)
            // Sending an empty query after StopSearchEvent resets the search text, so the next
            // search starts from nothing.
            fireEvent(SearchFieldUpdatedEvent(""))
            true
        }
        else false
    }

    override fun handleError(error: Throwable) {
        // Any error received here is rethrown to the caller instead of being shown.
        throw error
    }

    override fun unbindView() {
        // The timeline is unbound before the base class unbinds.
        timelineViewController.unbindView()
        super.unbindView()
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): EntriesGroupInjector {
        // The !! throws if the extra is absent, so the activity needs an Intent built like
        // getIntent's.
        val entries = bundle.getParcelable<QuerySpecParcelable>(ENTRIES_INFO)!!
        // The timeline gets the spec as passed, and the group module gets a copy reset to offset
        // 0, limit 20. For example, a spec with offset 40 and limit 100 stays 40/100 for the
        // timeline but becomes 0/20 here.
        return DaggerEntriesGroupInjector.builder()
                .userScopeInjector(userScopeInjector)
                .timelineModule(TimelineModule(userScopeInjector, entries.toQuerySpec(), false, true))
                .entriesGroupModule(EntriesGroupModule(entries.toQuerySpec().copy(offset = 0, limit = 20), bundle.getString("title")!!)).build()
    }

    override fun inject(injector: EntriesGroupInjector) {
        // Fills the @Inject fields such as timelineViewController.
        injector.inject(this)
    }
}
