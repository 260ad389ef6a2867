/*
 * Defines a parameterless event for the edit-tracking-record screen.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import kotlinx.serialization.Serializable

/**
 * Declared as an object, so every use shares one stateless instance.
 */
@Serializable
object DeleteEvent : EditTrackingRecordEvent()
