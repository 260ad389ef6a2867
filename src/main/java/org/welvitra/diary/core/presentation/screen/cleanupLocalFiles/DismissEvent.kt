/*
 * Field-less serializable event of the cleanup screen, signalling dismissal.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import kotlinx.serialization.Serializable

@Serializable
class DismissEvent : CleanupLocalFilesEvent()
