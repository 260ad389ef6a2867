/*
 * Forwards a DomainEvent downstream only if it is a UserInfoUpdated and drops every other event,
 * while the output stays typed as DomainEvent rather than being narrowed.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.FlowCollector

import org.welvitra.diary.core.component.DomainEvent
import org.welvitra.diary.core.component.UserInfoUpdated

class UserCoordinatorUserInfoUpdatedFilterInner(private val downstream: FlowCollector<DomainEvent>) : FlowCollector<DomainEvent> {
    override suspend fun emit(value: DomainEvent) {
        if (value is UserInfoUpdated) {
            downstream.emit(value)
        }
    }
}
