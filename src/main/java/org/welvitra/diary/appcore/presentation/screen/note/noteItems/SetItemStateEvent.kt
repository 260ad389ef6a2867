/*
 * Note-items event pairing a NoteItem with a SectionState; two events are equal when both fields
 * match.
 */
package org.welvitra.diary.appcore.presentation.screen.note.noteItems

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.SectionState

data class SetItemStateEvent(
        val item: NoteItem,
        val state: SectionState
): NoteItemsEvent()
