package org.welvitra.diary.screen.planning

import android.os.Bundle
import android.util.Log
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import javax.inject.Inject

import kotlinx.android.synthetic.main.planning.recyclerView
import kotlinx.android.synthetic.main.planning.swipeToSearch

import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseFragment
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.dagger2.activity.NotesListModule
import org.welvitra.diary.dagger2.activity.OnDueTodosModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.notesList.NotesListViewController
import org.welvitra.diary.feature.notesList.NotesListViewsProvider
import org.welvitra.diary.feature.onDueTodos.OnDueTodosViewController
import org.welvitra.diary.feature.onDueTodos.OnDueTodosViewsProvider
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.swatch.SwatchUIHelper
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.defaultSwatch
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setup
import org.welvitra.diary.utils.extensionFunction.visible

class PlanningViewController :
    BaseFragment<
        PlanningCoordinator,
        PlanningViewState,
        PlanningEvent,
        PlanningInjector,
        PlanningInjectorHolder>() {
    companion object {
        /**
         * A null container leaves the bundle empty, which layoutRes and getInjector treat as the
         * unscoped planning screen.
         */
        fun newInstance(container: Item<out DetailItem>?): PlanningViewController {
            val bundle = Bundle()
            if (container != null) {
                bundle.putParcelable(CONTAINER_KEY, container.toParcelable())
            }
            val fragment = PlanningViewController()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The one key that newInstance writes and that layoutRes and getInjector read back, so all
         * three must use it.
         */
        const val CONTAINER_KEY = "container"
    }

    override val injectorHolderClass: Class<PlanningInjectorHolder>
        get() = PlanningInjectorHolder::class.java

    // A container in the arguments switches to the drag and drop layout
    override val layoutRes: Int get() = if (arguments?.getParcelable<ItemParcelable>(CONTAINER_KEY) != null) {
        R.layout.layout_planning_drag_drop
    } else {
        R.layout.planning
    }

    /**
     * Filled by inject(); bindView and setupViews use both controllers, so injection has to happen
     * before the view is bound.
     */
    @Inject
    lateinit var notesListViewController: NotesListViewController
    @Inject
    lateinit var onDueTodosViewController: OnDueTodosViewController

    lateinit var topView: ViewGroup
    lateinit var todosTitle: TextView
    lateinit var todosContent: View
    lateinit var todoSections: RecyclerView
    private lateinit var todosProgressBar: ProgressBar
    private lateinit var emptyView: View
    lateinit var notesTitle: TextView
    lateinit var planningTitle: TextView

    private val todosEmptyView: TextView by lazyFast {
        topView.find<TextView>(R.id.emptyView)
    }
    private val tomorrowTitle: TextView by lazyFast {
        topView.find<TextView>(R.id.tomorrowTitle)
    }
    private val tomorrowReyclerView: RecyclerView by lazyFast {
        topView.find<RecyclerView>(R.id.tomorrowRecyclerView)
    }

    /**
     * The header is inflated separately from the fragment layout, and every lateinit field here
     * comes from it; setupViews relies on these being set first.
     */
    override fun bindView(viewsProvider: BaseViewsProvider) {
        topView = viewsProvider.parentView.inflateView(
            R.layout.planning_top_view
        ) as ViewGroup
        todosTitle = topView.find<TextView>(R.id.todosTitle)
        todosContent = topView.find<View>(R.id.todosContent)
        todoSections = topView.find<RecyclerView>(R.id.taskOccurrences)
        todosProgressBar = topView.find<ProgressBar>(R.id.todosProgressBar)
        emptyView = topView.find<View>(R.id.emptyView)
        notesTitle = topView.find<TextView>(R.id.notesTitle)
        planningTitle = topView.find<TextView>(R.id.planningTitle)
        super.bindView(viewsProvider)

        notesListViewController.bindView(
            NotesListViewsProvider(
                viewsProvider.parentView,
                viewsProvider.activity,
                recyclerView
            )
        )

        onDueTodosViewController.bindView(
            OnDueTodosViewsProvider(
                viewsProvider.parentView,
                viewsProvider.activity,
                todoSections,
                tomorrowTitle,
                tomorrowReyclerView,
                topView.requireViewById(R.id.thisWeek),
                topView.requireViewById(R.id.nextWeek),
                topView.requireViewById(R.id.thisMonth),
                topView.find<TextView>(R.id.nextMonth)
            )
        )
    }

    override fun setupViews() {
        // Swipe-to-search is set up only when no container is present, so it always receives null
        // here.
        if (viewState.container == null) {
            swipeToSearch.setup(viewState.container)
        }

        recyclerView.layoutManager = LinearLayoutManagerWrapper(activityHost)
        val recyclerViewItemAnimator = recyclerView.itemAnimator
        (recyclerViewItemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        tomorrowReyclerView.layoutManager = LinearLayoutManagerWrapper(activityHost)

        notesListViewController.addHeader(topView)

        todoSections.layoutManager = LinearLayoutManagerWrapper(activityHost)
        val todoSectionsItemAnimator = todoSections.itemAnimator
        (todoSectionsItemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        todosTitle.onClick {
            Navigator.openTodoSectionsTimeline(activityHost)
        }

        notesTitle.onClick {
            Navigator.openAllNotes(activityHost, viewState.container)
        }

        // The planning title is shown only on the container-scoped variant.
        planningTitle.visible(viewState.container != null)
    }

    override fun render(state: PlanningViewState) {
        state.renderContent

        if (state.queryTodosDone) {
            todosProgressBar.gone()
            emptyView.visible(!state.hasTodos)
            todoSections.visible(state.hasTodos)
        }

        if (state.swatchUpdated) {
            // A null swatch falls back to defaultSwatch, and the empty text is passed separately
            // as a contrast element.
            val swatch = state.swatch ?: defaultSwatch
            val uiElements = arrayOf(planningTitle, todosTitle, notesTitle)
            val contrastUIElements = arrayOf(todosEmptyView)
            SwatchUIHelper.applyToUIElements(swatch, uiElements, contrastUIElements)
        }
    }

    override fun handleError(error: Throwable) {
        // Errors are logged here; they do not propagate to the caller.
        Log.e("PlanningViewController", "Planning error", error)
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): PlanningInjector {
        // The container round-trips through ItemParcelable; with one, notes are the unarchived
        // notes for it, and without one the unarchived notes viewable from main.
        val container: ItemParcelable? = bundle.getParcelable(CONTAINER_KEY)
        val containerItem = container?.toItem<DetailItem>()
        return DaggerPlanningInjector.builder()
            .userScopeInjector(userScopeInjector)
            .planningModule(PlanningModule(containerItem))
            .notesListModule(NotesListModule(userScopeInjector, containerItem?.let {
                QueryBuilder.unArchivedNotesFor(it)
            } ?: QueryBuilder.unArchivedViewableFromMainNotes()))
            .onDueTodosModule(
                OnDueTodosModule(containerItem,
                    true,
                    userScopeInjector)
            ).build()
    }

    override fun inject(injector: PlanningInjector) {
        injector.inject(this)
    }

    override fun unbindView() {
        // Both child controllers are unbound before the base class unbinds the fragment's own
        // views.
        notesListViewController.unbindView()
        onDueTodosViewController.unbindView()
        super.unbindView()
    }
}
