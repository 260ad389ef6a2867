/*
 * Domain event carrying entity update requests, an empty list by default.
 */
package org.welvitra.diary.core.component

import component.backend.EntityUpdateRequest

class SubmitDataChangesToRemote(
    val requests: List<EntityUpdateRequest> = emptyList()): DomainEvent()
