/*
 * Serializable UserEvent pairing a feel string with a neutrality value; neither field may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.NeutralitySerializable

@Serializable
data class EditFeelNeutralityEvent(
    val feel: String,
    val neutrality: NeutralitySerializable
): UserEvent() {
}
