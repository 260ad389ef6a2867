/*
 * Marker domain event with no data, dispatched to signal that a diary entry was created.
 */
package org.welvitra.diary.appcore.architecture

object NewEntryCreated: DomainEvent()
