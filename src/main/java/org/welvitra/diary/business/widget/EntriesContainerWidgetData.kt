/*
 * Holds the location and id read back for an entries-container widget.
 */
package org.welvitra.diary.business.widget

data class EntriesContainerWidgetData(val firebaseLocation: String, val id: String)
