/*
 * A single shared DomainEvent instance with no data; its identity alone marks it.
 */
package org.welvitra.diary.core.component

object NewDayEvent : DomainEvent()
