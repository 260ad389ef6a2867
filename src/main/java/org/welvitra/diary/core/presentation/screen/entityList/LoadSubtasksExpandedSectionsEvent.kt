/*
 * EntityListEvent carrying a parent Item; it is marked Excluded instead of Serializable.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import entity.Entity
import entity.support.Item
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class LoadSubtasksExpandedSectionsEvent(val parent: Item<Entity>): EntityListEvent()
