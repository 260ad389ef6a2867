/*
 * Builds and restores the controller for the tracking-record edit screen. The companion's viewInfo
 * and newRecord describe what to edit as serialized EditEntityConfigs inside a ViewControllerInfo
 * tagged "EditTrackingRecord". newInstance later reads those configs back from the same info. It
 * builds an EditTrackingRecordModule for them, extends the given injector with that module and
 * resolves the controller from the result. The controller itself only turns its view state into a
 * map, going through the render-data form.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import component.architecture.EditEntityConfigs
import entity.support.ChildEntityId
import entity.support.toItem
import entity.support.uniqueId
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.EditEntityConfigsSerializable
import serializable.toSerializable
import utils.extend

class EditTrackingRecordViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
): BaseKodeinViewController<EditTrackingRecordViewState, EditTrackingRecordCoordinator, EditTrackingRecordEvent>(
    injector.instance(),
    injector.instance(),
    injector,
    mutableMapOf(),
    parentViewControllerId
) {
    /**
     * The map is built from RDEditTrackingRecordState rather than from the view state directly, so
     * it holds the converted render-data fields.
     */
    override fun EditTrackingRecordViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * The configs depend on the kind of child id. An existing record is opened by its own id,
         * and that id is also used as the controller id, so opening the same record again gives
         * the same controller id. A date-based id starts a new record under the tracker, created
         * on that date at the current local time, and is keyed by the id's uniqueId.
         */
        fun viewInfo(id: ChildEntityId, tracker: String): ViewControllerInfo {
            return when(id) {
                is ChildEntityId.Id -> ViewControllerInfo(
                    "EditTrackingRecord",
                    EditEntityConfigs.Existing(id.id, tracker).toSerializable().stringify(),
                    id.id
                )
                is ChildEntityId.OfDate -> ViewControllerInfo(
                    "EditTrackingRecord",
                    EditEntityConfigs.New.WithItemInfo(
                        NewItemInfo(
                            parentEntity = id.parent.toItem(TrackerModel),
                            dateCreated = id.date.toDateTimeWithCurrentLocalTime()
                        ),
                        parentEntityId = tracker
                    ).toSerializable().stringify(),
                    id.uniqueId
                )
            }

        }

        fun newRecord(
            info: NewItemInfo,
            tracker: String
        ): ViewControllerInfo {
            // The controller id comes from IdGenerator.newId() rather than from info. The parent
            // entity already in info is replaced by the given tracker.
            return ViewControllerInfo(
                "EditTrackingRecord",
                EditEntityConfigs.New.WithItemInfo(info.copy(
                    parentEntity = tracker.toItem(TrackerModel)
                ), null, tracker).toSerializable().stringify(),
                IdGenerator.newId()
            )
        }

        fun newInstance(
            info: ViewControllerInfo,
            injector: DirectDI
        ): EditTrackingRecordViewController {
            loge { "EditTrackingRecordViewController newInstance: " }
            loge { "EditTrackingRecordViewController newInstance: $info" }
            val id = info.id
            // This reverses the toSerializable().stringify() done in viewInfo and newRecord. It
            // gives back the EditEntityConfigs that tell the module whether an existing or a new
            // record is edited.
            val configs = info.getConfigs(EditEntityConfigsSerializable.serializer()).toEditEntityConfigs()
            val module = EditTrackingRecordModule(id, configs).module.extend(injector)
            return module.instance()
        }
    }
}
