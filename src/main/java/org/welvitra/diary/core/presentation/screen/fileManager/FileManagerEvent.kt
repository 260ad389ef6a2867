/*
 * Sealed root for file manager screen events, which the event composer handles exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import org.welvitra.diary.core.component.architecture.Event

sealed class FileManagerEvent : Event()
