/*
 * Turns each event from the user screen into the list of use cases that carry it out. The work
 * happens in one large `when` inside toUseCase. Most branches convert the event's serializable
 * fields (dates, identifiers, colors, settings) into domain values. They pass these along with the
 * shared collaborators the constructor holds, or with objects fetched from the DirectDI injector
 * while the branch is built. Many edits go through EntityUseCase.EditUsingEntityData or BatchEdit,
 * whose lambda casts the loaded entity data to the type it expects and changes it in place. Some
 * branches return several use cases, and some return only a JustResult for this screen. Events
 * that are not matched give an empty list. A private helper at the end sets a collection item's
 * completion state and the time it was stamped.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.backend.Backend
import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.di.DirectDI
import business.useCase.IntegrationUseCase
import business.useCase.WhiteboardUseCase
import entity.Organizer
import entity.entityData.EmbeddingData
import entity.entityData.FeelData
import entity.entityData.TaskData
import org.welvitra.diary.appcore.entity.support.FeelModel
import entity.entityData.PlaceData
import entity.support.HasAttachmentsEntityData
import entity.support.OrganizableEntityData
import entity.support.integration.IntegrationInfo
import entity.support.integration.IntegrationProvider
import entity.support.note.PropertyInfo
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.data.repository.IdGenerator
import value.ColumnWidth
import business.useCase.AidingUseCase
import business.useCase.AppUseCase
import business.useCase.FolderUseCase
import business.useCase.GoalUseCase
import business.useCase.MediaUseCase
import business.useCase.ObjectiveUseCase
import business.useCase.OutlineUseCase
import business.useCase.PlannerUseCase
import business.useCase.RemoteActionUseCase
import business.useCase.ScheduledItemUseCase
import business.useCase.SchedulerUseCase
import business.useCase.SnapshotUseCase
import business.useCase.SubtaskUseCase
import business.useCase.TaskUseCase
import business.useCase.TimerUseCase
import business.useCase.TrackerUseCase
import business.useCase.TrackingRecordUseCase
import entity.support.StatisticsRange
import entity.support.toItem
import org.kodein.di.instance
import org.welvitra.diary.appcore.business.useCase.CommentUseCase
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.appcore.business.useCase.EntryUseCase
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.appcore.business.useCase.LocalNotificationUseCase
import org.welvitra.diary.appcore.business.useCase.MoodUseCase
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.appcore.business.useCase.SyncUseCase
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.setGuideOverviewDone
import org.welvitra.diary.core.presentation.screen.logIn.LogInUseCase
import org.welvitra.diary.feature.widget.WidgetUseCase
import utils.toNonEmptyList
import value.SubtaskScheduleTargetType
import component.auth.LogInData
import entity.Entity
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.appcore.entity.support.parseEntityData
import entity.support.ArchivableEntityData
import entity.entityData.NoteData
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import entity.entityData.TimelineRecordData
import entity.HasSwatch
import com.soywiz.klock.DateTime
import component.architecture.TimelineScope
import component.architecture.withRange
import entity.entityData.DayItemData
import entity.entityData.DayThemeInfoData
import entity.entityData.FolderData
import entity.entityData.GoalData
import entity.entityData.HabitData
import entity.entityData.ProjectData
import entity.support.CompletableItemState
import entity.support.HasTitleEntityData
import entity.support.OrganizerEntityData
import entity.support.dateScheduler.CalendarSessionInfo
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.component.setPanelMinimized
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineViewController
import utils.replaceOrAdd
import value.CompletableItemKPIInfo
import value.OrganizerViewConfigs
import value.removeSection
import value.updateKPI

/**
 * Holds every collaborator the mapping needs and no other state of its own. Branches that read
 * viewState (the timer state, the cached timer target, the uid) take those values at the moment
 * toUseCase runs, so the use case they build carries a snapshot rather than a live reference.
 * Every `injector.instance()` call without a type argument resolves the type from the parameter it
 * is passed to. Changing a use case's parameter type therefore changes which binding is looked up,
 * and the injector must have a binding for it, or the lookup fails while the event is being
 * mapped.
 */
class UserEventComposer(
        val injector: DirectDI,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val preferences: Preferences,
        val userDAO: UserDAO,
        val firebase: Firebase,
        val processKeeper: ProcessKeeper,
        val viewState: UserViewState,
        val firebaseAuth: FirebaseAuth,
        val idTokenStorage: IdTokenStorage,
        val feedbackUtils: FeedbackUtils,
        val backgroundSyncScheduler: BackgroundSyncScheduler,
        val appStore: AppStore,
        val backend: Backend,
        val getLocalDatabase: (String) -> LocalDatabase
) : EventComposer<UserEvent> {

    /**
     * Each event maps to the use case of the same name, its fields converted from their
     * serializable forms; the collaborators come from the constructor or the injector. Events that
     * only change this screen's state map to that result; events that map themselves and those the
     * coordinator handles are listed below the others.
     */
    override fun toUseCase(event: UserEvent): List<UseCase> = when (event) {
        // Events joined to the use cases that do their work.
        is ActionOnNotificationEvent -> listOf(LocalNotificationUseCase.ActionOnNotification(
            notification = event.notification,
            actionIdentifier = event.actionIdentifier,
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            appLifeCycleDelegate = injector.instance(),
            repositories = repositories,
            widgetCenter = injector.instance(),
            notifyCompletion = event.notifyCompletion
        ))
        is ActualizeDraftCalendarSessionEvent -> listOf(TaskUseCase.ActualizeDraftCalendarSession(
            draft = event.draft,
            task = event.task,
            dateAndTime = event.dateAndTime.toSchedulingDateAndTime(),
            repositories = repositories
        ))
        is AddAttachmentToOrganizerEvent -> listOf(EntityUseCase.EditUsingEntityData(event.organizer.toItem<Entity>(), repositories, event) {
            (it as HasAttachmentsEntityData<*>).apply { attachments = attachments + event.attachment.toAttachment() }
        })
        is AddCommentEvent -> listOf(CommentUseCase.SaveNew(
            comment = CommentFactory.newComment(event.text, event.timelineEntry, repositories.shouldEncrypt),
            repositories = repositories
        ))
        is AddHabitLinkedCollectionEvent -> listOf(HabitUseCase.Edit(event.habit, repositories) { copy(linkedCollections = (linkedCollections + event.collection).distinct()) })
        is AddLinkedItemToOutlineNodeEvent -> listOf(EntityUseCase.EditUsingEntityData(event.node.toItem(EmbeddingModel), repositories, event) {
            (it as EmbeddingData).apply { linkedItems = (linkedItems.orEmpty() + event.linkedItem.toItem<Entity>()).distinct() }
        })
        is AddMindmapNodesEvent -> listOf(WhiteboardUseCase.AddMindmapNodes(
            mindmapElementId = event.mindmapElementId,
            parentNode = event.parentNode,
            titles = event.titles,
            baseOrder = event.baseOrder,
            repositories = repositories
        ))
        is AddQuickAccessEntityToOrganizerEvent -> listOf(EntityUseCase.Save(
            EmbeddingData.quickAccessEntity(event.organizer.toItem<Entity>(), event.entity.toItem<Entity>(), event.order), EmbeddingModel, null, repositories
        ))
        is AddRelationPropertyToCollectionEvent -> listOf(EntityUseCase.EditUsingEntityData(event.toCollection.toItem(NoteModel), repositories, event) {
            (it as NoteData).apply {
                // The new relation property is appended to the note's existing properties. A null
                // list counts as empty, so a collection that has no properties yet ends up with
                // just this one. IdGenerator.newId() gives each added property its own id, and
                // there is no check against existing titles: firing the event twice with the same
                // title adds two separate relation properties. The false flag and
                // ColumnWidth.default are fixed here, so the event cannot choose them. Both
                // collections are stored, event.toCollection and event.otherCollection, and the
                // edit is applied to event.toCollection.
                properties = properties.orEmpty() + PropertyInfo.Relation(IdGenerator.newId(), event.title, false, ColumnWidth.default, event.toCollection, event.otherCollection)
            }
        })
        // AgreeToDeleteAnonymousDataEvent is a singleton, so it is matched by equality and not
        // with `is`. It builds the same UserUseCase.Logout as LogoutEvent further down, with the
        // injected dependency resolved from Logout's parameter type. Agreeing to drop anonymous
        // data therefore goes through the ordinary logout path, and this mapping adds no separate
        // deletion step of its own.
        AgreeToDeleteAnonymousDataEvent -> listOf(UserUseCase.Logout(injector.instance()))
        is DeleteDraftCalendarSessionEvent -> listOf(EntityUseCase.EditUsingEntityData(event.task.toItem(TaskModel), repositories, event) {
            (it as TaskData).apply { draftSessions = draftSessions.filterNot { draft -> draft.id == event.id } }
        })
        // The integration to disconnect is never taken from the event. It is always the legacy id
        // that IntegrationInfo.legacyIdFor derives for the Google Calendar provider, so this
        // branch affects only that one legacy connection. Networking is named explicitly in the
        // instance call. The other three arguments are the repositories, the preferences held by
        // this composer, and that id, passed by position, so their order must follow the
        // constructor of IntegrationUseCase.Disconnect.
        DisconnectLegacyGoogleCalendarEvent -> listOf(IntegrationUseCase.Disconnect(
            injector.instance<Networking>(),
            repositories,
            preferences,
            IntegrationInfo.legacyIdFor(IntegrationProvider.GoogleCalendar)
        ))
        is DismissScheduledItemEvent -> listOf(ScheduledItemUseCase.Deactivate(event.identifier.toScheduledItemIdentifier(), repositories, notificationScheduler))
        is EditEntityDoneEvent -> {
            // The converted item supplies both the model and the id used below. The same model
            // that identifies the entity also parses its serialized data, which keeps the two
            // consistent.
            val item = event.entity.toItem<Entity>()
            // newData is the event's serialized data parsed by the item's own model. needRefresh
            // is fixed to true, so the event cannot turn it off. willChange comes from event.save.
            // onTimelineInfo stays null when the event carries none, because the conversion runs
            // only through the safe call. The edited flag and the message are passed through
            // unchanged.
            listOf(EntityUseCase.DoneEditing(
                newData = item.model.parseEntityData<Entity>(event.data),
                model = item.model,
                id = item.id,
                isNew = event.isNew,
                needRefresh = true,
                willChange = event.save,
                repositories = repositories,
                onTimelineInfo = event.onTimelineInfo?.toOnTimelineInfo(),
                edited = event.edited,
                message = event.message
            ))
        }
        is EditFeelNeutralityEvent -> listOf(EntityUseCase.EditUsingEntityData(event.feel.toItem(FeelModel), repositories, event) {
            (it as FeelData).apply { neutrality = event.neutrality.toNeutrality() }
        })
        is EditHabitLabelsEvent -> listOf(HabitUseCase.Edit(event.habit, repositories) { copy(organizers = event.labels.map { it.toItem<Organizer>() }) })
        is EditPlaceEvent -> listOf(EntityUseCase.EditUsingEntityData(event.place.toItem(PlaceModel), repositories, event) {
            (it as PlaceData).apply {
                // Both fields are overwritten with the event's values even when only one of them
                // differs. The caller must therefore send the current value of the field it is not
                // changing.
                title = event.newTitle
                // No other place data is touched, because apply mutates only these two properties
                // on the loaded PlaceData.
                address = event.newAddress
            }
        })
        is ExportWhiteboardImage -> listOf(MediaUseCase.ExportFileToGallery(filePath = event.filePath, title = event.title, os = injector.instance()))
        is HideItemsFromTimelineEvent -> {
            // No organizer: hidden from the main timeline; else from that organizer's timeline.
            val organizer = event.organizerTimelineOrMain?.toItem<Organizer>()
            // The organizer is converted once, outside the lambda, and the same lambda then runs
            // for every record in the batch. Each record id is turned into an item of
            // TimelineRecordModel, so the event must list timeline records only. The `as
            // TimelineRecordData` cast fails for any other kind of data.
            listOf(EntityUseCase.BatchEdit(event.timelineRecords.map { it.toItem(TimelineRecordModel) }, repositories, event) {
                (it as TimelineRecordData).apply {
                    // With no organizer, only hideFromMain is set to true, and copy keeps every
                    // other visibility field. With an organizer, it is added to hideFromOrganizers
                    // and distinct drops repeats. For example, the list [A] plus organizer A stays
                    // [A], while [A] plus organizer B becomes [A, B]. Hiding from an organizer
                    // never changes hideFromMain, and hiding from the main timeline never touches
                    // the organizer list.
                    visibility = if (organizer == null) visibility.copy(hideFromMain = true)
                    else visibility.copy(hideFromOrganizers = (visibility.hideFromOrganizers + organizer).distinct())
                }
            })
        }
        // LinkAnonymousCanceled is a singleton, matched by equality like
        // AgreeToDeleteAnonymousDataEvent. It maps only to the cancel use case, with its
        // dependency resolved from the injector. It uses none of the constructor's auth or token
        // collaborators, which LinkAnonymousEvent passes explicitly.
        LinkAnonymousCanceled -> listOf(LogInUseCase.CancelLinkAnonymous(injector.instance()))
        is LogAnalyticEvent -> listOf(EnvironmentUseCase.LogAnalyticEvent(event.event, injector.instance()))
        is ModifyScheduledItemEvent -> listOf(ScheduledItemUseCase.EditItem(event.item.toScheduledItemIdentifier(), repositories, event) {
            // Each field falls back to the item's current value when the event leaves it null, so
            // one event can change any subset. For example, an event with only timeOfDay set keeps
            // the swatches and organizers as they were. Because null means "keep", this event
            // cannot clear timeOfDay, remove the swatches or empty the organizers. An empty
            // organizer list, however, is not null and does replace them with none. A color
            // becomes swatches through toColor and then toSwatch.
            copy(
                timeOfDay = event.timeOfDay?.toTimeOfDay() ?: timeOfDay,
                swatches = event.color?.toColor()?.toSwatch() ?: swatches,
                organizers = event.organizers?.map { it.toItem<Organizer>() } ?: organizers
            )
        })
        is MoveCalendarSessionSubtasksEvent -> listOf(ScheduledItemUseCase.AddSubtasks(
            session = event.target.toScheduledItemIdentifier(),
            items = event.subtasks.map { it.toScheduledItemSubtask() },
            isMoving = true,
            repositories = repositories
        ))
        is OrganizeEntityEvent -> listOf(EntityUseCase.EditUsingEntityData(event.entity.toItem<Entity>(), repositories, event) {
            (it as OrganizableEntityData<*>).apply { organizers = event.organizers.map { organizer -> organizer.toItem<Organizer>() } }
        })
        is AddBlockSegmentEvent -> listOf(PlannerUseCase.AddBlockSegment(
            date = event.date.toDateTimeDate(),
            blockInfo = event.blockInfo,
            range = event.range?.toTimeOfDayRange(),
            plannerItemsToDuplicate = event.plannerItemsToDuplicate,
            plannerItemsToMoveIn = event.plannerItemsToMoveIn,
            repositories = repositories
        ))
        is AddBlockSegmentToDatesEvent -> listOf(PlannerUseCase.AddBlockSegmentToDates(
            blockInfo = event.blockInfo,
            range = event.range?.toTimeOfDayRange(),
            dates = event.dates.map { it.toDateTimeDate() },
            times = event.times.map { it?.toLocalTime() },
            repositories = repositories
        ))
        is AddCloudFileEvent -> listOf(JIFileUseCase.AddCloudFile(
            url = event.url,
            fileName = event.fileName,
            fileLength = event.fileLength,
            folder = event.folder,
            organizers = event.organizers.map { it.toItem() },
            repositories = repositories
        ))
        is AddCollectionItemAsHabitSubtaskEvent -> listOf(HabitUseCase.AddCollectionItemAsHabitSubtask(
            habitId = event.habit,
            collectionItemId = event.collectionItem,
            parentOverride = event.parent?.toItem(),
            orderAfter = event.orderAfter,
            repositories = repositories
        ))
        is AddCollectionItemRelationsEvent -> listOf(NoteUseCase.AddCollectionItemRelations(
            item = event.item.toCollectionItemId(),
            toAdd = event.toAdd.map { it.toCollectionItemId() },
            repositories = repositories
        ))
        is AddCommandCenterActionToHistoryEvent -> listOf(SearchUseCase.AddCommandCenterActionToHistory(
            action = event.action.toCommandCenterAction(),
            repositories = repositories
        ))
        is AddDefaultNoteForObjectiveEvent -> listOf(ObjectiveUseCase.AddDefaultNote(
            objective = event.objective.toItem(),
            repositories = repositories
        ))
        is AddHabitRecordCompletionsEvent -> listOf(HabitUseCase.AddCompletionsForRecord(
            habit = event.habit,
            date = event.date.toDateTimeDate(),
            completions = event.completions,
            repositories = repositories
        ))
        is AddMentionToPinnedPanelEvent -> listOf(EmbeddingUseCase.AddMentionToPinnedPanel(
            embeddingId = event.embedding,
            mention = event.mention.toMention(),
            repositories = repositories
        ))
        is AddMirrorNodeToOutlineNoteEvent -> listOf(OutlineUseCase.AddMirrorNode(
            note = event.note.toItem(),
            parentNode = event.parentNode,
            originalNode = event.originalNode,
            order = event.order,
            repositories = repositories
        ))
        is AddNewHabitEvent -> listOf(HabitUseCase.AddNew(
            data = event.data.toHabitData(),
            id = event.id,
            schedulers = event.schedulers.map { it.toSchedulerData() }.toNonEmptyList(),
            pendingSubtasks = event.pendingSubtasks.map { it.toCompletableItemInfo() },
            collectionItemLinks = event.collectionItemLinks,
            repositories = repositories
        ))
        is AddOrUpdateDayBlockPlanEvent -> listOf(PlannerUseCase.AddOrUpdateDayBlockPlan(
            date = event.date.toDateTimeDate(),
            block = event.block.toDayBlock(),
            plannerItemsToDuplicate = event.plannerItemsToDuplicate,
            plannerItemsToMoveIn = event.plannerItemsToMoveIn,
            repositories = repositories,
            event = event
        ))
        is AddOrUpdateOnTimelineInfoOfCalendarSessionEvent -> listOf(TimelineUseCase.AddOrUpdateOnTimelineInfoOfCalendarSession(
            session = event.session.toScheduledItemIdentifier(),
            dateTime = event.dateTime.toDateTime(),
            repositories = repositories
        ))
        is AddPanelEvent -> listOf(EmbeddingUseCase.NewPanel(
            panelConfigs = event.configs.toPanelConfigs(),
            order = event.order,
            parent = event.parent.toEmbeddingParent(),
            repositories = repositories
        ))
        is AddPlannerItemFromHabitEvent -> listOf(PlannerUseCase.AddPlannerItemFromHabit(
            habit = event.habit,
            date = event.date.toDateTimeDate(),
            timeOfDay = event.timeOfDay?.toTimeOfDay(),
            order = event.order,
            repositories = repositories,
            forcePlain = event.forcePlain
        ))
        is AddSubtaskNodesEvent -> listOf(SubtaskUseCase.AddSubtasks(
            parent = event.parent.toItem(),
            subtasks = event.subtasks.map { it.toCompletableItemInfo() },
            alsoAddToCalendarSession = event.alsoAddToCalendarSession,
            repositories = repositories
        ))
        is AddSubtaskSectionsEvent -> listOf(SubtaskUseCase.AddSubtaskSections(
            parent = event.parent.toItem(),
            titles = event.titles,
            repositories = repositories
        ))
        is ApplyChangesToFutureScheduledItemEvent -> listOf(SchedulerUseCase.ApplyChangesFromScheduledItem(
            scheduler = event.scheduler,
            itemInfo = event.sessionInfo.toScheduledItemInfo(),
            repositories = repositories
        ))
        is AskToStopSchedulersEvent -> listOf(SchedulerUseCase.AskToStopSchedulers(parent = event.parent.toItem(), repositories = repositories))
        is BatchModifyScheduledItemsColorEvent -> listOf(PlannerUseCase.BatchModifyScheduledItemsColor(
            identifiers = event.items.map { it.toScheduledItemIdentifier() },
            color = event.color.toColor(),
            repositories = repositories
        ))
        is BatchModifyScheduledItemsOrganizersEvent -> listOf(PlannerUseCase.BatchModifyScheduledItemsOrganizers(
            identifiers = event.items.map { it.toScheduledItemIdentifier() },
            toAdd = event.toAdd.map { it.toItem() },
            repositories = repositories
        ))
        is BatchMoveScheduledItemsEvent -> listOf(PlannerUseCase.BatchMoveScheduledItems(
            identifiers = event.items.map { it.toScheduledItemIdentifier() },
            schedulingDate = event.schedulingDate.toSchedulingDate(),
            timeOfDay = event.timeOfDay?.toTimeOfDay(),
            repositories = repositories,
            notificationScheduler = notificationScheduler
        ))
        is BatchRemoveScheduledItemsEvent -> listOf(PlannerUseCase.BatchRemoveScheduledItems(
            identifiers = event.items.map { it.toScheduledItemIdentifier() },
            repositories = repositories,
            notificationScheduler = notificationScheduler
        ))
        is BatchUpdateScheduledItemsDoneStateEvent -> listOf(PlannerUseCase.BatchUpdateScheduledItemsDoneState(
            identifiers = event.items.map { it.toScheduledItemIdentifier() },
            state = event.state.toCompletableItemState(),
            endDate = event.endDate?.toDateTimeDate(),
            repositories = repositories,
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance()
        ))
        is CheckAndUpdatePremiumStatusEvent -> listOf(PurchaseUseCase.CheckAndUpdatePremiumStatus(
            preferences = preferences,
            userDAO = userDAO,
            backend = backend,
            environment = injector.instance()
        ))
        is CheckOffWriteLaterEvent -> listOf(TodoSectionUseCase.CheckOffWriteLater(todoSection = event.todoSection, repositories = repositories))
        is ClearRangesOfDayBlockPlanEvent -> listOf(PlannerUseCase.ClearRangesOfDayBlockPlan(
            date = event.date.toDateTimeDate(),
            blockInfo = event.blockInfo,
            repositories = repositories,
            event = event
        ))
        is CloseIdlingTimerEvent -> listOf(TimerUseCase.ClearIdlingTarget(
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is ConvertCalendarSessionToDraftEvent -> listOf(PlannerUseCase.ConvertCalendarSessionToDraft(
            session = event.session.toScheduledItemIdentifier(),
            task = event.task,
            repositories = repositories
        ))
        is ConvertCalendarSessionToReminderEvent -> listOf(ScheduledItemUseCase.ConvertCalendarSessionToReminder(
            reminder = event.session.toScheduledItemIdentifier(),
            repositories = repositories
        ))
        is ConvertCalendarSessionToTaskEvent -> listOf(PlannerUseCase.ConvertCalendarSessionToTask(
            session = event.session.toScheduledItemIdentifier(),
            taskStage = event.stage.toTaskStage(),
            repositories = repositories
        ))
        is ConvertReminderToCalendarSessionEvent -> listOf(ScheduledItemUseCase.ConvertReminderToCalendarSession(
            reminder = event.reminder.toScheduledItemIdentifier(),
            repositories = repositories,
            picks = event.picks.map { it.toSlotPickEntry() }
        ))
        is ConvertSimpleTaskToCalendarSessionEvent -> listOf(TaskUseCase.ConvertSimpleTaskToCalendarSession(
            task = event.task,
            schedulingDateAndTime = event.dateAndTime.toSchedulingDateAndTime(),
            repositories = repositories
        ))
        is ConvertSimpleTaskToDraftCalendarSessionEvent -> listOf(TaskUseCase.ConvertSimpleTaskToDraftSession(
            task = event.task,
            targetTask = event.targetTask,
            repositories = repositories
        ))
        is ConvertSubtaskToSectionEvent -> listOf(SubtaskUseCase.ConvertSubtaskToSection(
            subtask = event.subtask,
            subtasks = event.subtasks,
            repositories = repositories
        ))
        is ConvertTaskToGoalEvent -> listOf(PlannerUseCase.ConvertTaskToGoal(task = event.task, repositories = repositories))
        is DeleteAssetsContainerEvent -> listOf(MediaUseCase.DeleteAssetsContainerUseCase(
            assetsContainer = event.container.toItem(),
            repositories = repositories
        ))
        is DeleteCommentEvent -> listOf(CommentUseCase.Delete(comment = event.comment, repositories = repositories))
        is DeleteEntitiesEvent -> listOf(EntityUseCase.DeleteMultiple(items = event.entities.map { it.toItem() }, repositories = repositories))
        is DeleteEntityEvent -> listOf(EntityUseCase.Delete(item = event.entity.toItem(), repositories = repositories))
        is DeleteFolderAndItsContentEvent -> listOf(FolderUseCase.DeleteFolderAndItsContent(folder = event.folder, repositories = repositories))
        is DeleteTimelineEntriesEvent -> listOf(TimelineUseCase.Delete(timelineItems = event.timelineEntries, repositories = repositories))
        is DeleteUnitsEvent -> listOf(AidingUseCase.DeleteUnits(unitIds = event.unitIds, repositories = repositories))
        is DeleteWriteLaterEvent -> listOf(TodoUseCase.Delete(todo = event.todo, repositories = repositories))
        is DemoAccountChangeTimeToUpToTodayEvent -> listOf(TimelineUseCase.DemoAccountChangeTimeToUpToToday(
            userDAO = userDAO,
            repositories = repositories
        ))
        is DiscardSchedulerEvent -> listOf(SchedulerUseCase.Discard(dateScheduler = event.scheduler, repositories = repositories))
        is DropSubtaskNodesToPlannerItemEvent -> listOf(SubtaskUseCase.DropSubtaskNodesToPlannerItem(
            plannerItem = event.session.toScheduledItemIdentifier(),
            nodes = event.nodes,
            repositories = repositories
        ))
        is DuplicateCollectionItemEvent -> listOf(EmbeddingUseCase.DuplicateCollectionItem(item = event.item, repositories = repositories))
        is DuplicateEntryEvent -> listOf(EntryUseCase.Duplicate(entry = event.entry, repositories = repositories))
        is DuplicateGoalEvent -> listOf(GoalUseCase.Duplicate(goal = event.goal, repositories = repositories))
        is DuplicateNodesEvent -> listOf(OutlineUseCase.DuplicateNodes(
            rootNode = event.rootNode,
            newParent = event.newParent.toEmbeddingParent() as EmbeddingParent.Entity,
            repositories = repositories
        ))
        is DuplicateNoteEvent -> listOf(NoteUseCase.Duplicate(note = event.note, repositories = repositories))
        is DuplicateScheduledItemEvent -> listOf(ScheduledItemUseCase.DuplicateScheduledItem(
            from = event.from.toScheduledItemIdentifier(),
            schedulingDate = event.date.toSchedulingDate(),
            span = event.span?.toSchedulingSpan(),
            timeOfDay = event.timeOfDay?.toTimeOfDay(),
            repositories = repositories,
            alsoMarkOriginalItemAsDone = event.alsoMarkOriginalSessionAsDone,
            endDate = event.endDate?.toDateTimeDate(),
            removeCompletedSubtasks = event.removeCompletedSubtasks,
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            event = event
        ))
        is DuplicateSchedulerEvent -> listOf(SchedulerUseCase.Duplicate(scheduler = event.scheduler, repositories = repositories))
        is DuplicateTaskEvent -> listOf(TaskUseCase.Duplicate(planningItem = event.task, repositories = repositories))
        is DuplicateTrackerEvent -> listOf(TrackerUseCase.Duplicate(tracker = event.tracker, repositories = repositories))
        is DuplicateTrackingRecordEvent -> listOf(TrackingRecordUseCase.Duplicate(trackingRecord = event.record, repositories = repositories))
        is EditOrganizersEvent -> listOf(TimelineUseCase.EditOrganizers(
            add = event.labelsToAdd.map { it.toItem() },
            remove = event.labelToRemove.map { it.toItem() },
            timelineItems = event.timelineEntries,
            repositories = repositories,
            event = event
        ))
        is EnsureLocalDatabasePersistenceEvent -> listOf(EnvironmentUseCase.PersistDatabaseIfNeeded(os = injector.instance()))
        is ExportCollectionAsCSVEvent -> listOf(NoteUseCase.ExportCollectionAsCSV(
            noteId = event.noteId,
            repositories = repositories,
            os = injector.instance(),
            strings = injector.instance()
        ))
        is ExportFileToGallery -> listOf(MediaUseCase.ExportFileToGallery(
            filePath = event.filePath,
            title = event.title,
            os = injector.instance()
        ))
        is ExportJIFileToLocalStorageEvent -> listOf(JIFileUseCase.Export(
            file = event.jiFile,
            os = injector.instance(),
            repositories = repositories
        ))
        is ExportKeyPlannerItemToExternalCalendarEvent -> listOf(ScheduledItemUseCase.ExportKeyPlannerItemToExternalCalendar(
            item = event.item.toScheduledItemIdentifier(),
            stableExternalCalendarId = event.calendarId,
            repositories = repositories
        ))
        is ExportMediaToGallery -> listOf(MediaUseCase.ExportToGallery(
            media = event.media,
            repositories = repositories,
            os = injector.instance()
        ))
        is ExportTrackerAsCSVEvent -> listOf(TrackerUseCase.ExportAsCSV(
            trackerId = event.trackerId,
            range = event.range.toStatisticsRange(),
            repositories = repositories,
            os = injector.instance(),
            strings = injector.instance()
        ))
        is ExtendTimerEvent -> listOf(TimerUseCase.ExtendTime(
            span = event.span.toTimeSpan(),
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is FinalizeCurrentRecurringTaskInstanceEvent -> listOf(TaskUseCase.FinalizeCurrentRecurringInstance(
            task = event.task,
            repositories = repositories
        ))
        is FinishTimerSessionEvent -> listOf(TimerUseCase.FinishSession(
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is GrantAccessToAppleCalendarsEvent -> listOf(PlannerUseCase.RequestAccessToAppleCalendars(repositories = repositories))
        is HandleRemoteActionEvent -> listOf(RemoteActionUseCase.HandleAction(
            action = event.remoteAction.toRemoteAction(),
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            appLifeCycleDelegate = injector.instance(),
            repositories = repositories,
            widgetCenter = injector.instance(),
            processKeeper = processKeeper,
            preferences = preferences
        ))
        is LaunchUrlEvent -> listOf(EnvironmentUseCase.LaunchUrl(url = event.url, os = injector.instance()))
        is LinkAnonymousEvent -> listOf(LogInUseCase.LinkAnonymous(
            preferences = preferences,
            os = injector.instance(),
            provider = event.provider.toSignInProvider()!!,
            firebaseAuth = firebaseAuth,
            idTokenStorage = idTokenStorage,
            withServerAuthCode = event.withServerAuthCode,
            withAppleData = event.withAppleData?.toLogInData() as LogInData.Apple?,
            backend = backend,
            oAuthHelper = injector.instance()
        ))
        is MarkScheduledItemAsDoneUpToDateEvent -> listOf(ScheduledItemUseCase.MarkScheduledItemAsDoneUpToDate(
            identifier = event.scheduledItem.toScheduledItemIdentifier(),
            date = event.date?.toDateTimeDate(),
            repositories = repositories,
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance()
        ))
        is MoveFolderEvent -> listOf(FolderUseCase.MoveFolder(
            type = event.type.toFolderType(),
            from = event.from.toFolderPath(),
            to = event.to?.toFolderPath(),
            repositories = repositories
        ))
        is MoveFolderItems2Event -> listOf(FolderUseCase.MoveFolderItems2(
            type = event.type.toFolderType(),
            items = event.items,
            toFolder = event.toFolder,
            repositories = repositories
        ))
        is MoveFolderItemsEvent -> listOf(FolderUseCase.MoveFolderItems(
            type = event.type.toFolderType(),
            items = event.items,
            toFolder = event.toFolder?.toFolderPath(),
            repositories = repositories
        ))
        is MoveScheduledItemEvent -> listOf(PlannerUseCase.MoveScheduledItem(
            identifier = event.item.toScheduledItemIdentifier(),
            date = event.date?.toDateTimeDate(),
            schedulingDate = event.schedulingDate.toSchedulingDate(),
            span = event.span?.toSchedulingSpan(),
            timeOfDay = event.timeOfDay?.toTimeOfDay(),
            skippingDates = event.skippingDates?.map { it.toDateTimeDate() },
            repositories = repositories,
            state = event.state?.toCompletableItemState(),
            notificationScheduler = notificationScheduler,
            event = event
        ))
        is MoveSubtaskNodeNextToAnotherNodeEvent -> listOf(SubtaskUseCase.MoveSubtaskNodeNextToAnotherNode(
            node = event.node,
            nextTo = event.nextTo,
            repositories = repositories
        ))
        is NewFolderEvent -> listOf(FolderUseCase.NewFolder(
            type = event.type.toFolderType(),
            parent = event.parent,
            title = event.title,
            organizers = event.organizers.map { it.toItem() },
            repositories = repositories
        ))
        is NewWriteLaterEvent -> listOf(TodoUseCase.NewWriteLater(
            title = event.title,
            organizers = event.organizers.map { it.toItem() },
            repositories = repositories
        ))
        is OnNewEntityMarkScheduledItemAsEndedEvent -> listOf(ScheduledItemUseCase.MarkAsDismissedForNewlyCreatedEntity(
            entityData = event.newEntityData,
            scheduledDateItem = event.scheduledItem?.toScheduledItemIdentifier(),
            repositories = repositories,
            preferences = preferences
        ))
        is OpenPlaceOnMapEvent -> listOf(EnvironmentUseCase.OpenPlaceOnMap(
            place = event.place,
            os = injector.instance(),
            repositories = repositories
        ))
        is OrganizeEntitiesEvent -> listOf(OrganizerUseCase.OrganizeEntities(
            entities = event.entities.map { it.toItem() },
            add = event.add.map { it.toItem() },
            remove = event.remove.map { it.toItem() },
            repositories = repositories
        ))
        is PauseHabitEvent -> listOf(HabitUseCase.Pause(habit = event.habit, range = event.range?.toDateRange(), repositories = repositories))
        is PauseTimerEvent -> listOf(TimerUseCase.Pause(
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is PickAndAddFileToOrganizerQuickAccessEvent -> listOf(JIFileUseCase.PickAndAddFileToOrganizerQuickAccess(
            organizer = event.organizer.toItem(),
            order = event.order,
            os = injector.instance(),
            repositories = repositories
        ))
        is PickAndAttachFileToDestination -> listOf(JIFileUseCase.PickAndAddFileAttachmentToDestination(
            destination = event.destination.toAttachmentDestination(),
            os = injector.instance(),
            repositories = repositories
        ))
        is PickLocalFileAndAddEvent -> listOf(JIFileUseCase.AddFileFromLocal(
            organizers = event.organizers.map { it.toItem() },
            os = injector.instance(),
            folder = event.folder,
            repositories = repositories
        ))
        is PinToCalendarEvent -> listOf(ScheduledItemUseCase.PinEntity(
            item = event.item.toItem<Entity>(),
            date = event.date.toDateTimeDate(),
            timeOfDay = event.timeOfDay.toTimeOfDay(),
            span = event.span.toSchedulingSpan(),
            order = event.order,
            repositories = repositories
        ))
        is RefreshCalendarSessionSubtasksEvent -> listOf(ScheduledItemUseCase.RefreshScheduledItemSubtasks(
            session = event.session.toScheduledItemIdentifier(),
            repositories = repositories
        ))
        is RefreshWidgetDataEvent -> listOf(WidgetUseCase.RefreshAll(widgetCenter = injector.instance(), repositories = repositories))
        is ReindexAllEvent -> listOf(SearchUseCase.Index(forceIndexAll = true, repositories = repositories))
        is RemoveAutoDoneCalendarSessionsToReviewEvent -> listOf(ScheduledItemUseCase.ConfirmAutoDoneOk(
            confirmations = event.confirmations.map { it.toAutoDoneSessionConfirmation() },
            repositories = repositories
        ))
        is RemoveCalendarSessionFromTimelineEvent -> listOf(TimelineUseCase.RemoveCalendarSession(
            calendarSession = event.calendarSession.toItem(),
            repositories = repositories
        ))
        is RemoveCollectionItemRelationsEvent -> listOf(NoteUseCase.RemoveCollectionItemRelations(
            item = event.item.toCollectionItemId(),
            toRemove = event.toRemove,
            repositories = repositories
        ))
        is RemoveDayBlockPlanEvent -> listOf(PlannerUseCase.RemoveDayBlockPlan(
            date = event.date.toDateTimeDate(),
            blockInfo = event.blockInfo,
            index = event.index,
            repositories = repositories
        ))
        is RemoveExternalCalendarSchedulerEvent -> listOf(SchedulerUseCase.RemoveExternalCalendar(
            dateScheduler = event.dateScheduler,
            repositories = repositories
        ))
        is ReorderEntitiesEvent -> listOf(OrderUseCase.Reorder(newOrders = event.newOrder.map { it.toItem() }, repositories = repositories))
        is ReorderScheduledItemsEvent -> listOf(ScheduledItemUseCase.Reorder(
            items = event.newOrder.map { it.toScheduledItemIdentifier() },
            repositories = repositories
        ))
        is ReschedulePastUnfinishedPlannerItemEvent -> listOf(PlannerUseCase.ReschedulePastUnfinishedPlannerItems(
            repositories = repositories,
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance()
        ))
        is ResumeTimerEvent -> listOf(TimerUseCase.Resume(
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is SaveManualTimerSessionEmbeddingEvent -> listOf(EmbeddingUseCase.SaveManualTimerSessionEmbedding(
            parentIdentifier = event.parentIdentifier.toScheduledItemIdentifier(),
            startedTimeMillis = event.startedTimeMillis,
            totalTimeMillis = event.totalTimeMillis,
            repositories = repositories
        ))
        is SaveNewGoalEvent -> listOf(GoalUseCase.SaveNew(
            newItemInfo = event.newItemInfo.toNewItemInfo(),
            mindmapSource = event.mindmapSource?.toMindmapSubtreeSource(),
            openOnCreate = event.openOnCreate,
            repositories = repositories
        ))
        is SaveNewScheduledItemFromInfoEvent -> listOf(ScheduledItemUseCase.SaveNewItemFromInfo(
            info = event.info.toScheduledItemInfo(),
            instanceInfo = event.instanceInfo?.toSchedulerInstanceInfo(),
            schedulingDate = event.schedulingDate.toSchedulingDate(),
            repeatSchedule = event.repeat?.toRepeatSchedule(),
            rangeSetter = event.parent?.toItem(),
            mindmapSource = event.mindmapSource?.toMindmapSubtreeSource(),
            openOnCreate = event.openOnCreate,
            repositories = repositories
        ))
        is SaveNewTaskEvent -> listOf(TaskUseCase.SaveNew(
            newItemInfo = event.newItemInfo.toNewItemInfo(),
            mindmapSource = event.mindmapSource?.toMindmapSubtreeSource(),
            openOnCreate = event.openOnCreate,
            repositories = repositories
        ))
        is SaveOutlineViewSettingsEvent -> listOf(AidingUseCase.SaveOutlineViewSettings(
            outline = event.outline.toItem(),
            settings = event.settings.toOutlineViewSettings(),
            repositories = repositories
        ))
        is SaveSubtasksViewExpandedSectionsEvent -> listOf(AidingUseCase.SaveSubtasksViewExpandedSections(
            parent = event.parent.toItem(),
            expandedSections = event.expandedSections,
            repositories = repositories
        ))
        is SaveUnitsEvent -> listOf(AidingUseCase.SaveUnits(
            newUnits = event.newOrUpdatedUnits.map { it.toMeasureUnit() },
            repositories = repositories
        ))
        is ScheduleCustomInstanceOfScheduledItemEvent -> listOf(SchedulerUseCase.ScheduleCustomInstanceOfScheduledItem(
            scheduler = event.scheduler,
            schedulingDate = event.date.toSchedulingDate(),
            repositories = repositories,
            preferences = preferences,
            order = event.order,
            customTimeOfDay = event.customTimeOfDay?.toTimeOfDay(),
            event = event
        ))
        is SchedulePlannerItemFromSubtaskNodesEvent -> listOf(SubtaskUseCase.SchedulePlannerItemFromSubtaskNodes(
            nodes = event.nodes,
            schedule = event.schedule.toSchedulingDateAndTime(),
            target = event.target.toSubtaskScheduleTargetType(),
            order = event.order,
            repositories = repositories,
            openOnDone = event.openOnDone
        ))
        is SelectTimerPreferencesEvent -> listOf(TimerUseCase.ApplyPreferences(
            preferences = event.preferences.toTimerPreferences(),
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is SendDebugInfoEvent -> listOf(FeedbackUseCase.SendDebugInfo(
            feedbackUtils = feedbackUtils,
            googleDrive = injector.instance(),
            preference = preferences,
            repositories = repositories
        ))
        is SendQuickFeedbackEvent -> listOf(FeedbackUseCase.SendFeedback(
            preference = preferences,
            feedbackText = event.message,
            feedbackUtils = feedbackUtils
        ))
        is SetCompletionStateForPlannerItemsEvent -> listOf(PlannerUseCase.SetCompletionStateForPlannerItems(
            items = event.sessions,
            toState = event.state.toCompletableItemState(),
            repositories = repositories,
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance()
        ))
        is SetExternalCalendarSyncEvent -> listOf(SchedulerUseCase.SetGoogleCalendarSync(
            dateScheduler = event.dateScheduler,
            sync = event.sync,
            repositories = repositories
        ))
        is SetGoalStateEvent -> listOf(GoalUseCase.SetGoalStateFromFilterOption(
            goal = event.goal,
            filter = event.state.toGoalStateFilterOption(),
            repositories = repositories
        ))
        is SetHabitDayCompletionGoalEvent -> listOf(HabitUseCase.SetDayCompletionGoal(
            habit = event.habit,
            dayCompletionsGoal = event.dayCompletion,
            applyToPastRecords = event.applyChangesToPastRecords,
            repositories = repositories
        ))
        is SetHabitEndConditionEvent -> listOf(HabitUseCase.SetEndCondition(
            habit = event.habit,
            endCondition = event.endCondition.toHabitEndCondition(),
            repositories = repositories
        ))
        is SetHabitRecordCompletionsEvent -> listOf(HabitUseCase.SetCompletionsForRecord(
            habit = event.habit,
            date = event.date.toDateTimeDate(),
            completions = event.completions,
            repositories = repositories
        ))
        is SetHabitRecordScheduledItemSlotStateEvent -> listOf(ScheduledItemUseCase.SetHabitSlotState(
            identifier = event.item.toScheduledItemIdentifier(),
            slotId = event.slotId,
            state = event.state.toHabitRecordSlotState(),
            repositories = repositories,
            notificationScheduler = notificationScheduler,
            event = event
        ))
        is SetMoodEvent -> listOf(MoodUseCase.SetMood(
            moodAndFeels = event.moodAndFeels?.toMoodAndFeels(),
            hasMood = event.entity.toItem(),
            repositories = repositories
        ))
        is SetObjectiveSubtaskStateEvent -> listOf(EmbeddingUseCase.SetObjectiveSubtaskState(
            subtaskId = event.subtask,
            newState = event.state.toCompletableItemState(),
            repositories = repositories
        ))
        is SetOrganizerCoverEvent -> listOf(CoverUseCase.SetCover(
            item = event.organizer.toItem(),
            photo = event.photo,
            repositories = repositories
        ))
        is SetScheduledItemHabitCompletionSubtaskStateEvent -> listOf(ScheduledItemUseCase.SetHabitCompletionSubtaskState(
            item = event.item.toScheduledItemIdentifier(),
            subtask = event.subtask,
            state = event.state.toHabitRecordSlotState(),
            repositories = repositories
        ))
        is SetScheduledItemSkippingDatesEvent -> listOf(ScheduledItemUseCase.SetSkippingDates(
            identifier = event.scheduledItem.toScheduledItemIdentifier(),
            dates = event.dates.map { it.toDateTimeDate() },
            repositories = repositories,
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance()
        ))
        is SetScheduledItemSubtaskNodeOrCompletableItemSubtaskStateEvent -> listOf(ScheduledItemUseCase.SetSubtaskNodeOrCompletableItemSubtaskState(
            item = event.item.toScheduledItemIdentifier(),
            subtask = event.subtask,
            state = event.state.toCompletableItemState(),
            repositories = repositories
        ))
        is SetSubtaskRepeatableEvent -> listOf(SubtaskUseCase.SetSubtaskRepeatable(
            subtaskId = event.subtask,
            repeatable = event.repeatable,
            repeatingGoal = event.repeatingGoal,
            repositories = repositories
        ))
        is SetTaskStageEvent -> listOf(TaskUseCase.SetStage(task = event.task, stage = event.stage.toTaskStage(), repositories = repositories))
        is ShareFilesToAppEvent -> listOf(JIFileUseCase.ShareFilesToApp(
            files = event.files.map { it.toDeviceFileInfo() },
            repositories = repositories
        ))
        is StartAssetDownloadEvent -> listOf(MediaUseCase.Download(asset = event.asset, repositories = repositories))
        is StartEmailEvent -> listOf(EnvironmentUseCase.StartSupportEmail(
            os = injector.instance(),
            preferences = preferences,
            repositories = repositories
        ))
        is StartLocalNotificationSchedulingEvent -> listOf(LocalNotificationUseCase.Schedule(
            notificationScheduler = notificationScheduler,
            repositories = repositories
        ))
        is StartNewInstanceForRecurringTaskEvent -> listOf(TaskUseCase.StartNewInstanceForRecurringTask(
            task = event.task,
            startingDate = event.startingDate?.toDateTimeDate(),
            repositories = repositories
        ))
        is StartSyncEvent -> listOf(SyncUseCase.SyncAndScheduleReminders(
            userDAO = userDAO,
            preference = preferences,
            repositories = repositories,
            environment = injector.instance(),
            userProvidedEncryptionInfo = event.userProvidedEncryptionInfo,
            quickSync = event.quickSync,
            firebase = firebase,
            googleCalendarApi = injector.instance(),
            forceSyncAll = event.syncAll,
            processKeeper = processKeeper,
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            appLifeCycleDelegate = injector.instance(),
            backend = backend,
            networking = injector.instance()
        ))
        is StartTimerEvent -> listOf(TimerUseCase.Start(
            session = event.session.toScheduledItemIdentifier(),
            customPreferences = event.preferences?.toTimerPreferences(),
            notifyWithInAppNotification = event.notifyStarted,
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is StopSchedulersOfParentEvent -> listOf(SchedulerUseCase.StopSchedulersOfParent(
            parent = event.parent.toItem(),
            repositories = repositories
        ))
        is StopTimerEvent -> listOf(TimerUseCase.Stop(
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is SubmitDataChangesToBackendEvent -> listOf(SyncUseCase.SubmitDataUpdate(
            data = event.data,
            backend = backend,
            repositories = repositories
        ))
        is TakeSnapshotForGoalEvent -> listOf(SnapshotUseCase.NewForGoal(goal = event.goal, repositories = repositories))
        is TakeSnapshotForHabitEvent -> listOf(SnapshotUseCase.NewForHabit(habit = event.habit, repositories = repositories))
        is TakeSnapshotForNoteEvent -> listOf(SnapshotUseCase.NewForNote(note = event.note, repositories = repositories))
        is TakeSnapshotForStatisticsEvent -> listOf(SnapshotUseCase.NewForStatistics(
            range = event.range.toStatisticsRange() as StatisticsRange.Bounded,
            medias = event.medias.map { it.toOnTimelineMediaSnapshot() },
            repositories = repositories
        ))
        is TakeSnapshotForTaskEvent -> listOf(SnapshotUseCase.NewForTask(task = event.task, repositories = repositories))
        is TestOnlyProcessAutoRepeatingObjectivesFinalizationEvent -> listOf(ObjectiveUseCase.TestOnlyProcessAutoRepeatingObjectivesFinalization(
            repositories = repositories
        ))
        is TimerChangeStartingTimeEvent -> listOf(TimerUseCase.ChangeStartingTime(
            startingTime = event.startingTime.toDateTime(),
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is TimerEditExecutingTargetEvent -> listOf(TimerUseCase.EditExecutingTarget(
            newTarget = event.newTarget.toScheduledItemIdentifier(),
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is TimerSwitchTargetEvent -> listOf(TimerUseCase.SwitchTarget(
            session = event.session.toScheduledItemIdentifier(),
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            repositories = repositories
        ))
        is ToggleShowFileInFileManagerEvent -> listOf(JIFileUseCase.ToggleFileShowInFileManager(
            file = event.file,
            showInFileManager = event.showInFileManager,
            folder = event.folder?.toFolderPath(),
            repositories = repositories
        ))
        is UncheckRemainingCollectionItemsEvent -> listOf(NoteUseCase.UncheckRemainingCollectionItems(
            collection = event.collection,
            repositories = repositories
        ))
        is UndoFinalizingCurrentRangeForRepeatableGoalEvent -> listOf(GoalUseCase.UndoFinalizingCurrentRangeOfRepeatableGoal(
            goal = event.goal,
            repositories = repositories
        ))
        is UpdateCommentEvent -> listOf(CommentUseCase.SaveEdit(comment = event.comment, text = event.text, repositories = repositories))
        is UpdateLastUsedContextEvent -> listOf(AidingUseCase.UpdateLastUsedContext(context = event.items, repositories = repositories))
        is UpdateOnTimelineInfoEvent -> listOf(TimelineUseCase.UpdateOnTimelineInfo(
            onTimelineInfo = event.info.toOnTimelineInfo(),
            repositories = repositories
        ))
        is UpdateScheduledItemDoneStateEvent -> listOf(ScheduledItemUseCase.UpdateScheduledItemDoneState(
            identifier = event.scheduledItem.toScheduledItemIdentifier(),
            state = event.state.toCompletableItemState(),
            endDate = event.endDate?.toDateTimeDate(),
            repositories = repositories,
            notificationScheduler = notificationScheduler,
            notificationHelper = injector.instance(),
            event = event
        ))
        is UpdateTimerSessionEmbeddingEvent -> listOf(EmbeddingUseCase.UpdateTimerSessionEmbedding(
            embeddingId = event.embeddingId,
            startedTimeMillis = event.startedTimeMillis,
            totalTimeMillis = event.totalTimeMillis,
            repositories = repositories
        ))
        is UploadAssetsEvent -> listOf(MediaUseCase.Upload(
            assets = event.assets,
            repositories = repositories,
            processKeeper = processKeeper,
            preferences = preferences,
            forceUpload = event.forceUpload
        ))
        is AddCalendarSessionFromSubtaskNodesEvent -> listOf(SubtaskUseCase.SchedulePlannerItemFromSubtaskNodes(
            nodes = event.nodes,
            schedule = event.schedule.toSchedulingDateAndTime(),
            target = SubtaskScheduleTargetType.CalendarSession,
            order = event.order,
            repositories = repositories,
            openOnDone = event.openOnDone
        ))
        is DeleteOversizedAssetsEvent -> event.assetIds.map { MediaUseCase.DeleteAssetById(assetId = it, repositories = repositories) }
        is DeleteHabitEvent -> listOf(EntityUseCase.Delete(item = event.habit.toItem(HabitModel), repositories = repositories))
        is DeleteNoteEvent -> listOf(EntityUseCase.Delete(item = event.note.toItem(NoteModel), repositories = repositories))
        is DeleteTaskEvent -> listOf(EntityUseCase.Delete(item = event.task.toItem(TaskModel), repositories = repositories))
        is DeleteTemplateEvent -> listOf(EntityUseCase.Delete(item = event.template.toItem(TemplateModel), repositories = repositories))
        is DeleteTrackerEvent -> listOf(EntityUseCase.Delete(item = event.tracker.toItem(TrackerModel), repositories = repositories))
        is DeleteSchedulerEvent -> listOf(EntityUseCase.Delete(item = event.dateScheduler.toItem(SchedulerModel), repositories = repositories))
        is DeleteEmbeddingEvent -> listOf(EntityUseCase.Delete(item = event.embeddingId.toItem(EmbeddingModel), repositories = repositories))
        is DeleteOrganizerEvent -> listOf(EntityUseCase.Delete(item = event.organizer.toItem(), repositories = repositories))
        is FinalizeCurrentRangeForRepeatableGoalEvent -> listOf(ObjectiveUseCase.FinalizeCurrentRangeOfRepeatableObjective(
            objective = event.goal.toItem(GoalModel),
            repositories = repositories
        ))
        is RemoveScheduledItemEvent -> listOf(PlannerUseCase.BatchRemoveScheduledItems(
            identifiers = listOf(event.identifier.toScheduledItemIdentifier()),
            repositories = repositories,
            notificationScheduler = notificationScheduler
        ))
        is MoveBlockSegmentToAnotherDateEvent -> listOf(PlannerUseCase.MoveDayBlockPlan(
            originalDate = event.originalDate.toDateTimeDate(),
            targetDate = event.targetDate.toDateTimeDate(),
            targetRange = event.targetRange?.toTimeOfDayRange(),
            blockInfo = event.blockInfo,
            index = event.index,
            repositories = repositories
        ))
        is MoveOutlineNodeEvent -> listOf(OutlineUseCase.MoveNode(
            node = event.node,
            toParentNode = event.toParentNode,
            order = event.order,
            repositories = repositories
        ))
        is MoveSubtaskNodeToSectionEvent -> listOf(SubtaskUseCase.MoveSubtaskToSection(
            subtaskNode = event.subtaskNode,
            section = event.section,
            repositories = repositories
        ))
        is NewSchedulerForParentEvent -> listOf(SchedulerUseCase.NewForParent(
            parent = event.timeframeProvider.toItem(),
            schedule = event.schedule.toSchedulingDateAndTime(),
            itemInfo = event.itemInfo.toScheduledItemInfo(),
            repositories = repositories
        ))
        is ScheduleCustomDateForReminderSchedulerEvent -> listOf(SchedulerUseCase.ScheduleCustomDateForReminderScheduler(
            scheduler = event.scheduler,
            date = event.date.toDateTimeDate(),
            repositories = repositories
        ))
        is ScheduleCustomDateForThemeEvent -> listOf(SchedulerUseCase.ScheduleCustomDateForTheme(
            scheduler = event.scheduler,
            date = event.date.toDateTimeDate(),
            repositories = repositories
        ))
        is SetThemesForDateQuickEvent -> listOf(PlannerUseCase.SetThemesForDateQuick(
            themes = event.themes,
            dates = event.dates.map { it.toDateTimeDate() },
            addToExcludedThemes = event.addToExcludedThemes,
            repositories = repositories
        ))
        is StopTimerLiveNotificationEvent -> listOf(TimerUseCase.StopTimerNotification(
            processKeeper = processKeeper,
            timerState = event.timerState,
            repositories = repositories
        ))
        is RefreshTimerNotificationAndWidgetsEvent -> listOf(TimerUseCase.RefreshNotificationAndWidgets(
            state = viewState.timerState,
            cachedTarget = viewState.timerTargetCached,
            processKeeper = processKeeper,
            widgetCenter = injector.instance(),
            repositories = repositories
        ))
        is LoadUnitsAndTimerPreferencesEvent -> listOf(AidingUseCase.LoadUnits(repositories = repositories))
        // LoadUserInfoEvent is a singleton. Its use case needs only the userDAO held by this
        // composer, and nothing from the injector or the view state.
        LoadUserInfoEvent -> listOf(UserUseCase.GetUserInfo(userDAO))
        // LogoutEvent builds the same Logout use case as AgreeToDeleteAnonymousDataEvent, with the
        // dependency resolved from the injector on each mapping.
        LogoutEvent -> listOf(UserUseCase.Logout(injector.instance()))
        is HasAnonymousDataToRestoreEvent -> listOf(SyncUseCase.SendRestoreAnonymousDataRequest(requestByUser = false, anonymousUid = event.anonymousUid, preferences = preferences, feedbackUtils = feedbackUtils))
        is MarkAsNeedToRestoreAnonymousDataAfterLogInEvent -> listOf(SyncUseCase.MarkAsNeedToRestoreAfterLogIn(
            uid = viewState.uid,
            preferences = preferences
        ))
        is GuideOverviewDoneEvent -> listOf(AppUseCase.EditPreferences(preferences = preferences) {
            // The lambda receives the preferences to edit as `it`, and this call sets the
            // guide-overview flag on them to true. There is no path here that sets the flag back
            // to false.
            it.setGuideOverviewDone(true)
            // The lambda's last expression is its result: a list holding the GUIDE_OVERVIEW_DONE
            // key, which names the preference this edit touched. If this lambda comes to change
            // more preferences, their keys belong in this list as well.
            listOf(Preferences.GUIDE_OVERVIEW_DONE)
        })
        // Entity saves, loads and edits whose results UserResultComposer reads together with these events.
        is SaveEntityEvent -> {
            // The entity reference is turned into an item once. Its model and id are reused both
            // for parsing and for whichever save use case is chosen below.
            val item = event.entity.toItem<Entity>()
            // The serialized entity data is parsed by the item's own model, so data sent for one
            // kind of entity is read with that kind's parser.
            val data = item.model.parseEntityData<Entity>(event.entityData)
            // This is null when the event carries no timeline placement, and that null decides
            // which save use case is built below.
            val onTimelineInfo = event.onTimelineInfo?.toOnTimelineInfo()
            // When the event carries timeline placement, the entity is saved with SaveTimelineItem
            // together with that placement. Otherwise a plain Save runs. Only the plain Save
            // receives event.notifyDatabaseChanged, so that flag has no effect on saves that carry
            // timeline info. Both branches pass the event itself, which is what lets the result
            // composer pair the outcome with this request.
            listOf(
                if (onTimelineInfo != null) EntityUseCase.SaveTimelineItem(data, onTimelineInfo, item.model, item.id, repositories, event = event)
                else EntityUseCase.Save(data, item.model, item.id, repositories, notifyChanged = event.notifyDatabaseChanged, event = event)
            )
        }
        is SaveAndViewEntityEvent -> {
            // The mapping matches SaveEntityEvent's plain branch, except that timeline info and
            // notifyChanged are never read. Save therefore runs with its own default for
            // notifyChanged.
            val item = event.entity.toItem<Entity>()
            // The event is passed along so its result can be told apart from an ordinary save.
            // That is how the screen knows to open the entity afterwards.
            listOf(EntityUseCase.Save(item.model.parseEntityData<Entity>(event.entityData), item.model, item.id, repositories, event = event))
        }
        is ViewEntityEvent -> listOf(EntityUseCase.Load(event.entity.toItem<Entity>(), repositories, event))
        is SetArchiveEntityEvent -> listOf(EntityUseCase.EditUsingEntityData(event.archivable.toItem<Entity>(), repositories, event) {
            (it as ArchivableEntityData<*>).apply { archived = event.archived }
        })
        is ToggleArchiveForNote -> listOf(EntityUseCase.EditUsingEntityData(event.note.toItem(NoteModel), repositories, event) {
            (it as NoteData).apply { archived = !archived }
        })
        is TogglePinnedForNote -> listOf(EntityUseCase.EditUsingEntityData(event.note.toItem(NoteModel), repositories, event) {
            (it as NoteData).apply { pinned = !pinned }
        })
        // The same edits the notes list / timeline composers make for their own toggle events.
        is ToggleHideFromMainForNote -> listOf(EntityUseCase.EditUsingEntityData(event.note.toItem(NoteModel), repositories, event) {
            (it as NoteData).apply { visibility = if (visibility.hiddenFromMain) Visibility.NoRestriction else Visibility.HiddenFromMain }
        })
        is SetEntityColorEvent -> listOf(CoverUseCase.SetCustomSwatches(event.color?.toColor()?.toSwatch(), event.entity.toItem<HasSwatch>(), repositories))
        is SetTimelineRecordVisibilityEvent -> listOf(EntityUseCase.EditUsingEntityData(event.id.toItem(TimelineRecordModel), repositories, event) {
            (it as TimelineRecordData).apply { visibility = event.visibility.toTimelineVisibility() }
        })
        is DeleteEntryEvent -> listOf(EntityUseCase.Delete(item = event.entry.toItem(TimelineRecordModel), repositories = repositories))
        // Habit fields set through HabitUseCase.Edit.
        is SetHabitDefaultTimeOfDayEvent -> listOf(HabitUseCase.Edit(event.habit, repositories) { copy(defaultTimeOfDay = event.timeOfDay?.toTimeOfDay()) })
        is SetHabitStateEvent -> listOf(HabitUseCase.Edit(event.habit, repositories) { copy(state = event.state.toHabitState()) })
        is SetHabitSubtaskDisplayModeEvent -> listOf(HabitUseCase.Edit(event.habit, repositories) { copy(subtaskDisplayMode = event.mode.toSubtaskDisplayMode()) })
        // Flags and defaults kept in the cross-device preferences (AidingInfo.Preferences).
        is DoneIntroducingUserGuideEvent -> listOf(AidingUseCase.EditCrossDevicesPreferences(repositories, preferences) { it.copy(doneIntroducingUserGuide = true) })
        is DoneIntroducingOtherPlatformsEvent -> listOf(AidingUseCase.EditCrossDevicesPreferences(repositories, preferences) { it.copy(doneIntroducingOtherPlatforms = true) })
        is DonePrivacyPolicyChangedEvent -> listOf(AidingUseCase.EditCrossDevicesPreferences(repositories, preferences) { it.copy(donePrivacyPolicyChanges_8_6 = true) })
        is DoneGettingStartedVideoEvent -> listOf(AidingUseCase.EditCrossDevicesPreferences(repositories, preferences) { it.copy(doneIntroducingGettingStartedVideo = true) })
        is DoneGettingStartedVideoSeriesEvent -> listOf(AidingUseCase.EditCrossDevicesPreferences(repositories, preferences) { it.copy(doneIntroducingGettingStartedVideoSeries = true) })
        is DoneProductHuntLaunchBulletinEvent -> listOf(AidingUseCase.EditCrossDevicesPreferences(repositories, preferences) { it.copy(doneProductHuntLaunchBulletin = true) })
        is SaveTimerDefaultPreferencesEvent -> listOf(AidingUseCase.EditCrossDevicesPreferences(repositories, preferences) { it.copy(timerPreferences = event.preferences.toTimerPreferences()) })
        // Events whose only effect is a result of this screen.
        is NavigateToViewEvent -> listOf(JustResult(ToNavigateTo(event.viewControllerInfo)))
        is ShowInAppNotificationEvent -> listOf(JustResult(ToShowInAppNotification(event.notification)))
        is ShowTimerEvent -> listOf(JustResult(ToggleTimerVisibility))
        is RequireLogInAuthIssueEvent -> listOf(JustResult(ToRequireLogInAuthIssue))
        is AppResumedToForegroundEvent -> listOf(JustResult(ToStartLock))
        is AppToBackgroundEvent -> listOf(JustResult(AppToBackgrounded))
        // Events that build their own use case.
        is AddFilesToInboxEvent, is AddInboxItemEvent, is CheckSyncInfoEvent, is ClearLocalNotificationEvent,
        is ConfirmBulkDeleteWithFileChoiceEvent, is ConfirmDeleteWithFileChoiceEvent,
        is DuplicateSubtaskNodesToObjectiveEvent, is DuplicateSubtaskSectionEvent, is FileDropChunkEvent,
        is FileDropCompleteEvent, is FileDropStartEvent, is HandledRemoteTimerActionEvent, is MoveSubtaskNodeToRootEvent,
        is MoveSubtaskNodesToObjectiveEvent, is PickFromGalleryAndAddToInboxEvent, is PickLocalFileAndAddToInboxEvent,
        is RestoreFromTrashEvent, is ScheduleHabitEvent, is UpdateAssetMetadataEvent -> listOf(event.toUseCase(injector))
        // Handled by UserCoordinator itself (its listenToEvent).
        is RequestAssetDownloadEvent, is RequestAssetUploadEvent, is SyncDataAndScheduleRemindersRequestEvent,
        is DisableWifiUploadOnlyAndSyncEvent, is SyncDataRequestWithUserProvidedEncryptionInfoEvent, is SyncAllRequestEvent,
        is ViewAttachedEvent -> emptyList()
        // Entity edits of the User hub: organizing, renaming, archiving, states and settings stored on the entity.
        is OrganizeTimelineItemEntryEvent -> listOf(EntityUseCase.EditUsingEntityData(event.timelineItemEntry.toItem(TimelineRecordModel), repositories, event) {
            (it as TimelineRecordData).apply { organizers = event.labels.map { label -> label.toItem() } }
        })
        is OrganizeWriteLaterEvent -> listOf(TodoUseCase.Edit(event.todo, repositories) { todo, _ ->
            todo.copy(metaData = todo.metaData.changed(repositories.shouldEncrypt), organizers = event.labels.map { it.toItem() })
        })
        is UpdateWriteLaterEvent -> listOf(TodoUseCase.Edit(event.todo, repositories) { todo, _ ->
            todo.copy(metaData = todo.metaData.changed(repositories.shouldEncrypt), title = event.title)
        })
        is PrepareMediaForNewItemEvent -> listOf(MediaUseCase.NewMedias(event.files.map { it.toDeviceFileInfo() }, null, repositories, event))
        is RemoveHabitLinkedCollectionEvent -> listOf(HabitUseCase.Edit(event.habit, repositories) { copy(linkedCollections = linkedCollections - event.collection) })
        is RemoveOrganizerSectionEvent -> listOf(EntityUseCase.EditUsingEntityData(event.organizer.toItem<Organizer>(), repositories, event) {
            (it as OrganizerEntityData<*>).apply {
                // A null viewConfigs is first replaced by the default configuration for the
                // organizer's model. The cast to OrganizerModel is needed because
                // toItem<Organizer>() yields the general model type. removeSection then receives
                // the four flags from the event, and the result is written back. After the first
                // removal the organizer therefore holds explicit configs, and later removals start
                // from those instead of the defaults.
                viewConfigs = (viewConfigs ?: OrganizerViewConfigs.defaultValue(event.organizer.toItem<Organizer>().model as OrganizerModel<out Organizer>))
                    .removeSection(event.dashboard, event.quickAccess, event.planner, event.journal)
            }
        })
        is RenameEntityEvent -> listOf(EntityUseCase.EditUsingEntityData(event.entity.toItem<Entity>(), repositories, event) {
            (it as HasTitleEntityData<*>).apply { title = event.title }
        })
        is RenameFolderEvent -> listOf(EntityUseCase.EditUsingEntityData(event.folder.toItem(FolderModel), repositories, event) {
            (it as FolderData).apply { title = event.title }
        })
        is UpdateFeelEvent -> listOf(EntityUseCase.EditUsingEntityData(event.feel.toItem(FeelModel), repositories, event) {
            (it as FeelData).apply { title = event.newTitle }
        })
        is SaveDayStructureEvent -> {
            // The day structure is converted once and shared by every day and by the theme edit.
            // For example, two days with alsoApplyBlocksToPrimaryTheme set and themes [T1, T2]
            // produce three use cases: a save for each day, then one edit giving T1 the blocks.
            // With the flag off, or with no themes, only the two saves remain. With no days and
            // the flag off, the list is empty. The theme edit is built without the event, unlike
            // the day saves.
            val dayStructure = event.dayStructure.toDayStructure()
            // Each day gets the structure as its own day item; the primary (first) theme may also take its blocks.
            event.days.map { EntityUseCase.Save(DayItemData.dayStructure(dayStructure, it.toDateTimeDate()), DayItemModel, null, repositories, event = event) } +
                listOfNotNull(dayStructure.themes.firstOrNull()?.takeIf { event.alsoApplyBlocksToPrimaryTheme }?.let { theme ->
                    EntityUseCase.EditUsingEntityData(theme.toItem(DayThemeInfoModel), repositories) { (it as DayThemeInfoData).apply { blocks = dayStructure.blocks } }
                })
        }
        is SaveDefaultWidgetConfigEvent -> listOf(WidgetUseCase.SaveConfig(event.widget.toAppWidget(), injector.instance(), true, event, repositories))
        is SaveDraftCalendarSessionEvent -> {
            // The draft takes the event's id in place of whatever id the data carried, so the
            // replacement below matches on event.id. The result of toCalendarSessionInfo is cast
            // to Draft, and data that converts to any other kind of session fails here with a cast
            // exception.
            val draft = event.data.copy(id = event.id).toCalendarSessionInfo() as CalendarSessionInfo.Draft
            // replaceOrAdd is given a match on the draft's id and the new draft. A stored draft
            // with event.id is swapped for the new one; if none matches, the draft is added. For
            // example, drafts [a, b] with event.id b keep a and replace b, while event.id c keeps
            // both and adds the new draft. The other drafts on the task are left as they are.
            listOf(EntityUseCase.EditUsingEntityData(event.task.toItem(TaskModel), repositories, event) {
                (it as TaskData).apply { draftSessions = draftSessions.replaceOrAdd({ session -> session.id == event.id }) { draft } }
            })
        }
        is SaveEmbeddingPanelEvent -> listOf(EntityUseCase.EditUsingEntityData(event.embedding.toItem(EmbeddingModel), repositories, event) {
            (it as EmbeddingData).apply { panelConfigs = event.configs.toPanelConfigs() }
        })
        is SaveObjectiveKPIInfoEvent -> {
            // The KPI is converted once, and both the predicate and the save helper below capture
            // it.
            val kpi = event.kpiInfo.toKPIInfo()
            // Only entries of the KPI variant with the same id match. Every other kind of
            // CompletableItemKPIInfo in a list is never treated as this KPI, so those entries
            // cannot be replaced by it.
            val isSaved = { info: CompletableItemKPIInfo -> info is CompletableItemKPIInfo.KPI && info.id == kpi.id }
            // The helper wraps the KPI in CompletableItemKPIInfo.KPI and replaces a matching entry
            // or adds one. It returns a new list, which each branch assigns back to the field it
            // came from.
            val save = { kpis: List<CompletableItemKPIInfo> -> kpis.replaceOrAdd(isSaved) { CompletableItemKPIInfo.KPI(kpi) } }
            // The objective is loaded as a generic entity, so the edit lambda below must find out
            // the concrete kind of data itself.
            listOf(EntityUseCase.EditUsingEntityData(event.objective.toItem<Entity>(), repositories, event) {
                // Tasks and habits keep a single kpis list and always use the save helper. A goal
                // first checks otherKPIs. If the KPI is already there, updateKPI changes it in
                // place in that list. Otherwise the KPI is replaced or added in primaryKPIs, so a
                // KPI new to a goal always lands in its primary list. Any other data kind is
                // returned unchanged, and the event then edits nothing.
                when (it) {
                    is TaskData -> it.apply { kpis = save(kpis) }
                    is HabitData -> it.apply { kpis = save(kpis) }
                    is GoalData -> it.apply { if (otherKPIs.any(isSaved)) otherKPIs = otherKPIs.updateKPI(kpi) else primaryKPIs = save(primaryKPIs) }
                    else -> it
                }
            })
        }
        is SendSyncErrorReportEvent -> listOf(FeedbackUseCase.SendFeedback(preference = preferences, feedbackText = "", feedbackUtils = feedbackUtils, errorMessage = event.message))
        is SetArchiveStateForEntitiesEvent -> listOf(EntityUseCase.BatchEdit(event.ids.map { it.toItem(event.model.toEntityModel<Entity>()) }, repositories, event) {
            (it as ArchivableEntityData<*>).apply { archived = event.archived }
        })
        is SetCollectionItemCompletableStateEvent -> listOf(EntityUseCase.EditUsingEntityData(event.item.toItem(EmbeddingModel), repositories, event) {
            (it as EmbeddingData).apply { setCollectionItemState(event.state.toCompletableItemState()) }
        })
        is SetCollectionItemsCompletableStateEvent -> listOf(EntityUseCase.BatchEdit(event.ids.map { it.toItem(EmbeddingModel) }, repositories, event) {
            (it as EmbeddingData).apply { setCollectionItemState(event.state.toCompletableItemState()) }
        })
        is SetPanelMinimizationEvent -> listOf(
            AppUseCase.EditPreferences(preferences = preferences, event = event) {
                // The lambda receives the preferences as `it` and records the minimized state for
                // this panel. Each panel has its own entry, so minimizing one panel leaves the
                // others as they were.
                it.setPanelMinimized(event.panel, event.minimized)
                // The returned key is built from the panel's string form. A panel whose string
                // form is abc gives the key panelMinimized-abc. The second use case in the list
                // then reports a database change for the panel's embedding item, so anything
                // observing that embedding hears about a change that was stored only in
                // preferences.
                listOf("panelMinimized-${event.panel}")
            },
            EntityUseCase.NotifyDatabaseChanged(event.panel.toItem(EmbeddingModel))
        )
        is SetProjectFinishingStateEvent -> listOf(EntityUseCase.EditUsingEntityData(event.progress.toItem(ProjectModel), repositories, event) {
            (it as ProjectData).apply { dateEnded = if (event.finished) DateTimeDate.today() else null }
        })
        is SetRepeatForScheduledItemEvent -> listOf(SchedulerUseCase.PrepareForScheduledItem(
            identifier = event.session.toScheduledItemIdentifier(),
            repeat = event.repeat.toRepeatSchedule(),
            alsoSaveDataBeforeCreatingNew = null,
            repositories = repositories
        ))
        is UpdateCollectionItemPropertiesEvent -> listOf(EntityUseCase.EditUsingEntityData(event.item.toItem(EmbeddingModel), repositories, event) {
            (it as EmbeddingData).apply {
                // The incoming property values are folded into the existing list, with null
                // treated as empty. Each one replaces an old value with the same id or is added.
                // For example, existing [p1=x, p2=y] with incoming [p2=z, p3=w] ends with p1=x,
                // p2=z and p3=w present. Properties the event does not mention are kept, so this
                // event can change or add values but never remove one.
                properties = event.properties.map { property -> property.toPropertyValue() }.fold(properties.orEmpty()) { all, property ->
                    all.replaceOrAdd({ old -> old.id == property.id }) { property }
                }
            }
        })
        is ViewTimelineOfRangeEvent -> {
            // The week start is read once from preferences and used in both steps of the range
            // computation, so the range and its days agree on where a week begins.
            val weekStart = preferences.getWeekStart()
            // The event's range type is applied to the chosen day with that week start, then
            // turned into a range of days with the same week start. Changing the week preference
            // can shift which days a week-type range covers, while a single-day range is left as
            // it was.
            val range = event.rangeType.toCalendarRangeType().ofDay(event.dayOfRange.toDateTimeDate(), weekStart).dayRange(weekStart)
            // A missing scope falls back to TimelineScope.Main(). The range is attached to the
            // scope, and the only effect is a navigation result for this screen: no data is read
            // or written.
            listOf(JustResult(ToNavigateTo(NewTimelineViewController.scoped((event.scope?.toTimelineScope() ?: TimelineScope.Main()).withRange(range)))))
        }
        // No use case is known for the other events (older events that nothing fires any more among them).
        else -> emptyList()
    }
}

/**
 * Sets a collection item's state: completing it stamps the time of completion, any other state
 * clears it.
 */
private fun EmbeddingData.setCollectionItemState(state: CompletableItemState) {
    // The new state is written as given, with no check against the item's previous state.
    completableItemState = state
    // Only the Completed state stamps completedAt with the current time; every other state,
    // including the other ended states, sets it to null. Completing an item that is already
    // completed restamps the time, and moving it back to any other state erases the stamp.
    completedAt = if (state is CompletableItemState.Ended.Completed) DateTime.now() else null
}
