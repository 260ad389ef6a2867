/*
 * Converts a core search result into its render-data form by picking the matching RDSearchResult
 * variant and mapping each list element by element.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.SearchResult
import org.welvitra.diary.core.entity.Entity

internal fun SearchResult.toRD(): RDSearchResult {
    // The when has no else branch, so each new SearchResult subtype needs a case here. Default
    // takes detailItems first, while the other variants take their own list first and detailItems
    // second. Casting a detail item that is not an Entity throws ClassCastException.
    return when(this) {
        is SearchResult.Default -> RDSearchResult.Default(
            detailItems.map { (it as Entity).toRD() },
            notes.map { it.toRDUINote() },
            entries.map { it.toRDUIEntry() }
        )
        is SearchResult.DetailItem -> RDSearchResult.DetailItem(
            detailItems.map { (it as Entity).toRD() }
        )
        is SearchResult.Notes -> RDSearchResult.Notes(
            notes.map { it.toRDUINote() },
            detailItems.map { (it as Entity).toRD() }
        )
        is SearchResult.Entries -> RDSearchResult.Entries(
            entries.map { it.toRDUIEntry() },
            detailItems.map { (it as Entity).toRD() }
        )
        is SearchResult.Habits -> RDSearchResult.Habits(
            habits.map { it.toRDUIHabit() },
            detailItems.map { (it as Entity).toRD() }
        )
        is SearchResult.Templates -> RDSearchResult.Templates(
            templates.map { it.toRDUITemplate() },
            detailItems.map { (it as Entity).toRD() }
        )
    }
}
