/*
 * A timeline event with two Strings, text and comment, both compared for equality.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class UpdateCommentEvent(val text: String, val comment: String) : TimelineEvent()
