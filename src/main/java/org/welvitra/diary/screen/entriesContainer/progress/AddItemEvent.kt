/*
 * Event carrying an item id and a BaseModel subtype class.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.screen.base.BaseModel

class AddItemEvent(val clazz: Class<out BaseModel>, val itemId: String): ProgressContentEvent()
