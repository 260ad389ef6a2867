/*
 * Wraps a QuerySpec in a TimelineEvent, compared by value as a data class.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class QueryEvent(val querySpec: QuerySpec) : TimelineEvent()
