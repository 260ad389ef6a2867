/*
 * Domain event carrying a new timer state; as a data class, it compares by value.
 */
package org.welvitra.diary.core.component

import entity.support.TimerState

data class TimerStateChangedEvent(val state: TimerState): DomainEvent()
