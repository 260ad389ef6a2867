/*
 * Action to remove item itemId, of type clazz, from progress id.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.screen.base.ProgressesContainer

class RemoveItem(id: String, val clazz: Class<out ProgressesContainer>, val itemId: String) : ProgressContentAction(id)
