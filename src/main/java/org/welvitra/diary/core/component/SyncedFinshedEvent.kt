/*
 * Declares a single shared domain event object that carries no data.
 */
package org.welvitra.diary.core.component

object SyncedFinshedEvent : DomainEvent()
