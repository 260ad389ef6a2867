/*
 * Domain event whose only content is an UpdatedSchedulerNextInstance payload.
 */
package org.welvitra.diary.core.component

import operation.UpdatedSchedulerNextInstance

data class UpdatedSchedulerNextInstanceEvent(val data: UpdatedSchedulerNextInstance): DomainEvent()
