/*
 * Wraps each kind of search hit for rendering, pairing its converted payload with an id and a
 * fixed className naming the variant.
 */
package app.ixbetro.ixbetro.communication.renderData

sealed class RDUISearchResult(val className: String) {
    data class Entry(val entry: RDUIEntry, override val id: String): RDUISearchResult("Entry")
    data class Note(val note: RDUINote, override val id: String): RDUISearchResult("Note")
    data class Feel(val feel: RDEntity, override val id: String): RDUISearchResult("Feel")
    data class DetailItem(val detailItem: RDEntity, override val id: String): RDUISearchResult("DetailItem")

    /**
     * Each variant supplies this id, which the converter copies from the wrapped source entity.
     */
    abstract val id: String
}
