/*
 * Pairs a single Mood with a list of feel strings, which may be empty.
 */
package entity

import entity.support.mood.Mood

data class MoodAndFeels(
        val mood: Mood,
        val feels: List<String>
)
