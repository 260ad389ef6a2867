/*
 * Singleton domain event with no payload, published through EventBus.
 */
package org.welvitra.diary.appcore.architecture

object LoggedIn : DomainEvent()
