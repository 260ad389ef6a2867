/*
 * Wraps a DomainEvent flow so that each collection sends events through
 * UserCoordinatorUserInfoUpdatedFilterInner, leaving only UserInfoUpdated events for the
 * collector.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.DomainEvent

class UserCoordinatorUserInfoUpdatedFilter(private val upstream: Flow<DomainEvent>) : Flow<DomainEvent> {
    override suspend fun collect(collector: FlowCollector<DomainEvent>) {
        upstream.collect(UserCoordinatorUserInfoUpdatedFilterInner(collector))
    }
}
