package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import io.reactivex.Observable
import kotlinx.android.synthetic.main.task_occurrence_entry_view.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseFragment
import org.welvitra.diary.appcore.extensionFunction.formatISO
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryCoordinator
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryEvent
import org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry.TodoSectionEntryViewState
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.showPopupMenu

class TodoSectionEntryViewController: BaseFragment<TodoSectionEntryCoordinator, TodoSectionEntryViewState, TodoSectionEntryEvent, TaskOccurrenceEntryInjector, TodoSectionEntryInjectorHolder>() {
    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override val layoutRes: Int = R.layout.task_occurrence_entry_view

    override val injectorHolderClass: Class<TodoSectionEntryInjectorHolder> = TodoSectionEntryInjectorHolder::class.java

    override fun setupViews() {
        val button = back
        button.onClick{
            // Casts the host to Activity so the activity finishes through its shared-element
            // return transition.
            ActivityCompat.finishAfterTransition(activityHost as Activity)
        }

        val menuButton = menu
        menuButton.onClick{
            val anchor = menu
            anchor.showPopupMenu(R.menu.todo_section_entry) {
                if (viewState.renderContent) Navigator.openTodo(context = activityHost as Context, todoId = viewState.occurrence.todo!!)
            }
        }
    }

    /**
     * The screen sends no view events to the coordinator, so only the buttons in setupViews react
     * to input.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out TodoSectionEntryEvent>> = arrayListOf()

    override fun render(state: TodoSectionEntryViewState) {
        if (state.renderContent) {
            val occurrenceTitleView = occurrenceTitle
            val todo = repositories.getTodo(state.occurrence.todo!!)
            occurrenceTitleView.text = todo?.title ?: ""

            val descriptionView = description
            // When dateConsumed is null, the text is set to null and the view shows nothing.
            descriptionView.text = state.occurrence.dateConsumed?.formatISO()
        }

    }

    override fun handleError(error: Throwable) {
        // Rethrows the error, so it is not handled on this screen.
        throw error
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): TaskOccurrenceEntryInjector
            = DaggerTaskOccurrenceEntryInjector
		.builder()
		.userScopeInjector(userScopeInjector)
		.taskOccurrenceEntryModule(TaskOccurrenceEntryModule(bundle.getString("entryId")!!))
		.build()

    override fun inject(injector: TaskOccurrenceEntryInjector) {
        injector.inject(this)
    }

    companion object {
        /**
         * Stores the id under the same "entryId" key that getInjector reads, so the id survives
         * fragment re-creation.
         */
        fun newInstance(entryId: String): TodoSectionEntryViewController {
            val bundle = Bundle()
            bundle.putString("entryId", entryId)

            return TodoSectionEntryViewController().apply {
                arguments = bundle
            }
        }
    }
}
