package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.UIDetailItem

/**
 * The labels offered for a search key, one list per kind of label.
 */
data class LabelSuggestions(
        val categories: List<UIDetailItem<out DetailItem>>,
        val progresses: List<UIDetailItem<out DetailItem>>,
        val activities: List<UIDetailItem<out DetailItem>>,
        val people: List<UIDetailItem<out DetailItem>>,
        val tags: List<UIDetailItem<out DetailItem>>
) {
    companion object {
        fun empty() = LabelSuggestions(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
    }
}
