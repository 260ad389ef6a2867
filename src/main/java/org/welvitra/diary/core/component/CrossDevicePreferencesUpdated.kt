/*
 * A stateless singleton DomainEvent with no payload, so every reference shares one instance.
 */
package org.welvitra.diary.core.component

object CrossDevicePreferencesUpdated : DomainEvent()
