/*
 * Requests a habit query using exactly the given spec.
 */
package org.welvitra.diary.appcore.presentation.feature.habitsList

import org.welvitra.diary.core.data.repository.QuerySpec

data class QueryEvent(val querySpec: QuerySpec) : HabitsListEvent()
