/*
 * Serializable user event requesting an asset download; the asset string may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class RequestAssetDownloadEvent(val asset: String?) : UserEvent()
