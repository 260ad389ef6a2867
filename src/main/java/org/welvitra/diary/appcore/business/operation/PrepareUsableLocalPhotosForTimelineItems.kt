/*
 * Walks the day records in the timeline and runs GetStaticDisplayableMediaFile on each media
 * entity, one at a time. Progress is reported as a flow of Completion values, starting with zero
 * completed, and the work runs on Dispatchers.Default.
 */
package org.welvitra.diary.appcore.business.operation

import data.Completion
import entity.support.ui.displayingMedias
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import presentation.TimelineItem

class PrepareUsableLocalPhotosForTimelineItems(val timelineItems: List<TimelineItem>,
                                               val repositories: Repositories): Operation {
    fun runFlow(): Flow<Completion> {
        return flow {
            var completion = Completion(0, null)
            emit(completion)

            val medias = timelineItems
                    .flatMap {
                        // Only Day items supply records. Any other timeline item adds nothing, so
                        // a list with no days emits only the initial zero.
                        when (it) {
                            is TimelineItem.Day -> it.timelineRecords
                            else -> listOf()
                        }
                    }
                    .flatMap {
                        it.displayingMedias
                    }
                    .mapNotNull {
                        it.entity
                    }
            for (jiFile in medias) {
                // Short pause between files to avoid saturating the dispatcher
                delay(100)
                val displayableMediaFile = GetStaticDisplayableMediaFile(jiFile, repositories).run()

                // A null result is skipped without emitting, so completed can end below the number
                // of medias; for example, three medias with one null result end at completed 2.
                if (displayableMediaFile != null) {
                    completion = completion.copy(completed = completion.completed + 1)
                    emit(completion)
                }
            }
        }.flowOn(Dispatchers.Default)
    }
}
