/*
 * Domain event with no data, declared as an object, so every use is the same instance.
 */
package org.welvitra.diary.core.component

object LocalDatabaseBatchUpdated : DomainEvent()
