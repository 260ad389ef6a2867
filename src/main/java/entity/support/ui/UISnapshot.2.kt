package entity.support.ui

import entity.Goal
import entity.Habit
import entity.Note
import entity.Snapshot
import entity.Task
import entity.support.OnTimelineInfo
import entity.support.UIItem
import entity.support.toItem
import entity.support.toUI
import entity.support.snapshot.toUI
import entity.toItem
import operation.timeline.GetOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import ui.progress
import ui.toUI

suspend fun Snapshot.Objective.toUISnapshotObjective(repositories: Repositories, detailed: Boolean = false): UISnapshot.Objective {
    // This cast holds because the Objective branch of toUISnapshot only builds Goal.Repeatable,
    // Goal.Single, Task or Habit UI snapshots, so a new Objective subtype must map to a
    // UISnapshot.Objective there too.
    return this.toUISnapshot(repositories, detailed) as UISnapshot.Objective
}

suspend fun Snapshot.toUISnapshot(repositories: Repositories, detailed: Boolean = false): UISnapshot {
    // A missing timeline entry becomes OnTimelineInfo.notFound() rather than null, so every UI
    // snapshot always gets an onTimeline value.
    val onTimelineInfo = GetOnTimelineInfoOfTimelineItem(this.toItem(), repositories).run().let {
        if (it == null) OnTimelineInfo.notFound() else it
    }
    val timelineItemUI = onTimelineInfo.toUI(repositories)
    // This local is named content, so inside the Note.Text branch the note body has to be read as
    // this.content.
    val content = comment.toUI(repositories)
    // Stays null when the snapshot has no parent. Each branch below casts it to the parent type
    // for its own variant.
    val parentUI = parent?.toUI(repositories)
    // Used as an expression without an else branch, so adding a Snapshot subtype stops compilation
    // until it gets its own branch here.
    val uiSnapshot = when (this) {
        is Snapshot.Objective -> {
            // Notes and subtasks are resolved once for all Objective variants. The completed and
            // total child counts for every variant are derived from this subtasks list.
            val notesUI = notes.map {
                it.toUI(repositories)
            }
            val subtasksUI = subtasks.map {
                it.toUI(repositories)
            }
            when (this) {
                is Snapshot.Objective.Goal -> {
                    // Only the primary KPIs feed progress for both goal kinds. The other KPIs are
                    // shown but never counted.
                    val primaryKpisUI = primaryKPIs.map {
                        it.toUI(repositories)
                    }
                    val otherKpisUI = otherKPIs.map {
                        it.toUI(repositories)
                    }
                    when (this) {
                        is Snapshot.Objective.Goal.Repeatable -> {
                            // frequency takes the snapshot's range, and isFrequencyFinished
                            // reflects whether this snapshot is the final one of that range.
                            UISnapshot.Objective.Goal.Repeatable(
                                snapshot = this,
                                title = title,
                                comment = content,
                                onTimeline = timelineItemUI,
                                plannerItems = plannerItems,
                                parent = parentUI as UIItem<Goal>,
                                primaryKpis = primaryKpisUI,
                                otherKpis = otherKpisUI,
                                notes = notesUI,
                                frequency = range,
                                progress = primaryKpisUI.progress,
                                isFrequencyFinished = this.isFinalOfRange,
                                dateCreated = metaData.dateCreated,
                                subtasks = subtasksUI,
                                completedChildCount =  subtasksUI.completedChildCount,
                                totalChildCount = subtasksUI.totalChildCount
                            )
                        }
                        is Snapshot.Objective.Goal.Single -> {
                            UISnapshot.Objective.Goal.Single(
                                snapshot = this,
                                title = title,
                                comment = content,
                                onTimeline = timelineItemUI,
                                plannerItems = plannerItems,
                                parent = parentUI as UIItem<Goal>,
                                state = state,
                                previousState = previousState,
                                primaryKpis = primaryKpisUI,
                                otherKpis = otherKpisUI,
                                notes = notesUI,
                                progress = primaryKpisUI.progress,
                                dateCreated = metaData.dateCreated,
                                subtasks = subtasksUI,
                                completedChildCount =  subtasksUI.completedChildCount,
                                totalChildCount = subtasksUI.totalChildCount
                            )
                        }
                    }
                }
                is Snapshot.Objective.Task -> {
                    // For tasks, progress comes from every KPI, with no primary or other split.
                    val kpisUI = this.kpis.map {
                        it.toUI(repositories)
                    }
                    UISnapshot.Objective.Task(
                        snapshot = this,
                        title = title,
                        comment = content,
                        onTimeline = timelineItemUI,
                        plannerItems = plannerItems,
                        parent = parentUI as UIItem<Task>,
                        stage = stage,
                        kpis = kpisUI,
                        notes = notesUI,
                        progress = kpisUI.progress,
                        dateCreated = metaData.dateCreated,
                        subtasks =  subtasksUI,
                        completedChildCount =  subtasksUI.completedChildCount,
                        totalChildCount = subtasksUI.totalChildCount
                    )
                }
                is Snapshot.Objective.Habit -> {
                    val kpisUI = this.kpis.map {
                        it.toUI(repositories)
                    }
                    // Several fields take differently named snapshot properties: streak from
                    // streakAtSnapshot, totalCompletions from completionsCount, weeklyGoalsHistory
                    // from dayGoalsHistory and relatedFlowItems from
                    // linkedCollectionItemsCompleted. Keep these pairs together when renaming.
                    UISnapshot.Objective.Habit(
                        snapshot = this,
                        title = title,
                        comment = content,
                        onTimeline = timelineItemUI,
                        plannerItems = plannerItems,
                        parent = parentUI as UIItem<Habit>,
                        notes = notesUI,
                        progress = kpisUI.progress,
                        dateCreated = metaData.dateCreated,
                        subtasks =  subtasksUI,
                        completedChildCount =  subtasksUI.completedChildCount,
                        totalChildCount = subtasksUI.totalChildCount,
                        kpis = kpisUI,
                        state = state,
                        range = range,
                        records = records,
                        recordsTruncated = recordsTruncated,
                        streak = streakAtSnapshot,
                        totalCompletions = completionsCount,
                        weeklyGoalsHistory = dayGoalsHistory,
                        relatedFlowItems = linkedCollectionItemsCompleted
                    )
                }
            }
        }
        is Snapshot.Statistics -> {
            UISnapshot.Statistics(
                snapshot = this,
                comment = content,
                onTimeline = timelineItemUI,
                range = range,
                representativeMedias = representativeMedias.toUI(repositories),
                mediaCount = mediaCount,
                entryCount = entryCount,
                projects = projects,
                activities = activities,
                tasks = tasks,
                goals = goals,
                blocks = blocks,
                themes = themes,
                dateCreated = metaData.dateCreated
            )
        }
        is Snapshot.Note -> {
            when (this) {
                is Snapshot.Note.Collection -> {
                    // Top medias are first turned into JIFileModel items and then resolved as a
                    // whole list, unlike the active and archived entries, which are resolved one
                    // at a time.
                    val topMediasUI = topMedias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
                    val activeUI = active.map { it.toUI(repositories) }
                    val archivedUI = archived.map { it.toUI(repositories) }
                    UISnapshot.Note.Collection(
                        snapshot = this,
                        title = title,
                        comment = content,
                        dateCreated = metaData.dateCreated,
                        parent = parentUI as UIItem<Note>,
                        onTimeline = timelineItemUI,
                        topMedias = topMediasUI,
                        active = activeUI,
                        archived = archivedUI,
                        withCheckboxes = withCheckboxes
                    )
                }
                is Snapshot.Note.Text -> {
                    // The content argument passes the resolved note body through this.content,
                    // while comment gets the shared comment UI from above.
                    UISnapshot.Note.Text(
                        snapshot = this,
                        title = title,
                        comment = content,
                        dateCreated = metaData.dateCreated,
                        parent = parentUI as UIItem<Note>,
                        onTimeline = timelineItemUI,
                        content = this.content.toUI(repositories)
                    )
                }
                is Snapshot.Note.Outline -> {
                    val nodesUI = nodes.map { it.toUI(repositories) }
                    UISnapshot.Note.Outline(
                        snapshot = this,
                        title = title,
                        comment = content,
                        dateCreated = metaData.dateCreated,
                        parent = parentUI as UIItem<Note>,
                        onTimeline = timelineItemUI,
                        isCompletable = isCompletable,
                        nodes = nodesUI,
                        viewSettings = viewSettings
                    )
                }
                is Snapshot.Note.Whiteboard -> {
                    // elementsCount is fixed from the list size when the snapshot is built.
                    UISnapshot.Note.Whiteboard(
                        snapshot = this,
                        title = title,
                        comment = content,
                        dateCreated = metaData.dateCreated,
                        parent = parentUI as UIItem<Note>,
                        onTimeline = timelineItemUI,
                        viewConfig = viewConfig,
                        elements = elements,
                        elementsCount = elements.size
                    )
                }
            }
        }
    }
    return uiSnapshot
}

/**
 * Lists are joined with plus, so a media present in two sources appears twice. For Text the body
 * media come before the comment media, and for Objective the note media come first. Collection,
 * Outline and Whiteboard contribute only their comment media.
 */
val UISnapshot.allMedias: List<UIJIFile> get() {
    return when (this) {
        is UISnapshot.Note -> when (this) {
            is UISnapshot.Note.Collection -> comment.allMedias
            is UISnapshot.Note.Outline -> comment.allMedias
            is UISnapshot.Note.Text -> (content.allMedias + comment.allMedias)
            is UISnapshot.Note.Whiteboard -> comment.allMedias
        }
        is UISnapshot.Objective -> {
            (notes.flatMap { it.medias } + comment.allMedias)
        }
        is UISnapshot.Statistics -> {
            (representativeMedias.map { it.media } + comment.allMedias)
        }
    }
}
