/*
 * Timeline event that pairs a note item with a section state.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.SectionState

data class SetItemStateEvent(val item: NoteItem, val state: SectionState) : TimelineEvent()
