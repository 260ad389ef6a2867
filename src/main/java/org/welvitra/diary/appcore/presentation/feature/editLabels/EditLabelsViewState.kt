/*
 * Holds the label-editing screen's state for a group of items: the labels they already carry, the
 * working selection the user edits, and the current search text with its suggestions.
 * gotExistingLabels seeds both the existing set and the selection, so it belongs before any edits;
 * it replaces the selection outright. addLabel, removeLabel and updateSuggestion each change the
 * state, call renderContent and return the same instance for chaining. getResult compares the
 * working selection against the existing labels and splits the difference into labels to add and
 * labels to remove.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.business.useCase.LabelSuggestions
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.support.UIDetailItem

class EditLabelsViewState(val forPickingSingleItem: Boolean = false,
                          val forItems:List<Item<out Entity>>,
                          var existingLabels: Set<UIDetailItem<out DetailItem>> = emptySet(),
                          var resultLabels: MutableSet<DetailItem> = LinkedHashSet(), //in order, bigger is later added
                          var searchKey: String = "",
                          var labelSuggestions: LabelSuggestions = LabelSuggestions.empty()
) : ViewState() {

    data class Result(val toAdd: Set<DetailItem>, val toRemove: Set<DetailItem>)

    fun updateSuggestion(searchKey: String, suggestions: LabelSuggestions) = apply {
        labelSuggestions = suggestions
        this.searchKey = searchKey
        renderContent()
    }

    fun addLabel(label: DetailItem) = apply {
        // In single-item picking mode the earlier pick is dropped, so the result holds only the
        // new label.
        if (forPickingSingleItem) resultLabels.clear()
        resultLabels.add(label)
        renderContent()
    }

    fun removeLabel(label: DetailItem) = apply {
        resultLabels.remove(label)
        renderContent()
    }

    fun getResult(): Result {
        // Matching goes through each UIDetailItem's entity. For existing {A, B} and selection {B,
        // C}, toAdd is {C} and toRemove is {A}.
        val toAdd = resultLabels.filter {item ->
            existingLabels.none { it.entity == item }
        }.toSet()
        val toRemove = existingLabels.map { it.entity }.filter { label ->
            resultLabels.contains(label).not()
        }.toSet()
        return Result(toAdd = toAdd, toRemove = toRemove)
    }

    fun gotExistingLabels(labels: Set<UIDetailItem<out DetailItem>>) = apply {
        existingLabels = labels
        // The selection starts equal to the existing labels, so getResult reports no change until
        // the user edits it.
        resultLabels = labels.map { it.entity }.toMutableSet()
        renderContent()
    }

    override fun reset() {
        super.reset()
    }
}
