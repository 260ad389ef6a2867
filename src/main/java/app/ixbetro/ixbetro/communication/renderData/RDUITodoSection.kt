package app.ixbetro.ixbetro.communication.renderData

data class RDUITodoSection(
    override val entity: RDEntity,
    val todo: RDEntity,
    val todoFirstPhoto: RDUIPhoto?,
    val todoDetailItems: List<RDEntity>,
    val todoTimeOfDayFrom: RDLocalTime?,
    val todoTimeOfDayTo: RDLocalTime?,

    val isOneTime: Boolean,
    val start: RDDateTimeDate,
    val endInclusive: RDDateTimeDate?,
    val isIntervalNoSpecify: Boolean,
    val latestDateOfInterval: RDDateTimeDate,

    val isForToday: Boolean,
    val state: RDTodoSectionState,
    val dateConsumed: RDDateTime?,
    val moodAndFeels: RDUIMoodAndFeels?,
    val isMoreThanOneDay: Boolean
): RDUIEntity("RDUITodoSection", entity)
