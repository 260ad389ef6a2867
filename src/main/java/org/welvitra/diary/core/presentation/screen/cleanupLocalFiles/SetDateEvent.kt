/*
 * Serializable cleanup-screen event carrying one date; as a data class, events with equal dates
 * are equal.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class SetDateEvent(val date: DateTimeDateSerializable) : CleanupLocalFilesEvent()
