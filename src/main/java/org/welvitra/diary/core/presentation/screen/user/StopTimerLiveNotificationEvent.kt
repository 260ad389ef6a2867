/*
 * User event holding a timer state for stopping the live notification; it is annotated Excluded,
 * not Serializable.
 */
package org.welvitra.diary.core.presentation.screen.user

import entity.support.TimerState
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class StopTimerLiveNotificationEvent(val timerState: TimerState) : UserEvent()
