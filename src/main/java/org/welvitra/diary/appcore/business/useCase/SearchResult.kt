package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.appcore.entity.support.UIEntry
import org.welvitra.diary.appcore.entity.support.UIHabit
import org.welvitra.diary.appcore.entity.support.UINote
import org.welvitra.diary.appcore.entity.support.UITemplate

/**
 * What a search found, by the kind of search: everything (detail items, notes and entries), or one
 * kind of item together with the matching detail items.
 */
sealed class SearchResult {
    data class Default(
            val detailItems: List<org.welvitra.diary.core.entity.DetailItem>,
            val notes: List<UINote>,
            val entries: List<UIEntry>
    ) : SearchResult()

    data class DetailItem(val detailItems: List<org.welvitra.diary.core.entity.DetailItem>) : SearchResult()

    data class Notes(val notes: List<UINote>, val detailItems: List<org.welvitra.diary.core.entity.DetailItem>) : SearchResult()

    data class Entries(val entries: List<UIEntry>, val detailItems: List<org.welvitra.diary.core.entity.DetailItem>) : SearchResult()

    data class Habits(val habits: List<UIHabit>, val detailItems: List<org.welvitra.diary.core.entity.DetailItem>) : SearchResult()

    data class Templates(val templates: List<UITemplate>, val detailItems: List<org.welvitra.diary.core.entity.DetailItem>) : SearchResult()
}
