package org.welvitra.diary.appcore.entity.support.mood

import entity.Feel
import entity.support.mood.Mood

/**
 * A MoodAndFeels with its feels loaded (ids that resolve to no feel are left out).
 */
data class UIMoodAndFeels(
        val mood: Mood,
        val feels: List<Feel>
)
