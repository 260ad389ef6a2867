/*
 * Sealed root of this screen's events, so the composer matches them exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import org.welvitra.diary.core.component.architecture.Event

sealed class JiFileViewEvent : Event()
