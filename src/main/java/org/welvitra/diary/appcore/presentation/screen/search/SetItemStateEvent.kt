/*
 * Event pairing a NoteItem with a SectionState, declared as a SearchEvent subtype.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.SectionState

data class SetItemStateEvent(val item: NoteItem, val state: SectionState): SearchEvent()
