/*
 * Sealed base for the events this screen's coordinator handles.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import org.welvitra.diary.core.component.architecture.Event

sealed class CleanupLocalFilesEvent: Event()
