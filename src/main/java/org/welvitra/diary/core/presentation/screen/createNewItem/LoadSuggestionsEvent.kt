/*
 * Event carrying NewItemInfo to request suggestions; unlike its sibling events it is marked
 * @Excluded rather than @Serializable.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.data.NewItemInfo

@Excluded
data class LoadSuggestionsEvent(val newItemInfo: NewItemInfo): CreateNewItemEvent()
