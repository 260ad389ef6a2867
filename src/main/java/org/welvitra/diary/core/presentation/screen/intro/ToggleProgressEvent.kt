/*
 * Declares a kotlinx-serializable intro event that carries a serializable progress type and a
 * string id.
 */
package org.welvitra.diary.core.presentation.screen.intro

import kotlinx.serialization.Serializable
import serializable.ProgressTypeSerializable

@Serializable
data class ToggleProgressEvent(val type: ProgressTypeSerializable, val id: String) : IntroEvent()
