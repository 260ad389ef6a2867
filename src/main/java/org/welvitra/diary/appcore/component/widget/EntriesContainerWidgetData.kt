/*
 * Holds a Firebase location string and an id, both kept as plain strings.
 */
package org.welvitra.diary.appcore.component.widget

data class EntriesContainerWidgetData(val firebaseLocation: String, val id: String)
