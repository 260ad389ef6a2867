/*
 * Domain event carrying organizer items; as a data class, it compares by value.
 */
package org.welvitra.diary.core.component

import entity.Organizer
import entity.support.Item

data class UpdateLastUsedContextRequestEvent(val items: List<Item<out Organizer>>): DomainEvent()
