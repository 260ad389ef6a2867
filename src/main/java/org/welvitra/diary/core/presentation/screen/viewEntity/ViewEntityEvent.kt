/*
 * Sealed base for ViewEntity events, letting the composer's when match exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import org.welvitra.diary.core.component.architecture.Event

sealed class ViewEntityEvent: Event()
