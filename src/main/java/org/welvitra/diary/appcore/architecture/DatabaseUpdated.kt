/*
 * Domain event that names the entity model whose stored data changed.
 */
package org.welvitra.diary.appcore.architecture

import org.welvitra.diary.appcore.entity.support.EntityModel

data class DatabaseUpdated(val model: EntityModel<*>) : DomainEvent()
