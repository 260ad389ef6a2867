package entity.support.ui

import entity.TaskInfo
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories

/**
 * Organizers and media are both resolved through repositories; each media entry is first wrapped
 * as a JIFileModel item.
 */
suspend fun TaskInfo.toUITaskInfo(repositories: Repositories, detailed: Boolean = true): UITaskInfo {
    return UITaskInfo(
        this,
        textNote, baseInstanceStart, instanceSpan, repeat, subTasks, timeOfDay, reminderTimes, swatch,
        organizers.toUIItems(repositories), medias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
    )
}
