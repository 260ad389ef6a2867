package presentation.communication.renderData

import component.backupAndRestore.SkippedEntryInfo

fun SkippedEntryInfo.toRD(): RDSkippedEntryInfo {
    // Only dateCreated is converted; id and title pass through as they are.
    return RDSkippedEntryInfo(id = id, dateCreated = dateCreated.toRD(), title = title)
}
