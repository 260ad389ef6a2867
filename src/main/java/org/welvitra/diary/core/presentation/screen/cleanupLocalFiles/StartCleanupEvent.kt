/*
 * A serializable CleanupLocalFilesEvent subclass with no data; its type alone is the signal.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import kotlinx.serialization.Serializable

@Serializable
class StartCleanupEvent: CleanupLocalFilesEvent()
