package org.welvitra.diary.screen.allTodoSections

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.design.widget.FloatingActionButton
import android.support.v7.widget.RecyclerView
import javax.inject.Inject
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.todoSectionsTimeline.TodoSectionsTimelineViewController
import org.welvitra.diary.screen.todoSectionsTimeline.TodoSectionsTimelineViewsProvider
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.ui.widget.SnackbarHelper
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.startActivityWithTransaction

class AllTodoSectionsViewController: BaseActivity<AllTodoSectionsViewState, AllTodoSectionsCoordinator, AllTodoSectionsEvent, AllTodoSectionsInjector, AllTodoSectionsInjectorHolder>() {

    companion object {
        /**
         * Launches this activity from any context through the transaction-aware start helper.
         */
        fun start (context: Context) {
            val intent = Intent(context, AllTodoSectionsViewController::class.java)
            context.startActivityWithTransaction(intent)
        }
    }

    @Inject
    lateinit var todoSectionTimelineViewController: TodoSectionsTimelineViewController

    override val layoutRes get() = R.layout.layout_todo_sections_timeline

    override val injectorHolderClass get() = AllTodoSectionsInjectorHolder::class.java

    /**
     * Lazy because the parent view and button exist only once the layout is set; the first
     * snackbar shown, not construction, creates the helper and looks up both views.
     */
    private val snackbarHelper by lazyFast {
        val parentView = requireViewById<ConstraintLayout>(R.id.parentView)
        val fab = requireViewById<FloatingActionButton>(R.id.fab)
        SnackbarHelper(this, parentView, fab)
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        todoSectionTimelineViewController.bindView(
                TodoSectionsTimelineViewsProvider (
                        viewsProvider.parentView,
                        viewsProvider.activity,
                        requireViewById<RecyclerView>(R.id.recyclerView),
                        {
                            // Only Done counts as success; any other state shows the dismissed
                            // message instead.
                            val success = it.state == SectionState.Done
                            val message = if (success) R.string.todo_done else R.string.todo_dismissed
                            // The snackbar's action asks the timeline controller to undo the
                            // consumption of the section.
                            snackbarHelper.showWithAction(message) {
                                todoSectionTimelineViewController.undoConsumedTodoSection(it)
                            }
                        }
                )
        )
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        setTitle(getString(R.string.all_todos))
        // The recycler view needs a layout manager before it can lay out any rows.
        requireViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManagerWrapper(this)
        requireViewById<FloatingActionButton>(R.id.fab).onClick {
            Navigator.newTodo(this)
        }
    }

    override fun render(state: AllTodoSectionsViewState) {
        state.renderContent
    }

    override fun handleError(error: Throwable) {
        throw error
    }

    /**
     * Unbinds the timeline before the base activity, the reverse of the order used in bindView.
     */
    override fun unbindView() {
        todoSectionTimelineViewController.unbindView()
        super.unbindView()
    }

    /**
     * Builds a fresh component on each call; the timeline module receives the user-scope injector
     * plus a true flag and a null argument exactly as given here.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): AllTodoSectionsInjector {
        return DaggerAllTodoSectionsInjector.builder()
                .userScopeInjector(userScopeInjector)
                .allTodoSectionsModule(AllTodoSectionsModule(userScopeInjector))
                .todoSectionsTimelineModule(TodoSectionsTimelineModule(userScopeInjector, true, null))
                .build()
    }

    override fun inject(injector: AllTodoSectionsInjector) {
        injector.inject(this)
    }

    override val darkTheme get() = R.style.DarkTheme
}
