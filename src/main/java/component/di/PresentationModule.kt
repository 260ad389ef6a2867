/*
 * Maps a screen's view-type string to a freshly built view controller for the Kodein dependency
 * container. The module is named "Presentation" and binds `ViewController<*, *>` as a factory, so
 * callers must pass a `ViewControllerInfo` to each lookup. With Kodein's `factory`, every lookup
 * runs the lambda again and returns a new controller rather than a shared one. The lambda reads
 * `info.id.viewType`, picks the matching screen's `newInstance`, and hands it the same `info`
 * together with `directDI`, so that controller can resolve its own dependencies from the
 * container. Each result is cast to `BaseKodeinViewController<*, *, *>` before it is returned.
 */
package component.di

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.KPIsPanel.KPIsPanelViewController
import org.welvitra.diary.core.presentation.screen.about.AboutViewController
import org.welvitra.diary.core.presentation.screen.accountSettings.AccountSettingsViewController
import org.welvitra.diary.core.presentation.screen.addNewEntity.AddNewEntityViewController
import org.welvitra.diary.core.presentation.screen.addPlannerItem.AddPlannerItemViewController
import org.welvitra.diary.core.presentation.screen.addToDate.AddToDateViewController
import org.welvitra.diary.core.presentation.screen.allMedias.AllMediasViewController
import org.welvitra.diary.core.presentation.screen.allTasks.AllTasksViewController
import org.welvitra.diary.core.presentation.screen.backlog.BacklogViewController
import org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange.BlocksOfTypeOfRangeViewController
import org.welvitra.diary.core.presentation.screen.chartPanel.ChartPanelViewController
import org.welvitra.diary.core.presentation.screen.cleanupLocalFiles.CleanupLocalFilesViewController
import org.welvitra.diary.core.presentation.screen.cloudFile.CloudFileViewController
import org.welvitra.diary.core.presentation.screen.collectionItems.CollectionItemsViewController
import org.welvitra.diary.core.presentation.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.core.presentation.screen.commandCenter.CommandCenterViewController
import org.welvitra.diary.core.presentation.screen.configAppWidget.ConfigAppWidgetViewController
import org.welvitra.diary.core.presentation.screen.createNewItem.CreateNewItemViewController
import org.welvitra.diary.core.presentation.screen.createNewTracker.CreateNewTrackerViewController
import org.welvitra.diary.core.presentation.screen.dashboard.DashboardViewController
import org.welvitra.diary.core.presentation.screen.dateHabits.DateHabitsViewController
import org.welvitra.diary.core.presentation.screen.dayBlockSetup.DayBlockSetupViewController
import org.welvitra.diary.core.presentation.screen.dayPlanner.DayPlannerViewController
import org.welvitra.diary.core.presentation.screen.dayStructureOfRange.DayStructureOfRangeViewController
import org.welvitra.diary.core.presentation.screen.daysOfTheme.DaysOfThemeViewController
import org.welvitra.diary.core.presentation.screen.daysPlanner.DaysPlannerViewController
import org.welvitra.diary.core.presentation.screen.drawer.DrawerViewController
import org.welvitra.diary.core.presentation.screen.editCompletionAction.EditCompletionActionViewController
import org.welvitra.diary.core.presentation.screen.editDayStructure.EditDayStructureViewController
import org.welvitra.diary.core.presentation.screen.editEntitySimple.EditEntitySimpleViewController
import org.welvitra.diary.core.presentation.screen.editGoal.EditGoalViewController
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.editOrganizer.EditOrganizerViewController
import org.welvitra.diary.core.presentation.screen.editScheduledItem.EditScheduledItemViewController
import org.welvitra.diary.core.presentation.screen.editScheduledItemInfo.EditScheduledItemInfoViewController
import org.welvitra.diary.core.presentation.screen.editScheduler.EditSchedulerViewController
import org.welvitra.diary.core.presentation.screen.editTask.EditTaskViewController
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.EditTrackingRecordViewController
import org.welvitra.diary.core.presentation.screen.encryption.EncryptionViewController
import org.welvitra.diary.core.presentation.screen.entityList.EntityListViewController
import org.welvitra.diary.core.presentation.screen.entityMetadata.EntityMetadataViewController
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.core.presentation.screen.exportPDF.ExportPDFViewController
import org.welvitra.diary.core.presentation.screen.externalCalendars.ExternalCalendarsViewController
import org.welvitra.diary.core.presentation.screen.fileManager.FileManagerViewController
import org.welvitra.diary.core.presentation.screen.frontPage.FrontPageViewController
import org.welvitra.diary.core.presentation.screen.habitDropSchedule.HabitDropScheduleViewController
import org.welvitra.diary.core.presentation.screen.habitsList.HabitsListViewController
import org.welvitra.diary.core.presentation.screen.highlightView.HighlightViewViewController
import org.welvitra.diary.core.presentation.screen.inAppGuide.InAppGuideViewController
import org.welvitra.diary.core.presentation.screen.intro.IntroViewController
import org.welvitra.diary.core.presentation.screen.jiFileView.JiFileViewViewController
import org.welvitra.diary.core.presentation.screen.journalSection.JournalSectionViewController
import org.welvitra.diary.core.presentation.screen.journeyCardContent.JourneyCardContentViewController
import org.welvitra.diary.core.presentation.screen.keyPlannerItemManager.KeyPlannerItemManagerViewController
import org.welvitra.diary.core.presentation.screen.latestTimelineDates.LatestTimelineDatesViewController
import org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation.LinkedSubtaskRotationViewController
import org.welvitra.diary.core.presentation.screen.lockScreen.LockScreenViewController
import org.welvitra.diary.core.presentation.screen.logIn.LogInViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.map.MapViewController
import org.welvitra.diary.core.presentation.screen.mediaPicker.MediaPickerViewController
import org.welvitra.diary.core.presentation.screen.medias.MediasViewController
import org.welvitra.diary.core.presentation.screen.mediasViewer.MediasViewerViewController
import org.welvitra.diary.core.presentation.screen.mentionSuggestions.MentionSuggestionsViewController
import org.welvitra.diary.core.presentation.screen.monthPlanner.MonthPlannerViewController
import org.welvitra.diary.core.presentation.screen.myDay.MyDayViewController
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.presentation.screen.noteManager.NoteManagerViewController
import org.welvitra.diary.core.presentation.screen.notesList.NotesListViewController
import org.welvitra.diary.core.presentation.screen.objectivePlannerInfo.ObjectivePlannerInfoViewController
import org.welvitra.diary.core.presentation.screen.organize.OrganizeViewController
import org.welvitra.diary.core.presentation.screen.organizer.OrganizerViewController
import org.welvitra.diary.core.presentation.screen.organizerContentInfo.OrganizerContentInfoViewController
import org.welvitra.diary.core.presentation.screen.organizerManager.OrganizerManagerViewController
import org.welvitra.diary.core.presentation.screen.pastFutureCalendar.PastFutureCalendarViewController
import org.welvitra.diary.core.presentation.screen.placePicker.PlacePickerViewController
import org.welvitra.diary.core.presentation.screen.planner.PlannerViewController
import org.welvitra.diary.core.presentation.screen.plannerHistory.PlannerHistoryViewController
import org.welvitra.diary.core.presentation.screen.plannerSection.PlannerSectionViewController
import org.welvitra.diary.core.presentation.screen.popupDialog.PopupDialogViewController
import org.welvitra.diary.core.presentation.screen.purchase.PurchaseViewController
import org.welvitra.diary.core.presentation.screen.quickAccessSection.QuickAccessSectionViewController
import org.welvitra.diary.core.presentation.screen.quickEntry.QuickEntryViewController
import org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice.RecurringPlannerItemNoticeViewController
import org.welvitra.diary.core.presentation.screen.reorder.ReorderViewController
import org.welvitra.diary.core.presentation.screen.repeatSchedule.RepeatScheduleViewController
import org.welvitra.diary.core.presentation.screen.reschedulePlannerItems.ReschedulePlannerItemsViewController
import org.welvitra.diary.core.presentation.screen.scheduleHabit.ScheduleHabitViewController
import org.welvitra.diary.core.presentation.screen.scheduleSelection.ScheduleSelectionViewController
import org.welvitra.diary.core.presentation.screen.search.SearchViewController
import org.welvitra.diary.core.presentation.screen.setLockScreenPin.SetLockScreenPinViewController
import org.welvitra.diary.core.presentation.screen.setMood.SetMoodViewController
import org.welvitra.diary.core.presentation.screen.settings.SettingsViewController
import org.welvitra.diary.core.presentation.screen.statistics.StatisticsViewController
import org.welvitra.diary.core.presentation.screen.stickerPicker.StickerPickerViewController
import org.welvitra.diary.core.presentation.screen.tableEditor.TableEditorViewController
import org.welvitra.diary.core.presentation.screen.timelineForPlaces.TimelineForPlacesViewController
import org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings.TimerSessionEmbeddingsViewController
import org.welvitra.diary.core.presentation.screen.tracker.TrackerViewController
import org.welvitra.diary.core.presentation.screen.trackingRecord.TrackingRecordViewController
import org.welvitra.diary.core.presentation.screen.trashBin.TrashBinViewController
import org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems.UpcomingKeyPlannerItemsViewController
import org.welvitra.diary.core.presentation.screen.viewEntity.ViewEntityViewController
import org.welvitra.diary.core.presentation.screen.viewPanelConfigs.ViewPanelConfigsViewController
import org.welvitra.diary.core.presentation.screen.viewPlaces.ViewPlacesViewController
import org.welvitra.diary.core.presentation.screen.viewTrackingRecord.ViewTrackingRecordViewController
import org.welvitra.diary.core.presentation.screen.weekPlanner.WeekPlannerViewController
import org.welvitra.diary.core.presentation.screen.whiteboard.WhiteboardViewController
import org.welvitra.diary.core.presentation.screen.whiteboardSnapshot.WhiteboardSnapshotViewController
import org.welvitra.diary.core.presentation.screen.whiteboardThumbnail.WhiteboardThumbnailViewController
import org.welvitra.diary.core.presentation.screen.widgets.WidgetsViewController
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory

/**
 * Each branch matches `viewType` by exact, case-sensitive string equality. For example, "Main"
 * calls `MainViewController.newInstance(directDI, info)`, while "main" falls through to `else`.
 * That branch throws `IllegalArgumentException` with the whole `info.id` in the message, so it
 * happens before the cast runs. Screens differ in argument order, taking either `(info, directDI)`
 * or `(directDI, info)`, so a new branch must follow that controller's own `newInstance`
 * signature. The cast applies to the whole `when` result, so a `newInstance` that returns anything
 * other than a `BaseKodeinViewController` fails with `ClassCastException`.
 */
val presentationModule =  DI.Module("Presentation") {

    // Creates the view controller matching the requested view type
    bind<ViewController<*, *>>() with factory { info: ViewControllerInfo ->
        when (info.id.viewType) {
            "DateHabits" -> DateHabitsViewController.newInstance(info, directDI)
            "Whiteboard" -> WhiteboardViewController.newInstance(info, directDI)
            "Medias" -> MediasViewController.newInstance(info, directDI)
            "HighlightView" -> HighlightViewViewController.newInstance(info, directDI)
            "LatestTimelineDates" -> LatestTimelineDatesViewController.newInstance(info, directDI)
            "ExportPDF" -> ExportPDFViewController.newInstance(directDI, info)
            "ScheduleHabit" -> ScheduleHabitViewController.newInstance(info, directDI)
            "Search" -> SearchViewController.newInstance(directDI, info)
            "ColorPicker" -> ColorPickerViewController.newInstance(directDI, info)
            "PastFutureCalendar" -> PastFutureCalendarViewController.newInstance(info, directDI)
            "EntityMetadata" -> EntityMetadataViewController.newInstance(info, directDI)
            "EditScheduledItem" -> EditScheduledItemViewController.newInstance(info, directDI)
            "Reorder" -> ReorderViewController.newInstance(directDI, info)
            "InAppGuide" -> InAppGuideViewController.newInstance(info, directDI)
            "PlannerSection" -> PlannerSectionViewController.newInstance(info, directDI)
            "LockScreen" -> LockScreenViewController.newInstance(directDI, info)
            "ReschedulePlannerItems" -> ReschedulePlannerItemsViewController.newInstance(info, directDI)
            "Widgets" -> WidgetsViewController.newInstance(info, directDI)
            "WhiteboardSnapshot" -> WhiteboardSnapshotViewController.newInstance(info, directDI)
            "KPIsPanel" -> KPIsPanelViewController.newInstance(info, directDI)
            "AddNewEntity" -> AddNewEntityViewController.newInstance(info, directDI)
            "DayStructureOfRange" -> DayStructureOfRangeViewController.newInstance(info, directDI)
            "WhiteboardThumbnail" -> WhiteboardThumbnailViewController.newInstance(info, directDI)
            "EditEntitySimple" -> EditEntitySimpleViewController.newInstance(info, directDI)
            "ObjectivePlannerInfo" -> ObjectivePlannerInfoViewController.newInstance(info, directDI)
            "QuickEntry" -> QuickEntryViewController.newInstance(info, directDI)
            "SetMood" -> SetMoodViewController.newInstance(directDI, info)
            "KeyPlannerItemManager" -> KeyPlannerItemManagerViewController.newInstance(info, directDI)
            "ChartPanel" -> ChartPanelViewController.newInstance(info, directDI)
            "DaysOfTheme" -> DaysOfThemeViewController.newInstance(info, directDI)
            "NotesList" -> NotesListViewController.newInstance(info, directDI)
            "ViewEntity" -> ViewEntityViewController.newInstance(info, directDI)
            "ScheduleSelection" -> ScheduleSelectionViewController.newInstance(info, directDI)
            "EditTrackingRecord" -> EditTrackingRecordViewController.newInstance(info, directDI)
            "OrganizerContentInfo" -> OrganizerContentInfoViewController.newInstance(info, directDI)
            "Organizer" -> OrganizerViewController.newInstance(info, directDI)
            "MentionSuggestions" -> MentionSuggestionsViewController.newInstance(info, directDI)
            "Map" -> MapViewController.newInstance(info, directDI)
            "Main" -> MainViewController.newInstance(directDI, info)
            "Note" -> NoteViewController.newInstance(directDI, info)
            "OrganizerManager" -> OrganizerManagerViewController.newInstance(info, directDI)
            "ViewPlaces" -> ViewPlacesViewController.newInstance(info, directDI)
            "CollectionItems" -> CollectionItemsViewController.newInstance(directDI, info)
            "About" -> AboutViewController.newInstance(directDI, info)
            "MediasViewer" -> MediasViewerViewController.newInstance(directDI, info)
            "Entry" -> EntryViewController.newInstance(directDI, info)
            "Intro" -> IntroViewController.newInstance(directDI, info)
            "LogIn" -> LogInViewController.newInstance(directDI, info)
            "MyDay" -> MyDayViewController.newInstance(info, directDI)
            "EditOrganizer" -> EditOrganizerViewController.newInstance(info, directDI)
            "TimerSessionEmbeddings" -> TimerSessionEmbeddingsViewController.newInstance(info, directDI)
            "FileManager" -> FileManagerViewController.newInstance(info, directDI)
            "EditHabit" -> EditHabitViewController.newInstance(directDI, info)
            "NoteManager" -> NoteManagerViewController.newInstance(info, directDI)
            "EditDayStructure" -> EditDayStructureViewController.newInstance(info, directDI)
            "BlocksOfTypeOfRange" -> BlocksOfTypeOfRangeViewController.newInstance(info, directDI)
            "ViewTrackingRecord" -> ViewTrackingRecordViewController.newInstance(info, directDI)
            "Encryption" -> EncryptionViewController.newInstance(directDI, info)
            "CommandCenter" -> CommandCenterViewController.newInstance(info, directDI)
            "CreateNewTracker" -> CreateNewTrackerViewController.newInstance(info, directDI)
            "EntityList" -> EntityListViewController.newInstance(info, directDI)
            "DaysPlanner" -> DaysPlannerViewController.newInstance(info, directDI)
            "CreateNewItem" -> CreateNewItemViewController.newInstance(info, directDI)
            "Tracker" -> TrackerViewController.newInstance(info, directDI)
            "HabitsList" -> HabitsListViewController.newInstance(directDI, info)
            "RepeatSchedule" -> RepeatScheduleViewController.newInstance(info, directDI)
            "WeekPlanner" -> WeekPlannerViewController.newInstance(info, directDI)
            "EditCompletionAction" -> EditCompletionActionViewController.newInstance(info, directDI)
            "TimelineForPlaces" -> TimelineForPlacesViewController.newInstance(info, directDI)
            "NewTimeline" -> NewTimelineViewController.newInstance(info, directDI)
            "ConfigAppWidget" -> ConfigAppWidgetViewController.newInstance(info, directDI)
            "CleanupLocalFiles" -> CleanupLocalFilesViewController.newInstance(info, directDI)
            "Dashboard" -> DashboardViewController.newInstance(info, directDI)
            "TrackingRecord" -> TrackingRecordViewController.newInstance(info, directDI)
            "SetLockScreenPin" -> SetLockScreenPinViewController.newInstance(directDI, info)
            "HabitDropSchedule" -> HabitDropScheduleViewController.newInstance(info, directDI)
            "JiFileView" -> JiFileViewViewController.newInstance(info, directDI)
            "Planner" -> PlannerViewController.newInstance(info, directDI)
            "RecurringPlannerItemNotice" -> RecurringPlannerItemNoticeViewController.newInstance(info, directDI)
            "AccountSettings" -> AccountSettingsViewController.newInstance(directDI, info)
            "MediaPicker" -> MediaPickerViewController.newInstance(directDI, info)
            "Backlog" -> BacklogViewController.newInstance(info, directDI)
            "TrashBin" -> TrashBinViewController.newInstance(info, directDI)
            "Organize" -> OrganizeViewController.newInstance(directDI, info)
            "AllMedias" -> AllMediasViewController.newInstance(directDI, info)
            "ViewPanelConfigs" -> ViewPanelConfigsViewController.newInstance(info, directDI)
            "JournalSection" -> JournalSectionViewController.newInstance(info, directDI)
            "QuickAccessSection" -> QuickAccessSectionViewController.newInstance(info, directDI)
            "UpcomingKeyPlannerItems" -> UpcomingKeyPlannerItemsViewController.newInstance(info, directDI)
            "Settings" -> SettingsViewController.newInstance(directDI, info)
            "TableEditor" -> TableEditorViewController.newInstance(info, directDI)
            "AddPlannerItem" -> AddPlannerItemViewController.newInstance(info, directDI)
            "PlacePicker" -> PlacePickerViewController.newInstance(directDI, info)
            "CloudFile" -> CloudFileViewController.newInstance(info, directDI)
            "EditScheduledItemInfo" -> EditScheduledItemInfoViewController.newInstance(info, directDI)
            "EditGoal" -> EditGoalViewController.newInstance(info, directDI)
            "EditTask" -> EditTaskViewController.newInstance(info, directDI)
            "DayBlockSetup" -> DayBlockSetupViewController.newInstance(info, directDI)
            "PopupDialog" -> PopupDialogViewController.newInstance(info, directDI)
            "Purchase" -> PurchaseViewController.newInstance(directDI, info)
            "PlannerHistory" -> PlannerHistoryViewController.newInstance(info, directDI)
            "StickerPicker" -> StickerPickerViewController.newInstance(info, directDI)
            "AllTasks" -> AllTasksViewController.newInstance(info, directDI)
            "JourneyCardContent" -> JourneyCardContentViewController.newInstance(info, directDI)
            "DayPlanner" -> DayPlannerViewController.newInstance(info, directDI)
            "Statistics" -> StatisticsViewController.newInstance(directDI, info)
            "AddToDate" -> AddToDateViewController.newInstance(info, directDI)
            "ExternalCalendars" -> ExternalCalendarsViewController.newInstance(info, directDI)
            "Drawer" -> DrawerViewController.newInstance(directDI, info)
            "EditScheduler" -> EditSchedulerViewController.newInstance(info, directDI)
            "FrontPage" -> FrontPageViewController.newInstance(directDI, info)
            "MonthPlanner" -> MonthPlannerViewController.newInstance(info, directDI)
            "LinkedSubtaskRotation" -> LinkedSubtaskRotationViewController.newInstance(info, directDI)
            else -> throw IllegalArgumentException("createView no support for :${info.id}")
        } as BaseKodeinViewController<*, *, *>
    }

}
