/*
 * Open base type for the events that EventBus relays.
 */
package org.welvitra.diary.appcore.architecture

open class DomainEvent
