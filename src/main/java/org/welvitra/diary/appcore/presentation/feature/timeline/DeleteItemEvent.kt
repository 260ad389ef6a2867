/*
 * Wraps a NoteItem in a TimelineEvent, compared by value as a data class.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.NoteItem

data class DeleteItemEvent(val item: NoteItem) : TimelineEvent()
