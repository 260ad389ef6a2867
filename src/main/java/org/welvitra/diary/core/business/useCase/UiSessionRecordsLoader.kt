/*
 * Converts each session timeline record to its UI form concurrently, one async job per record in
 * the caller's scope, and returns the results in the original order.
 */
package org.welvitra.diary.core.business.useCase

import entity.TimelineRecord
import entity.support.ui.UITimelineRecord
import entity.support.ui.toUITimelineRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class UiSessionRecordsLoader(private val sessionRecords: List<TimelineRecord>,
                             private val objectives: EntityUseCase.FixMissingObjectives) {
    suspend operator fun invoke(scope: CoroutineScope): List<UITimelineRecord> {
        return sessionRecords.map { 
            // These jobs are children of the given scope, so awaitAll fails if any one conversion
            // fails.
            scope.async { 
                it.toUITimelineRecord(objectives.repositories, false)
            }
        }.awaitAll()
    }
}
