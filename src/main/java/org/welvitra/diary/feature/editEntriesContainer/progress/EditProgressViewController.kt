/*
 * A full-screen dialog for editing one progress entry. Text edits, date picks, item picks and the
 * back button become EditProgressEvent values sent to the coordinator. Text edits go through the
 * observables list and the rest through fireEvent. The coordinator's EditProgressViewState comes
 * back through render, which copies it into the views. newInstance stores the id, the isNew flag
 * and the title in the arguments, and getInjector reads them to build the Dagger module, so both
 * sides must use the same keys.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.FragmentActivity
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import kotlinx.android.synthetic.main.progress_view_edit_mode.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.appcore.presentation.feature.editProgress.DeleteEvent
import org.welvitra.diary.appcore.presentation.feature.editProgress.DescriptionFieldChangedEvent
import org.welvitra.diary.appcore.presentation.feature.editProgress.DoneEvent
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressEvent
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressViewState
import org.welvitra.diary.appcore.presentation.feature.editProgress.SetDateEndedEvent
import org.welvitra.diary.appcore.presentation.feature.editProgress.SetDateStartedEvent
import org.welvitra.diary.appcore.presentation.feature.editProgress.SetDetailItemsEvent
import org.welvitra.diary.appcore.presentation.feature.editProgress.TitleFieldChangedEvent
import org.welvitra.diary.appcore.presentation.feature.editProgress.ViewInvisibleEvent
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.itemPicker.ItemsPickerViewController
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.utils.Utils
import org.welvitra.diary.utils.extensionFunction.animateVector
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.toast

class EditProgressViewController : BaseDialogFragment<EditProgressCoordinator, EditProgressViewState, EditProgressEvent, EditProgressInjector, EditProgressInjectorHolder>() {
    override val layoutRes: Int
        get() = R.layout.progress_view_edit_mode

    /**
     * Evaluated once, when the instance is constructed, so changing the dark-mode preference later
     * does not restyle an already-created dialog.
     */
    override val dialogTheme: Int = if (PreferenceImpl.darkMode) R.style.DarkTheme else R.style.LightTheme

    override val fullScreen: Boolean
        get() = true

    override val injectorHolderClass: Class<EditProgressInjectorHolder>
        get() = EditProgressInjectorHolder::class.java

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        // Each handler reads viewState at click time, so the picker receives the IDs the
        // coordinator last rendered, not those present when setupViews ran.
        setTags.onClick {
            pickItems(TagModel, viewState.progress.tags)
        }
        setCategories.onClick {
            pickItems(CategoryModel, viewState.progress.categories)
        }
        setPeople.onClick {
            pickItems(PersonModel, viewState.progress.people)
        }

        back.onClick {
            handleBackPress()
        }
        dateStarted.onClick {
            // activityHost must be a FragmentActivity or the cast throws; the chosen date is
            // forwarded unchanged inside SetDateStartedEvent.
            Dialog.pickDate(activityHost as FragmentActivity) {
                fireEvent(SetDateStartedEvent(it))
            }
        }
        dateEnded.onClick {
            Dialog.pickDate(activityHost as FragmentActivity) {
                fireEvent(SetDateEndedEvent(it))
            }
        }
    }

    /**
     * Every selection the picker emits becomes a SetDetailItemsEvent paired with entityModel,
     * which tells the coordinator whether tags, categories or people were replaced.
     */
    private fun pickItems(entityModel: EntityModel<*>, currentItems: List<String>) {
        ItemsPickerViewController.start(activityHost as FragmentActivity, currentItems, entityModel as EntityModel<out DetailItem>)
                .subscribe {
                    fireEvent(SetDetailItemsEvent(entityModel, it))
                }
    }

    /**
     * Returns true in every branch, so the back press is always consumed; the dialog actually
     * closes only when a later state arrives with finished set. A blank title deletes a new entry,
     * but for an existing one it only shows a toast and keeps the dialog open.
     */
    override fun handleBackPress(): Boolean {
        if (title.text.toString().isBlank()) {
            if (viewState.isNew) {
                fireEvent(DeleteEvent)
            } else {
                toast(R.string.cannot_save_blank_item)
            }
        } else {
            fireEvent(DoneEvent)
            // Plays the done-to-back icon animation, the reverse of the one started in render when
            // content is first shown.
            back.animateVector(R.drawable.avd_done_to_back_vector_anim)
        }
        return true
    }

    override fun viewInvisible() {
        fireEvent(ViewInvisibleEvent)
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out EditProgressEvent>> {
        // skipInitialValue drops the text present at subscription. Later setText calls in
        // bindState still pass through the watcher and come back as change events carrying the
        // state's own text.
        val titleChanges = title.textChanges()
                .skipInitialValue()
                .map { TitleFieldChangedEvent(it) }

        val descriptionChanges = description.textChanges()
                .skipInitialValue()
                .map { DescriptionFieldChangedEvent(it) }
        return arrayListOf(titleChanges, descriptionChanges)
    }

    override fun render(state: EditProgressViewState) {
        if (state.finished) {
            // The Handler uses the calling thread's looper. The 500 ms delay lets the done
            // animation play before closing, and any exception from finishView is only logged.
            Handler().postDelayed({
                try {
                    finishView()
                } catch (e: Exception) {
                    LoggerImpl.e { "EditProgressViewController render: exception when finish $e" }
                }
            }, 500)
        }
        if (state.renderContent) {
            back.animateVector(R.drawable.avd_back_to_done_vector_anim)
            // If a lateinit property read during binding is not yet set, the rest of the binding
            // is silently skipped, but focus and the keyboard are still requested.
            try {
                bindState(state)
            } catch (e: UninitializedPropertyAccessException) {
            }
            title.requestFocusFromTouch()
            Utils.showKeyboard(title, activityHost as Context)
        }

        if (state.renderProgress) {
            bindState(state)
        }
    }

    private fun bindState(viewState: EditProgressViewState) {
        title.setText(viewState.titleField)
        description.setText(viewState.descriptionField)
        setTags.apply {
            // Each ID is resolved with a blocking repository lookup on the calling thread. Unknown
            // IDs yield null titles, and a null or blank group text falls back to the placeholder
            // string.
            text = (Utils.getItemsGroupText(viewState.progress.tags.map {
                repositories.tags.getBlocking(it)
            }.map {
                it?.title
            }).takeIf {
                !it.isNullOrBlank()
            } ?: getString(R.string.set_tags))
        }
        setCategories.apply {
            text = (Utils.getItemsGroupText(viewState.progress.categories.map {
                repositories.categories.getBlocking(it)
            }.map {
                it?.title
            }).takeIf {
                !it.isNullOrBlank()
            } ?: getString(R.string.set_categories))
        }
        setPeople.apply {
            text = (Utils.getItemsGroupText(viewState.progress.people.map {
                repositories.people.getBlocking(it)
            }.map {
                it?.title
            }).takeIf {
                !it.isNullOrBlank()
            } ?: getString(R.string.set_people))
        }
        // A start date of 0 millis counts as unset, and a null end date is also skipped; in both
        // cases the label keeps whatever text it already had.
        viewState.progress.dateStarted.takeIf { it.millis != 0L }?.let {
            dateStarted.text = it.millis.formatSimpleDateWithYear()
        }
        viewState.progress.dateEnded?.let {
            dateEnded.text = it.millis.formatSimpleDateWithYear()
        }
    }

    override fun handleError(error: Throwable) {
        // Errors are rethrown rather than shown, so any error the base class routes here
        // propagates.
        throw error
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): EditProgressInjector {
        return DaggerEditProgressInjector.builder()
                .userScopeInjector(userScopeInjector)
                .editProgressModule(EditProgressModule(
                        bundle.getString(PROGRESS_ID)!!,
                        bundle.getBoolean("isNew"),
                        bundle.getString(TITLE)
                ))
                .build()
    }

    override fun inject(injector: EditProgressInjector) {
        injector.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val PROGRESS_ID = "id"
        const val TITLE = "title"
        /**
         * The "isNew" literal key must match the one read in getInjector.
         */
        fun newInstance(id: String, isNew: Boolean, withTitle: String? = null) = EditProgressViewController().apply {
            arguments = Bundle().also {
                it.putString(PROGRESS_ID, id)
                it.putString(TITLE, withTitle)
                it.putBoolean("isNew", isNew)
            }
        }

        fun start(context: FragmentActivity, id: String, isNew: Boolean, withTitle: String? = null) {
            // PROGRESS_ID doubles as the fragment tag, so every dialog opened this way shares the
            // tag "id".
            newInstance(id, isNew, withTitle).show(context.supportFragmentManager, PROGRESS_ID)
        }
    }
}
