/*
 * Declares the serializable popup-dialog event that carries an inbox item to add.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import kotlinx.serialization.Serializable
import serializable.InboxItemToAddSerializable

@Serializable
data class AddInboxItemEvent(val data: InboxItemToAddSerializable): PopupDialogEvent()
