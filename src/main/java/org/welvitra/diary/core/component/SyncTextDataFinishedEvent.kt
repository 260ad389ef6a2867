/*
 * A single DomainEvent instance with no data, shared by every reference.
 */
package org.welvitra.diary.core.component

object SyncTextDataFinishedEvent: DomainEvent()
