/*
 * Single-field timeline event holding a note item string, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class DeleteItemEvent(val noteItem: String): TimelineEvent()
