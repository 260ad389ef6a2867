/*
 * Converts labels between the flat stored record and the Label entity, in both directions. On
 * reading, a schema-1 record becomes a global label whatever its type field says. Any other record
 * picks the Global or Private variant from its stored int type and decodes its string-encoded
 * fields through StoringDataUtils. On writing, either variant is flattened into one record, and
 * the fields that belong only to the other variant get empty lists, null or 0.0.
 */
package data.storingEntity

import entity.type
import data.StoringDataUtils
import entity.Label
import entity.getType
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.LocalDatabase
import serializable.ItemSerializable
import serializable.getIntValue
import serializable.toSerializable
import value.LabelType

/**
 * A type that matches neither variant throws IllegalArgumentException, and the message carries the
 * type, schema and id.
 */
fun LabelStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Label {
    when (metaData.schema) {
        // Schema 1 is always a global label, without exclusions, view configs or attachments
        1 -> {
            // Because this branch returns first, the stored type is never read for schema 1, and a
            // missing swatch stays null here.
            return Label.Global(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                areas = categories,
                labels = parents,
                autoAddExclusions = emptyList(),
                viewConfigs = null,
                archived = archived ?: false,
                swatch = swatches,
                attachments = emptyList()
            )
        }
    }
    return when (type) {
        // A missing type is read as a global label
        null, LabelType.Global::class.getIntValue() -> {
            Label.Global(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                areas = categories,
                labels = parents,
                autoAddExclusions = StoringDataUtils.parseAutoAddExclusions(autoAddExclusions),
                viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(viewConfigs),
                swatch = swatches,
                archived = archived ?: false,
                attachments = StoringDataUtils.parseAttachments(attachments)
            )
        }
        // A private record must hold a parent string that parses as ItemSerializable, or the !!
        // throws. A missing swatch falls back to Swatch.defaultValue(), and missing companions
        // become an empty list.
        LabelType.Private::class.getIntValue() -> {
            Label.Private(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                parent = parse(ItemSerializable.serializer(), parent!!).toItem(),
                companions = companions ?: listOf(),
                swatch = swatches ?: Swatch.defaultValue(),
                archived = archived ?: false,
                order = order,
                attachments = StoringDataUtils.parseAttachments(attachments),
                viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(viewConfigs)
            )
        }
        else -> throw IllegalArgumentException("LabelStoringData toEntity with type $type; schema: ${metaData.schema}; id: $id")
    }
}

/**
 * favorite is always written as false. A Global writes parent as null, companions as empty and
 * order as 0.0. A Private writes empty categories, parents and exclusions. The stored type int is
 * what lets toEntity choose the variant again when the schema is not 1.
 */
fun Label.toStoringData(): LabelStoringData {
    val entity = this
    return LabelStoringData(
        id = id,
        metaData = entity.metaData.toStoringEntityMetaData(LabelModel),
        title = title,
        favorite = false,
        autoAddExclusions = StoringDataUtils.stringifyAutoAddExclusions((entity as? Label.Global)?.autoAddExclusions ?: emptyList()),
        viewConfigs = entity.viewConfigs?.toSerializable()?.stringify(),
        swatches = swatch,
        archived = archived,
        categories = (entity as? Label.Global)?.areas ?: emptyList(),
        parents = (entity as? Label.Global)?.labels ?: emptyList(),
        type = entity.type.getIntValue(),
        parent = (entity as? Label.Private)?.parent?.toSerializable()?.stringify(),
        companions = (entity as? Label.Private)?.companions ?: emptyList(),
        order = (entity as? Label.Private)?.order ?: 0.0,
        attachments = StoringDataUtils.stringifyAttachments(attachments)
    )
}
