/*
 * Singleton domain event with no payload or fields.
 */
package org.welvitra.diary.appcore.architecture

object SyncStarted : DomainEvent()
