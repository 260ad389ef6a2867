/*
 * Declares a single stateless event object for this screen, marked @Excluded.
 */
package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadDataEvent : HabitDropScheduleEvent()
