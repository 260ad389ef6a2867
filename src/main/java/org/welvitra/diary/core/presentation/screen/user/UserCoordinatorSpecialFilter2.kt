package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes upstream values through only while the coordinator's preferences hold a non-null userUID.
 */
class UserCoordinatorSpecialFilterAction2(private val thisUnsafeTransformInlined: Flow<Any?>, private val userCoordinator: UserCoordinator) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        thisUnsafeTransformInlined.collect(UserCoordinatorSpecialFilterAction2Inner(collector, userCoordinator))
    }
}
