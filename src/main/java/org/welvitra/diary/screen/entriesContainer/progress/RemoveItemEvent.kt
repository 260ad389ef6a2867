/*
 * UI event asking to remove item itemId of type clazz.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.screen.base.BaseModel

class RemoveItemEvent(val clazz: Class<out BaseModel>, val itemId: String) : ProgressContentEvent()
