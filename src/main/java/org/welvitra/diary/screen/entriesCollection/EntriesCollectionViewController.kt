/*
 * Activity that shows diary entries in a swipeable pager in one of three modes: creating a new
 * entry, browsing a queried list, or editing one entry. The companion's intent builders store a
 * mode ordinal and its arguments in the extras, and getInjector reads them back to build the
 * EntriesCollectionInfo handed to the Dagger module. Coordinator view states arrive through
 * render, which builds a mode-specific adapter, restores the page, rebuilds after list updates and
 * finishes. Paging to the last page and app-wide EntryDeleted events both fire
 * EntriesUpdatedEvent. Entry pages call back through ModeSwitcher to lock or unlock dragging and
 * paging.
 */
package org.welvitra.diary.screen.entriesCollection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.commit451.elasticdragdismisslayout.ElasticDragDismissListener
import com.jakewharton.rxbinding2.support.v4.view.pageSelections
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlinx.android.synthetic.main.entries_collection_view.*
import org.welvitra.diary.R
import org.welvitra.diary.android.AppEvent
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.EntryDeleted
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.UnsupportedErrorException
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionEvent
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionInfo
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionViewState
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionViewsInstantState
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesUpdatedEvent
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.SwitchToEditModeEvent
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.SwitchToViewModeEvent
import org.welvitra.diary.business.NewItemInfoParcelable
import org.welvitra.diary.business.toParcelable
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.data.QuerySpecParcelable
import org.welvitra.diary.data.toParcelable
import org.welvitra.diary.screen.entriesCollection.entry.EntryViewController
import org.welvitra.diary.ui.ElasticDragDismissFrameLayout
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout
import org.welvitra.diary.ui.widget.MyViewPager
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.ViewUtils
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.getNewItemInfo
import org.welvitra.diary.utils.extensionFunction.setNewItemInfo
import org.welvitra.diary.utils.extensionFunction.setupForDragDismiss
import javax.inject.Inject
import kotlin.math.min

class EntriesCollectionViewController: BaseActivity<EntriesCollectionViewState, EntriesCollectionCoordinator,
        EntriesCollectionEvent, EntriesCollectionInjector, EntriesCollectionInjectorHolder>(),
    EntryCoordinator.ModeSwitcher {

    companion object {
        /**
         * Stores the VIEW ordinal, the query as a parcelable and the start entry id; getInjector
         * reads the id back with intent.getStringExtra("startEntry") instead of the delegate, so
         * that literal and the delegate's key must stay the same.
         */
        fun getIntentForViewEntries(context: Context, info: QuerySpec, startEntry: String): Intent {
            return Intent(context, EntriesCollectionViewController::class.java).apply {
                val bundle = Bundle().apply {
                    // Only the ordinal is stored, and getInjector matches it against Option
                    // ordinals, so reordering the enum changes what existing intents mean.
                    option = Option.VIEW.ordinal
                    viewEntriesInfo = info.toParcelable()
                    this.startEntry = startEntry
                }
                putExtras(bundle)
            }

        }

        fun getIntentForNewEntry(context: Context, newItemInfo: NewItemInfo): Intent {
            return Intent(context, EntriesCollectionViewController::class.java).apply {
                val bundle = Bundle()
                bundle.option = Option.NEW.ordinal
                bundle.setNewItemInfo(newItemInfo.toParcelable())
                putExtras(bundle)
            }
        }

        fun getIntentToEditEntry(context: Context, entryId: String): Intent {
            return Intent(context, EntriesCollectionViewController::class.java).apply {
                val bundle = Bundle()
                bundle.option = Option.EDIT.ordinal
                bundle.entryToEdit = entryId
                putExtras(bundle)
            }
        }

        /**
         * Each pair of lines below exposes a typed Bundle extension property backed by a
         * BundleDelegate built with the given key name.
         */
        private val optionDelegate = BundleDelegate.Int("option")
        private var Bundle.option by optionDelegate

        private val entryToEditDelegate = BundleDelegate.String("entryToEdit")
        private var Bundle.entryToEdit by entryToEditDelegate

        private val viewEntriesInfoDelegate = BundleDelegate.Parcelable<QuerySpecParcelable>("viewEntriesInfo")
        private var Bundle.viewEntriesInfo by viewEntriesInfoDelegate

        private val startEntryDelegate = BundleDelegate.String("startEntry")
        private var Bundle.startEntry by startEntryDelegate

        /**
         * Ordinals are NEW = 0, VIEW = 1, EDIT = 2, and these numbers travel inside intents.
         */
        enum class Option {
            NEW, VIEW, EDIT
        }
    }

    /**
     * App-wide event stream; mapViewEventsToObservables keeps only EntryDeleted events from it.
     */
    @Inject lateinit var appEventRL: PublishRelay<AppEvent>

    /**
     * Replaced by every setup*Pager call and by the entriesUpdated branch of render; setupViews
     * and handleBackPress read it, so it is uninitialised until render first builds one.
     */
    lateinit var adapter: EntriesCollectionArrayPagerAdapter
    lateinit var chromeFader: ElasticDragDismissFrameLayout.SystemChromeFader

    override val layoutRes = R.layout.entries_collection_view

    override val darkTheme = R.style.DarkTheme_NoActionBar_DragDismiss

    override val injectorHolderClass = EntriesCollectionInjectorHolder::class.java

    /**
     * Spaces pages 12 dp apart, fills the gap with a colour chosen by the dark-mode preference,
     * and sets the status bar style from the same preference.
     */
    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        val dragDismissFrame: MyElasticDragDismissFrameLayout = requireViewById(R.id.dragDismissFrame)
        dragDismissFrame.setupForDragDismiss(this)

        (viewPager as MyViewPager).setPageMargin(Utils.dpToPixel(this, 12))
        (viewPager as MyViewPager)
            .setPageMarginDrawable(if (PreferenceImpl.darkMode) R.color.black
                else R.color.background_lightish)

        if (PreferenceImpl.darkMode) {
            ViewUtils.clearLightStatusBar(viewPager)
        } else {
            ViewUtils.setLightStatusBar(viewPager)
        }
    }

    /**
     * The selection stream replays the current page on subscribe, and skip(1) drops that first
     * value. The filter then passes only a selection of the last page while a query exists.
     * distinct keyed on adapter.count lets each adapter size trigger at most one load. Example:
     * with 20 pages, selecting page 19 asks for limit + 20. Reselecting it while the count is
     * still 20 is ignored. Because distinct remembers every key it has seen, a count that repeats
     * later will not trigger a load again.
     */
    override fun setupViews() {
        addToAutoDispose(
            viewPager.pageSelections()
                .skip(1)
                .filter { it == adapter.count - 1 && viewState.querySpec != null }
                .distinct {
                    adapter.count
                }
                .subscribe {
                    // Widens the same query by 20 rows; the coordinator answers with a state that
                    // has entriesUpdated set, which rebuilds the adapter.
                    fireEvent(EntriesUpdatedEvent(viewState.querySpec!!.copy(limit = viewState.querySpec!!.limit + 20)))
                }
        )
    }

    /**
     * A deletion anywhere reloads with the unchanged query so the pager drops the deleted page;
     * with no query, as in new or edit mode, the event is filtered out.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out EntriesCollectionEvent>> {
        return arrayListOf(
            appEventRL
                .filter {
                    it is EntryDeleted && viewState.querySpec != null
                }
                .map {
                    EntriesUpdatedEvent(viewState.querySpec!!)
                }
        )
    }

    override fun unbindView() {
        // Any exception from the view lookup or the cast is swallowed so super.unbindView always
        // runs.
        try {
            val dragDismissFrame: MyElasticDragDismissFrameLayout = requireViewById(R.id.dragDismissFrame)
            dragDismissFrame.removeListener(chromeFader as ElasticDragDismissListener)
        } catch (e: Exception) {

        }
        super.unbindView()
    }

    /**
     * Several flags can be set in one state, and they are handled in order: drag lock, content,
     * list update, finish.
     */
    override fun render(state: EntriesCollectionViewState) {
        if (state.prepareForNewEntry) {
            val dragDismissFrame: MyElasticDragDismissFrameLayout = requireViewById(R.id.dragDismissFrame)
            dragDismissFrame.setDragDismissEnable(false)
        }
        if (state.renderContent) {
            when (state.mode) {
                EntriesCollectionViewState.Mode.NewEntry -> {
                    setupNewEntryPager(state.newItemInfo!!.toParcelable())
                }
                EntriesCollectionViewState.Mode.ViewEntries -> {
                    // View mode waits for initialized because startEntry and the entries list are
                    // only expected to be filled by then.
                    if (state.initialized) {
                        setupViewEntriesPager(state.entries, state.startEntry!!)
                    }
                }
                is EntriesCollectionViewState.Mode.EditEntry -> {
                    setupEditEntryPager(state.editingEntry!!, (state.mode as EntriesCollectionViewState.Mode.EditEntry).newForToWrite)
                }
            }
            if (state.viewsState != null) {
                val viewsState = (state.viewsState as EntriesCollectionViewsInstantState)
                // Position 0 is skipped because the adapter setup has already placed the pager
                // there or on the start entry.
                if (viewsState.pagePosition != 0)
                (viewPager as MyViewPager).setCurrentItem(viewsState.pagePosition)
            }
        }
        // Keeps the pager near its current page after the list changes. Example: on page 5 with
        // the list shrunk to 3 entries, min(5, 2) gives page 2. With an empty list, min gives -1
        // and the screen closes. The adapter is rebuilt with that entry as the start and an empty
        // close callback.
        if (state.entriesUpdated) {
            (viewPager as MyViewPager).let {
                val currentItem = min(it.currentItem, state.entries.size - 1)
                if (currentItem < 0) {
                    finishAfterTransition()
                } else {
                    adapter = EntriesCollectionArrayPagerAdapter(null, supportFragmentManager,
                        EntriesPageDescriptorProvider(state.entries, state.entries[currentItem]),
                        {

                        }, null, false
                    )
                    (viewPager as MyViewPager).adapter = adapter
                    (viewPager as MyViewPager).currentItem = currentItem
                }

            }

        }
        if (state.finished) {
            finishAfterTransition()
        }
    }

    /**
     * Any error reaching this screen is rethrown wrapped, so it is not shown to the user.
     */
    override fun handleError(error: Throwable) {
        throw UnsupportedErrorException(error)
    }

    /**
     * The current page's EntryViewController decides, for example to leave edit mode. Without such
     * a fragment, or on any exception such as an uninitialised adapter, it returns false after
     * logging.
     */
    override fun handleBackPress(): Boolean {
        try {
            val currentEntryFragment = adapter.getExistingFragment((viewPager as MyViewPager).currentItem)
            if (currentEntryFragment is EntryViewController) {
                return currentEntryFragment.handleBackPress()
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        return false
    }

    /**
     * The new-entry pager starts with no existing entries and no start entry, and its callback
     * closes the screen.
     */
    private fun setupNewEntryPager(newItemInfo: NewItemInfoParcelable) {
        adapter = EntriesCollectionArrayPagerAdapter(newItemInfo, supportFragmentManager,
            EntriesPageDescriptorProvider(listOf(), null),
            {
                finishAfterTransition()
            }, null, false
        )
        (viewPager as MyViewPager).adapter = adapter
    }

    /**
     * Opens on the start entry by resolving its id to a position in the page provider.
     */
    private fun setupViewEntriesPager(entries: List<Entry>, startEntry: Entry) {
        adapter = EntriesCollectionArrayPagerAdapter(null, supportFragmentManager,
            EntriesPageDescriptorProvider(entries, startEntry),
            {
                finishAfterTransition()
            }, null, false
        )
        (viewPager as MyViewPager).adapter = adapter
        (viewPager as MyViewPager).currentItem = adapter.pagesProvider.positionOf(startEntry.id)
    }

    /**
     * A single-entry pager; true and newForToWrite are passed through to the adapter, unlike the
     * false values used in the other modes.
     */
    private fun setupEditEntryPager(entry: Entry, newForToWrite: Boolean) {
        adapter = EntriesCollectionArrayPagerAdapter(null, supportFragmentManager,
            EntriesPageDescriptorProvider(listOf(entry), entry),
            {
                finishAfterTransition()
            }, true, newForToWrite
        )
        (viewPager as MyViewPager).adapter = adapter
    }

    /**
     * Fires the event first, then locks drag-to-dismiss and swiping so the user cannot leave the
     * entry while editing it.
     */
    override fun switchToEditMode(editingEntry: Entry) {
        fireEvent(SwitchToEditModeEvent(editingEntry))
        val dragDismissFrame: MyElasticDragDismissFrameLayout = requireViewById(R.id.dragDismissFrame)
        dragDismissFrame.setDragDismissEnable(false)
        (viewPager as MyViewPager).setPagingEnabled(false)
    }

    override fun switchToViewMode() {
        fireEvent(SwitchToViewModeEvent())
        val dragDismissFrame: MyElasticDragDismissFrameLayout = requireViewById(R.id.dragDismissFrame)
        dragDismissFrame.setDragDismissEnable(true)
        (viewPager as MyViewPager).setPagingEnabled(!viewState.noMorePaging)
    }

    /**
     * Rebuilds the screen's arguments from the extras. VIEW copies the query with a notEquals map
     * of "type" to 100, which replaces any notEquals map the query already had. An unknown ordinal
     * throws IllegalArgumentException.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): EntriesCollectionInjector {
        val entriesCollectionInfo = when (bundle.option) {
            Option.NEW.ordinal -> {
                EntriesCollectionInfo.New(intent.getNewItemInfo()!!)
            }
            Option.VIEW.ordinal -> {
                val info = bundle.viewEntriesInfo!!.toQuerySpec().copy(notEquals = hashMapOf("type" to 100))
                val startEntry = intent.getStringExtra("startEntry")!!
                EntriesCollectionInfo.View(info, startEntry)
            }
            Option.EDIT.ordinal -> {
                EntriesCollectionInfo.Edit(bundle.entryToEdit!!)
            }
            else -> throw IllegalArgumentException("option ")
        }
        // The module receives this activity and the decoded info, so the coordinator starts in the
        // matching mode.
        return DaggerEntriesCollectionInjector.builder()
            .userScopeInjector(userScopeInjector)
            .entriesCollectionModule(EntriesCollectionModule(this, entriesCollectionInfo))
            .build()
    }

    override fun inject(injector: EntriesCollectionInjector) {
        injector.inject(this)
    }
}
