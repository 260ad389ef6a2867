/*
 * Builds Tracker entities from TrackerData and stamps fresh metadata on each build. Because update
 * rebuilds through fromData, an updated tracker keeps its id and creation date. It still gets the
 * current time as its last-changed time and the current local zone offset.
 */
package component.factory

import com.soywiz.klock.DateTimeTz
import entity.EntityMetaData
import entity.Tracker
import entity.entityData.TrackerData
import entity.entityData.toData
import entity.support.EntityData
import entity.validOrganizerParents
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow

object TrackerFactory : EntityFactory<Tracker> {
    override fun fromData(data: EntityData<out Tracker>, id: String?, encryption: Boolean): Tracker {
        // Any data that is not TrackerData throws ClassCastException.
        data as TrackerData

        val entityId = id ?: IdGenerator.newId()

        return Tracker(
                id = entityId,
                metaData = EntityMetaData(
                        dateCreated = data.dateCreated,
                        offset = DateTimeTz.nowLocal().offset.totalMinutesInt,
                        dateLastChanged = dateTimeNow(),
                        encryption = encryption
                ),
                title = data.title,
                description = data.description,
                swatch = data.swatches,
                organizers = data.organizers.validOrganizerParents(TrackerModel),
                order = data.order,
                summations = data.summations,
                archived = data.archived,
                attachments = data.attachments,
                autoAddExclusions = data.autoAddExclusions,
                viewConfigs = data.viewConfigs,
                sections = data.sections,
                charts = data.charts
        )
    }

    override fun update(entity: Tracker, encryption: Boolean, update: (EntityData<out Tracker>) -> Unit): Tracker {
        return entity.toData().let {
            update(it)
            fromData(it, entity.id, encryption)
        }
    }
}
