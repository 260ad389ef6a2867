/*
 * A serializable user event whose only data is the attachment destination that a picked file
 * should go to.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.AttachmentDestinationSerializable

@Serializable
data class PickAndAttachFileToDestination(val destination: AttachmentDestinationSerializable): UserEvent()
