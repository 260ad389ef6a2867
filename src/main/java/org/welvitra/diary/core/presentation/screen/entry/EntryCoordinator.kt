/*
 * Coordinates the timeline record edit screen by giving the generic edit-entity coordinator three
 * record-specific functions: one builds new record data from item info and an optional template,
 * one parses serialized record data, and one converts the record to its UI form. When the entity
 * first becomes ready for a new entry opened with item info, the coordinator may start a place
 * lookup. When the screen is destroyed as a new entry, it fires an app-wide event. Event emission
 * starts in the init block, which runs after the base class is constructed.
 */
package org.welvitra.diary.core.presentation.screen.entry

import component.architecture.EditEntityConfigs
import component.architecture.editEntity.EditEntityCoordinator
import entity.TimelineRecord
import entity.entityData.TimelineRecordData
import entity.support.ui.UIEntity
import entity.support.ui.UITimelineRecord
import entity.support.ui.toUITimelineRecord
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.NewEntryCreated
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.autoAddLocation
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.includeNestedOrganizersIfNeeded
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.screen.entry.EntryConfigs
import presentation.screen.entry.asEditEntityConfigs
import serializable.TimelineRecordDataSerializable
import utils.getPlaces

class EntryCoordinator internal constructor(
    id: ViewControllerId,
    injector: DirectDI,
    val entryConfigs: EntryConfigs,
    repositories: Repositories,
    preferences: Preferences,
    viewState: EntryViewState,
    eventComposer: EntryEventComposer,
    resultComposer: EntryResultComposer
): EditEntityCoordinator<TimelineRecord, EntryViewState, EntryEvent, EntryEventComposer>(
    id = id,
    configs = entryConfigs.asEditEntityConfigs(),
    model = TimelineRecordModel,
    repositories = repositories,
    preferences = preferences,
    injector = injector,
    viewType = "Entry",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer,
    newEntityData = { newItemInfo -> coroutineScope {
        // Both lookups run at the same time inside coroutineScope, and both are awaited before the
        // data is built. If either one fails, the other is cancelled and the failure propagates to
        // the caller.
        val effectiveNewItemInfo = async { newItemInfo.includeNestedOrganizersIfNeeded(repositories) }
        val template = async { repositories.templates.getItem(newItemInfo.template) }
        // ofWriteLater is read through a cast to EntryConfigs.New. Any other EntryConfigs subtype
        // would make the cast throw ClassCastException.
        TimelineRecordData
                .withNewItemInfo(effectiveNewItemInfo.await(), (entryConfigs as EntryConfigs.New).ofWriteLater)
                .apply {
                    // If the lookup finds no template, the data stays exactly as withNewItemInfo
                    // built it.
                    template.await()?.let { applyTemplate(it) }
                }
    } },
    parseEntityData = { string -> parse(TimelineRecordDataSerializable.serializer(), string).toTimelineRecordData() },
    toUI = {it.toUITimelineRecord(repositories, true)}
) {

    override fun onEntityReadyOnce(ui: UIEntity<TimelineRecord>) {
        super.onEntityReadyOnce(ui)
        // handle new item created
        if (configs is EditEntityConfigs.New.WithItemInfo){
            setupNewEntryDataEvent(configs.newItemInfo, ui as UITimelineRecord)
        }
    }

    // Kotlin runs this block after the superclass constructor, so the base coordinator is fully
    // set up before emission begins.
    init {
        startEventEmission()
    }

    override fun destroy() {
        // For new entries the event fires on every destroy, before the base class cleans up.
        if (entryConfigs is EntryConfigs.New) EventBus.fire(NewEntryCreated)
        super.destroy()
    }

    private fun setupNewEntryDataEvent(newItemInfo: NewItemInfo, ui: UITimelineRecord) {
        // The lookup runs only when the item info holds no place organizer and the
        // auto-add-location preference is on. Its helpers are resolved from DI when this method
        // runs.
        if (newItemInfo.organizers.getPlaces().isEmpty() && preferences.autoAddLocation) {
            val di = injector.directDI
            val permissionHelper: PermissionHelper = di.instance()
            val googlePlacesFinder: GooglePlacesFinder = di.instance()
            val coordinateProvider: CoordinateProvider = di.instance()
            processUseCase(PlaceUseCase.GetPlaceToAdd(
                    permissionHelper,
                    googlePlacesFinder,
                    coordinateProvider,
                    repositories
            ))
        }

    }

}
