/*
 * Holds a comment for display, passing its text to the UIEntity base alongside mood and timeline
 * text.
 */
package entity.support.ui

import entity.Comment
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

data class UIComment(
        override val entity: Comment,
        val moodAndFeels: UIMoodAndFeels?,
        val timelineEntry: String
): UIEntity<Comment>(entity, entity.text)
