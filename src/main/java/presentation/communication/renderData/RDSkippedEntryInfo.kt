package presentation.communication.renderData

data class RDSkippedEntryInfo(
    val id: String,
    val dateCreated: RDDateTime,
    val title: String
)
