/*
 * Mutable view state for the templates list. Each update method changes it in place and returns
 * the same object.
 */
package org.welvitra.diary.feature.templatesList

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.models.Template
import org.welvitra.diary.screen.action.ItemsUpdated

class TemplatesListViewState(
        var templates: List<Template> = listOf()
        , var itemsUpdated: ItemsUpdated? = null
        , var entryIdToOpen: String? = null
): ViewState() {

    override fun reset() {
        // Clears the one-shot change set and entry id but keeps the template list.
        super.reset()
        itemsUpdated = null
        entryIdToOpen = null
    }

    fun gotTemplates(templates: List<Template>): TemplatesListViewState {
        this.templates = templates
        // A full list triggers a render.
        renderContent()
        return this
    }

    fun dataChanged(changes: ItemsUpdated): TemplatesListViewState {
        // Only records the changes.
        itemsUpdated = changes
        return this
    }

    fun newEntryWithTemplateSuccess(entryId: String): TemplatesListViewState {
        entryIdToOpen = entryId
        return this
    }
}
