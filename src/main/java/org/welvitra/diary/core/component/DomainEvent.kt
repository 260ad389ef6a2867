/*
 * Open base class with no members that domain event types extend.
 */
package org.welvitra.diary.core.component

open class DomainEvent {

}
