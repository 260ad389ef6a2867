/*
 * Activity that lists the reminders selected by the notDoneEntityReminders query and lets the user
 * open or dismiss them. It builds its own Dagger component, with an entities-list feature set up
 * for reminders, and the injected list controller drives the recycler view. A tap opens the linked
 * item and a long press offers a dialog. Dismissals are sent to the coordinator as DismissEvent.
 * The list controller is bound after the base binding and unbound before it.
 */
package org.welvitra.diary.screen.remindersList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_reminders_list.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.adapter.ReminderViewHolder
import org.welvitra.diary.feature.entitiesList.EntitiesListModule
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController
import org.welvitra.diary.feature.entitiesList.EntitiesListViewsProvider
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.inflateView

class RemindersListViewController: BaseActivity<RemindersListViewState, RemindersListCoordinator, RemindersListEvent, RemindersListInjector, RemindersListInjectorHolder>() {

    companion object {
        fun openIntent(context: Context): Intent {
            return Intent(context, RemindersListViewController::class.java)
        }
    }

    /**
     * Comes from the module's entitiesListViewController provider, so it is the same feature
     * instance whose coordinator the screen coordinator owns.
     */
    @Inject lateinit var entitiesListViewController: EntitiesListViewController<Reminder>

    override val layoutRes get() = R.layout.activity_reminders_list

    override val injectorHolderClass get() = RemindersListInjectorHolder::class.java

    override val darkTheme get() = R.style.DarkTheme

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        // Gives the list controller this activity's parent view and the layout's recycler view, so
        // the shared feature renders the reminders there.
        entitiesListViewController.bindView(EntitiesListViewsProvider(
                parent = viewsProvider.parentView,
                activity = this,
                recyclerView = recyclerView
        ))
    }

    override fun setupViews() {
        title = getString(R.string.reminders)
        recyclerView.layoutManager = LinearLayoutManagerWrapper(this)
        // The subscription is registered for auto-disposal. Corrupted items are dismissed without
        // asking the user, taking the same path as the dialog's dismiss action.
        addToAutoDispose(
                entitiesListViewController.onActionOnItem().subscribe { action ->
                    when (action) {
                        is ItemAction.Click -> openItem(action.item)
                        is ItemAction.LongClick -> showItemActions(action.item)
                        is ItemAction.DataCorrupted -> fireEvent(DismissEvent(action.item))
                    }
                }
        )
    }

    private fun showItemActions(reminder: Reminder) {
        Dialog.actionOnItemDialog(this, null, listOf(
                DialogAction(R.string.view_item) { openItem(reminder) },
                DialogAction.dismiss { fireEvent(DismissEvent(reminder)) }
        ))
    }

    /**
     * When itemToOpen is null nothing happens, so a reminder with no linked item ignores both taps
     * and the view action.
     */
    private fun openItem(reminder: Reminder) {
        reminder.itemToOpen?.let { Navigator.openItem(this, it) }
    }

    /**
     * Left empty because the list draws itself through the entities-list controller, and this
     * screen's state adds nothing to show.
     */
    override fun render(state: RemindersListViewState) {

    }

    override fun unbindView() {
        // Unbinds the list first, the reverse of the order used in bindView.
        entitiesListViewController.unbindView()
        super.unbindView()
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): RemindersListInjector {
        // The view holder factory ignores the view type, so every row uses the same layout and
        // ReminderViewHolder.
        return DaggerRemindersListInjector.builder().userScopeInjector(userScopeInjector).remindersListModule(
                RemindersListModule(
                        userScopeInjector,
                        EntitiesListModule(
                                model = ReminderModel,
                                provideViewHolderFromType = { viewGroup: ViewGroup, _: Int ->
                                    ReminderViewHolder(viewGroup.inflateView(R.layout.item_todo_section_timeline))
                                },
                                injector = userScopeInjector,
                                querySpec = QueryBuilder.notDoneEntityReminders()
                        )
                )
        ).build()
    }

    override fun inject(injector: RemindersListInjector) {
        injector.inject(this)
    }

    override fun handleError(error: Throwable) {
        throw error
    }
}
