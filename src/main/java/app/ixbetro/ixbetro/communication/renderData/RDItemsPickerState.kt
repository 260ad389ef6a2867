/*
 * Immutable snapshot of the items picker view state, with the error and entity lists held in their
 * render-data forms.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDItemsPickerState(
	val renderContent: Boolean,
	val finished: Boolean,
	val progressIndicatorShown: Boolean,
	val progressIndicatorVisibilityChanged: Boolean,
	val error: RDThrowable?,
	val searchKey: String,
	val suggestions: List<RDEntity>,
	val current: List<RDEntity>,
	val updateCurrent: Boolean,
	val showCreateAndAdd: Boolean
)
