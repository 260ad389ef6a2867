/*
 * Singleton domain event with no payload, marking that widgets were updated.
 */
package org.welvitra.diary.core.component

object WidgetsUpdatedEvent: DomainEvent()
