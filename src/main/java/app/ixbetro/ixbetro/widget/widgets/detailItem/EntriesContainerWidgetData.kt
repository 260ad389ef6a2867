/*
 * Pairs a location string with an id as a value object.
 */
package app.ixbetro.ixbetro.widget.widgets.detailItem

data class EntriesContainerWidgetData(val firebaseLocation: String, val id: String)
