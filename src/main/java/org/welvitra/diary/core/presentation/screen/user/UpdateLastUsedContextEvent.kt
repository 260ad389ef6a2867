/*
 * A user event that carries a list of Organizer items and is marked Excluded rather than
 * @Serializable.
 */
package org.welvitra.diary.core.presentation.screen.user

import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class UpdateLastUsedContextEvent(val items: List<Item<Organizer>>): UserEvent()
