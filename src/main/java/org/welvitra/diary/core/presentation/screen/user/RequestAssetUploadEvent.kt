/*
 * Serializable user event requesting an upload of the given asset, which is never null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class RequestAssetUploadEvent(val asset: String) : UserEvent()
