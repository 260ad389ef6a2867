/*
 * Data-class timeline event wrapping a single QuerySpec, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.data.repository.QuerySpec

data class QueryEvent(val querySpec: QuerySpec): TimelineEvent()
