/*
 * A serializable singleton UserEvent with no fields, so all sends are identical.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object DisableWifiUploadOnlyAndSyncEvent : UserEvent()
