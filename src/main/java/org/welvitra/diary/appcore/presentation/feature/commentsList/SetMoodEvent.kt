/*
 * Comments-list event carrying a comment and the mood to set on it, where the mood may be null.
 */
package org.welvitra.diary.appcore.presentation.feature.commentsList

import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class SetMoodEvent(val mood: UIMoodAndFeels?, val comment: Comment) : CommentsListEvent()
