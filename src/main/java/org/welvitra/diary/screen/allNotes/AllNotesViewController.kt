/*
 * Hosts the all-notes screen as an activity. start packs an optional container item into the
 * launch intent, and getInjector reads it back to choose the query for the nested notes list. The
 * injected notes list controller is bound and unbound together with the activity's own views.
 * setupViews sets a title and a list layout manager, then adds a delayed floating action menu for
 * creating text or list notes.
 */
package org.welvitra.diary.screen.allNotes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.support.v7.widget.RecyclerView
import javax.inject.Inject
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.architecture.ViewsProvider
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.dagger2.activity.NotesListModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.notesList.NotesListViewController
import org.welvitra.diary.feature.notesList.NotesListViewsProvider
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.widget.FabAction
import org.welvitra.diary.ui.widget.FabHelper
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.runDelay
import org.welvitra.diary.utils.extensionFunction.startActivityWithTransaction

class AllNotesViewController : BaseActivity<AllNotesViewState,
        AllNotesCoordinator,
        AllNotesEvent,
        AllNotesInjector,
        AllNotesInjectorHolder>() {
    override val layoutRes = R.layout.all_notes_layout

    override val injectorHolderClass = AllNotesInjectorHolder::class.java
    companion object {
        /**
         * Launches the screen. A null container leaves the extra unset, and getInjector then falls
         * back to the unfiltered all-notes query.
         */
        fun start (context: Context, container: Item<out DetailItem>?) {
            val intent = Intent(context, AllNotesViewController::class.java)
            container?.toParcelable()?.let {it ->
                intent.putExtra("container", it)
            }
            context.startActivityWithTransaction(intent)
        }
    }
    @Inject
    lateinit var notesListViewController: NotesListViewController

    override fun bindView(viewsProvider: BaseViewsProvider) {
        // The nested list controller gets the same parent and activity plus this layout's recycler
        // view, and it is bound before the base class binds its own views.
        notesListViewController.bindView(NotesListViewsProvider(
                parent = viewsProvider.parentView,
                activity = viewsProvider.activity,
                recyclerView = requireViewById(R.id.recyclerView)
        ))
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        title = getString(R.string.all_notes)
        // This is the same recycler view that is handed to the notes list controller.
        requireViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManagerWrapper(this)
        setupFabMenu()
    }

    override fun render(state: AllNotesViewState) {
        state.renderContent
    }

    override fun handleError(error: Throwable) {
        Log.e("AllNotesViewController", "Error in all notes screen", error)
    }

    override fun unbindView() {
        // Unbinds the nested controller before the base class, the reverse of bindView's order.
        notesListViewController.unbindView()
        super.unbindView()
    }

    private fun setupFabMenu() {
        // Builds the floating action menu through runDelay with 300 rather than at once. Each
        // action opens the matching new-note screen through the navigator.
        runDelay(300) {
            FabHelper(
                    context = this,
                    fab = requireViewById(R.id.fabMenu),
                    fabOverlay = requireViewById(R.id.fabOverlay),
                    actions = *arrayOf(
                            FabAction.TextNote(onClick = {Navigator.newTextNote(this@AllNotesViewController)}),
                            FabAction.ListNote(onClick = {Navigator.newListNote(this@AllNotesViewController)})
                    )
            )
        }
    }

    /**
     * Builds this screen's component from the launch extras. The container extra decides which
     * query spec the notes list module receives.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): AllNotesInjector {
        val container: Item<DetailItem>? = (bundle.getParcelable<ItemParcelable>("container"))?.toItem<DetailItem>()
        // Started from a container item, the spec is allNotesFor(that item); started without one,
        // it is allNotes().
        val spec: QuerySpec = container?.let {
            QueryBuilder.allNotesFor(it)
        } ?: QueryBuilder.allNotes()
        // The user-scope injector is passed both as the component dependency and to each module's
        // constructor.
        val builder =
                DaggerAllNotesInjector.builder()
                .userScopeInjector(userScopeInjector)
                .allNotesModule(AllNotesModule(userScopeInjector))
                .notesListModule(NotesListModule(userScopeInjector, spec))
        return builder.build()
    }

    override fun inject(injector: AllNotesInjector) {
        // The component does the member injection, which fills notesListViewController.
        injector.inject(this)
    }

    override val darkTheme: Int get() {
        return R.style.DarkTheme
    }

}
