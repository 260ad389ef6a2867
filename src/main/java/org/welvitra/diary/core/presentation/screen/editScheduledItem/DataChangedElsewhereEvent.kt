/*
 * A payload-carrying event asking the edit screen to reload the scheduled item whose id it
 * carries.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

data class DataChangedElsewhereEvent(val id:String) : EditScheduledItemEvent()
