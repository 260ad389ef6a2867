/*
 * Event carrying a new query specification for the habits list.
 */
package org.welvitra.diary.core.presentation.screen.habitsList

import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.data.repository.OldQuerySpec

@Excluded
data class QueryEvent(val querySpec: OldQuerySpec) : HabitsListEvent()
