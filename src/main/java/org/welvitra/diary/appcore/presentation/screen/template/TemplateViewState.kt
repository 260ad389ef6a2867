/*
 * Holds the template screen's state as mutable fields: the current mode, the three field texts, a
 * set of one-shot signal flags, and the template being shown. Each mutator sets fields and returns
 * the same instance, so calls can be chained. reset() clears only the one-shot signals. template
 * is lateinit, so gotTemplate must run before id or setDetailItems is used.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.UITemplate

class TemplateViewState(var switchMode: Boolean = false,
                        var editMode: Boolean,
                        var titleField: CharSequence? = null,
                        var entryTitleField: CharSequence? = null,
                        var entryTextField: CharSequence? = null,
                        var templateUpdated: Boolean = false,
                        var startComposing: Boolean = false,
                        var notifyEmptyDataAndFinish: Boolean = false,
                        var notifyExceedFreeLimit: Boolean = false,
                        var entryIdToStartEdit: String? = null): ViewState() {

    /**
     * Clears the one-shot signals. editMode, the three text fields and template survive the reset,
     * so the screen keeps its mode and content.
     */
    override fun reset() {
        super.reset()
        switchMode = false
        templateUpdated = false
        startComposing = false
        notifyEmptyDataAndFinish = false
        notifyExceedFreeLimit = false
        entryIdToStartEdit = null
    }
    /**
     * The stage of the template screen with the template it shows; while initializing that is a
     * blank template.
     */
    sealed class State(open val template: UITemplate) {
        object Initializing : State(UITemplate(Template(), 0))
        data class Viewing(override val template: UITemplate) : State(template)
        data class Editing(override val template: UITemplate) : State(template)
    }

    //data
    lateinit var template: Template
    //fun
    val id: String
        get() = template.id

    /**
     * Must run before id or setDetailItems, because reading the lateinit template earlier throws.
     */
    fun gotTemplate(template: Template): TemplateViewState {
        this.template = template
        renderContent()
        return this
    }

    /**
     * switchMode flags that a mode change happened and editMode records which one; reset clears
     * only the flag.
     */
    fun switchToEditMode(): TemplateViewState {
        switchMode = true
        editMode = true
        return this
    }

    fun switchToViewMode(): TemplateViewState {
        switchMode = true
        editMode = false
        return this
    }

    fun viewsSetupDone(titleField: CharSequence, entryTitleField: CharSequence, entryTextField: CharSequence): TemplateViewState {
        this.titleField = titleField
        this.entryTitleField = entryTitleField
        this.entryTextField = entryTextField
        return this
    }

    fun templateUpdated(): TemplateViewState {
        this.templateUpdated = true
        return this
    }

    fun startComposing(): TemplateViewState {
        this.startComposing = true
        return this
    }

    fun exceedFreeLimit(): TemplateViewState {
        this.notifyExceedFreeLimit = true
        return this
    }

    /**
     * Keeps just the ids of the items, stored on the template under the given model.
     */
    fun setDetailItems(model: EntityModel<out DetailItem>, items: List<DetailItem>): TemplateViewState {
        template.setItems(model, items.map { it.id })
        return this
    }

    fun empty(): TemplateViewState {
        this.notifyEmptyDataAndFinish = true
        return this
    }

    fun newEntryWithTemplateSuccess(entryId: String): TemplateViewState {
        this.entryIdToStartEdit = entryId
        return this
    }

    // Blank when the title is missing or both entry fields are empty
    fun isBlank(): Boolean {
        // Example: title "A", entry title "" and entry text "x" give false; a title of " " gives
        // true whatever the entry fields hold.
        return titleField.isNullOrBlank() || (entryTitleField.isNullOrBlank() && entryTextField.isNullOrBlank())
    }

    fun isNotBlankButLackTitle(): Boolean {
        // True only when the title is blank and at least one entry field has text, e.g. a null
        // title with entry text "x". isBlank is also true in every such case.
        if (titleField.isNullOrBlank() && !(entryTitleField.isNullOrBlank() && entryTextField.isNullOrBlank())) return true
        return false
    }

}
