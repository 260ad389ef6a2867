/*
 * Converts goals between the stored record, GoalStoringData, and the Goal entity in both
 * directions. toEntity parses the JSON string fields (comment, KPIs, attachments, exclusions, view
 * configs). It then builds Goal.Single or Goal.Repeatable from the stored integer type.
 * toStoringData does the reverse, stringifying each structured field from the entity's toData()
 * snapshot. parseKPIs chooses the KPI parsing mode from the metadata schema.
 */
package data.storingEntity

import data.StoringDataUtils
import data.parseList
import data.storingProperty.CompletableItemKPIInfoStoringDataSerializable
import data.storingProperty.RichContentStoringDataSerializable
import data.storingProperty.toStoringDataSerializable
import data.stringifyList

import entity.Goal
import entity.entityData.toData
import entity.labels
import entity.places
import entity.support.objective.GoalState
import entity.support.objective.ObjectiveType
import entity.support.objective.currentSnapshotRange
import entity.support.to
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.LocalDatabase

import serializable.AttachmentSerializable
import serializable.intValue
import serializable.toSerializable

import value.CompletableItemKPIInfo

/**
 * Fails with an exception when the comment is null, the type matches neither variant, or the
 * stored state is the wrong GoalState subtype.
 */
fun GoalStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Goal {
    // The `!!` makes a stored null comment throw a NullPointerException before any other field is
    // parsed.
    val content = RichContentStoringDataSerializable.serializer().parse(comment!!).toRichContent()
    // Both KPI lists are parsed with the same schema-derived flag, so they share one format.
    var primaryKpis = parseKPIs(metaData, primaryKPIs)
    var otherKpis = parseKPIs(metaData, otherKPIs)

    // Labels come first, then each place wrapped as an item through PlaceModel.
    val organizers = labels + places.map { it.toItem(PlaceModel) }
    var attachments = AttachmentSerializable.serializer().parseList(this.attachments) { it.toAttachment() }
    // type holds the integer that toStoringData writes from data.type.intValue, compared here
    // against each variant class's intValue.
    return when (type){
        // The cast throws ClassCastException if the state is not GoalState.Single, and dateStarted
        // must be non-null.
        ObjectiveType.Single::class.intValue -> Goal.Single(
                id = id,
                metaData = metaData.toEntityMetaData(),
                swatch = this.swatches,
                organizers = organizers,
                autoAddExclusions = StoringDataUtils.parseAutoAddExclusions(autoAddExclusions),
                viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(viewConfigs),
                order = this.order,
                title = this.title,
                state = this.state as GoalState.Single,
                dateStarted = this.dateStarted!!,
                dueDate = dueDate,
                primaryKPIs = primaryKpis,
                otherKPIs = otherKpis,
                comment = content,
                defaultTimeOfDay = timeOfDay,
                attachments = attachments
        )
        // dueDate is not passed to Goal.Repeatable; on save it is derived from repeat, so the
        // stored value is not read back. The `repeat!!` throws if repeat is null.
        ObjectiveType.Repeatable::class.intValue -> Goal.Repeatable(
                id = id,
                metaData = metaData.toEntityMetaData(),
                swatch = this.swatches,
                organizers = organizers,
                autoAddExclusions = StoringDataUtils.parseAutoAddExclusions(autoAddExclusions),
                viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(viewConfigs),
                order = this.order,
                title = this.title,
                state = this.state as GoalState.Repeatable,
                repeat = repeat!!,
                primaryKPIs = primaryKpis,
                otherKPIs = otherKpis,
                comment = content,
                defaultTimeOfDay = timeOfDay,
                attachments = attachments
        )
        else -> throw IllegalArgumentException("goal type: $type")
    }
}

private fun parseKPIs(metaData: StoringEntityMetaData, json: String?): List<CompletableItemKPIInfo> {
    // Only schema 1 counts as the new KPI format. Any other value, for example 0 or 2, gives
    // false.
    val isNew = metaData.schema == 1
    return StoringDataUtils.parseNodeKPIInfos(json, isNew)
}

/**
 * id, labels, places and swatch are read from the entity itself; the remaining fields come from
 * the toData() snapshot.
 */
fun Goal.toStoringData() : GoalStoringData {
    val data = toData()
    return GoalStoringData(
        id = id,
        metaData = this.metaData.toStoringEntityMetaData(GoalModel),
        title = data.title,
        labels = labels,
        places = places,
        swatches = swatch,
        order = data.order,
        state = data.state,
        dateStarted = data.dateStarted,
        comment = data.comment.toStoringDataSerializable().stringify(),
        primaryKPIs = CompletableItemKPIInfoStoringDataSerializable.serializer().forList.stringify(data.primaryKPIs.map { it.toStoringDataSerializable() }),
        otherKPIs = CompletableItemKPIInfoStoringDataSerializable.serializer().forList.stringify(data.otherKPIs.map { it.toStoringDataSerializable() }),
        dueDate = when(data.type) {
            // A Single goal stores its own due date, which may be null.
            ObjectiveType.Single -> data.dueDate
            // A Repeatable goal stores the end of its current snapshot range, or null when repeat
            // or that range is null.
            ObjectiveType.Repeatable -> data.repeat?.currentSnapshotRange?.to
        },
        timeOfDay = data.defaultTimeOfDay,
        repeat = data.repeat,
        type = data.type.intValue,
        attachments = AttachmentSerializable.serializer().stringifyList(data.attachments){it.toSerializable()},
        autoAddExclusions = StoringDataUtils.stringifyAutoAddExclusions(data.autoAddExclusions),
        viewConfigs = data.viewConfigs?.toSerializable()?.stringify()
    )
}
