/*
 * Sealed base type for this screen's events, so composers can match them exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import org.welvitra.diary.core.component.architecture.Event

sealed class EditUserActionEvent : Event()
