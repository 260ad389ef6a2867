/*
 * Data class pairing one Mood with a list of feel strings; equality compares both.
 */
package org.welvitra.diary.core.entity

import org.welvitra.diary.appcore.entity.support.mood.Mood

data class MoodAndFeels(val mood: Mood, val feels: List<String>)
