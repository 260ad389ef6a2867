/*
 * Organize event marked Excluded that carries the initial list of organizer items.
 */
package org.welvitra.diary.core.presentation.screen.organize

import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class InitialLoadEvent(
    val items: List<Item<Organizer>>
): OrganizeEvent()
