/*
 * One sealed result type covers four wrapped item kinds, so callers can match exhaustively and key
 * mixed results by the shared id.
 */
package org.welvitra.diary.appcore.business.useCase

import org.welvitra.diary.appcore.entity.support.UIDetailItem
import org.welvitra.diary.appcore.entity.support.UIEntry
import org.welvitra.diary.appcore.entity.support.UIFeel
import org.welvitra.diary.appcore.entity.support.UINote

sealed class UISearchResult(val id: String) {
    data class Entry(val entry: UIEntry): UISearchResult(entry.entity.id)
    data class Note(val note: UINote): UISearchResult(note.entity.id)
    data class Feel(val feel: UIFeel): UISearchResult(feel.entity.id)
    /**
     * Here the id comes from detailItem.detailItem, not from an entity field.
     */
    data class DetailItem(val detailItem: UIDetailItem<org.welvitra.diary.core.entity.DetailItem>): UISearchResult(detailItem.detailItem.id)
}
