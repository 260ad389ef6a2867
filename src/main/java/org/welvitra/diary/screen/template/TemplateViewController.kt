/*
 * Activity screen that shows one template and lets the user edit it, with a coordinator holding
 * the state and this class only firing events and drawing view states. bindView hands the
 * coordinator the three editors' live text, setupViews turns clicks, the markdown toolbar and the
 * item picker into events, and render reacts to each flag of a TemplateViewState. Edit mode and
 * view mode differ in which of the paired body views (editable or markdown-rendered) is shown,
 * which buttons appear and whether drag-to-dismiss works. render and bindTemplate use the helpers
 * created in setupViews, so setupViews must run before the first state is drawn.
 */
package org.welvitra.diary.screen.template

import android.os.Bundle
import kotlinx.android.synthetic.main.edit_template.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.extensionFunction.*
import org.welvitra.diary.appcore.presentation.screen.template.DeleteEvent
import org.welvitra.diary.appcore.presentation.screen.template.DoneEditingEvent
import org.welvitra.diary.appcore.presentation.screen.template.NewEntryEvent
import org.welvitra.diary.appcore.presentation.screen.template.SetDetailItemsEvent
import org.welvitra.diary.appcore.presentation.screen.template.SwitchToEditModeEvent
import org.welvitra.diary.appcore.presentation.screen.template.TemplateCoordinator
import org.welvitra.diary.appcore.presentation.screen.template.TemplateEvent
import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState
import org.welvitra.diary.appcore.presentation.screen.template.ViewsSetupDoneEvent
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.entriesCollection.entry.DetailItemsViewHelper
import org.welvitra.diary.screen.itemPicker.ItemsPickerViewController
import org.welvitra.diary.screen.note.EditorButtonsHelper
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.component.markdowns.MarkdownEditTextHelper
import org.welvitra.diary.ui.component.markdowns.MarkdownRenderer
import org.welvitra.diary.utils.extensionFunction.*
import org.welvitra.diary.utils.extensionFunction.countEntries

class TemplateViewController : BaseActivity<TemplateViewState, TemplateCoordinator, TemplateEvent, TemplateInjector, TemplateInjectorHolder>() {
    override val layoutRes = R.layout.edit_template
    override val injectorHolderClass: Class<TemplateInjectorHolder> = TemplateInjectorHolder::class.java

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
        // text returns each widget's Editable, so the event carries the buffers that keep changing
        // as the user types, not fixed strings.
        val titleChanges = templateTitle.text
        val entryTitleChanges = entryTitle.text
        val textChanges = entryTextEditText.text
        fireEvent(ViewsSetupDoneEvent(titleChanges, entryTitleChanges, textChanges))

    }

    override fun setupViews() {
        editorButtonHelper = EditorButtonsHelper(addItemParent)

        detailItemsViewHelper = DetailItemsViewHelper(detailParent)

        dragDismissFrame.setupForDragDismiss(this)

        // In edit mode back does not leave the screen; it goes through finishEditing, which may
        // refuse when the title is missing.
        back.onClick {
            if (viewState.editMode) {
                finishEditing()
            } else {
                finishAfterTransition()
            }
        }

        edit.onClick {
            fireEvent(SwitchToEditModeEvent)

        }

        menu.onClick {
            menu.showPopupMenu(R.menu.template) {
                when (it) {
                    R.id.delete -> {
                        // DeleteEvent is fired only after the user confirms the dialog.
                        Dialog.confirmDelete(this) {
                            fireEvent(DeleteEvent)
                        }
                    }
                    R.id.viewEntries -> openEntries()
                }
            }
        }

        fab.onClick {
            fireEvent(NewEntryEvent)
        }

        entriesCount.onClick {
            openEntries()
        }

        markdownHelper = MarkdownEditTextHelper(this, null, markdownBold, markdownItalic, markdownBullet, markdownStrikethrough, markdownQuote)


        // The markdown toolbar subscription and the add-item stream are both handed to
        // addToAutoDispose in one call.
        addToAutoDispose(
                markdownHelper.start(entryTextEditText),
                editorButtonHelper.onAddItemRequest().map {
                    // Pairs the chosen model with the template's current list of that kind, so the
                    // picker opens with those items already selected; any other value throws.
                    when (it) {
                        ProgressModel -> viewState.template.progresses to it
                        TagModel -> viewState.template.tags to it
                        CategoryModel -> viewState.template.categories to it
                        PersonModel -> viewState.template.people to it
                        ActivityModel -> viewState.template.activities to it
                        else -> throw IllegalArgumentException("editorButtonHelper")
                    }
                }.subscribe { (selectedItems, model) ->
                    ItemsPickerViewController.start(this, selectedItems, model).subscribe {
                        // The picker's result replaces the template's items of that model kind
                        // through the coordinator.
                        fireEvent(SetDetailItemsEvent(model, it))
                    }
                }
        )

    }

    /**
     * Each flag is checked on its own, so one state can trigger several steps; content is bound
     * before the mode is applied, and opening an entry editor comes last.
     */
    override fun render(state: TemplateViewState) {
        if (state.renderContent) {
            bindTemplate(state.template)
            if (state.editMode) {
                setupForEditMode()
                // Only edit mode needs this here, since setupForViewMode turns drag-to-dismiss
                // back on itself.
                dragDismissFrame.setDragDismissEnable(false)
            } else setupForViewMode()
        }
        if (state.startComposing) {
            // The keyboard is requested 200 ms later rather than at once.
            runDelay(200) {
                showKeyboard(templateTitle)
            }
        }
        if (state.templateUpdated) bindTemplate(state.template)
        // Unlike renderContent, a mode switch animates the back icon between its back and done
        // shapes.
        if (state.switchMode) if (state.editMode) switchToEditMode() else switchToViewMode()
        if (state.notifyEmptyDataAndFinish) {
            toast(R.string.can_not_save_empty_template)
            finishAfterTransition()
        }
        if (state.finished) finishAfterTransition()
        // The Discard action still asks for delete confirmation before firing DeleteEvent.
        if (state.notifyExceedFreeLimit) Dialog.upgradeToPremium(this, getString(R.string.cannot_create_more_template, 3), DialogAction(R.string.discard) {
            Dialog.confirmDelete(this) {
                fireEvent(DeleteEvent)
            }
        })
        // Inside run, this is the entry id, so the outer activity must be named explicitly.
        state.entryIdToStartEdit?.run { Navigator.editEntry(this@TemplateViewController, this) }
    }

    override fun handleBackPress(): Boolean {
        // Returning true consumes the back press while editing; false lets the base class handle
        // it.
        return if (viewState.editMode) {
            finishEditing()
            true
        } else false

    }

    private fun openEntries() {
        // The entries list is queried with the template as its detail item and titled with the
        // template's title.
        Navigator.openEntriesGroup(this, QuerySpec(viewState.template.toItem()), viewState.template.title)
    }

    private fun finishEditing() {
        // A template that has content but no title is kept open with a prompt; otherwise the three
        // texts are sent as plain strings.
        if (viewState.isNotBlankButLackTitle()) {
            Dialog.notifySimple(this, null, getString(R.string.please_provide_the_title))
        } else {
            fireEvent(DoneEditingEvent(templateTitle.text.toString(), entryTitle.text.toString(), entryTextEditText.text.toString()))
        }
    }

    /**
     * Errors are rethrown instead of being shown.
     */
    override fun handleError(error: Throwable) {
        throw error
    }

    private fun bindTemplate(template: Template) {
        templateTitle.setText(template.title)
        entryTitle.setText(template.entryTitle)
        MarkdownRenderer.renderText(entryTextTextView, template.entryText)
        // The editable body is only refilled in view mode, so rebinding while editing, for example
        // after picking items, keeps what the user typed in the body.
        if (!viewState.editMode) {
            entryTextEditText.setText(template.entryText)
        }
        // The scroll view acts as one transition group only for bodies longer than 1000
        // characters; exactly 1000 does not qualify.
        scroll_view.setTransitionGroup(template.entryText.length > 1000)

        val count = entriesCount
        // Runs a count query on every bind; a count of 0 hides the label.
        val entriesCountValue = QueryBuilder.withDetailItem(template.toItem()).countEntries()
        loge({ "template, entriesCount = $entriesCountValue" })
        count.text = getString(R.string.entries_count, entriesCountValue)
        count.underline()
        count.visible(entriesCountValue > 0)


        detailItemsViewHelper.render(template)

    }

    private fun setupForEditMode() {
        LoggerImpl.e { "TemplateViewController setupForEditMode: " }
        templateTitle.enableEditting()
        entryTitle.enableEditting()

        entryTextEditText.enableEditting()

        // invisible keeps the rendered body's layout space, while edit, menu and fab below are
        // removed from layout with gone.
        entryTextTextView.invisible()

        setViewsVisible(entryTextEditText, addItemParent)

        setViewsGone(edit, menu, fab)

        back.setImageDrawableCompat(R.drawable.back_to_done_done_final)
        entriesCount.invisible()

    }

    private fun setupForViewMode() {
        templateTitle.disableEditting()
        entryTitle.disableEditting()

        entryTextEditText.disableEditting()

        entryTextEditText.invisible()

        setViewsVisible(entryTextTextView, edit, menu, fab)
        addItemParent.gone()
        back.setImageDrawableCompat(R.drawable.back_to_done_back_final)
        val entriesCount = entriesCount
        // Recomputes the same count as bindTemplate, but hides the label with invisible so its
        // space is kept.
        if (QueryBuilder.withDetailItem(viewState.template.toItem()).countEntries() > 0) entriesCount.visible() else entriesCount.invisible()

        dragDismissFrame.setDragDismissEnable(true)

    }

    private fun switchToEditMode() {
        setupForEditMode()
        dragDismissFrame.setDragDismissEnable(false)
        back.animateVector(R.drawable.avd_back_to_done_vector_anim)
    }

    private fun switchToViewMode() {
        // The keyboard is hidden before the editors are disabled.
        hideKeyboard()
        setupForViewMode()
        back.animateVector(R.drawable.avd_done_to_back_vector_anim)
    }

    /**
     * The injector is built from the launch bundle; a missing "startOnEditMode" reads as false and
     * a missing "id" as null.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): TemplateInjector {
        return DaggerTemplateInjector.builder()
                .userScopeInjector(userScopeInjector)
                .templateModule(TemplateModule(
                        bundle.getString("id"),
                        bundle.getBoolean("startOnEditMode")
                )).build()
    }

    override fun inject(injector: TemplateInjector) {
        injector.inject(this)
    }

    /**
     * These three helpers are created in setupViews; touching them before that throws because they
     * are lateinit.
     */
    private lateinit var markdownHelper: MarkdownEditTextHelper
    private lateinit var editorButtonHelper: EditorButtonsHelper
    private lateinit var detailItemsViewHelper: DetailItemsViewHelper
}
