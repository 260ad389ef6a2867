/*
 * Serializable UserEvent subtype that carries one record string as its only payload.
 */
package org.welvitra.diary.core.presentation.screen.user

@kotlinx.serialization.Serializable
data class DuplicateTrackingRecordEvent(
    val record: String,
) : UserEvent()
