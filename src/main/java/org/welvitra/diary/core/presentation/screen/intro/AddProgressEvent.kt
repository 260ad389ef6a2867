/*
 * Declares an intro event that carries a progress type, with kotlinx serialization support for
 * that type's serializable form.
 */
package org.welvitra.diary.core.presentation.screen.intro

import kotlinx.serialization.Serializable
import serializable.ProgressTypeSerializable

@Serializable
data class AddProgressEvent(val type: ProgressTypeSerializable) : IntroEvent()
