/*
 * A serializable tracker event that carries a new timeline scope.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import kotlinx.serialization.Serializable
import serializable.TimelineScopeSerializable

@Serializable
data class UpdateTimelineScopeEvent(val scope: TimelineScopeSerializable): TrackerEvent()
