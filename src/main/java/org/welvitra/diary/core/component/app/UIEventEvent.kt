/*
 * Wraps a UIEvent so it can be passed along as an AppEvent.
 */
package org.welvitra.diary.core.component.app

import org.welvitra.diary.core.presentation.communication.UIEvent

data class UIEventEvent(val uiEvent: UIEvent) : AppEvent()
