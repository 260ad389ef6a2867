/*
 * Event asking for MyDay data over a CalendarRange; it carries the Excluded annotation.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import entity.support.CalendarRange
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class QueryForRangeEvent(val range: CalendarRange): MyDayEvent()
