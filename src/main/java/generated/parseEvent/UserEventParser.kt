/*
 * Converts between UI events, which carry an event name and string parameters, and typed UserEvent
 * values in both directions. Inbound, UserEventParser.toEvent matches the name against a fixed set
 * of string keys. It either returns a payload-free singleton or decodes the "jsonString" parameter
 * with that event type's serializer and the shared JSON instance. Outbound, UserEvent.stringify
 * encodes an event with its own serializer, and UserEvent.name yields the key string toEvent
 * matches for that type. The three keep separate, hand-kept branch lists, so a new event type only
 * round-trips once it has a branch in each.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.user.ActualizeDraftCalendarSessionEvent
import org.welvitra.diary.core.presentation.screen.user.AddAttachmentToOrganizerEvent
import org.welvitra.diary.core.presentation.screen.user.AddBlockSegmentEvent
import org.welvitra.diary.core.presentation.screen.user.AddBlockSegmentToDatesEvent
import org.welvitra.diary.core.presentation.screen.user.AddCloudFileEvent
import org.welvitra.diary.core.presentation.screen.user.AddCollectionItemAsHabitSubtaskEvent
import org.welvitra.diary.core.presentation.screen.user.AddCollectionItemRelationsEvent
import org.welvitra.diary.core.presentation.screen.user.AddCommandCenterActionToHistoryEvent
import org.welvitra.diary.core.presentation.screen.user.AddCommentEvent
import org.welvitra.diary.core.presentation.screen.user.AddDefaultNoteForObjectiveEvent
import org.welvitra.diary.core.presentation.screen.user.AddFilesToInboxEvent
import org.welvitra.diary.core.presentation.screen.user.AddHabitLinkedCollectionEvent
import org.welvitra.diary.core.presentation.screen.user.AddHabitRecordCompletionsEvent
import org.welvitra.diary.core.presentation.screen.user.AddInboxItemEvent
import org.welvitra.diary.core.presentation.screen.user.AddLinkedItemToOutlineNodeEvent
import org.welvitra.diary.core.presentation.screen.user.AddMentionToPinnedPanelEvent
import org.welvitra.diary.core.presentation.screen.user.AddMindmapNodesEvent
import org.welvitra.diary.core.presentation.screen.user.AddMirrorNodeToOutlineNoteEvent
import org.welvitra.diary.core.presentation.screen.user.AddNewHabitEvent
import org.welvitra.diary.core.presentation.screen.user.AddOrUpdateDayBlockPlanEvent
import org.welvitra.diary.core.presentation.screen.user.AddOrUpdateOnTimelineInfoOfCalendarSessionEvent
import org.welvitra.diary.core.presentation.screen.user.AddPanelEvent
import org.welvitra.diary.core.presentation.screen.user.AddPlannerItemFromHabitEvent
import org.welvitra.diary.core.presentation.screen.user.AddQuickAccessEntityToOrganizerEvent
import org.welvitra.diary.core.presentation.screen.user.AddRelationPropertyToCollectionEvent
import org.welvitra.diary.core.presentation.screen.user.AddSubtaskNodesEvent
import org.welvitra.diary.core.presentation.screen.user.AddSubtaskSectionsEvent
import org.welvitra.diary.core.presentation.screen.user.AgreeToDeleteAnonymousDataEvent
import org.welvitra.diary.core.presentation.screen.user.AppResumedToForegroundEvent
import org.welvitra.diary.core.presentation.screen.user.AppToBackgroundEvent
import org.welvitra.diary.core.presentation.screen.user.ApplyChangesToFutureScheduledItemEvent
import org.welvitra.diary.core.presentation.screen.user.AskToStopSchedulersEvent
import org.welvitra.diary.core.presentation.screen.user.BatchModifyScheduledItemsColorEvent
import org.welvitra.diary.core.presentation.screen.user.BatchModifyScheduledItemsOrganizersEvent
import org.welvitra.diary.core.presentation.screen.user.BatchMoveScheduledItemsEvent
import org.welvitra.diary.core.presentation.screen.user.BatchRemoveScheduledItemsEvent
import org.welvitra.diary.core.presentation.screen.user.BatchUpdateScheduledItemsDoneStateEvent
import org.welvitra.diary.core.presentation.screen.user.CheckAndUpdatePremiumStatusEvent
import org.welvitra.diary.core.presentation.screen.user.CheckOffWriteLaterEvent
import org.welvitra.diary.core.presentation.screen.user.CheckSyncInfoEvent
import org.welvitra.diary.core.presentation.screen.user.ClearLocalNotificationEvent
import org.welvitra.diary.core.presentation.screen.user.ClearRangesOfDayBlockPlanEvent
import org.welvitra.diary.core.presentation.screen.user.CloseIdlingTimerEvent
import org.welvitra.diary.core.presentation.screen.user.ConfirmBulkDeleteWithFileChoiceEvent
import org.welvitra.diary.core.presentation.screen.user.ConfirmDeleteWithFileChoiceEvent
import org.welvitra.diary.core.presentation.screen.user.ConvertCalendarSessionToDraftEvent
import org.welvitra.diary.core.presentation.screen.user.ConvertCalendarSessionToReminderEvent
import org.welvitra.diary.core.presentation.screen.user.ConvertCalendarSessionToTaskEvent
import org.welvitra.diary.core.presentation.screen.user.ConvertReminderToCalendarSessionEvent
import org.welvitra.diary.core.presentation.screen.user.ConvertSimpleTaskToCalendarSessionEvent
import org.welvitra.diary.core.presentation.screen.user.ConvertSimpleTaskToDraftCalendarSessionEvent
import org.welvitra.diary.core.presentation.screen.user.ConvertSubtaskToSectionEvent
import org.welvitra.diary.core.presentation.screen.user.ConvertTaskToGoalEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteAssetsContainerEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteCommentEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteDraftCalendarSessionEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteEmbeddingEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteEntitiesEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteEntityEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteEntryEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteFolderAndItsContentEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteHabitEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteNoteEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteOrganizerEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteOversizedAssetsEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteSchedulerEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteTaskEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteTemplateEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteTimelineEntriesEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteTrackerEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteUnitsEvent
import org.welvitra.diary.core.presentation.screen.user.DeleteWriteLaterEvent
import org.welvitra.diary.core.presentation.screen.user.DemoAccountChangeTimeToUpToTodayEvent
import org.welvitra.diary.core.presentation.screen.user.DisableWifiUploadOnlyAndSyncEvent
import org.welvitra.diary.core.presentation.screen.user.DiscardSchedulerEvent
import org.welvitra.diary.core.presentation.screen.user.DisconnectLegacyGoogleCalendarEvent
import org.welvitra.diary.core.presentation.screen.user.DismissScheduledItemEvent
import org.welvitra.diary.core.presentation.screen.user.DoneGettingStartedVideoEvent
import org.welvitra.diary.core.presentation.screen.user.DoneGettingStartedVideoSeriesEvent
import org.welvitra.diary.core.presentation.screen.user.DoneIntroducingOtherPlatformsEvent
import org.welvitra.diary.core.presentation.screen.user.DoneIntroducingUserGuideEvent
import org.welvitra.diary.core.presentation.screen.user.DonePrivacyPolicyChangedEvent
import org.welvitra.diary.core.presentation.screen.user.DoneProductHuntLaunchBulletinEvent
import org.welvitra.diary.core.presentation.screen.user.DropSubtaskNodesToPlannerItemEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateCollectionItemEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateEntryEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateGoalEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateNodesEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateNoteEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateScheduledItemEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateSchedulerEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateSubtaskNodesToObjectiveEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateSubtaskSectionEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateTaskEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateTrackerEvent
import org.welvitra.diary.core.presentation.screen.user.DuplicateTrackingRecordEvent
import org.welvitra.diary.core.presentation.screen.user.EditEntityDoneEvent
import org.welvitra.diary.core.presentation.screen.user.EditFeelNeutralityEvent
import org.welvitra.diary.core.presentation.screen.user.EditHabitLabelsEvent
import org.welvitra.diary.core.presentation.screen.user.EditOrganizersEvent
import org.welvitra.diary.core.presentation.screen.user.EditPlaceEvent
import org.welvitra.diary.core.presentation.screen.user.EnsureLocalDatabasePersistenceEvent
import org.welvitra.diary.core.presentation.screen.user.ExportCollectionAsCSVEvent
import org.welvitra.diary.core.presentation.screen.user.ExportFileToGallery
import org.welvitra.diary.core.presentation.screen.user.ExportJIFileToLocalStorageEvent
import org.welvitra.diary.core.presentation.screen.user.ExportKeyPlannerItemToExternalCalendarEvent
import org.welvitra.diary.core.presentation.screen.user.ExportMediaToGallery
import org.welvitra.diary.core.presentation.screen.user.ExportTrackerAsCSVEvent
import org.welvitra.diary.core.presentation.screen.user.ExportWhiteboardImage
import org.welvitra.diary.core.presentation.screen.user.ExtendTimerEvent
import org.welvitra.diary.core.presentation.screen.user.FileDropChunkEvent
import org.welvitra.diary.core.presentation.screen.user.FileDropCompleteEvent
import org.welvitra.diary.core.presentation.screen.user.FileDropStartEvent
import org.welvitra.diary.core.presentation.screen.user.FinalizeCurrentRangeForRepeatableGoalEvent
import org.welvitra.diary.core.presentation.screen.user.FinalizeCurrentRecurringTaskInstanceEvent
import org.welvitra.diary.core.presentation.screen.user.FinishTimerSessionEvent
import org.welvitra.diary.core.presentation.screen.user.FirstSyncFinishedEvent
import org.welvitra.diary.core.presentation.screen.user.GrantAccessToAppleCalendarsEvent
import org.welvitra.diary.core.presentation.screen.user.GuideOverviewDoneEvent
import org.welvitra.diary.core.presentation.screen.user.HandleRemoteActionEvent
import org.welvitra.diary.core.presentation.screen.user.HandledRemoteTimerActionEvent
import org.welvitra.diary.core.presentation.screen.user.HideItemsFromTimelineEvent
import org.welvitra.diary.core.presentation.screen.user.LaunchUrlEvent
import org.welvitra.diary.core.presentation.screen.user.LinkAnonymousCanceled
import org.welvitra.diary.core.presentation.screen.user.LinkAnonymousEvent
import org.welvitra.diary.core.presentation.screen.user.LoadUnitsAndTimerPreferencesEvent
import org.welvitra.diary.core.presentation.screen.user.LoadUserInfoEvent
import org.welvitra.diary.core.presentation.screen.user.LogAnalyticEvent
import org.welvitra.diary.core.presentation.screen.user.LogoutEvent
import org.welvitra.diary.core.presentation.screen.user.MarkScheduledItemAsDoneUpToDateEvent
import org.welvitra.diary.core.presentation.screen.user.ModifyScheduledItemEvent
import org.welvitra.diary.core.presentation.screen.user.MoveBlockSegmentToAnotherDateEvent
import org.welvitra.diary.core.presentation.screen.user.MoveCalendarSessionSubtasksEvent
import org.welvitra.diary.core.presentation.screen.user.MoveFolderEvent
import org.welvitra.diary.core.presentation.screen.user.MoveFolderItems2Event
import org.welvitra.diary.core.presentation.screen.user.MoveFolderItemsEvent
import org.welvitra.diary.core.presentation.screen.user.MoveOutlineNodeEvent
import org.welvitra.diary.core.presentation.screen.user.MoveScheduledItemEvent
import org.welvitra.diary.core.presentation.screen.user.MoveSubtaskNodeNextToAnotherNodeEvent
import org.welvitra.diary.core.presentation.screen.user.MoveSubtaskNodeToRootEvent
import org.welvitra.diary.core.presentation.screen.user.MoveSubtaskNodeToSectionEvent
import org.welvitra.diary.core.presentation.screen.user.MoveSubtaskNodesToObjectiveEvent
import org.welvitra.diary.core.presentation.screen.user.NewEntryDoneEvent
import org.welvitra.diary.core.presentation.screen.user.NewFolderEvent
import org.welvitra.diary.core.presentation.screen.user.NewSchedulerForParentEvent
import org.welvitra.diary.core.presentation.screen.user.NewWriteLaterEvent
import org.welvitra.diary.core.presentation.screen.user.OpenPlaceOnMapEvent
import org.welvitra.diary.core.presentation.screen.user.OrganizeEntitiesEvent
import org.welvitra.diary.core.presentation.screen.user.OrganizeEntityEvent
import org.welvitra.diary.core.presentation.screen.user.OrganizeTimelineItemEntryEvent
import org.welvitra.diary.core.presentation.screen.user.OrganizeWriteLaterEvent
import org.welvitra.diary.core.presentation.screen.user.PauseHabitEvent
import org.welvitra.diary.core.presentation.screen.user.PauseTimerEvent
import org.welvitra.diary.core.presentation.screen.user.PickAndAddFileToOrganizerQuickAccessEvent
import org.welvitra.diary.core.presentation.screen.user.PickAndAttachFileToDestination
import org.welvitra.diary.core.presentation.screen.user.PickFromGalleryAndAddToInboxEvent
import org.welvitra.diary.core.presentation.screen.user.PickLocalFileAndAddEvent
import org.welvitra.diary.core.presentation.screen.user.PickLocalFileAndAddToInboxEvent
import org.welvitra.diary.core.presentation.screen.user.PinToCalendarEvent
import org.welvitra.diary.core.presentation.screen.user.PrepareMediaForNewItemEvent
import org.welvitra.diary.core.presentation.screen.user.RefreshCalendarSessionSubtasksEvent
import org.welvitra.diary.core.presentation.screen.user.RefreshWidgetDataEvent
import org.welvitra.diary.core.presentation.screen.user.ReindexAllEvent
import org.welvitra.diary.core.presentation.screen.user.RemoveAutoDoneCalendarSessionsToReviewEvent
import org.welvitra.diary.core.presentation.screen.user.RemoveCalendarSessionFromTimelineEvent
import org.welvitra.diary.core.presentation.screen.user.RemoveCollectionItemRelationsEvent
import org.welvitra.diary.core.presentation.screen.user.RemoveDayBlockPlanEvent
import org.welvitra.diary.core.presentation.screen.user.RemoveExternalCalendarSchedulerEvent
import org.welvitra.diary.core.presentation.screen.user.RemoveHabitLinkedCollectionEvent
import org.welvitra.diary.core.presentation.screen.user.RemoveOrganizerSectionEvent
import org.welvitra.diary.core.presentation.screen.user.RemoveScheduledItemEvent
import org.welvitra.diary.core.presentation.screen.user.RenameEntityEvent
import org.welvitra.diary.core.presentation.screen.user.RenameFolderEvent
import org.welvitra.diary.core.presentation.screen.user.ReorderEntitiesEvent
import org.welvitra.diary.core.presentation.screen.user.ReorderScheduledItemsEvent
import org.welvitra.diary.core.presentation.screen.user.RequestAssetDownloadEvent
import org.welvitra.diary.core.presentation.screen.user.RequestAssetUploadEvent
import org.welvitra.diary.core.presentation.screen.user.RequireLogInAuthIssueEvent
import org.welvitra.diary.core.presentation.screen.user.ReschedulePastUnfinishedPlannerItemEvent
import org.welvitra.diary.core.presentation.screen.user.RestoreFromTrashEvent
import org.welvitra.diary.core.presentation.screen.user.ResumeTimerEvent
import org.welvitra.diary.core.presentation.screen.user.SaveAndViewEntityEvent
import org.welvitra.diary.core.presentation.screen.user.SaveDayStructureEvent
import org.welvitra.diary.core.presentation.screen.user.SaveDefaultWidgetConfigEvent
import org.welvitra.diary.core.presentation.screen.user.SaveDraftCalendarSessionEvent
import org.welvitra.diary.core.presentation.screen.user.SaveEmbeddingPanelEvent
import org.welvitra.diary.core.presentation.screen.user.SaveEntityEvent
import org.welvitra.diary.core.presentation.screen.user.SaveManualTimerSessionEmbeddingEvent
import org.welvitra.diary.core.presentation.screen.user.SaveNewGoalEvent
import org.welvitra.diary.core.presentation.screen.user.SaveNewScheduledItemFromInfoEvent
import org.welvitra.diary.core.presentation.screen.user.SaveNewTaskEvent
import org.welvitra.diary.core.presentation.screen.user.SaveObjectiveKPIInfoEvent
import org.welvitra.diary.core.presentation.screen.user.SaveOutlineViewSettingsEvent
import org.welvitra.diary.core.presentation.screen.user.SaveSubtasksViewExpandedSectionsEvent
import org.welvitra.diary.core.presentation.screen.user.SaveTimerDefaultPreferencesEvent
import org.welvitra.diary.core.presentation.screen.user.SaveUnitsEvent
import org.welvitra.diary.core.presentation.screen.user.ScheduleCustomDateForReminderSchedulerEvent
import org.welvitra.diary.core.presentation.screen.user.ScheduleCustomDateForThemeEvent
import org.welvitra.diary.core.presentation.screen.user.ScheduleCustomInstanceOfScheduledItemEvent
import org.welvitra.diary.core.presentation.screen.user.ScheduleHabitEvent
import org.welvitra.diary.core.presentation.screen.user.SchedulePlannerItemFromSubtaskNodesEvent
import org.welvitra.diary.core.presentation.screen.user.SelectTimerPreferencesEvent
import org.welvitra.diary.core.presentation.screen.user.SendDebugInfoEvent
import org.welvitra.diary.core.presentation.screen.user.SendQuickFeedbackEvent
import org.welvitra.diary.core.presentation.screen.user.SendSyncErrorReportEvent
import org.welvitra.diary.core.presentation.screen.user.SetArchiveEntityEvent
import org.welvitra.diary.core.presentation.screen.user.SetArchiveStateForEntitiesEvent
import org.welvitra.diary.core.presentation.screen.user.SetCollectionItemCompletableStateEvent
import org.welvitra.diary.core.presentation.screen.user.SetCollectionItemsCompletableStateEvent
import org.welvitra.diary.core.presentation.screen.user.SetCompletionStateForPlannerItemsEvent
import org.welvitra.diary.core.presentation.screen.user.SetEntityColorEvent
import org.welvitra.diary.core.presentation.screen.user.SetExternalCalendarSyncEvent
import org.welvitra.diary.core.presentation.screen.user.SetGoalStateEvent
import org.welvitra.diary.core.presentation.screen.user.SetHabitDayCompletionGoalEvent
import org.welvitra.diary.core.presentation.screen.user.SetHabitDefaultTimeOfDayEvent
import org.welvitra.diary.core.presentation.screen.user.SetHabitEndConditionEvent
import org.welvitra.diary.core.presentation.screen.user.SetHabitRecordCompletionsEvent
import org.welvitra.diary.core.presentation.screen.user.SetHabitRecordScheduledItemSlotStateEvent
import org.welvitra.diary.core.presentation.screen.user.SetHabitStateEvent
import org.welvitra.diary.core.presentation.screen.user.SetHabitSubtaskDisplayModeEvent
import org.welvitra.diary.core.presentation.screen.user.SetMoodEvent
import org.welvitra.diary.core.presentation.screen.user.SetObjectiveSubtaskStateEvent
import org.welvitra.diary.core.presentation.screen.user.SetOrganizerCoverEvent
import org.welvitra.diary.core.presentation.screen.user.SetPanelMinimizationEvent
import org.welvitra.diary.core.presentation.screen.user.SetProjectFinishingStateEvent
import org.welvitra.diary.core.presentation.screen.user.SetRepeatForScheduledItemEvent
import org.welvitra.diary.core.presentation.screen.user.SetScheduledItemHabitCompletionSubtaskStateEvent
import org.welvitra.diary.core.presentation.screen.user.SetScheduledItemSkippingDatesEvent
import org.welvitra.diary.core.presentation.screen.user.SetScheduledItemSubtaskNodeOrCompletableItemSubtaskStateEvent
import org.welvitra.diary.core.presentation.screen.user.SetSchedulerNextInstanceDateEvent
import org.welvitra.diary.core.presentation.screen.user.SetSubtaskRepeatableEvent
import org.welvitra.diary.core.presentation.screen.user.SetTaskStageEvent
import org.welvitra.diary.core.presentation.screen.user.SetThemesForDateQuickEvent
import org.welvitra.diary.core.presentation.screen.user.SetTimelineRecordVisibilityEvent
import org.welvitra.diary.core.presentation.screen.user.ShareFilesToAppEvent
import org.welvitra.diary.core.presentation.screen.user.ShowTimerEvent
import org.welvitra.diary.core.presentation.screen.user.StartEmailEvent
import org.welvitra.diary.core.presentation.screen.user.StartLocalNotificationSchedulingEvent
import org.welvitra.diary.core.presentation.screen.user.StartNewInstanceForRecurringTaskEvent
import org.welvitra.diary.core.presentation.screen.user.StartTimerEvent
import org.welvitra.diary.core.presentation.screen.user.StopSchedulersOfParentEvent
import org.welvitra.diary.core.presentation.screen.user.StopTimerEvent
import org.welvitra.diary.core.presentation.screen.user.SyncAllRequestEvent
import org.welvitra.diary.core.presentation.screen.user.SyncDataAndScheduleRemindersRequestEvent
import org.welvitra.diary.core.presentation.screen.user.SyncDataRequestWithUserProvidedEncryptionInfoEvent
import org.welvitra.diary.core.presentation.screen.user.TakeSnapshotForGoalEvent
import org.welvitra.diary.core.presentation.screen.user.TakeSnapshotForHabitEvent
import org.welvitra.diary.core.presentation.screen.user.TakeSnapshotForNoteEvent
import org.welvitra.diary.core.presentation.screen.user.TakeSnapshotForStatisticsEvent
import org.welvitra.diary.core.presentation.screen.user.TakeSnapshotForTaskEvent
import org.welvitra.diary.core.presentation.screen.user.TestOnlyMigrateToLatestSchemaEvent
import org.welvitra.diary.core.presentation.screen.user.TestOnlyProcessAutoRepeatingObjectivesFinalizationEvent
import org.welvitra.diary.core.presentation.screen.user.TimerChangeStartingTimeEvent
import org.welvitra.diary.core.presentation.screen.user.TimerEditExecutingTargetEvent
import org.welvitra.diary.core.presentation.screen.user.TimerSwitchTargetEvent
import org.welvitra.diary.core.presentation.screen.user.ToggleArchiveForNote
import org.welvitra.diary.core.presentation.screen.user.ToggleDemoPremiumEvent
import org.welvitra.diary.core.presentation.screen.user.ToggleHideFromMainForNote
import org.welvitra.diary.core.presentation.screen.user.TogglePinnedForNote
import org.welvitra.diary.core.presentation.screen.user.ToggleShowFileInFileManagerEvent
import org.welvitra.diary.core.presentation.screen.user.UncheckRemainingCollectionItemsEvent
import org.welvitra.diary.core.presentation.screen.user.UndoFinalizingCurrentRangeForRepeatableGoalEvent
import org.welvitra.diary.core.presentation.screen.user.UpdateAssetMetadataEvent
import org.welvitra.diary.core.presentation.screen.user.UpdateCollectionItemPropertiesEvent
import org.welvitra.diary.core.presentation.screen.user.UpdateCommentEvent
import org.welvitra.diary.core.presentation.screen.user.UpdateFeelEvent
import org.welvitra.diary.core.presentation.screen.user.UpdateOnTimelineInfoEvent
import org.welvitra.diary.core.presentation.screen.user.UpdateScheduledItemDoneStateEvent
import org.welvitra.diary.core.presentation.screen.user.UpdateTimerSessionEmbeddingEvent
import org.welvitra.diary.core.presentation.screen.user.UpdateWriteLaterEvent
import org.welvitra.diary.core.presentation.screen.user.UserEvent
import org.welvitra.diary.core.presentation.screen.user.ViewAttachedEvent
import org.welvitra.diary.core.presentation.screen.user.ViewEntityEvent
import org.welvitra.diary.core.presentation.screen.user.ViewTimelineOfRangeEvent
import org.welvitra.diary.core.component.stringify

/**
 * Holds no state of its own, so toEvent's result depends only on the UIEvent passed in and on the
 * shared JSON configuration it hands to parse.
 */
object UserEventParser {

	// Maps a UI event by name to its UserEvent, decoding the "jsonString" param where the event carries data
	fun toEvent(uiEvent: UIEvent): UserEvent {
		// Kotlin checks these string keys in order and takes the first exact, case-sensitive
		// match. For example, a name of "LogoutEvent" returns the LogoutEvent singleton without
		// reading params at all. "SaveNewTaskEvent" reads params["jsonString"] and decodes it with
		// SaveNewTaskEvent.serializer(). "logoutEvent" matches nothing and reaches the else
		// branch, which throws IllegalArgumentException with the whole UIEvent in the message.
		// Nothing here catches exceptions, so anything thrown by getStringFromMap or parse, such
		// as a missing key or malformed JSON, propagates to the caller unchanged.
		return when (uiEvent.name) { 
			"LinkAnonymousCanceled" -> LinkAnonymousCanceled
			"DuplicateSubtaskNodesToObjectiveEvent" -> parse(JSON, DuplicateSubtaskNodesToObjectiveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddCommandCenterActionToHistoryEvent" -> parse(JSON, AddCommandCenterActionToHistoryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"StartEmailEvent" -> StartEmailEvent
			"DropSubtaskNodesToPlannerItemEvent" -> parse(JSON, DropSubtaskNodesToPlannerItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ShowTimerEvent" -> parse(JSON, ShowTimerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DoneGettingStartedVideoSeriesEvent" -> parse(JSON, DoneGettingStartedVideoSeriesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DemoAccountChangeTimeToUpToTodayEvent" -> parse(JSON, DemoAccountChangeTimeToUpToTodayEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetArchiveEntityEvent" -> parse(JSON, SetArchiveEntityEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"CheckSyncInfoEvent" -> CheckSyncInfoEvent
			"ShareFilesToAppEvent" -> parse(JSON, ShareFilesToAppEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"GrantAccessToAppleCalendarsEvent" -> parse(JSON, GrantAccessToAppleCalendarsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PickAndAddFileToOrganizerQuickAccessEvent" -> parse(JSON, PickAndAddFileToOrganizerQuickAccessEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RemoveCalendarSessionFromTimelineEvent" -> parse(JSON, RemoveCalendarSessionFromTimelineEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveNewTaskEvent" -> parse(JSON, SaveNewTaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"StopSchedulersOfParentEvent" -> parse(JSON, StopSchedulersOfParentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveDraftCalendarSessionEvent" -> parse(JSON, SaveDraftCalendarSessionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"UpdateAssetMetadataEvent" -> parse(JSON, UpdateAssetMetadataEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SyncAllRequestEvent" -> parse(JSON, SyncAllRequestEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveObjectiveKPIInfoEvent" -> parse(JSON, SaveObjectiveKPIInfoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ExportTrackerAsCSVEvent" -> parse(JSON, ExportTrackerAsCSVEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"OrganizeEntityEvent" -> parse(JSON, OrganizeEntityEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"StartNewInstanceForRecurringTaskEvent" -> parse(JSON, StartNewInstanceForRecurringTaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddInboxItemEvent" -> parse(JSON, AddInboxItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddMentionToPinnedPanelEvent" -> parse(JSON, AddMentionToPinnedPanelEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"FinishTimerSessionEvent" -> parse(JSON, FinishTimerSessionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ScheduleCustomInstanceOfScheduledItemEvent" -> parse(JSON, ScheduleCustomInstanceOfScheduledItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RequestAssetUploadEvent" -> parse(JSON, RequestAssetUploadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteEmbeddingEvent" -> parse(JSON, DeleteEmbeddingEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DoneProductHuntLaunchBulletinEvent" -> parse(JSON, DoneProductHuntLaunchBulletinEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ReschedulePastUnfinishedPlannerItemEvent" -> parse(JSON, ReschedulePastUnfinishedPlannerItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"StartTimerEvent" -> parse(JSON, StartTimerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PrepareMediaForNewItemEvent" -> parse(JSON, PrepareMediaForNewItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ConvertCalendarSessionToReminderEvent" -> parse(JSON, ConvertCalendarSessionToReminderEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AskToStopSchedulersEvent" -> parse(JSON, AskToStopSchedulersEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RefreshWidgetDataEvent" -> parse(JSON, RefreshWidgetDataEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetHabitDefaultTimeOfDayEvent" -> parse(JSON, SetHabitDefaultTimeOfDayEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DuplicateCollectionItemEvent" -> parse(JSON, DuplicateCollectionItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"StopTimerEvent" -> parse(JSON, StopTimerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TimerEditExecutingTargetEvent" -> parse(JSON, TimerEditExecutingTargetEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ExportFileToGallery" -> parse(JSON, ExportFileToGallery.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddHabitLinkedCollectionEvent" -> parse(JSON, AddHabitLinkedCollectionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SyncDataRequestWithUserProvidedEncryptionInfoEvent" -> parse(JSON, SyncDataRequestWithUserProvidedEncryptionInfoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetScheduledItemSubtaskNodeOrCompletableItemSubtaskStateEvent" -> parse(JSON, SetScheduledItemSubtaskNodeOrCompletableItemSubtaskStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"FileDropCompleteEvent" -> parse(JSON, FileDropCompleteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddFilesToInboxEvent" -> parse(JSON, AddFilesToInboxEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RemoveAutoDoneCalendarSessionsToReviewEvent" -> parse(JSON, RemoveAutoDoneCalendarSessionsToReviewEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetSchedulerNextInstanceDateEvent" -> parse(JSON, SetSchedulerNextInstanceDateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddNewHabitEvent" -> parse(JSON, AddNewHabitEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"OrganizeWriteLaterEvent" -> parse(JSON, OrganizeWriteLaterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TakeSnapshotForHabitEvent" -> parse(JSON, TakeSnapshotForHabitEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LinkAnonymousEvent" -> parse(JSON, LinkAnonymousEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveNewScheduledItemFromInfoEvent" -> parse(JSON, SaveNewScheduledItemFromInfoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LogAnalyticEvent" -> parse(JSON, LogAnalyticEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddOrUpdateOnTimelineInfoOfCalendarSessionEvent" -> parse(JSON, AddOrUpdateOnTimelineInfoOfCalendarSessionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetCollectionItemsCompletableStateEvent" -> parse(JSON, SetCollectionItemsCompletableStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ApplyChangesToFutureScheduledItemEvent" -> parse(JSON, ApplyChangesToFutureScheduledItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RequestAssetDownloadEvent" -> parse(JSON, RequestAssetDownloadEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DuplicateNodesEvent" -> parse(JSON, DuplicateNodesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ScheduleCustomDateForReminderSchedulerEvent" -> parse(JSON, ScheduleCustomDateForReminderSchedulerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ToggleShowFileInFileManagerEvent" -> parse(JSON, ToggleShowFileInFileManagerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ExtendTimerEvent" -> parse(JSON, ExtendTimerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ExportMediaToGallery" -> parse(JSON, ExportMediaToGallery.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RemoveOrganizerSectionEvent" -> parse(JSON, RemoveOrganizerSectionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"StartLocalNotificationSchedulingEvent" -> StartLocalNotificationSchedulingEvent
			"ActualizeDraftCalendarSessionEvent" -> parse(JSON, ActualizeDraftCalendarSessionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ExportJIFileToLocalStorageEvent" -> parse(JSON, ExportJIFileToLocalStorageEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SendDebugInfoEvent" -> parse(JSON, SendDebugInfoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddDefaultNoteForObjectiveEvent" -> parse(JSON, AddDefaultNoteForObjectiveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteDraftCalendarSessionEvent" -> parse(JSON, DeleteDraftCalendarSessionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetObjectiveSubtaskStateEvent" -> parse(JSON, SetObjectiveSubtaskStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"UpdateFeelEvent" -> parse(JSON, UpdateFeelEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PauseTimerEvent" -> parse(JSON, PauseTimerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"BatchMoveScheduledItemsEvent" -> parse(JSON, BatchMoveScheduledItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DuplicateTrackerEvent" -> parse(JSON, DuplicateTrackerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"FinalizeCurrentRecurringTaskInstanceEvent" -> parse(JSON, FinalizeCurrentRecurringTaskInstanceEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteOversizedAssetsEvent" -> parse(JSON, DeleteOversizedAssetsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DuplicateEntryEvent" -> parse(JSON, DuplicateEntryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveDayStructureEvent" -> parse(JSON, SaveDayStructureEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteEntitiesEvent" -> parse(JSON, DeleteEntitiesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ConvertReminderToCalendarSessionEvent" -> parse(JSON, ConvertReminderToCalendarSessionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetTimelineRecordVisibilityEvent" -> parse(JSON, SetTimelineRecordVisibilityEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MoveCalendarSessionSubtasksEvent" -> parse(JSON, MoveCalendarSessionSubtasksEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetTaskStageEvent" -> parse(JSON, SetTaskStageEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveOutlineViewSettingsEvent" -> parse(JSON, SaveOutlineViewSettingsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LogoutEvent" -> LogoutEvent
			"EditEntityDoneEvent" -> parse(JSON, EditEntityDoneEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ViewTimelineOfRangeEvent" -> parse(JSON, ViewTimelineOfRangeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"NewEntryDoneEvent" -> NewEntryDoneEvent
			"ModifyScheduledItemEvent" -> parse(JSON, ModifyScheduledItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ScheduleCustomDateForThemeEvent" -> parse(JSON, ScheduleCustomDateForThemeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DuplicateTaskEvent" -> parse(JSON, DuplicateTaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"EditHabitLabelsEvent" -> parse(JSON, EditHabitLabelsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AppResumedToForegroundEvent" -> AppResumedToForegroundEvent
			"OpenPlaceOnMapEvent" -> parse(JSON, OpenPlaceOnMapEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ConvertTaskToGoalEvent" -> parse(JSON, ConvertTaskToGoalEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetScheduledItemHabitCompletionSubtaskStateEvent" -> parse(JSON, SetScheduledItemHabitCompletionSubtaskStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"EnsureLocalDatabasePersistenceEvent" -> parse(JSON, EnsureLocalDatabasePersistenceEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ClearLocalNotificationEvent" -> parse(JSON, ClearLocalNotificationEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetHabitDayCompletionGoalEvent" -> parse(JSON, SetHabitDayCompletionGoalEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetExternalCalendarSyncEvent" -> parse(JSON, SetExternalCalendarSyncEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"CheckOffWriteLaterEvent" -> parse(JSON, CheckOffWriteLaterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ExportKeyPlannerItemToExternalCalendarEvent" -> parse(JSON, ExportKeyPlannerItemToExternalCalendarEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PickLocalFileAndAddToInboxEvent" -> PickLocalFileAndAddToInboxEvent
			"MoveFolderItemsEvent" -> parse(JSON, MoveFolderItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DuplicateSubtaskSectionEvent" -> parse(JSON, DuplicateSubtaskSectionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PickAndAttachFileToDestination" -> parse(JSON, PickAndAttachFileToDestination.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"EditOrganizersEvent" -> parse(JSON, EditOrganizersEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RequireLogInAuthIssueEvent" -> RequireLogInAuthIssueEvent
			"DiscardSchedulerEvent" -> parse(JSON, DiscardSchedulerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddAttachmentToOrganizerEvent" -> parse(JSON, AddAttachmentToOrganizerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DisableWifiUploadOnlyAndSyncEvent" -> parse(JSON, DisableWifiUploadOnlyAndSyncEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"NewSchedulerForParentEvent" -> parse(JSON, NewSchedulerForParentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddRelationPropertyToCollectionEvent" -> parse(JSON, AddRelationPropertyToCollectionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddPlannerItemFromHabitEvent" -> parse(JSON, AddPlannerItemFromHabitEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TogglePinnedForNote" -> parse(JSON, TogglePinnedForNote.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MoveSubtaskNodeNextToAnotherNodeEvent" -> parse(JSON, MoveSubtaskNodeNextToAnotherNodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteTrackerEvent" -> parse(JSON, DeleteTrackerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DonePrivacyPolicyChangedEvent" -> parse(JSON, DonePrivacyPolicyChangedEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"NewFolderEvent" -> parse(JSON, NewFolderEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SendQuickFeedbackEvent" -> parse(JSON, SendQuickFeedbackEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"CloseIdlingTimerEvent" -> parse(JSON, CloseIdlingTimerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ConvertCalendarSessionToTaskEvent" -> parse(JSON, ConvertCalendarSessionToTaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"UncheckRemainingCollectionItemsEvent" -> parse(JSON, UncheckRemainingCollectionItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"BatchUpdateScheduledItemsDoneStateEvent" -> parse(JSON, BatchUpdateScheduledItemsDoneStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddSubtaskNodesEvent" -> parse(JSON, AddSubtaskNodesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ConvertSubtaskToSectionEvent" -> parse(JSON, ConvertSubtaskToSectionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"HandleRemoteActionEvent" -> parse(JSON, HandleRemoteActionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LoadUserInfoEvent" -> LoadUserInfoEvent
			"SetHabitStateEvent" -> parse(JSON, SetHabitStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddQuickAccessEntityToOrganizerEvent" -> parse(JSON, AddQuickAccessEntityToOrganizerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveDefaultWidgetConfigEvent" -> parse(JSON, SaveDefaultWidgetConfigEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"OrganizeTimelineItemEntryEvent" -> parse(JSON, OrganizeTimelineItemEntryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetHabitRecordScheduledItemSlotStateEvent" -> parse(JSON, SetHabitRecordScheduledItemSlotStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"UpdateCollectionItemPropertiesEvent" -> parse(JSON, UpdateCollectionItemPropertiesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveNewGoalEvent" -> parse(JSON, SaveNewGoalEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetEntityColorEvent" -> parse(JSON, SetEntityColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteEntryEvent" -> parse(JSON, DeleteEntryEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteTaskEvent" -> parse(JSON, DeleteTaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ClearRangesOfDayBlockPlanEvent" -> parse(JSON, ClearRangesOfDayBlockPlanEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ToggleDemoPremiumEvent" -> parse(JSON, ToggleDemoPremiumEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MoveOutlineNodeEvent" -> parse(JSON, MoveOutlineNodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PauseHabitEvent" -> parse(JSON, PauseHabitEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"UndoFinalizingCurrentRangeForRepeatableGoalEvent" -> parse(JSON, UndoFinalizingCurrentRangeForRepeatableGoalEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TakeSnapshotForStatisticsEvent" -> parse(JSON, TakeSnapshotForStatisticsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LoadUnitsAndTimerPreferencesEvent" -> parse(JSON, LoadUnitsAndTimerPreferencesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DuplicateSchedulerEvent" -> parse(JSON, DuplicateSchedulerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddCollectionItemAsHabitSubtaskEvent" -> parse(JSON, AddCollectionItemAsHabitSubtaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TestOnlyMigrateToLatestSchemaEvent" -> parse(JSON, TestOnlyMigrateToLatestSchemaEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteAssetsContainerEvent" -> parse(JSON, DeleteAssetsContainerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RenameFolderEvent" -> parse(JSON, RenameFolderEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TakeSnapshotForTaskEvent" -> parse(JSON, TakeSnapshotForTaskEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ResumeTimerEvent" -> parse(JSON, ResumeTimerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ExportCollectionAsCSVEvent" -> parse(JSON, ExportCollectionAsCSVEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ConvertCalendarSessionToDraftEvent" -> parse(JSON, ConvertCalendarSessionToDraftEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetHabitEndConditionEvent" -> parse(JSON, SetHabitEndConditionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetPanelMinimizationEvent" -> parse(JSON, SetPanelMinimizationEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddBlockSegmentEvent" -> parse(JSON, AddBlockSegmentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetGoalStateEvent" -> parse(JSON, SetGoalStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"EditPlaceEvent" -> parse(JSON, EditPlaceEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ExportWhiteboardImage" -> parse(JSON, ExportWhiteboardImage.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveUnitsEvent" -> parse(JSON, SaveUnitsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TimerSwitchTargetEvent" -> parse(JSON, TimerSwitchTargetEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteSchedulerEvent" -> parse(JSON, DeleteSchedulerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"OrganizeEntitiesEvent" -> parse(JSON, OrganizeEntitiesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MoveSubtaskNodeToRootEvent" -> parse(JSON, MoveSubtaskNodeToRootEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MoveFolderItems2Event" -> parse(JSON, MoveFolderItems2Event.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"GuideOverviewDoneEvent" -> parse(JSON, GuideOverviewDoneEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"BatchModifyScheduledItemsOrganizersEvent" -> parse(JSON, BatchModifyScheduledItemsOrganizersEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ToggleArchiveForNote" -> parse(JSON, ToggleArchiveForNote.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddMindmapNodesEvent" -> parse(JSON, AddMindmapNodesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"BatchModifyScheduledItemsColorEvent" -> parse(JSON, BatchModifyScheduledItemsColorEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PickFromGalleryAndAddToInboxEvent" -> parse(JSON, PickFromGalleryAndAddToInboxEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteHabitEvent" -> parse(JSON, DeleteHabitEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MarkScheduledItemAsDoneUpToDateEvent" -> parse(JSON, MarkScheduledItemAsDoneUpToDateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AppToBackgroundEvent" -> AppToBackgroundEvent
			"DuplicateTrackingRecordEvent" -> parse(JSON, DuplicateTrackingRecordEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetRepeatForScheduledItemEvent" -> parse(JSON, SetRepeatForScheduledItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ToggleHideFromMainForNote" -> parse(JSON, ToggleHideFromMainForNote.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteUnitsEvent" -> parse(JSON, DeleteUnitsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"NewWriteLaterEvent" -> parse(JSON, NewWriteLaterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveAndViewEntityEvent" -> parse(JSON, SaveAndViewEntityEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"UpdateScheduledItemDoneStateEvent" -> parse(JSON, UpdateScheduledItemDoneStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DuplicateScheduledItemEvent" -> parse(JSON, DuplicateScheduledItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteTemplateEvent" -> parse(JSON, DeleteTemplateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RemoveDayBlockPlanEvent" -> parse(JSON, RemoveDayBlockPlanEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"HideItemsFromTimelineEvent" -> parse(JSON, HideItemsFromTimelineEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ViewEntityEvent" -> parse(JSON, ViewEntityEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetMoodEvent" -> parse(JSON, SetMoodEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteWriteLaterEvent" -> parse(JSON, DeleteWriteLaterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DuplicateNoteEvent" -> parse(JSON, DuplicateNoteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"FirstSyncFinishedEvent" -> FirstSyncFinishedEvent
			"AddHabitRecordCompletionsEvent" -> parse(JSON, AddHabitRecordCompletionsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MoveSubtaskNodesToObjectiveEvent" -> parse(JSON, MoveSubtaskNodesToObjectiveEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddCollectionItemRelationsEvent" -> parse(JSON, AddCollectionItemRelationsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DisconnectLegacyGoogleCalendarEvent" -> DisconnectLegacyGoogleCalendarEvent
			"FileDropStartEvent" -> parse(JSON, FileDropStartEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ViewAttachedEvent" -> ViewAttachedEvent
			"AddMirrorNodeToOutlineNoteEvent" -> parse(JSON, AddMirrorNodeToOutlineNoteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SendSyncErrorReportEvent" -> parse(JSON, SendSyncErrorReportEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteEntityEvent" -> parse(JSON, DeleteEntityEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SelectTimerPreferencesEvent" -> parse(JSON, SelectTimerPreferencesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteTimelineEntriesEvent" -> parse(JSON, DeleteTimelineEntriesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"FileDropChunkEvent" -> parse(JSON, FileDropChunkEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"EditFeelNeutralityEvent" -> parse(JSON, EditFeelNeutralityEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DuplicateGoalEvent" -> parse(JSON, DuplicateGoalEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RemoveScheduledItemEvent" -> parse(JSON, RemoveScheduledItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetArchiveStateForEntitiesEvent" -> parse(JSON, SetArchiveStateForEntitiesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"CheckAndUpdatePremiumStatusEvent" -> CheckAndUpdatePremiumStatusEvent
			"RefreshCalendarSessionSubtasksEvent" -> parse(JSON, RefreshCalendarSessionSubtasksEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetHabitSubtaskDisplayModeEvent" -> parse(JSON, SetHabitSubtaskDisplayModeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RenameEntityEvent" -> parse(JSON, RenameEntityEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetThemesForDateQuickEvent" -> parse(JSON, SetThemesForDateQuickEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteCommentEvent" -> parse(JSON, DeleteCommentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MoveSubtaskNodeToSectionEvent" -> parse(JSON, MoveSubtaskNodeToSectionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SchedulePlannerItemFromSubtaskNodesEvent" -> parse(JSON, SchedulePlannerItemFromSubtaskNodesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveTimerDefaultPreferencesEvent" -> parse(JSON, SaveTimerDefaultPreferencesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DismissScheduledItemEvent" -> parse(JSON, DismissScheduledItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TimerChangeStartingTimeEvent" -> parse(JSON, TimerChangeStartingTimeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetProjectFinishingStateEvent" -> parse(JSON, SetProjectFinishingStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DoneIntroducingUserGuideEvent" -> parse(JSON, DoneIntroducingUserGuideEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ReorderEntitiesEvent" -> parse(JSON, ReorderEntitiesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DoneIntroducingOtherPlatformsEvent" -> parse(JSON, DoneIntroducingOtherPlatformsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MoveFolderEvent" -> parse(JSON, MoveFolderEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SyncDataAndScheduleRemindersRequestEvent" -> parse(JSON, SyncDataAndScheduleRemindersRequestEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveEmbeddingPanelEvent" -> parse(JSON, SaveEmbeddingPanelEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetCollectionItemCompletableStateEvent" -> parse(JSON, SetCollectionItemCompletableStateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AgreeToDeleteAnonymousDataEvent" -> AgreeToDeleteAnonymousDataEvent
			"SetCompletionStateForPlannerItemsEvent" -> parse(JSON, SetCompletionStateForPlannerItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteNoteEvent" -> parse(JSON, DeleteNoteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"UpdateOnTimelineInfoEvent" -> parse(JSON, UpdateOnTimelineInfoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetScheduledItemSkippingDatesEvent" -> parse(JSON, SetScheduledItemSkippingDatesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveEntityEvent" -> parse(JSON, SaveEntityEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ConfirmDeleteWithFileChoiceEvent" -> parse(JSON, ConfirmDeleteWithFileChoiceEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ConfirmBulkDeleteWithFileChoiceEvent" -> parse(JSON, ConfirmBulkDeleteWithFileChoiceEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RemoveHabitLinkedCollectionEvent" -> parse(JSON, RemoveHabitLinkedCollectionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ScheduleHabitEvent" -> parse(JSON, ScheduleHabitEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveSubtasksViewExpandedSectionsEvent" -> parse(JSON, SaveSubtasksViewExpandedSectionsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"UpdateCommentEvent" -> parse(JSON, UpdateCommentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddBlockSegmentToDatesEvent" -> parse(JSON, AddBlockSegmentToDatesEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddOrUpdateDayBlockPlanEvent" -> parse(JSON, AddOrUpdateDayBlockPlanEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddLinkedItemToOutlineNodeEvent" -> parse(JSON, AddLinkedItemToOutlineNodeEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RemoveCollectionItemRelationsEvent" -> parse(JSON, RemoveCollectionItemRelationsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddCloudFileEvent" -> parse(JSON, AddCloudFileEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DoneGettingStartedVideoEvent" -> parse(JSON, DoneGettingStartedVideoEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RemoveExternalCalendarSchedulerEvent" -> parse(JSON, RemoveExternalCalendarSchedulerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TakeSnapshotForNoteEvent" -> parse(JSON, TakeSnapshotForNoteEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"LaunchUrlEvent" -> parse(JSON, LaunchUrlEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteFolderAndItsContentEvent" -> parse(JSON, DeleteFolderAndItsContentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SaveManualTimerSessionEmbeddingEvent" -> parse(JSON, SaveManualTimerSessionEmbeddingEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddCommentEvent" -> parse(JSON, AddCommentEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PickLocalFileAndAddEvent" -> parse(JSON, PickLocalFileAndAddEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"DeleteOrganizerEvent" -> parse(JSON, DeleteOrganizerEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddSubtaskSectionsEvent" -> parse(JSON, AddSubtaskSectionsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MoveBlockSegmentToAnotherDateEvent" -> parse(JSON, MoveBlockSegmentToAnotherDateEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ConvertSimpleTaskToCalendarSessionEvent" -> parse(JSON, ConvertSimpleTaskToCalendarSessionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"MoveScheduledItemEvent" -> parse(JSON, MoveScheduledItemEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ReorderScheduledItemsEvent" -> parse(JSON, ReorderScheduledItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"HandledRemoteTimerActionEvent" -> HandledRemoteTimerActionEvent
			"SetHabitRecordCompletionsEvent" -> parse(JSON, SetHabitRecordCompletionsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetSubtaskRepeatableEvent" -> parse(JSON, SetSubtaskRepeatableEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TakeSnapshotForGoalEvent" -> parse(JSON, TakeSnapshotForGoalEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"RestoreFromTrashEvent" -> parse(JSON, RestoreFromTrashEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"SetOrganizerCoverEvent" -> parse(JSON, SetOrganizerCoverEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"FinalizeCurrentRangeForRepeatableGoalEvent" -> parse(JSON, FinalizeCurrentRangeForRepeatableGoalEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"TestOnlyProcessAutoRepeatingObjectivesFinalizationEvent" -> parse(JSON, TestOnlyProcessAutoRepeatingObjectivesFinalizationEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"UpdateWriteLaterEvent" -> parse(JSON, UpdateWriteLaterEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"UpdateTimerSessionEmbeddingEvent" -> parse(JSON, UpdateTimerSessionEmbeddingEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"BatchRemoveScheduledItemsEvent" -> parse(JSON, BatchRemoveScheduledItemsEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ConvertSimpleTaskToDraftCalendarSessionEvent" -> parse(JSON, ConvertSimpleTaskToDraftCalendarSessionEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"AddPanelEvent" -> parse(JSON, AddPanelEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"PinToCalendarEvent" -> parse(JSON, PinToCalendarEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			"ReindexAllEvent" -> parse(JSON, ReindexAllEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
			else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
		}

	}
}

/**
 * Encodes an event's payload as a string with the same JSON instance and per-type serializer that
 * toEvent uses to decode it, so the output is what toEvent expects under "jsonString". Only types
 * that have a branch below can be encoded. The payload-free singletons that toEvent returns
 * directly, such as LogoutEvent or AppToBackgroundEvent, have no branch here and end in the else,
 * which throws IllegalArgumentException.
 */
fun UserEvent.stringify(): String {
    // The `is` checks run top to bottom and the first type that matches picks the serializer, so
    // each event is encoded as that type. The order of these branches differs from toEvent's key
    // order, and nothing links the two lists. Adding or removing an event type means editing each
    // list by hand.
    return when (this) {
            is ScheduleHabitEvent -> JSON.stringify(ScheduleHabitEvent.serializer(), this)
            
            is ClearLocalNotificationEvent -> JSON.stringify(ClearLocalNotificationEvent.serializer(), this)
            
            is PickFromGalleryAndAddToInboxEvent -> JSON.stringify(PickFromGalleryAndAddToInboxEvent.serializer(), this)
            
            is AddFilesToInboxEvent -> JSON.stringify(AddFilesToInboxEvent.serializer(), this)
            
            is AddInboxItemEvent -> JSON.stringify(AddInboxItemEvent.serializer(), this)
            
            is FileDropStartEvent -> JSON.stringify(FileDropStartEvent.serializer(), this)
            
            is FileDropChunkEvent -> JSON.stringify(FileDropChunkEvent.serializer(), this)
            
            is FileDropCompleteEvent -> JSON.stringify(FileDropCompleteEvent.serializer(), this)
            
            is UpdateAssetMetadataEvent -> JSON.stringify(UpdateAssetMetadataEvent.serializer(), this)
            
            is PrepareMediaForNewItemEvent -> JSON.stringify(PrepareMediaForNewItemEvent.serializer(), this)
            
            is SyncAllRequestEvent -> JSON.stringify(SyncAllRequestEvent.serializer(), this)
            
            is SyncDataAndScheduleRemindersRequestEvent -> JSON.stringify(SyncDataAndScheduleRemindersRequestEvent.serializer(), this)
            
            is ExportKeyPlannerItemToExternalCalendarEvent -> JSON.stringify(ExportKeyPlannerItemToExternalCalendarEvent.serializer(), this)
            
            is SetExternalCalendarSyncEvent -> JSON.stringify(SetExternalCalendarSyncEvent.serializer(), this)
            
            is DisableWifiUploadOnlyAndSyncEvent -> JSON.stringify(DisableWifiUploadOnlyAndSyncEvent.serializer(), this)
            
            is SyncDataRequestWithUserProvidedEncryptionInfoEvent -> JSON.stringify(SyncDataRequestWithUserProvidedEncryptionInfoEvent.serializer(), this)
            
            is RequestAssetUploadEvent -> JSON.stringify(RequestAssetUploadEvent.serializer(), this)
            
            is RequestAssetDownloadEvent -> JSON.stringify(RequestAssetDownloadEvent.serializer(), this)
            
            is DeleteAssetsContainerEvent -> JSON.stringify(DeleteAssetsContainerEvent.serializer(), this)
            
            is DeleteOversizedAssetsEvent -> JSON.stringify(DeleteOversizedAssetsEvent.serializer(), this)
            
            is AddMindmapNodesEvent -> JSON.stringify(AddMindmapNodesEvent.serializer(), this)
            
            is ExportMediaToGallery -> JSON.stringify(ExportMediaToGallery.serializer(), this)
            
            is ExportFileToGallery -> JSON.stringify(ExportFileToGallery.serializer(), this)
            
            is ExportWhiteboardImage -> JSON.stringify(ExportWhiteboardImage.serializer(), this)
            
            is ExportCollectionAsCSVEvent -> JSON.stringify(ExportCollectionAsCSVEvent.serializer(), this)
            
            is ExportTrackerAsCSVEvent -> JSON.stringify(ExportTrackerAsCSVEvent.serializer(), this)
            
            is ExportJIFileToLocalStorageEvent -> JSON.stringify(ExportJIFileToLocalStorageEvent.serializer(), this)
            
            is ToggleShowFileInFileManagerEvent -> JSON.stringify(ToggleShowFileInFileManagerEvent.serializer(), this)
            
            is PickLocalFileAndAddEvent -> JSON.stringify(PickLocalFileAndAddEvent.serializer(), this)
            
            is ShareFilesToAppEvent -> JSON.stringify(ShareFilesToAppEvent.serializer(), this)
            
            is AddCloudFileEvent -> JSON.stringify(AddCloudFileEvent.serializer(), this)
            
            is NewFolderEvent -> JSON.stringify(NewFolderEvent.serializer(), this)
            
            is MoveFolderEvent -> JSON.stringify(MoveFolderEvent.serializer(), this)
            
            is RenameFolderEvent -> JSON.stringify(RenameFolderEvent.serializer(), this)
            
            is LinkAnonymousEvent -> JSON.stringify(LinkAnonymousEvent.serializer(), this)
            
            is SendSyncErrorReportEvent -> JSON.stringify(SendSyncErrorReportEvent.serializer(), this)
            
            is SendQuickFeedbackEvent -> JSON.stringify(SendQuickFeedbackEvent.serializer(), this)
            
            is SendDebugInfoEvent -> JSON.stringify(SendDebugInfoEvent.serializer(), this)
            
            is SetEntityColorEvent -> JSON.stringify(SetEntityColorEvent.serializer(), this)
            
            is SetOrganizerCoverEvent -> JSON.stringify(SetOrganizerCoverEvent.serializer(), this)
            
            is RemoveOrganizerSectionEvent -> JSON.stringify(RemoveOrganizerSectionEvent.serializer(), this)
            
            is EditOrganizersEvent -> JSON.stringify(EditOrganizersEvent.serializer(), this)
            
            is OrganizeEntitiesEvent -> JSON.stringify(OrganizeEntitiesEvent.serializer(), this)
            
            is OrganizeTimelineItemEntryEvent -> JSON.stringify(OrganizeTimelineItemEntryEvent.serializer(), this)
            
            is OrganizeEntityEvent -> JSON.stringify(OrganizeEntityEvent.serializer(), this)
            
            is RenameEntityEvent -> JSON.stringify(RenameEntityEvent.serializer(), this)
            
            is EditHabitLabelsEvent -> JSON.stringify(EditHabitLabelsEvent.serializer(), this)
            
            is EditPlaceEvent -> JSON.stringify(EditPlaceEvent.serializer(), this)
            
            is DeleteTimelineEntriesEvent -> JSON.stringify(DeleteTimelineEntriesEvent.serializer(), this)
            
            is SaveOutlineViewSettingsEvent -> JSON.stringify(SaveOutlineViewSettingsEvent.serializer(), this)
            
            is SaveSubtasksViewExpandedSectionsEvent -> JSON.stringify(SaveSubtasksViewExpandedSectionsEvent.serializer(), this)
            
            is AddMirrorNodeToOutlineNoteEvent -> JSON.stringify(AddMirrorNodeToOutlineNoteEvent.serializer(), this)
            
            is MoveOutlineNodeEvent -> JSON.stringify(MoveOutlineNodeEvent.serializer(), this)
            
            is AddLinkedItemToOutlineNodeEvent -> JSON.stringify(AddLinkedItemToOutlineNodeEvent.serializer(), this)
            
            is DuplicateNodesEvent -> JSON.stringify(DuplicateNodesEvent.serializer(), this)
            
            is AddNewHabitEvent -> JSON.stringify(AddNewHabitEvent.serializer(), this)
            
            is AddCollectionItemAsHabitSubtaskEvent -> JSON.stringify(AddCollectionItemAsHabitSubtaskEvent.serializer(), this)
            
            is AddHabitLinkedCollectionEvent -> JSON.stringify(AddHabitLinkedCollectionEvent.serializer(), this)
            
            is RemoveHabitLinkedCollectionEvent -> JSON.stringify(RemoveHabitLinkedCollectionEvent.serializer(), this)
            
            is SetHabitRecordScheduledItemSlotStateEvent -> JSON.stringify(SetHabitRecordScheduledItemSlotStateEvent.serializer(), this)
            
            is SetHabitRecordCompletionsEvent -> JSON.stringify(SetHabitRecordCompletionsEvent.serializer(), this)
            
            is AddHabitRecordCompletionsEvent -> JSON.stringify(AddHabitRecordCompletionsEvent.serializer(), this)
            
            is PauseHabitEvent -> JSON.stringify(PauseHabitEvent.serializer(), this)
            
            is SetHabitStateEvent -> JSON.stringify(SetHabitStateEvent.serializer(), this)
            
            is SetGoalStateEvent -> JSON.stringify(SetGoalStateEvent.serializer(), this)
            
            is SetHabitDefaultTimeOfDayEvent -> JSON.stringify(SetHabitDefaultTimeOfDayEvent.serializer(), this)
            
            is SetHabitDayCompletionGoalEvent -> JSON.stringify(SetHabitDayCompletionGoalEvent.serializer(), this)
            
            is SetHabitEndConditionEvent -> JSON.stringify(SetHabitEndConditionEvent.serializer(), this)
            
            is SetHabitSubtaskDisplayModeEvent -> JSON.stringify(SetHabitSubtaskDisplayModeEvent.serializer(), this)
            
            is DiscardSchedulerEvent -> JSON.stringify(DiscardSchedulerEvent.serializer(), this)
            
            is UpdateScheduledItemDoneStateEvent -> JSON.stringify(UpdateScheduledItemDoneStateEvent.serializer(), this)
            
            is MarkScheduledItemAsDoneUpToDateEvent -> JSON.stringify(MarkScheduledItemAsDoneUpToDateEvent.serializer(), this)
            
            is SetScheduledItemSkippingDatesEvent -> JSON.stringify(SetScheduledItemSkippingDatesEvent.serializer(), this)
            
            is RefreshCalendarSessionSubtasksEvent -> JSON.stringify(RefreshCalendarSessionSubtasksEvent.serializer(), this)
            
            is ConvertSubtaskToSectionEvent -> JSON.stringify(ConvertSubtaskToSectionEvent.serializer(), this)
            
            is SetSubtaskRepeatableEvent -> JSON.stringify(SetSubtaskRepeatableEvent.serializer(), this)
            
            is MoveSubtaskNodeToSectionEvent -> JSON.stringify(MoveSubtaskNodeToSectionEvent.serializer(), this)
            
            is MoveSubtaskNodeToRootEvent -> JSON.stringify(MoveSubtaskNodeToRootEvent.serializer(), this)
            
            is MoveSubtaskNodeNextToAnotherNodeEvent -> JSON.stringify(MoveSubtaskNodeNextToAnotherNodeEvent.serializer(), this)
            
            is DuplicateSubtaskSectionEvent -> JSON.stringify(DuplicateSubtaskSectionEvent.serializer(), this)
            
            is MoveSubtaskNodesToObjectiveEvent -> JSON.stringify(MoveSubtaskNodesToObjectiveEvent.serializer(), this)
            
            is DuplicateSubtaskNodesToObjectiveEvent -> JSON.stringify(DuplicateSubtaskNodesToObjectiveEvent.serializer(), this)
            
            is ActualizeDraftCalendarSessionEvent -> JSON.stringify(ActualizeDraftCalendarSessionEvent.serializer(), this)
            
            is SaveDraftCalendarSessionEvent -> JSON.stringify(SaveDraftCalendarSessionEvent.serializer(), this)
            
            is DeleteDraftCalendarSessionEvent -> JSON.stringify(DeleteDraftCalendarSessionEvent.serializer(), this)
            
            is ConvertSimpleTaskToCalendarSessionEvent -> JSON.stringify(ConvertSimpleTaskToCalendarSessionEvent.serializer(), this)
            
            is ConvertSimpleTaskToDraftCalendarSessionEvent -> JSON.stringify(ConvertSimpleTaskToDraftCalendarSessionEvent.serializer(), this)
            
            is ConvertTaskToGoalEvent -> JSON.stringify(ConvertTaskToGoalEvent.serializer(), this)
            
            is ConvertReminderToCalendarSessionEvent -> JSON.stringify(ConvertReminderToCalendarSessionEvent.serializer(), this)
            
            is ConvertCalendarSessionToReminderEvent -> JSON.stringify(ConvertCalendarSessionToReminderEvent.serializer(), this)
            
            is SaveEntityEvent -> JSON.stringify(SaveEntityEvent.serializer(), this)
            
            is SaveAndViewEntityEvent -> JSON.stringify(SaveAndViewEntityEvent.serializer(), this)
            
            is ViewEntityEvent -> JSON.stringify(ViewEntityEvent.serializer(), this)
            
            is SaveDayStructureEvent -> JSON.stringify(SaveDayStructureEvent.serializer(), this)
            
            is AddOrUpdateDayBlockPlanEvent -> JSON.stringify(AddOrUpdateDayBlockPlanEvent.serializer(), this)
            
            is ClearRangesOfDayBlockPlanEvent -> JSON.stringify(ClearRangesOfDayBlockPlanEvent.serializer(), this)
            
            is RemoveDayBlockPlanEvent -> JSON.stringify(RemoveDayBlockPlanEvent.serializer(), this)
            
            is AddBlockSegmentEvent -> JSON.stringify(AddBlockSegmentEvent.serializer(), this)
            
            is AddBlockSegmentToDatesEvent -> JSON.stringify(AddBlockSegmentToDatesEvent.serializer(), this)
            
            is MoveBlockSegmentToAnotherDateEvent -> JSON.stringify(MoveBlockSegmentToAnotherDateEvent.serializer(), this)
            
            is SetThemesForDateQuickEvent -> JSON.stringify(SetThemesForDateQuickEvent.serializer(), this)
            
            is ModifyScheduledItemEvent -> JSON.stringify(ModifyScheduledItemEvent.serializer(), this)
            
            is MoveScheduledItemEvent -> JSON.stringify(MoveScheduledItemEvent.serializer(), this)
            
            is DuplicateScheduledItemEvent -> JSON.stringify(DuplicateScheduledItemEvent.serializer(), this)
            
            is BatchMoveScheduledItemsEvent -> JSON.stringify(BatchMoveScheduledItemsEvent.serializer(), this)
            
            is BatchRemoveScheduledItemsEvent -> JSON.stringify(BatchRemoveScheduledItemsEvent.serializer(), this)
            
            is BatchUpdateScheduledItemsDoneStateEvent -> JSON.stringify(BatchUpdateScheduledItemsDoneStateEvent.serializer(), this)
            
            is BatchModifyScheduledItemsColorEvent -> JSON.stringify(BatchModifyScheduledItemsColorEvent.serializer(), this)
            
            is BatchModifyScheduledItemsOrganizersEvent -> JSON.stringify(BatchModifyScheduledItemsOrganizersEvent.serializer(), this)
            
            is ScheduleCustomInstanceOfScheduledItemEvent -> JSON.stringify(ScheduleCustomInstanceOfScheduledItemEvent.serializer(), this)
            
            is EditEntityDoneEvent -> JSON.stringify(EditEntityDoneEvent.serializer(), this)
            
            is MoveCalendarSessionSubtasksEvent -> JSON.stringify(MoveCalendarSessionSubtasksEvent.serializer(), this)
            
            is AddSubtaskNodesEvent -> JSON.stringify(AddSubtaskNodesEvent.serializer(), this)
            
            is AddSubtaskSectionsEvent -> JSON.stringify(AddSubtaskSectionsEvent.serializer(), this)
            
            is SetObjectiveSubtaskStateEvent -> JSON.stringify(SetObjectiveSubtaskStateEvent.serializer(), this)
            
            is SetScheduledItemSubtaskNodeOrCompletableItemSubtaskStateEvent -> JSON.stringify(SetScheduledItemSubtaskNodeOrCompletableItemSubtaskStateEvent.serializer(), this)
            
            is SetScheduledItemHabitCompletionSubtaskStateEvent -> JSON.stringify(SetScheduledItemHabitCompletionSubtaskStateEvent.serializer(), this)
            
            is ApplyChangesToFutureScheduledItemEvent -> JSON.stringify(ApplyChangesToFutureScheduledItemEvent.serializer(), this)
            
            is SetSchedulerNextInstanceDateEvent -> JSON.stringify(SetSchedulerNextInstanceDateEvent.serializer(), this)
            
            is ScheduleCustomDateForThemeEvent -> JSON.stringify(ScheduleCustomDateForThemeEvent.serializer(), this)
            
            is ScheduleCustomDateForReminderSchedulerEvent -> JSON.stringify(ScheduleCustomDateForReminderSchedulerEvent.serializer(), this)
            
            is SaveNewTaskEvent -> JSON.stringify(SaveNewTaskEvent.serializer(), this)
            
            is SaveNewGoalEvent -> JSON.stringify(SaveNewGoalEvent.serializer(), this)
            
            is SaveNewScheduledItemFromInfoEvent -> JSON.stringify(SaveNewScheduledItemFromInfoEvent.serializer(), this)
            
            is SchedulePlannerItemFromSubtaskNodesEvent -> JSON.stringify(SchedulePlannerItemFromSubtaskNodesEvent.serializer(), this)
            
            is AddPlannerItemFromHabitEvent -> JSON.stringify(AddPlannerItemFromHabitEvent.serializer(), this)
            
            is DropSubtaskNodesToPlannerItemEvent -> JSON.stringify(DropSubtaskNodesToPlannerItemEvent.serializer(), this)
            
            is DeleteTaskEvent -> JSON.stringify(DeleteTaskEvent.serializer(), this)
            
            is SetTaskStageEvent -> JSON.stringify(SetTaskStageEvent.serializer(), this)
            
            is StopSchedulersOfParentEvent -> JSON.stringify(StopSchedulersOfParentEvent.serializer(), this)
            
            is AskToStopSchedulersEvent -> JSON.stringify(AskToStopSchedulersEvent.serializer(), this)
            
            is FinalizeCurrentRecurringTaskInstanceEvent -> JSON.stringify(FinalizeCurrentRecurringTaskInstanceEvent.serializer(), this)
            
            is StartNewInstanceForRecurringTaskEvent -> JSON.stringify(StartNewInstanceForRecurringTaskEvent.serializer(), this)
            
            is AddQuickAccessEntityToOrganizerEvent -> JSON.stringify(AddQuickAccessEntityToOrganizerEvent.serializer(), this)
            
            is DuplicateTaskEvent -> JSON.stringify(DuplicateTaskEvent.serializer(), this)
            
            is DuplicateGoalEvent -> JSON.stringify(DuplicateGoalEvent.serializer(), this)
            
            is AddCommentEvent -> JSON.stringify(AddCommentEvent.serializer(), this)
            
            is UpdateCommentEvent -> JSON.stringify(UpdateCommentEvent.serializer(), this)
            
            is DeleteCommentEvent -> JSON.stringify(DeleteCommentEvent.serializer(), this)
            
            is SetMoodEvent -> JSON.stringify(SetMoodEvent.serializer(), this)
            
            is EditFeelNeutralityEvent -> JSON.stringify(EditFeelNeutralityEvent.serializer(), this)
            
            is SaveUnitsEvent -> JSON.stringify(SaveUnitsEvent.serializer(), this)
            
            is DeleteUnitsEvent -> JSON.stringify(DeleteUnitsEvent.serializer(), this)
            
            is LoadUnitsAndTimerPreferencesEvent -> JSON.stringify(LoadUnitsAndTimerPreferencesEvent.serializer(), this)
            
            is PinToCalendarEvent -> JSON.stringify(PinToCalendarEvent.serializer(), this)
            
            is DeleteEntryEvent -> JSON.stringify(DeleteEntryEvent.serializer(), this)
            
            is DeleteOrganizerEvent -> JSON.stringify(DeleteOrganizerEvent.serializer(), this)
            
            is DeleteHabitEvent -> JSON.stringify(DeleteHabitEvent.serializer(), this)
            
            is DeleteTemplateEvent -> JSON.stringify(DeleteTemplateEvent.serializer(), this)
            
            is DeleteSchedulerEvent -> JSON.stringify(DeleteSchedulerEvent.serializer(), this)
            
            is RemoveExternalCalendarSchedulerEvent -> JSON.stringify(RemoveExternalCalendarSchedulerEvent.serializer(), this)
            
            is DuplicateTrackerEvent -> JSON.stringify(DuplicateTrackerEvent.serializer(), this)
            
            is DuplicateNoteEvent -> JSON.stringify(DuplicateNoteEvent.serializer(), this)
            
            is DuplicateEntryEvent -> JSON.stringify(DuplicateEntryEvent.serializer(), this)
            
            is DuplicateTrackingRecordEvent -> JSON.stringify(DuplicateTrackingRecordEvent.serializer(), this)
            
            is DuplicateSchedulerEvent -> JSON.stringify(DuplicateSchedulerEvent.serializer(), this)
            
            is DeleteTrackerEvent -> JSON.stringify(DeleteTrackerEvent.serializer(), this)
            
            is DeleteEntityEvent -> JSON.stringify(DeleteEntityEvent.serializer(), this)
            
            is DeleteEntitiesEvent -> JSON.stringify(DeleteEntitiesEvent.serializer(), this)
            
            is RestoreFromTrashEvent -> JSON.stringify(RestoreFromTrashEvent.serializer(), this)
            
            is ConfirmDeleteWithFileChoiceEvent -> JSON.stringify(ConfirmDeleteWithFileChoiceEvent.serializer(), this)
            
            is ConfirmBulkDeleteWithFileChoiceEvent -> JSON.stringify(ConfirmBulkDeleteWithFileChoiceEvent.serializer(), this)
            
            is DeleteFolderAndItsContentEvent -> JSON.stringify(DeleteFolderAndItsContentEvent.serializer(), this)
            
            is RemoveScheduledItemEvent -> JSON.stringify(RemoveScheduledItemEvent.serializer(), this)
            
            is DismissScheduledItemEvent -> JSON.stringify(DismissScheduledItemEvent.serializer(), this)
            
            is ConvertCalendarSessionToTaskEvent -> JSON.stringify(ConvertCalendarSessionToTaskEvent.serializer(), this)
            
            is ConvertCalendarSessionToDraftEvent -> JSON.stringify(ConvertCalendarSessionToDraftEvent.serializer(), this)
            
            is SetCollectionItemCompletableStateEvent -> JSON.stringify(SetCollectionItemCompletableStateEvent.serializer(), this)
            
            is SetCollectionItemsCompletableStateEvent -> JSON.stringify(SetCollectionItemsCompletableStateEvent.serializer(), this)
            
            is UncheckRemainingCollectionItemsEvent -> JSON.stringify(UncheckRemainingCollectionItemsEvent.serializer(), this)
            
            is UpdateCollectionItemPropertiesEvent -> JSON.stringify(UpdateCollectionItemPropertiesEvent.serializer(), this)
            
            is AddCollectionItemRelationsEvent -> JSON.stringify(AddCollectionItemRelationsEvent.serializer(), this)
            
            is RemoveCollectionItemRelationsEvent -> JSON.stringify(RemoveCollectionItemRelationsEvent.serializer(), this)
            
            is DuplicateCollectionItemEvent -> JSON.stringify(DuplicateCollectionItemEvent.serializer(), this)
            
            is AddRelationPropertyToCollectionEvent -> JSON.stringify(AddRelationPropertyToCollectionEvent.serializer(), this)
            
            is DeleteNoteEvent -> JSON.stringify(DeleteNoteEvent.serializer(), this)
            
            is NewWriteLaterEvent -> JSON.stringify(NewWriteLaterEvent.serializer(), this)
            
            is CheckOffWriteLaterEvent -> JSON.stringify(CheckOffWriteLaterEvent.serializer(), this)
            
            is DeleteWriteLaterEvent -> JSON.stringify(DeleteWriteLaterEvent.serializer(), this)
            
            is UpdateWriteLaterEvent -> JSON.stringify(UpdateWriteLaterEvent.serializer(), this)
            
            is OrganizeWriteLaterEvent -> JSON.stringify(OrganizeWriteLaterEvent.serializer(), this)
            
            is ToggleArchiveForNote -> JSON.stringify(ToggleArchiveForNote.serializer(), this)
            
            is SetArchiveEntityEvent -> JSON.stringify(SetArchiveEntityEvent.serializer(), this)
            
            is GrantAccessToAppleCalendarsEvent -> JSON.stringify(GrantAccessToAppleCalendarsEvent.serializer(), this)
            
            is SetArchiveStateForEntitiesEvent -> JSON.stringify(SetArchiveStateForEntitiesEvent.serializer(), this)
            
            is TogglePinnedForNote -> JSON.stringify(TogglePinnedForNote.serializer(), this)
            
            is ToggleHideFromMainForNote -> JSON.stringify(ToggleHideFromMainForNote.serializer(), this)
            
            is UpdateFeelEvent -> JSON.stringify(UpdateFeelEvent.serializer(), this)
            
            is HandleRemoteActionEvent -> JSON.stringify(HandleRemoteActionEvent.serializer(), this)
            
            is SaveDefaultWidgetConfigEvent -> JSON.stringify(SaveDefaultWidgetConfigEvent.serializer(), this)
            
            is ViewTimelineOfRangeEvent -> JSON.stringify(ViewTimelineOfRangeEvent.serializer(), this)
            
            is GuideOverviewDoneEvent -> JSON.stringify(GuideOverviewDoneEvent.serializer(), this)
            
            is OpenPlaceOnMapEvent -> JSON.stringify(OpenPlaceOnMapEvent.serializer(), this)
            
            is EnsureLocalDatabasePersistenceEvent -> JSON.stringify(EnsureLocalDatabasePersistenceEvent.serializer(), this)
            
            is DoneIntroducingOtherPlatformsEvent -> JSON.stringify(DoneIntroducingOtherPlatformsEvent.serializer(), this)
            
            is DoneIntroducingUserGuideEvent -> JSON.stringify(DoneIntroducingUserGuideEvent.serializer(), this)
            
            is DonePrivacyPolicyChangedEvent -> JSON.stringify(DonePrivacyPolicyChangedEvent.serializer(), this)
            
            is DoneGettingStartedVideoEvent -> JSON.stringify(DoneGettingStartedVideoEvent.serializer(), this)
            
            is DoneGettingStartedVideoSeriesEvent -> JSON.stringify(DoneGettingStartedVideoSeriesEvent.serializer(), this)
            
            is DoneProductHuntLaunchBulletinEvent -> JSON.stringify(DoneProductHuntLaunchBulletinEvent.serializer(), this)
            
            is RemoveAutoDoneCalendarSessionsToReviewEvent -> JSON.stringify(RemoveAutoDoneCalendarSessionsToReviewEvent.serializer(), this)
            
            is LaunchUrlEvent -> JSON.stringify(LaunchUrlEvent.serializer(), this)
            
            is SetProjectFinishingStateEvent -> JSON.stringify(SetProjectFinishingStateEvent.serializer(), this)
            
            is DemoAccountChangeTimeToUpToTodayEvent -> JSON.stringify(DemoAccountChangeTimeToUpToTodayEvent.serializer(), this)
            
            is UpdateOnTimelineInfoEvent -> JSON.stringify(UpdateOnTimelineInfoEvent.serializer(), this)
            
            is AddOrUpdateOnTimelineInfoOfCalendarSessionEvent -> JSON.stringify(AddOrUpdateOnTimelineInfoOfCalendarSessionEvent.serializer(), this)
            
            is RemoveCalendarSessionFromTimelineEvent -> JSON.stringify(RemoveCalendarSessionFromTimelineEvent.serializer(), this)
            
            is ReorderScheduledItemsEvent -> JSON.stringify(ReorderScheduledItemsEvent.serializer(), this)
            
            is ReorderEntitiesEvent -> JSON.stringify(ReorderEntitiesEvent.serializer(), this)
            
            is StartTimerEvent -> JSON.stringify(StartTimerEvent.serializer(), this)
            
            is TimerSwitchTargetEvent -> JSON.stringify(TimerSwitchTargetEvent.serializer(), this)
            
            is TimerChangeStartingTimeEvent -> JSON.stringify(TimerChangeStartingTimeEvent.serializer(), this)
            
            is TimerEditExecutingTargetEvent -> JSON.stringify(TimerEditExecutingTargetEvent.serializer(), this)
            
            is SelectTimerPreferencesEvent -> JSON.stringify(SelectTimerPreferencesEvent.serializer(), this)
            
            is SaveTimerDefaultPreferencesEvent -> JSON.stringify(SaveTimerDefaultPreferencesEvent.serializer(), this)
            
            is FinishTimerSessionEvent -> JSON.stringify(FinishTimerSessionEvent.serializer(), this)
            
            is StopTimerEvent -> JSON.stringify(StopTimerEvent.serializer(), this)
            
            is PauseTimerEvent -> JSON.stringify(PauseTimerEvent.serializer(), this)
            
            is ResumeTimerEvent -> JSON.stringify(ResumeTimerEvent.serializer(), this)
            
            is CloseIdlingTimerEvent -> JSON.stringify(CloseIdlingTimerEvent.serializer(), this)
            
            is ShowTimerEvent -> JSON.stringify(ShowTimerEvent.serializer(), this)
            
            is ExtendTimerEvent -> JSON.stringify(ExtendTimerEvent.serializer(), this)
            
            is RefreshWidgetDataEvent -> JSON.stringify(RefreshWidgetDataEvent.serializer(), this)
            
            is LogAnalyticEvent -> JSON.stringify(LogAnalyticEvent.serializer(), this)
            
            is AddCommandCenterActionToHistoryEvent -> JSON.stringify(AddCommandCenterActionToHistoryEvent.serializer(), this)
            
            is ReindexAllEvent -> JSON.stringify(ReindexAllEvent.serializer(), this)
            
            is TestOnlyMigrateToLatestSchemaEvent -> JSON.stringify(TestOnlyMigrateToLatestSchemaEvent.serializer(), this)
            
            is TestOnlyProcessAutoRepeatingObjectivesFinalizationEvent -> JSON.stringify(TestOnlyProcessAutoRepeatingObjectivesFinalizationEvent.serializer(), this)
            
            is TakeSnapshotForGoalEvent -> JSON.stringify(TakeSnapshotForGoalEvent.serializer(), this)
            
            is TakeSnapshotForHabitEvent -> JSON.stringify(TakeSnapshotForHabitEvent.serializer(), this)
            
            is TakeSnapshotForTaskEvent -> JSON.stringify(TakeSnapshotForTaskEvent.serializer(), this)
            
            is TakeSnapshotForNoteEvent -> JSON.stringify(TakeSnapshotForNoteEvent.serializer(), this)
            
            is TakeSnapshotForStatisticsEvent -> JSON.stringify(TakeSnapshotForStatisticsEvent.serializer(), this)
            
            is NewSchedulerForParentEvent -> JSON.stringify(NewSchedulerForParentEvent.serializer(), this)
            
            is SetRepeatForScheduledItemEvent -> JSON.stringify(SetRepeatForScheduledItemEvent.serializer(), this)
            
            is FinalizeCurrentRangeForRepeatableGoalEvent -> JSON.stringify(FinalizeCurrentRangeForRepeatableGoalEvent.serializer(), this)
            
            is UndoFinalizingCurrentRangeForRepeatableGoalEvent -> JSON.stringify(UndoFinalizingCurrentRangeForRepeatableGoalEvent.serializer(), this)
            
            is AddPanelEvent -> JSON.stringify(AddPanelEvent.serializer(), this)
            
            is SaveEmbeddingPanelEvent -> JSON.stringify(SaveEmbeddingPanelEvent.serializer(), this)
            
            is AddMentionToPinnedPanelEvent -> JSON.stringify(AddMentionToPinnedPanelEvent.serializer(), this)
            
            is SetPanelMinimizationEvent -> JSON.stringify(SetPanelMinimizationEvent.serializer(), this)
            
            is DeleteEmbeddingEvent -> JSON.stringify(DeleteEmbeddingEvent.serializer(), this)
            
            is SaveManualTimerSessionEmbeddingEvent -> JSON.stringify(SaveManualTimerSessionEmbeddingEvent.serializer(), this)
            
            is UpdateTimerSessionEmbeddingEvent -> JSON.stringify(UpdateTimerSessionEmbeddingEvent.serializer(), this)
            
            is SaveObjectiveKPIInfoEvent -> JSON.stringify(SaveObjectiveKPIInfoEvent.serializer(), this)
            
            is AddDefaultNoteForObjectiveEvent -> JSON.stringify(AddDefaultNoteForObjectiveEvent.serializer(), this)
            
            is ReschedulePastUnfinishedPlannerItemEvent -> JSON.stringify(ReschedulePastUnfinishedPlannerItemEvent.serializer(), this)
            
            is SetCompletionStateForPlannerItemsEvent -> JSON.stringify(SetCompletionStateForPlannerItemsEvent.serializer(), this)
            
            is PickAndAttachFileToDestination -> JSON.stringify(PickAndAttachFileToDestination.serializer(), this)
            
            is PickAndAddFileToOrganizerQuickAccessEvent -> JSON.stringify(PickAndAddFileToOrganizerQuickAccessEvent.serializer(), this)
            
            is AddAttachmentToOrganizerEvent -> JSON.stringify(AddAttachmentToOrganizerEvent.serializer(), this)
            
            is MoveFolderItemsEvent -> JSON.stringify(MoveFolderItemsEvent.serializer(), this)
            
            is MoveFolderItems2Event -> JSON.stringify(MoveFolderItems2Event.serializer(), this)
            
            is SetTimelineRecordVisibilityEvent -> JSON.stringify(SetTimelineRecordVisibilityEvent.serializer(), this)
            
            is HideItemsFromTimelineEvent -> JSON.stringify(HideItemsFromTimelineEvent.serializer(), this)
            
            is ToggleDemoPremiumEvent -> JSON.stringify(ToggleDemoPremiumEvent.serializer(), this)
            
            else -> throw IllegalArgumentException("event is not serializable: $this")
            }
        }

/**
 * Gives the string key toEvent matches for each event type. A name from here, paired with
 * stringify() output stored under "jsonString", carries exactly what toEvent reads back. For
 * example, a SetMoodEvent yields "SetMoodEvent", and toEvent then decodes the payload with
 * SetMoodEvent.serializer(). The key is a string literal, not derived from the class, so renaming
 * a class without editing both this literal and toEvent's key breaks the round trip.
 */
val UserEvent.name: String
    get() {
    // The branches mirror stringify's types one for one, in the same order. A type missing here,
    // including the payload-free singletons, falls to the else and throws IllegalArgumentException
    // instead of returning a name.
    return when (this) {
            is ScheduleHabitEvent -> "ScheduleHabitEvent"
            
            is ClearLocalNotificationEvent -> "ClearLocalNotificationEvent"
            
            is PickFromGalleryAndAddToInboxEvent -> "PickFromGalleryAndAddToInboxEvent"
            
            is AddFilesToInboxEvent -> "AddFilesToInboxEvent"
            
            is AddInboxItemEvent -> "AddInboxItemEvent"
            
            is FileDropStartEvent -> "FileDropStartEvent"
            
            is FileDropChunkEvent -> "FileDropChunkEvent"
            
            is FileDropCompleteEvent -> "FileDropCompleteEvent"
            
            is UpdateAssetMetadataEvent -> "UpdateAssetMetadataEvent"
            
            is PrepareMediaForNewItemEvent -> "PrepareMediaForNewItemEvent"
            
            is SyncAllRequestEvent -> "SyncAllRequestEvent"
            
            is SyncDataAndScheduleRemindersRequestEvent -> "SyncDataAndScheduleRemindersRequestEvent"
            
            is ExportKeyPlannerItemToExternalCalendarEvent -> "ExportKeyPlannerItemToExternalCalendarEvent"
            
            is SetExternalCalendarSyncEvent -> "SetExternalCalendarSyncEvent"
            
            is DisableWifiUploadOnlyAndSyncEvent -> "DisableWifiUploadOnlyAndSyncEvent"
            
            is SyncDataRequestWithUserProvidedEncryptionInfoEvent -> "SyncDataRequestWithUserProvidedEncryptionInfoEvent"
            
            is RequestAssetUploadEvent -> "RequestAssetUploadEvent"
            
            is RequestAssetDownloadEvent -> "RequestAssetDownloadEvent"
            
            is DeleteAssetsContainerEvent -> "DeleteAssetsContainerEvent"
            
            is DeleteOversizedAssetsEvent -> "DeleteOversizedAssetsEvent"
            
            is AddMindmapNodesEvent -> "AddMindmapNodesEvent"
            
            is ExportMediaToGallery -> "ExportMediaToGallery"
            
            is ExportFileToGallery -> "ExportFileToGallery"
            
            is ExportWhiteboardImage -> "ExportWhiteboardImage"
            
            is ExportCollectionAsCSVEvent -> "ExportCollectionAsCSVEvent"
            
            is ExportTrackerAsCSVEvent -> "ExportTrackerAsCSVEvent"
            
            is ExportJIFileToLocalStorageEvent -> "ExportJIFileToLocalStorageEvent"
            
            is ToggleShowFileInFileManagerEvent -> "ToggleShowFileInFileManagerEvent"
            
            is PickLocalFileAndAddEvent -> "PickLocalFileAndAddEvent"
            
            is ShareFilesToAppEvent -> "ShareFilesToAppEvent"
            
            is AddCloudFileEvent -> "AddCloudFileEvent"
            
            is NewFolderEvent -> "NewFolderEvent"
            
            is MoveFolderEvent -> "MoveFolderEvent"
            
            is RenameFolderEvent -> "RenameFolderEvent"
            
            is LinkAnonymousEvent -> "LinkAnonymousEvent"
            
            is SendSyncErrorReportEvent -> "SendSyncErrorReportEvent"
            
            is SendQuickFeedbackEvent -> "SendQuickFeedbackEvent"
            
            is SendDebugInfoEvent -> "SendDebugInfoEvent"
            
            is SetEntityColorEvent -> "SetEntityColorEvent"
            
            is SetOrganizerCoverEvent -> "SetOrganizerCoverEvent"
            
            is RemoveOrganizerSectionEvent -> "RemoveOrganizerSectionEvent"
            
            is EditOrganizersEvent -> "EditOrganizersEvent"
            
            is OrganizeEntitiesEvent -> "OrganizeEntitiesEvent"
            
            is OrganizeTimelineItemEntryEvent -> "OrganizeTimelineItemEntryEvent"
            
            is OrganizeEntityEvent -> "OrganizeEntityEvent"
            
            is RenameEntityEvent -> "RenameEntityEvent"
            
            is EditHabitLabelsEvent -> "EditHabitLabelsEvent"
            
            is EditPlaceEvent -> "EditPlaceEvent"
            
            is DeleteTimelineEntriesEvent -> "DeleteTimelineEntriesEvent"
            
            is SaveOutlineViewSettingsEvent -> "SaveOutlineViewSettingsEvent"
            
            is SaveSubtasksViewExpandedSectionsEvent -> "SaveSubtasksViewExpandedSectionsEvent"
            
            is AddMirrorNodeToOutlineNoteEvent -> "AddMirrorNodeToOutlineNoteEvent"
            
            is MoveOutlineNodeEvent -> "MoveOutlineNodeEvent"
            
            is AddLinkedItemToOutlineNodeEvent -> "AddLinkedItemToOutlineNodeEvent"
            
            is DuplicateNodesEvent -> "DuplicateNodesEvent"
            
            is AddNewHabitEvent -> "AddNewHabitEvent"
            
            is AddCollectionItemAsHabitSubtaskEvent -> "AddCollectionItemAsHabitSubtaskEvent"
            
            is AddHabitLinkedCollectionEvent -> "AddHabitLinkedCollectionEvent"
            
            is RemoveHabitLinkedCollectionEvent -> "RemoveHabitLinkedCollectionEvent"
            
            is SetHabitRecordScheduledItemSlotStateEvent -> "SetHabitRecordScheduledItemSlotStateEvent"
            
            is SetHabitRecordCompletionsEvent -> "SetHabitRecordCompletionsEvent"
            
            is AddHabitRecordCompletionsEvent -> "AddHabitRecordCompletionsEvent"
            
            is PauseHabitEvent -> "PauseHabitEvent"
            
            is SetHabitStateEvent -> "SetHabitStateEvent"
            
            is SetGoalStateEvent -> "SetGoalStateEvent"
            
            is SetHabitDefaultTimeOfDayEvent -> "SetHabitDefaultTimeOfDayEvent"
            
            is SetHabitDayCompletionGoalEvent -> "SetHabitDayCompletionGoalEvent"
            
            is SetHabitEndConditionEvent -> "SetHabitEndConditionEvent"
            
            is SetHabitSubtaskDisplayModeEvent -> "SetHabitSubtaskDisplayModeEvent"
            
            is DiscardSchedulerEvent -> "DiscardSchedulerEvent"
            
            is UpdateScheduledItemDoneStateEvent -> "UpdateScheduledItemDoneStateEvent"
            
            is MarkScheduledItemAsDoneUpToDateEvent -> "MarkScheduledItemAsDoneUpToDateEvent"
            
            is SetScheduledItemSkippingDatesEvent -> "SetScheduledItemSkippingDatesEvent"
            
            is RefreshCalendarSessionSubtasksEvent -> "RefreshCalendarSessionSubtasksEvent"
            
            is ConvertSubtaskToSectionEvent -> "ConvertSubtaskToSectionEvent"
            
            is SetSubtaskRepeatableEvent -> "SetSubtaskRepeatableEvent"
            
            is MoveSubtaskNodeToSectionEvent -> "MoveSubtaskNodeToSectionEvent"
            
            is MoveSubtaskNodeToRootEvent -> "MoveSubtaskNodeToRootEvent"
            
            is MoveSubtaskNodeNextToAnotherNodeEvent -> "MoveSubtaskNodeNextToAnotherNodeEvent"
            
            is DuplicateSubtaskSectionEvent -> "DuplicateSubtaskSectionEvent"
            
            is MoveSubtaskNodesToObjectiveEvent -> "MoveSubtaskNodesToObjectiveEvent"
            
            is DuplicateSubtaskNodesToObjectiveEvent -> "DuplicateSubtaskNodesToObjectiveEvent"
            
            is ActualizeDraftCalendarSessionEvent -> "ActualizeDraftCalendarSessionEvent"
            
            is SaveDraftCalendarSessionEvent -> "SaveDraftCalendarSessionEvent"
            
            is DeleteDraftCalendarSessionEvent -> "DeleteDraftCalendarSessionEvent"
            
            is ConvertSimpleTaskToCalendarSessionEvent -> "ConvertSimpleTaskToCalendarSessionEvent"
            
            is ConvertSimpleTaskToDraftCalendarSessionEvent -> "ConvertSimpleTaskToDraftCalendarSessionEvent"
            
            is ConvertTaskToGoalEvent -> "ConvertTaskToGoalEvent"
            
            is ConvertReminderToCalendarSessionEvent -> "ConvertReminderToCalendarSessionEvent"
            
            is ConvertCalendarSessionToReminderEvent -> "ConvertCalendarSessionToReminderEvent"
            
            is SaveEntityEvent -> "SaveEntityEvent"
            
            is SaveAndViewEntityEvent -> "SaveAndViewEntityEvent"
            
            is ViewEntityEvent -> "ViewEntityEvent"
            
            is SaveDayStructureEvent -> "SaveDayStructureEvent"
            
            is AddOrUpdateDayBlockPlanEvent -> "AddOrUpdateDayBlockPlanEvent"
            
            is ClearRangesOfDayBlockPlanEvent -> "ClearRangesOfDayBlockPlanEvent"
            
            is RemoveDayBlockPlanEvent -> "RemoveDayBlockPlanEvent"
            
            is AddBlockSegmentEvent -> "AddBlockSegmentEvent"
            
            is AddBlockSegmentToDatesEvent -> "AddBlockSegmentToDatesEvent"
            
            is MoveBlockSegmentToAnotherDateEvent -> "MoveBlockSegmentToAnotherDateEvent"
            
            is SetThemesForDateQuickEvent -> "SetThemesForDateQuickEvent"
            
            is ModifyScheduledItemEvent -> "ModifyScheduledItemEvent"
            
            is MoveScheduledItemEvent -> "MoveScheduledItemEvent"
            
            is DuplicateScheduledItemEvent -> "DuplicateScheduledItemEvent"
            
            is BatchMoveScheduledItemsEvent -> "BatchMoveScheduledItemsEvent"
            
            is BatchRemoveScheduledItemsEvent -> "BatchRemoveScheduledItemsEvent"
            
            is BatchUpdateScheduledItemsDoneStateEvent -> "BatchUpdateScheduledItemsDoneStateEvent"
            
            is BatchModifyScheduledItemsColorEvent -> "BatchModifyScheduledItemsColorEvent"
            
            is BatchModifyScheduledItemsOrganizersEvent -> "BatchModifyScheduledItemsOrganizersEvent"
            
            is ScheduleCustomInstanceOfScheduledItemEvent -> "ScheduleCustomInstanceOfScheduledItemEvent"
            
            is EditEntityDoneEvent -> "EditEntityDoneEvent"
            
            is MoveCalendarSessionSubtasksEvent -> "MoveCalendarSessionSubtasksEvent"
            
            is AddSubtaskNodesEvent -> "AddSubtaskNodesEvent"
            
            is AddSubtaskSectionsEvent -> "AddSubtaskSectionsEvent"
            
            is SetObjectiveSubtaskStateEvent -> "SetObjectiveSubtaskStateEvent"
            
            is SetScheduledItemSubtaskNodeOrCompletableItemSubtaskStateEvent -> "SetScheduledItemSubtaskNodeOrCompletableItemSubtaskStateEvent"
            
            is SetScheduledItemHabitCompletionSubtaskStateEvent -> "SetScheduledItemHabitCompletionSubtaskStateEvent"
            
            is ApplyChangesToFutureScheduledItemEvent -> "ApplyChangesToFutureScheduledItemEvent"
            
            is SetSchedulerNextInstanceDateEvent -> "SetSchedulerNextInstanceDateEvent"
            
            is ScheduleCustomDateForThemeEvent -> "ScheduleCustomDateForThemeEvent"
            
            is ScheduleCustomDateForReminderSchedulerEvent -> "ScheduleCustomDateForReminderSchedulerEvent"
            
            is SaveNewTaskEvent -> "SaveNewTaskEvent"
            
            is SaveNewGoalEvent -> "SaveNewGoalEvent"
            
            is SaveNewScheduledItemFromInfoEvent -> "SaveNewScheduledItemFromInfoEvent"
            
            is SchedulePlannerItemFromSubtaskNodesEvent -> "SchedulePlannerItemFromSubtaskNodesEvent"
            
            is AddPlannerItemFromHabitEvent -> "AddPlannerItemFromHabitEvent"
            
            is DropSubtaskNodesToPlannerItemEvent -> "DropSubtaskNodesToPlannerItemEvent"
            
            is DeleteTaskEvent -> "DeleteTaskEvent"
            
            is SetTaskStageEvent -> "SetTaskStageEvent"
            
            is StopSchedulersOfParentEvent -> "StopSchedulersOfParentEvent"
            
            is AskToStopSchedulersEvent -> "AskToStopSchedulersEvent"
            
            is FinalizeCurrentRecurringTaskInstanceEvent -> "FinalizeCurrentRecurringTaskInstanceEvent"
            
            is StartNewInstanceForRecurringTaskEvent -> "StartNewInstanceForRecurringTaskEvent"
            
            is AddQuickAccessEntityToOrganizerEvent -> "AddQuickAccessEntityToOrganizerEvent"
            
            is DuplicateTaskEvent -> "DuplicateTaskEvent"
            
            is DuplicateGoalEvent -> "DuplicateGoalEvent"
            
            is AddCommentEvent -> "AddCommentEvent"
            
            is UpdateCommentEvent -> "UpdateCommentEvent"
            
            is DeleteCommentEvent -> "DeleteCommentEvent"
            
            is SetMoodEvent -> "SetMoodEvent"
            
            is EditFeelNeutralityEvent -> "EditFeelNeutralityEvent"
            
            is SaveUnitsEvent -> "SaveUnitsEvent"
            
            is DeleteUnitsEvent -> "DeleteUnitsEvent"
            
            is LoadUnitsAndTimerPreferencesEvent -> "LoadUnitsAndTimerPreferencesEvent"
            
            is PinToCalendarEvent -> "PinToCalendarEvent"
            
            is DeleteEntryEvent -> "DeleteEntryEvent"
            
            is DeleteOrganizerEvent -> "DeleteOrganizerEvent"
            
            is DeleteHabitEvent -> "DeleteHabitEvent"
            
            is DeleteTemplateEvent -> "DeleteTemplateEvent"
            
            is DeleteSchedulerEvent -> "DeleteSchedulerEvent"
            
            is RemoveExternalCalendarSchedulerEvent -> "RemoveExternalCalendarSchedulerEvent"
            
            is DuplicateTrackerEvent -> "DuplicateTrackerEvent"
            
            is DuplicateNoteEvent -> "DuplicateNoteEvent"
            
            is DuplicateEntryEvent -> "DuplicateEntryEvent"
            
            is DuplicateTrackingRecordEvent -> "DuplicateTrackingRecordEvent"
            
            is DuplicateSchedulerEvent -> "DuplicateSchedulerEvent"
            
            is DeleteTrackerEvent -> "DeleteTrackerEvent"
            
            is DeleteEntityEvent -> "DeleteEntityEvent"
            
            is DeleteEntitiesEvent -> "DeleteEntitiesEvent"
            
            is RestoreFromTrashEvent -> "RestoreFromTrashEvent"
            
            is ConfirmDeleteWithFileChoiceEvent -> "ConfirmDeleteWithFileChoiceEvent"
            
            is ConfirmBulkDeleteWithFileChoiceEvent -> "ConfirmBulkDeleteWithFileChoiceEvent"
            
            is DeleteFolderAndItsContentEvent -> "DeleteFolderAndItsContentEvent"
            
            is RemoveScheduledItemEvent -> "RemoveScheduledItemEvent"
            
            is DismissScheduledItemEvent -> "DismissScheduledItemEvent"
            
            is ConvertCalendarSessionToTaskEvent -> "ConvertCalendarSessionToTaskEvent"
            
            is ConvertCalendarSessionToDraftEvent -> "ConvertCalendarSessionToDraftEvent"
            
            is SetCollectionItemCompletableStateEvent -> "SetCollectionItemCompletableStateEvent"
            
            is SetCollectionItemsCompletableStateEvent -> "SetCollectionItemsCompletableStateEvent"
            
            is UncheckRemainingCollectionItemsEvent -> "UncheckRemainingCollectionItemsEvent"
            
            is UpdateCollectionItemPropertiesEvent -> "UpdateCollectionItemPropertiesEvent"
            
            is AddCollectionItemRelationsEvent -> "AddCollectionItemRelationsEvent"
            
            is RemoveCollectionItemRelationsEvent -> "RemoveCollectionItemRelationsEvent"
            
            is DuplicateCollectionItemEvent -> "DuplicateCollectionItemEvent"
            
            is AddRelationPropertyToCollectionEvent -> "AddRelationPropertyToCollectionEvent"
            
            is DeleteNoteEvent -> "DeleteNoteEvent"
            
            is NewWriteLaterEvent -> "NewWriteLaterEvent"
            
            is CheckOffWriteLaterEvent -> "CheckOffWriteLaterEvent"
            
            is DeleteWriteLaterEvent -> "DeleteWriteLaterEvent"
            
            is UpdateWriteLaterEvent -> "UpdateWriteLaterEvent"
            
            is OrganizeWriteLaterEvent -> "OrganizeWriteLaterEvent"
            
            is ToggleArchiveForNote -> "ToggleArchiveForNote"
            
            is SetArchiveEntityEvent -> "SetArchiveEntityEvent"
            
            is GrantAccessToAppleCalendarsEvent -> "GrantAccessToAppleCalendarsEvent"
            
            is SetArchiveStateForEntitiesEvent -> "SetArchiveStateForEntitiesEvent"
            
            is TogglePinnedForNote -> "TogglePinnedForNote"
            
            is ToggleHideFromMainForNote -> "ToggleHideFromMainForNote"
            
            is UpdateFeelEvent -> "UpdateFeelEvent"
            
            is HandleRemoteActionEvent -> "HandleRemoteActionEvent"
            
            is SaveDefaultWidgetConfigEvent -> "SaveDefaultWidgetConfigEvent"
            
            is ViewTimelineOfRangeEvent -> "ViewTimelineOfRangeEvent"
            
            is GuideOverviewDoneEvent -> "GuideOverviewDoneEvent"
            
            is OpenPlaceOnMapEvent -> "OpenPlaceOnMapEvent"
            
            is EnsureLocalDatabasePersistenceEvent -> "EnsureLocalDatabasePersistenceEvent"
            
            is DoneIntroducingOtherPlatformsEvent -> "DoneIntroducingOtherPlatformsEvent"
            
            is DoneIntroducingUserGuideEvent -> "DoneIntroducingUserGuideEvent"
            
            is DonePrivacyPolicyChangedEvent -> "DonePrivacyPolicyChangedEvent"
            
            is DoneGettingStartedVideoEvent -> "DoneGettingStartedVideoEvent"
            
            is DoneGettingStartedVideoSeriesEvent -> "DoneGettingStartedVideoSeriesEvent"
            
            is DoneProductHuntLaunchBulletinEvent -> "DoneProductHuntLaunchBulletinEvent"
            
            is RemoveAutoDoneCalendarSessionsToReviewEvent -> "RemoveAutoDoneCalendarSessionsToReviewEvent"
            
            is LaunchUrlEvent -> "LaunchUrlEvent"
            
            is SetProjectFinishingStateEvent -> "SetProjectFinishingStateEvent"
            
            is DemoAccountChangeTimeToUpToTodayEvent -> "DemoAccountChangeTimeToUpToTodayEvent"
            
            is UpdateOnTimelineInfoEvent -> "UpdateOnTimelineInfoEvent"
            
            is AddOrUpdateOnTimelineInfoOfCalendarSessionEvent -> "AddOrUpdateOnTimelineInfoOfCalendarSessionEvent"
            
            is RemoveCalendarSessionFromTimelineEvent -> "RemoveCalendarSessionFromTimelineEvent"
            
            is ReorderScheduledItemsEvent -> "ReorderScheduledItemsEvent"
            
            is ReorderEntitiesEvent -> "ReorderEntitiesEvent"
            
            is StartTimerEvent -> "StartTimerEvent"
            
            is TimerSwitchTargetEvent -> "TimerSwitchTargetEvent"
            
            is TimerChangeStartingTimeEvent -> "TimerChangeStartingTimeEvent"
            
            is TimerEditExecutingTargetEvent -> "TimerEditExecutingTargetEvent"
            
            is SelectTimerPreferencesEvent -> "SelectTimerPreferencesEvent"
            
            is SaveTimerDefaultPreferencesEvent -> "SaveTimerDefaultPreferencesEvent"
            
            is FinishTimerSessionEvent -> "FinishTimerSessionEvent"
            
            is StopTimerEvent -> "StopTimerEvent"
            
            is PauseTimerEvent -> "PauseTimerEvent"
            
            is ResumeTimerEvent -> "ResumeTimerEvent"
            
            is CloseIdlingTimerEvent -> "CloseIdlingTimerEvent"
            
            is ShowTimerEvent -> "ShowTimerEvent"
            
            is ExtendTimerEvent -> "ExtendTimerEvent"
            
            is RefreshWidgetDataEvent -> "RefreshWidgetDataEvent"
            
            is LogAnalyticEvent -> "LogAnalyticEvent"
            
            is AddCommandCenterActionToHistoryEvent -> "AddCommandCenterActionToHistoryEvent"
            
            is ReindexAllEvent -> "ReindexAllEvent"
            
            is TestOnlyMigrateToLatestSchemaEvent -> "TestOnlyMigrateToLatestSchemaEvent"
            
            is TestOnlyProcessAutoRepeatingObjectivesFinalizationEvent -> "TestOnlyProcessAutoRepeatingObjectivesFinalizationEvent"
            
            is TakeSnapshotForGoalEvent -> "TakeSnapshotForGoalEvent"
            
            is TakeSnapshotForHabitEvent -> "TakeSnapshotForHabitEvent"
            
            is TakeSnapshotForTaskEvent -> "TakeSnapshotForTaskEvent"
            
            is TakeSnapshotForNoteEvent -> "TakeSnapshotForNoteEvent"
            
            is TakeSnapshotForStatisticsEvent -> "TakeSnapshotForStatisticsEvent"
            
            is NewSchedulerForParentEvent -> "NewSchedulerForParentEvent"
            
            is SetRepeatForScheduledItemEvent -> "SetRepeatForScheduledItemEvent"
            
            is FinalizeCurrentRangeForRepeatableGoalEvent -> "FinalizeCurrentRangeForRepeatableGoalEvent"
            
            is UndoFinalizingCurrentRangeForRepeatableGoalEvent -> "UndoFinalizingCurrentRangeForRepeatableGoalEvent"
            
            is AddPanelEvent -> "AddPanelEvent"
            
            is SaveEmbeddingPanelEvent -> "SaveEmbeddingPanelEvent"
            
            is AddMentionToPinnedPanelEvent -> "AddMentionToPinnedPanelEvent"
            
            is SetPanelMinimizationEvent -> "SetPanelMinimizationEvent"
            
            is DeleteEmbeddingEvent -> "DeleteEmbeddingEvent"
            
            is SaveManualTimerSessionEmbeddingEvent -> "SaveManualTimerSessionEmbeddingEvent"
            
            is UpdateTimerSessionEmbeddingEvent -> "UpdateTimerSessionEmbeddingEvent"
            
            is SaveObjectiveKPIInfoEvent -> "SaveObjectiveKPIInfoEvent"
            
            is AddDefaultNoteForObjectiveEvent -> "AddDefaultNoteForObjectiveEvent"
            
            is ReschedulePastUnfinishedPlannerItemEvent -> "ReschedulePastUnfinishedPlannerItemEvent"
            
            is SetCompletionStateForPlannerItemsEvent -> "SetCompletionStateForPlannerItemsEvent"
            
            is PickAndAttachFileToDestination -> "PickAndAttachFileToDestination"
            
            is PickAndAddFileToOrganizerQuickAccessEvent -> "PickAndAddFileToOrganizerQuickAccessEvent"
            
            is AddAttachmentToOrganizerEvent -> "AddAttachmentToOrganizerEvent"
            
            is MoveFolderItemsEvent -> "MoveFolderItemsEvent"
            
            is MoveFolderItems2Event -> "MoveFolderItems2Event"
            
            is SetTimelineRecordVisibilityEvent -> "SetTimelineRecordVisibilityEvent"
            
            is HideItemsFromTimelineEvent -> "HideItemsFromTimelineEvent"
            
            is ToggleDemoPremiumEvent -> "ToggleDemoPremiumEvent"
            
            else -> throw IllegalArgumentException("event is not serializable: $this")
            }
        }
