/*
 * Serializable cleanup-screen event with no fields; its type alone is the signal.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import kotlinx.serialization.Serializable

@Serializable
class RetryEvent : CleanupLocalFilesEvent()
