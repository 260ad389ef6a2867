/*
 * Serializable user event that carries a file path and a title.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ExportFileToGallery(val filePath: String, val title: String) : UserEvent()
