/*
 * Event to remove one item, given by its id, from a container class.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.screen.base.ProgressesContainer

data class RemoveItemEvent(val clazz: Class<out ProgressesContainer>, val itemId: String) : EditProgressEvent()
