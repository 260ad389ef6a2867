/*
 * Sealed root of all repeat-schedule screen events, extending the shared Event type.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import org.welvitra.diary.core.component.architecture.Event

sealed class RepeatScheduleEvent: Event()
