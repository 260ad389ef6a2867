/*
 * Serializable name and parent list, with parents defaulting to a single appDataFolder entry.
 */
package org.welvitra.diary.core.component.drive

import kotlinx.serialization.Serializable

@Serializable
data class GoogleDriveCreateFileBody(
    val name: String,
    val parents: List<String> = listOf("appDataFolder")
)
