/*
 * An IntroEvent subtype that carries a PersonalizedSuggestionsSerializable payload.
 */
package org.welvitra.diary.core.presentation.screen.intro

import kotlinx.serialization.Serializable
import serializable.PersonalizedSuggestionsSerializable

/**
 * The suggestions property's type must also be serializable for this to compile.
 */
@Serializable
data class UpdateSuggestionsEvent(val suggestions: PersonalizedSuggestionsSerializable) : IntroEvent()
