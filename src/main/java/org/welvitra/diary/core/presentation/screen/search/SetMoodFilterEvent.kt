/*
 * Serializable search-screen event carrying a mood filter that may be null.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable
import serializable.MoodSerializable

@Serializable
data class SetMoodFilterEvent(val mood: MoodSerializable?): SearchEvent()
