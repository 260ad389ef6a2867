/*
 * Set-mood event that carries new feel data and is marked serializable with kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import kotlinx.serialization.Serializable
import serializable.FeelDataSerializable

@Serializable
data class NewFeelEvent(val data: FeelDataSerializable): SetMoodEvent()
