/*
 * Domain event carrying one entity model; as a data class, two events are equal when their models
 * are equal.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.appcore.entity.support.EntityModel

data class DatabaseUpdated(val model: EntityModel<*>) : DomainEvent()
