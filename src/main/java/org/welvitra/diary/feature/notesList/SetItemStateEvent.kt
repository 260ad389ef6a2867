/*
 * Event setting a note item's section state, fired by SetItemState actions.
 */
package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.SectionState

data class SetItemStateEvent(val item: NoteItem, val state: SectionState) : NotesListEvent()
