/*
 * Event that stops a running cleanup; the coordinator then fires a CleanupCancelled result.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import kotlinx.serialization.Serializable

@Serializable
class CancelCleanupEvent: CleanupLocalFilesEvent()
