/*
 * Stateless singleton DomainEvent; every use refers to this one instance.
 */
package org.welvitra.diary.core.component

object NewEntryCreated : DomainEvent()
