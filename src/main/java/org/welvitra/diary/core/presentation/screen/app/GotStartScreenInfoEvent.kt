/*
 * An AppEvent subclass that carries one ViewControllerInfo; two events are equal when their info
 * values are equal.
 */
package org.welvitra.diary.core.presentation.screen.app

import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

@Excluded
data class GotStartScreenInfoEvent(val info: ViewControllerInfo): AppEvent()
