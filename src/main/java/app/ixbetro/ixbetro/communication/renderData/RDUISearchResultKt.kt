/*
 * Converts core search results into their render-data variants, mapping each case one to one and
 * pairing the converted payload with the source entity's id.
 */
@file:JvmName("RDUISearchResultKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.UISearchResult

/**
 * For DetailItem, both the payload and the id come from the inner detailItem, one level deeper
 * than in the other cases.
 */
fun UISearchResult.toRD(): RDUISearchResult = when (this) {
    is UISearchResult.Entry -> RDUISearchResult.Entry(this.entry.toRDUIEntry(), this.entry.entity.id)
    is UISearchResult.Note -> RDUISearchResult.Note(this.note.toRDUINote(), this.note.entity.id)
    is UISearchResult.Feel -> RDUISearchResult.Feel(this.feel.entity.toRD(), this.feel.entity.id)
    is UISearchResult.DetailItem -> RDUISearchResult.DetailItem(this.detailItem.detailItem.toRD(), this.detailItem.detailItem.id)
}
