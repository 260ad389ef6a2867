/*
 * Serializable UserEvent subtype holding a single jiFile string, named for export to local
 * storage.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ExportJIFileToLocalStorageEvent(
        val jiFile: String
): UserEvent()
