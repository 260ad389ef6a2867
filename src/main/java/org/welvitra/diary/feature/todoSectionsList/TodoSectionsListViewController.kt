package org.welvitra.diary.feature.todoSectionsList

import android.view.ViewGroup

import io.reactivex.Observable

import java.util.ArrayList

import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.base.architecture.BaseViewController
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.feature.adapter.todoSection.SimpleTodoSectionViewHolder
import org.welvitra.diary.feature.adapter.todoSection.TodoSectionViewHolderProvider
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.utils.extensionFunction.inflateView
import timber.log.Timber

class TodoSectionsListViewController(coordinator: TodoSectionsListCoordinator,
                                     viewState: TodoSectionsListViewState): BaseViewController<
        TodoSectionsListViewState,
        TodoSectionsListCoordinator,
        TaskOccurrencesListEvent>(coordinator, viewState) {

    /**
     * Set only in bindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var views: TaskOccurrencesListViewsProvider

    /**
     * Data source behind the adapter; render writes here, not to the adapter.
     */
    val itemsProvider = SimpleAdapterItemsProvider<TodoSection>()
    /**
     * Each row is a SimpleTodoSectionViewHolder inflated from the title-and-checkbox item layout
     * into its parent.
     */
    val adapter = SimpleAdapter<TodoSection, BaseViewHolder<TodoSection>>(itemsProvider,
            TodoSectionViewHolderProvider { viewGroup: ViewGroup ->
                SimpleTodoSectionViewHolder(viewGroup.inflateView(R.layout.item_base_title_checkbox))
            })

    override fun bindView(viewsProvider: ViewsProvider) {
        // The cast throws ClassCastException for any other provider type; the field is set before
        // super.bindView so base-class steps already see it.
        views = viewsProvider as TaskOccurrencesListViewsProvider
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        views.recyclerView.adapter = adapter
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out TaskOccurrencesListEvent>> {
        return arrayListOf()
    }

    override fun render(state: TodoSectionsListViewState) {
        if (state.renderContent) {
            itemsProvider.setData(state.todoSections)
            Timber.e("render size = ${state.todoSections.size}")
        }
        // Checked separately from renderContent, so a single render can both replace the list and
        // apply a stored change.
        state.itemsUpdated?.let { itemsProvider.dataUpdated(it) }
    }

    override fun handleError(error: Throwable) {
        throw error
    }
}
