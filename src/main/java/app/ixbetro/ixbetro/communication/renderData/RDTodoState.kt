package app.ixbetro.ixbetro.communication.renderData

data class RDTodoState(
    val selectedDate: RDDateTimeDate?,
    val todoSectionsSizeChanged: Int?,
    val photos: List<RDUIPhoto>,
    val photosUpdated: Boolean,
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?,
    val todoInfo: RDTodoInfo?,
    val currentSectionEndDate: RDDateTimeDate?
)
