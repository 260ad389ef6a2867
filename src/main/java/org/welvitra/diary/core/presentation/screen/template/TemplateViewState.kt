package org.welvitra.diary.core.presentation.screen.template

import entity.entityData.TemplateData
import entity.support.ui.UITemplate
import org.welvitra.diary.core.component.architecture.ViewState

/**
 * State of the template screen: the template shown (ui, with the data it was built from) and
 * whether it is being edited. ui, data and id are only readable once initialized.
 */
class TemplateViewState(var onEditing: Boolean) : ViewState() {
    var initialized = false
    lateinit var ui: UITemplate
    lateinit var data: TemplateData
    val id: String get() = ui.entity.id

    fun gotData(ui: UITemplate, data: TemplateData): TemplateViewState {
        this.ui = ui
        this.data = data
        initialized = true
        renderContent()
        return this
    }

    fun switchToEditMode(): TemplateViewState {
        onEditing = true
        renderContent()
        return this
    }

    fun switchToViewMode(): TemplateViewState {
        onEditing = false
        renderContent()
        return this
    }
}
