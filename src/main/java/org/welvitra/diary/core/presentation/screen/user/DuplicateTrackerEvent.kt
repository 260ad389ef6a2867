/*
 * Serializable UserEvent subtype that carries one tracker string as its only payload.
 */
package org.welvitra.diary.core.presentation.screen.user

@kotlinx.serialization.Serializable
data class DuplicateTrackerEvent(
    val tracker: String,
) : UserEvent()
