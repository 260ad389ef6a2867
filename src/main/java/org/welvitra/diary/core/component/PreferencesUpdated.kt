/*
 * Domain event that announces which preference keys were changed.
 */
package org.welvitra.diary.core.component

data class PreferencesUpdated constructor(
    val keys: List<String>
): DomainEvent()
