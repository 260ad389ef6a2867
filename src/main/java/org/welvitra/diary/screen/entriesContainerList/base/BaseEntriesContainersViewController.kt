/*
 * Provides the shared Android screen for lists of entries containers: a RecyclerView fed from the
 * view state and a floating button for creating items. render copies the state's list and change
 * notices into itemsProvider, which the adapter reads. Taps and long presses call abstract hooks
 * that subclasses supply. A confirmed delete leaves this screen as a DeleteItemEvent, which the
 * event composer turns into a delete action. recyclerView and fab are lateinit and filled by
 * ButterKnife, so they must be bound before setupViews reads them.
 */
package org.welvitra.diary.screen.entriesContainerList.base

import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import butterknife.BindView

import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

import kotlin.LazyThreadSafetyMode

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.Component
import org.welvitra.diary.base.architecture.ComponentHolder
import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.widget.DividerItemDecoration

abstract class BaseEntriesContainersViewController<
        T: EntriesContainer,
        S: BaseEntriesContainersViewState<T>,
        P: BaseEntriesContainersCoordinator<T, S>,
        C: Component<*, P>,
        CH: ComponentHolder<P, C>>: BaseActivity<S, P, Event, C, CH>() {

    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.fab) lateinit var fab: FloatingActionButton

    /**
     * It starts as an empty list. render later replaces its data with the state's list.
     */
    protected val itemsProvider: SimpleAdapterItemsProvider<T> = SimpleAdapterItemsProvider(listOf())
    override val layoutRes: Int = R.layout.tag_contents_view
    abstract val viewHolderMaker: (parent: ViewGroup) -> BaseViewHolder<T>
    /**
     * The adapter is created lazily because viewHolderMaker is abstract, and a subclass's value is
     * not yet set while this base class is being constructed. NONE mode skips locking, so the
     * first access must come from a single thread; in this class, that first access is in
     * setupViews.
     */
    protected val adapter: SimpleAdapter<T, BaseViewHolder<T>> by lazy(LazyThreadSafetyMode.NONE) {
        SimpleAdapter<T, BaseViewHolder<T>>(
                itemsProvider,
                SingleViewHolderProvider(viewHolderMaker)
        )
    }

    override fun setupViews() {
        recyclerView.addItemDecoration(DividerItemDecoration(this, R.drawable.divider))
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        addToAutoDispose(
                adapter.onItemAction().subscribe {
                    // A plain click goes straight to the subclass hook openItem. The item is
                    // forced non-null with !!, so a click carrying no item throws.
                    when (it) {
                        is ItemAction.Click -> openItem(it.item!!)
                        is ItemAction.LongClick -> {
                            // Long click offers creating an entry or deleting the item (after confirmation)
                            Dialog.actionOnItemDialog(this, it.item!!.title ?: "", listOf(
                                    DialogAction(getString(R.string.new_entry)) {
                                        newEntryWithItem(it.item!!)
                                    },
                                    DialogAction(getString(R.string.delete)) {
                                        Dialog.confirmDelete(this) {
                                            // The delete is not carried out here. The event goes
                                            // to BaseEntriesContainersEventComposer, which maps it
                                            // to a Com.DeleteEntriesContainer action.
                                            fireEvent(DeleteItemEvent(it.item!!))
                                        }
                                    }
                            ))
                        }
                    }

                },

                RxView.clicks(fab).map(VoidToUnit)
                        .subscribe {
                            // The click value is discarded, and creating the item is left to the
                            // subclass.
                            newItem()
                        }
        )
    }

    abstract fun openItem(item: T)
    abstract fun newItem()
    abstract fun newEntryWithItem(item: T)

    /**
     * Returns no streams, because the only event this class sends, DeleteItemEvent, is pushed
     * directly through fireEvent.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out Event>> {
        return arrayListOf()
    }

    /**
     * The checks run in order and independently of each other. If renderContent and updateList are
     * both true, setData runs twice. After that, dataUpdated is applied whenever it is non-null.
     */
    override fun render(state: S) {
        when {
            state.renderContent -> renderContent(state)
        }

        when {
            state.updateList -> {
                itemsProvider.setData(state.itemsList)
            }
        }

        state.dataUpdated?.let { itemsProvider.dataUpdated(it) }
    }

    /**
     * Subclasses can override this to draw more of the state; the default only loads the item
     * list.
     */
    open fun renderContent(state: S) {
        itemsProvider.setData(state.itemsList)
    }

    /**
     * Errors are rethrown rather than shown to the user.
     */
    override fun handleError(error: Throwable) {
        throw error
    }

}
