/*
 * Singleton domain event with no payload, sent on the shared relay.
 */
package org.welvitra.diary.appcore.architecture

object RemoveAdsChallengeUpdated : DomainEvent()
