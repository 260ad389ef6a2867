/*
 * A serializable cloud-file event that carries a new URL string.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import kotlinx.serialization.Serializable

@Serializable
data class FileUrlChangedEvent(val url: String): CloudFileEvent()
