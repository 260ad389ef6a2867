/*
 * Bundles a note with its photos, display text and item lists, handing the note to the UIEntity
 * base.
 */
package org.welvitra.diary.core.entity.support

import entity.support.UIItem
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.entity.DetailItem

data class UINote(
        override val entity: Note,
        val photos: List<UIPhoto>,
        val displayText: String,
        val detailItems: List<UIItem<DetailItem>>,
        val onDueItems: List<UIItem<NoteItem>>
): UIEntity<Note>(entity) {
    /**
     * Null when the note has no swatches or the swatches have no color.
     */
    val color: Color? get() = entity.swatches?.color
}
