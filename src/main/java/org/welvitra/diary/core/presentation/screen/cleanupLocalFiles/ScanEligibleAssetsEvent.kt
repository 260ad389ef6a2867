/*
 * Serializable cleanup-screen event with no fields; as a plain class it compares by identity.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import kotlinx.serialization.Serializable

@Serializable
class ScanEligibleAssetsEvent : CleanupLocalFilesEvent()
