/*
 * Search result variants, one per search kind, each holding the matched lists and a fixed
 * className string.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDSearchResult(val className: String) {
    /**
     * Default combines detail items, notes and entries, while habits and templates appear only in
     * their own variants.
     */
    data class Default(val detailItems: List<RDEntity>, val notes: List<RDUINote>, val entries: List<RDUIEntry>): RDSearchResult("Default")
    /**
     * The className here is the singular "DetailItem", unlike RDSearchMode's "DetailItems".
     */
    data class DetailItem(val detailItems: List<RDEntity>): RDSearchResult("DetailItem")
    /**
     * Each variant from Notes through Templates carries its own list first, followed by related
     * detailItems.
     */
    data class Notes(val notes: List<RDUINote>, val detailItems: List<RDEntity>): RDSearchResult("Notes")
    data class Entries(val entries: List<RDUIEntry>, val detailItems: List<RDEntity>): RDSearchResult("Entries")
    data class Habits(val habits: List<RDUIHabit>, val detailItems: List<RDEntity>): RDSearchResult("Habits")
    data class Templates(val templates: List<RDUITemplate>, val detailItems: List<RDEntity>): RDSearchResult("Templates")
}
