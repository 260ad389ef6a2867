/*
 * Singleton domain event that carries no data of its own.
 */
package org.welvitra.diary.core.component

object RemoveAdsChallengeUpdated: DomainEvent()
