/*
 * Unwraps a successful timeline query into the list of timeline rows that it carries.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import io.reactivex.functions.Function

/**
 * Because the object is an RxJava Function, it can be passed straight to Observable.map.
 */
internal object ResultListMapper : Function<TodoSectionsTimelineUseCase.Query.Success, List<TodoSectionTimeline>> {
    override fun apply(t: TodoSectionsTimelineUseCase.Query.Success): List<TodoSectionTimeline> = extractResult(t)

    fun extractResult(success: TodoSectionsTimelineUseCase.Query.Success): List<TodoSectionTimeline> = with(success){
        result
    }
}
