/*
 * Edit-progress event asking to add the item with itemId to a container of type clazz.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.screen.base.ProgressesContainer

data class AddItemEvent(val clazz: Class<out ProgressesContainer>, val itemId: String): EditProgressEvent()
