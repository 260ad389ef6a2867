package app.ixbetro.ixbetro.communication.renderData

data class RDTodoInfo(
    val id: String,
    val title: String,
    val detailItems: List<RDEntity>,
    val place: RDEntity?,
    val visibility: RDVisibility,
    val isToWrite: Boolean,
    val isEnd: Boolean,
    val schedule: RDTodoSchedule,
    val timeOfDayFrom: RDLocalTime?,
    val timeOfDayTo: RDLocalTime?,
    val textNote: String?,
    val todoReminders: List<RDTodoReminder>
)
