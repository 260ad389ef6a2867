/*
 * Serializable UserEvent subtype whose only payload is one ChildEntityIdSerializable identifier.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ChildEntityIdSerializable

@Serializable
data class MarkScheduledDateItemAsEndedEvent(
    val identifier: ChildEntityIdSerializable
): UserEvent()
