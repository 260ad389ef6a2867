/*
 * Holds the templates screen's mutable state: gotTemplates replaces the list, diff result and
 * query spec and triggers renderContent, while dataChanged and newEntryWithTemplateSuccess set
 * one-shot fields. Each updater mutates this same instance and returns it.
 */
package org.welvitra.diary.appcore.presentation.feature.templatesList

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.ItemsUpdated
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Template

class TemplatesListViewState(
        var querySpec: QuerySpec,
        var templates: List<Template> = listOf(),
        var diffResult: DiffUtil.DiffResult? = null,
        var itemsUpdated: ItemsUpdated? = null,
        var entryIdToOpen: String? = null
): ViewState() {
    /**
     * After the base reset, this override clears only the one-shot fields; templates, diffResult
     * and querySpec keep their values.
     */
    override fun reset() {
        super.reset()
        itemsUpdated = null
        entryIdToOpen = null
    }

    /**
     * A null diffResult overwrites any earlier diff, so none is kept.
     */
    fun gotTemplates(templates: List<Template>, diffResult: DiffUtil.DiffResult?, spec: QuerySpec): TemplatesListViewState {
        this.templates = templates
        this.diffResult = diffResult
        this.querySpec = spec
        renderContent()
        return this
    }

    fun dataChanged(changes: ItemsUpdated): TemplatesListViewState {
        itemsUpdated = changes
        return this
    }

    /**
     * The entry id stays set only until the next reset.
     */
    fun newEntryWithTemplateSuccess(entryId: String): TemplatesListViewState {
        entryIdToOpen = entryId
        return this
    }
}
