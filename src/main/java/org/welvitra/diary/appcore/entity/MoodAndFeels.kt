/*
 * Pairs one mood with a list of feel strings, compared by value.
 */
package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.mood.Mood

data class MoodAndFeels(val mood: Mood, val feels: List<String>)
