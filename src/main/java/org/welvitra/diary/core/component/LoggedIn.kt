/*
 * Stateless singleton domain event, so each use refers to one shared instance.
 */
package org.welvitra.diary.core.component

object LoggedIn: DomainEvent()
