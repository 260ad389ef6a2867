/*
 * Event asking the habit list to run the given query spec.
 */
package org.welvitra.diary.feature.habitsList

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class QueryEvent(val querySpec: QuerySpec): HabitsListEvent()
