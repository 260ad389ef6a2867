/*
 * Domain event with no payload, declared as an object, so every use shares one instance.
 */
package org.welvitra.diary.core.component

object UserInfoUpdated: DomainEvent()
