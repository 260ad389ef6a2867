package entity.support.ui

import entity.Goal
import entity.toItem
import entity.support.toItem
import entity.support.toUI
import entity.support.objective.getCurrentSnapshotRange
import entity.support.objective.getObjectiveKPISnapshots
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import operation.objective.GetObjectiveNextSubtask
import operation.timeline.GetOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getSubtasks
import org.welvitra.diary.core.data.subtasksViewExpandedSections
import ui.getProgress
import ui.toUI

suspend fun Goal.toUIGoal(repositories: Repositories, detailed: Boolean = false, withQuickAccess: Boolean = false): UIGoal {
    val onTimelineInfo = GetOnTimelineInfoOfTimelineItem(toItem(), repositories).run()?.toUI(repositories)

    // Single goals yield a pair of snapshot lists, repeatable goals a triple with an extra flag
    val singleSnapshots = if (this is Goal.Single) {
        getObjectiveKPISnapshots(this, repositories).let { (measure, test) -> measure.map { it.toUI(repositories) } to test.map { it.toUI(repositories) } }
    } else null
    // The when has no else branch, so a new Goal subtype stops this from compiling instead of
    // leaving both snapshot values null.
    val repeatableSnapshots = when (this) {
        is Goal.Single -> null
        is Goal.Repeatable -> {
            getObjectiveKPISnapshots(this, repositories).let { (measure, test, records) ->
                Triple(measure.map { it.toUI(repositories) }, test.map { it.toUI(repositories) }, records)
            }
        }
    }
    val uiOrganizers = organizers.toUIItems(repositories)
    val commentUIContent = comment.toUI(repositories)
    // Quick accesses are loaded only for detailed or quick-access views; otherwise embedded stays
    // null for both goal kinds.
    val embedded = if (detailed || withQuickAccess) GetEmbeddedQuickAccessesOfParent(toItem(), repositories).runForUI() else null
    val defaultTime = defaultTimeOfDay?.toUI(repositories)
    val uiJIFiles = medias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
    val subtasks = repositories.getSubtasks(toItem())
    val subtasksExpandedSectionIds = repositories.subtasksViewExpandedSections(toItem())
    val uiAttachments = attachments.toUI(repositories)
    // singleSnapshots is null only for Goal.Repeatable, and the exhaustive when above then always
    // fills repeatableSnapshots, so these !! never throw.
    val measures = singleSnapshots?.first ?: repeatableSnapshots!!.first
    val testSnapshots = singleSnapshots?.second ?: repeatableSnapshots!!.second
    // Progress comes from the measure snapshots only; test snapshots do not count toward it.
    val progress = getProgress(measures)

    // Only Single gets timeline info, start and due dates, and only Repeatable gets repeat, its
    // current snapshot range and the extra flag list from the triple.
    return when (this) {
        is Goal.Single -> UIGoal.Single(
                this,
                uiOrganizers,
                autoAddExclusions,
                order,
                onTimelineInfo,
                dateStarted,
                measures,
                testSnapshots,
                commentUIContent,
                progress,
                embedded,
                uiAttachments,
                defaultTime,
                state,
                uiJIFiles,
                subtasks,
                GetObjectiveNextSubtask().runFromUISubtasks(subtasks),
                subtasksExpandedSectionIds,
                dueDate
        )

        is Goal.Repeatable -> UIGoal.Repeatable(
                this,
                order,
                uiOrganizers,
                autoAddExclusions,
                commentUIContent,
                defaultTime,
                embedded,
                uiAttachments,
                measures,
                testSnapshots,
                progress,
                state,
                uiJIFiles,
                subtasks,
                GetObjectiveNextSubtask().runFromUISubtasks(subtasks),
                subtasksExpandedSectionIds,
                repeat,
                getCurrentSnapshotRange(repeat),
                repeatableSnapshots!!.third
        )
    }

}
