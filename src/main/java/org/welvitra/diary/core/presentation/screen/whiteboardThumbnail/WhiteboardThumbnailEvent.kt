/*
 * Sealed so the composer's when can cover every event without an else branch.
 */
package org.welvitra.diary.core.presentation.screen.whiteboardThumbnail

import org.welvitra.diary.core.component.architecture.Event

sealed class WhiteboardThumbnailEvent : Event()
