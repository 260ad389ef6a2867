/*
 * Comments-list event that pairs a comment string with a mood, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.commentsList

import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class SetMoodEvent(
        val mood: UIMoodAndFeels?,
        val comment: String
): CommentsListEvent()
