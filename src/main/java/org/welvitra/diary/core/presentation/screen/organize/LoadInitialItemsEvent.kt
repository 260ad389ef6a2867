/*
 * An organize-screen event that holds a starting list of organizer items together with the
 * loadAndAddImplicitItems flag, and is marked Excluded.
 */
package org.welvitra.diary.core.presentation.screen.organize

import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded data class LoadInitialItemsEvent(
        val items: List<Item<Organizer>>,
        val loadAndAddImplicitItems: Boolean
): OrganizeEvent()
