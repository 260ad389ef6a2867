/*
 * Action pairing an item id with a ProgressesContainer subtype, plus the inherited id.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.screen.base.ProgressesContainer

class AddItem(id: String, val clazz: Class<out ProgressesContainer>, val itemId: String): ProgressContentAction(id)
