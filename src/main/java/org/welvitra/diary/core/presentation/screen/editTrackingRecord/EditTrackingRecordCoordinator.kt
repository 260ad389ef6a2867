/*
 * Sets up the generic entity editor for tracking records by giving its base coordinator four
 * lambdas. The first builds data for a new record from the parent tracker. The second restores
 * data from its serialized form. The third picks the snackbar shown after a save, and the fourth
 * converts a record for display. The subclass itself only starts event emission and loading.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import component.architecture.EditEntityConfigs
import component.architecture.editEntity.EditEntityCoordinator
import entity.TrackingRecord
import entity.entityData.TrackingRecordData
import entity.support.ui.UIEntity
import entity.support.ui.toUITrackingRecord
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTracker
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId
import presentation.support.InAppNotification
import serializable.TrackingRecordDataSerializable

/**
 * A new record needs item info that carries a parent entity whose id names an existing tracker. A
 * missing parent throws a NullPointerException from the !!, and an unknown id throws
 * IllegalStateException. The snackbar says "added" only for New configs and "saved" for every
 * other config, and it carries the record's creation date. In toUI an empty organizer list becomes
 * null, so an empty list and no list behave alike.
 */
class EditTrackingRecordCoordinator(
        id: ViewControllerId,
        configs: EditEntityConfigs,
        repositories: Repositories,
        preferences: Preferences,
        injector: DirectDI,
        viewState: EditTrackingRecordViewState,
        eventComposer: EditTrackingRecordEventComposer,
        resultComposer: EditTrackingRecordResultComposer
) : EditEntityCoordinator<TrackingRecord, EditTrackingRecordViewState, EditTrackingRecordEvent, EditTrackingRecordEventComposer>(
        id,
        configs,
        TrackingRecordModel,
        repositories,
        preferences,
        injector,
        "EditTrackingRecord",
        viewState,
        eventComposer,
        resultComposer,
        newEntityData = { newItemInfo: NewItemInfo ->
            val parentId = newItemInfo.parentEntity!!.id
            val tracker = repositories.getTracker(parentId)
                    ?: throw IllegalStateException("Tracker not found: $parentId")
            TrackingRecordData.fromNewItemInfo(newItemInfo, tracker)
        },
        parseEntityData = { parse(TrackingRecordDataSerializable.serializer(), it).toTrackingRecordData() },
        getSavedNotification = { uiTrackingRecord: UIEntity<TrackingRecord> ->
            val message = when (configs) {
                is EditEntityConfigs.New -> DI.strings.notify_added_something(something = DI.strings.tracking_record.lowercase())
                else -> DI.strings.notify_saved_something(something = DI.strings.tracking_record.lowercase())
            }
            InAppNotification.snackBarViewOnTimeline(text = message, date = uiTrackingRecord.entity.metaData.dateCreated.toDateTimeDate())
        },
        toUI = { trackingRecord: TrackingRecord ->
            // Organizers given with the new item, or null when there are none
            val addedOrganizers = (configs as? EditEntityConfigs.New.WithItemInfo)?.newItemInfo?.organizers.let { if (it.isNullOrEmpty()) null else it }
            trackingRecord.toUITrackingRecord(repositories, null, true, addedOrganizers)
        }
) {
    // This runs after the superclass constructor has already received every lambda above.
    init {
        startEventEmission()
        startLoading()
    }
}
