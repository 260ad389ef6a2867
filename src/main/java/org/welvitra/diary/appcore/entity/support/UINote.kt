/*
 * Pairs a Note with its photos, display text, detail items and onDueItems, a list of NoteItem, and
 * hands the note to UIEntity.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem

data class UINote(
        override val entity: Note,
        val photos: List<UIPhoto>,
        val displayText: String,
        val detailItems: List<DetailItem>,
        val onDueItems: List<NoteItem>
) : UIEntity<Note>(entity)
