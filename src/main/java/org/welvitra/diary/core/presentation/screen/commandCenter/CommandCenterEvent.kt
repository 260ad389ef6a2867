/*
 * Sealed base of command-center events, letting the composer's `when` stay exhaustive without
 * `else`.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import org.welvitra.diary.core.component.architecture.Event

sealed class CommandCenterEvent: Event()
