/*
 * Organize event carrying a list of organizer items, compared element-wise for equality.
 */
package org.welvitra.diary.core.presentation.screen.organize

import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class RefreshOrderEvent(val selectedItems: List<Item<Organizer>>): OrganizeEvent()
