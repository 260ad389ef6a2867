/*
 * Singleton domain event with no payload, signalling a request to sync everything.
 */
package org.welvitra.diary.appcore.architecture

object SyncAllRequestEvent: DomainEvent()
