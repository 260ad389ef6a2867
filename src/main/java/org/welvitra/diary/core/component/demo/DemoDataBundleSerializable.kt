package org.welvitra.diary.core.component.demo

import data.firebaseEntity.ActivityFB
import data.firebaseEntity.AidingFB
import data.firebaseEntity.AreaFB
import data.firebaseEntity.CommentFB
import data.firebaseEntity.DayBlockInfoFB
import data.firebaseEntity.DayItemFB
import data.firebaseEntity.DayThemeInfoFB
import data.firebaseEntity.EmbeddingFB
import data.firebaseEntity.FeelFB
import data.firebaseEntity.FolderFB
import data.firebaseEntity.GoalFB
import data.firebaseEntity.HabitFB
import data.firebaseEntity.HabitRecordFB
import data.firebaseEntity.InboxItemFB
import data.firebaseEntity.IntegrationFB
import data.firebaseEntity.LabelFB
import data.firebaseEntity.NoteFB
import data.firebaseEntity.PersonFB
import data.firebaseEntity.PlaceFB
import data.firebaseEntity.ProjectFB
import data.firebaseEntity.RelationshipFB
import data.firebaseEntity.ScheduledItemFB
import data.firebaseEntity.SchedulerFB
import data.firebaseEntity.SnapshotFB
import data.firebaseEntity.StickerFB
import data.firebaseEntity.TaskFB
import data.firebaseEntity.TaskInstanceFB
import data.firebaseEntity.TemplateFB
import data.firebaseEntity.TimelineRecordFB
import data.firebaseEntity.TodoFB
import data.firebaseEntity.TodoSectionFB
import data.firebaseEntity.TrackerFB
import data.firebaseEntity.TrackingRecordFB

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.data.firebase.UserInfoFB

/**
 * Serializable representation of the full demo bundle.
 * All entity lists use the Firebase entity types.
 */
@Serializable
data class DemoDataBundleSerializable(
    val bundleCreatedAt: Long,
    val bundleVersion: String = "",
    val userInfo: UserInfoFB? = null,
    val areas: List<AreaFB> = emptyList(),
    val projects: List<ProjectFB> = emptyList(),
    val labels: List<LabelFB> = emptyList(),
    val activities: List<ActivityFB> = emptyList(),
    val todos: List<TodoFB> = emptyList(),
    val todoSections: List<TodoSectionFB> = emptyList(),
    val tasks: List<TaskFB> = emptyList(),
    val goals: List<GoalFB> = emptyList(),
    val habits: List<HabitFB> = emptyList(),
    val habitRecords: List<HabitRecordFB> = emptyList(),
    val timelineRecords: List<TimelineRecordFB> = emptyList(),
    val notes: List<NoteFB> = emptyList(),
    val trackers: List<TrackerFB> = emptyList(),
    val trackingRecords: List<TrackingRecordFB> = emptyList(),
    val dayBlockInfos: List<DayBlockInfoFB> = emptyList(),
    val dayThemeInfos: List<DayThemeInfoFB> = emptyList(),
    val dayItems: List<DayItemFB> = emptyList(),
    val schedulers: List<SchedulerFB> = emptyList(),
    val scheduledItems: List<ScheduledItemFB> = emptyList(),
    val taskInstances: List<TaskInstanceFB> = emptyList(),
    val relationships: List<RelationshipFB> = emptyList(),
    val embeddings: List<EmbeddingFB> = emptyList(),
    val folders: List<FolderFB> = emptyList(),
    val people: List<PersonFB> = emptyList(),
    val places: List<PlaceFB> = emptyList(),
    val snapshots: List<SnapshotFB> = emptyList(),
    val comments: List<CommentFB> = emptyList(),
    val feels: List<FeelFB> = emptyList(),
    val stickers: List<StickerFB> = emptyList(),
    val templates: List<TemplateFB> = emptyList(),
    val aidings: List<AidingFB> = emptyList(),
    val inboxItems: List<InboxItemFB> = emptyList(),
    val integrations: List<IntegrationFB> = emptyList(),
)
