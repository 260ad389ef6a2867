/*
 * Holds the template screen's state: the loaded template, edit or view mode, three text fields and
 * one-shot signal flags. Each mutator sets its fields and returns the same instance, so calls can
 * be chained. reset() clears the signal flags and entryIdToStartEdit but keeps editMode, the text
 * fields and the template. The two blank checks are computed from the stored text fields.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.entity.TemplateEntity

class TemplateViewState(var switchMode: Boolean = false,
                        var editMode: Boolean,
                        var titleField: CharSequence? = null,
                        var entryTitleField: CharSequence? = null,
                        var entryTextField: CharSequence? = null,
                        var templateUpdated: Boolean = false,
                        var startComposing: Boolean = false,
                        var notifyEmptyData: Boolean = false,
                        var notifyExceedFreeLimit: Boolean = false,
                        var entryIdToStartEdit: String? = null): ViewState() {

    /**
     * Must be set through gotTemplate before id is read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var template: TemplateEntity

    val id: String
        get() = template.id

    override fun reset() {
        super.reset()
        switchMode = false
        templateUpdated = false
        startComposing = false
        notifyEmptyData = false
        notifyExceedFreeLimit = false
        entryIdToStartEdit = null
    }

    fun gotTemplate(template: TemplateEntity): TemplateViewState {
        this.template = template
        return this
    }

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

    /**
     * Replaces all three fields at once; both blank checks below read only these stored copies.
     */
    fun viewsSetupDone(titleField: CharSequence, entryTitleField: CharSequence, entryTextField: CharSequence): TemplateViewState {
        this.titleField = titleField
        this.entryTitleField = entryTitleField
        this.entryTextField = entryTextField
        return this
    }

    fun templateUpdated(): TemplateViewState {
        templateUpdated = true
        return this
    }

    fun startComposing(): TemplateViewState {
        startComposing = true
        return this
    }

    fun exceedFreeLimit(): TemplateViewState {
        notifyExceedFreeLimit = true
        return this
    }

    fun empty(): TemplateViewState {
        notifyEmptyData = true
        return this
    }

    fun newEntryWithTemplateSuccess(entryId: String): TemplateViewState {
        entryIdToStartEdit = entryId
        return this
    }

    /**
     * A null field counts as blank, so this is true when the title is blank or when both entry
     * title and text are blank; e.g. title "A", entry title "", text "x" gives false.
     */
    val isBlank: Boolean
        get() = (titleField?.isBlank () ?:true) || ((entryTitleField?.isBlank() ?:true) && (entryTextField?.isBlank() ?:true))

    /**
     * A null title counts as blank and null entry fields count as empty; e.g. title " ", entry
     * title null, text "x" gives true.
     */
    val isNotBlankButLackTitle: Boolean
        get() = ((titleField?.isBlank() ?:true)
                && ((entryTitleField?.isNotBlank() ?: false) || (entryTextField?.isNotBlank() ?:false)))
}
