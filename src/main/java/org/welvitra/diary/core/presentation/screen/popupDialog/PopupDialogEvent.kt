/*
 * Sealed base type for popup dialog events, so a when over it can be exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import org.welvitra.diary.core.component.architecture.Event

sealed class PopupDialogEvent: Event()
