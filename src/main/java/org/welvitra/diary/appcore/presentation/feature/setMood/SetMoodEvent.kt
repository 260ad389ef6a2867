package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.architecture.Event
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.support.mood.Mood

/**
 * Events of the set-mood screen; SetMoodStringsHelper builds them from UI event names equal to
 * these class names.
 */
sealed class SetMoodEvent: Event()

data class SearchFieldUpdatedEvent(val searchKey: String) : SetMoodEvent()

data class AddFeelEvent(val feel: Feel) : SetMoodEvent()

data class RemoveFeelEvent(val feel: Feel) : SetMoodEvent()

object ClearEvent : SetMoodEvent()

data class NewFeelEvent(val title: String) : SetMoodEvent()

data class DeleteFeelEvent(val feel: Feel) : SetMoodEvent()

data class UpdateFeelEvent(val feel: Feel, val newTitle: String) : SetMoodEvent()

data class SetCurrentMoodEvent(val mood: Mood): SetMoodEvent()

/**
 * Fired once at start-up so default feels are created when needed.
 */
object CheckAndGenerateDefaultIfNeededEvent : SetMoodEvent()
