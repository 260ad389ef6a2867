/*
 * Serializable file manager request carrying the view config, search text and result limit.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import kotlinx.serialization.Serializable
import serializable.FileManagerViewSerializable

@Serializable
data class LoadEvent(val config: FileManagerViewSerializable, val textSearch: String, val limit: Long): FileManagerEvent()
