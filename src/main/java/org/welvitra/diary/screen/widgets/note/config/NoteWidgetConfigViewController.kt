/*
 * An activity where the user picks a note to show in a home-screen widget. Binding first checks
 * the premium flag: non-premium users only see an upgrade dialog, while premium users get the
 * shared entities list bound to the recycler view. Item clicks and search-field edits become
 * events for the coordinator, and both subscriptions are handed to auto-dispose. When the view
 * state reports the widget as created, render refreshes that widget and finishes with an OK
 * result. The widget id comes from the launch bundle and is passed into the injected module.
 */
package org.welvitra.diary.screen.widgets.note.config

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import com.jakewharton.rxbinding2.widget.RxTextView
import javax.inject.Inject
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.android.widget.WidgetHelper
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.entitiesList.EntitiesListModule
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController
import org.welvitra.diary.feature.entitiesList.EntitiesListViewsProvider
import org.welvitra.diary.screen.widgets.note.NoteAppWidgetUpdater
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper

class NoteWidgetConfigViewController: BaseActivity<NoteWidgetConfigViewState, NoteWidgetConfigCoordinator, NoteWidgetConfigEvent, NoteWidgetConfigInjector, NoteWidgetConfigInjectorHolder>() {

    @Inject lateinit var entitiesListViewController: EntitiesListViewController<Note>

    override val layoutRes: Int = R.layout.layout_note_widget_config
    override val injectorHolderClass: Class<NoteWidgetConfigInjectorHolder> = NoteWidgetConfigInjectorHolder::class.java

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        if (!PreferenceImpl.isPremium) {
            // Both the cancel button and the dialog's other callback end the configuration as
            // canceled.
            Dialog.upgradeToPremium(this, getString(R.string.this_widget_is_premium_only), DialogAction(R.string.cancel) { cancelAndFinish() }) { cancelAndFinish() }
        } else {
            // The list controller is bound only on this premium path.
            entitiesListViewController.bindView(EntitiesListViewsProvider(viewsProvider.parentView, this, requireViewById(R.id.recyclerView)))
        }
    }

    private fun cancelAndFinish() {
        WidgetHelper.notifyWidgetConfigResultCanceledAndFinish(this, viewState.widgetId)
    }

    override fun setupViews() {
        requireViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManagerWrapper(this@NoteWidgetConfigViewController)
        }
        setTitle(getString(R.string.notes))
        addToAutoDispose(
             entitiesListViewController.onActionOnItem().subscribe {
                 // Only clicks are handled; any other item action is ignored.
                 when(it) {
                     is ItemAction.Click -> fireEvent(MakeWidgetEvent(it.item))
                 }
             },
                requireViewById<EditText>(R.id.searchField).let {
                    // RxTextView emits the current text on subscribe; skipping it means no search
                    // fires until the user edits.
                    RxTextView.textChanges(it).skipInitialValue().subscribe {
                        fireEvent(SearchEvent(it.toString()))
                    }}
        )
    }

    override fun render(state: NoteWidgetConfigViewState) {
        // The flag is cleared by reset, so the widget is updated and the OK result sent only once
        // per creation.
        if (state.widgetCreated) {
            NoteAppWidgetUpdater.update(state.widgetId)
            WidgetHelper.notifyWidgetConfigResultOkAndFinish(this, state.widgetId)
        }
    }

    override fun handleError(error: Throwable) {
        throw error
    }

    override fun unbindView() {
        // The list controller is never bound for non-premium users, so failures are only logged
        // and super.unbindView still runs.
        try {
            entitiesListViewController.unbindView()
        } catch (e: Exception) {
            logException(e)
        }
        super.unbindView()
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): NoteWidgetConfigInjector = DaggerNoteWidgetConfigInjector.builder()
            .userScopeInjector(userScopeInjector)
            .noteWidgetConfigModule(NoteWidgetConfigModule(userScopeInjector, EntitiesListModule.forNotes(userScopeInjector), WidgetHelper.getWidgetIdFromBundle(bundle))).build()

    override fun inject(injector: NoteWidgetConfigInjector) {
        injector.inject(this)
    }

    override val darkTheme: Int get() = R.style.DarkTheme_NoActionBar

}
