package app.ixbetro.ixbetro.communication.renderData

/**
 * The three canRepeat flags are false whenever the section interval has no period.
 */
data class RDEditTodoState(
        val isNew: Boolean,
				val isToWrite: Boolean,
        val params: RDEditTodoParams,
        val dueTimeMessage: String?,
        val toAdvanceMode: Boolean,
        val photos: List<RDUIPhoto>,
        val photosUpdated: Boolean,
        val place: String?,
        val notifyStartTimeIsNeeded: Boolean,
        val notifyNewItemDone: Boolean,
				val canRepeatDaily: Boolean,
				val canRepeatWeekly: Boolean,
				val canRepeatMonthly: Boolean,
        val template: RDEntity?,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?,
        val id: String?,
				val currentSectionEndDate: RDDateTimeDate?
)
