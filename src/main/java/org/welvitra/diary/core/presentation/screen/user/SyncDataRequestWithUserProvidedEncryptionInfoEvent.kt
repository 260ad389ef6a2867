/*
 * User event asking for a data sync using encryption info the user supplied; its field type must
 * itself be serializable.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.UserProvidedEncryptionInfoSerializable

@Serializable
data class SyncDataRequestWithUserProvidedEncryptionInfoEvent(val userProvidedEncryptionInfo: UserProvidedEncryptionInfoSerializable): UserEvent()
