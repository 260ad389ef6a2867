/*
 * Builds Label entities of two kinds, Global and Private, from LabelData, choosing the kind by
 * data.type. Each kind reads its own set of fields and leaves out the rest. update sends a label
 * through toData, the caller's block and fromData with the same id.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Label
import entity.entityData.LabelData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.repository.IdGenerator
import value.LabelType

object LabelFactory : EntityFactory<Label> {
    override fun fromData(data: EntityData<out Label>, id: String?, encryption: Boolean): Label {
        data as LabelData

        // The type decides which fields count. Global uses areas, labels and autoAddExclusions,
        // but has no order or parent. Private uses parent, order and companions.
        return when (data.type) {
            // Global drops its own id from labels, so a label never lists itself. With a null id,
            // the filter removes only null entries.
            LabelType.Global -> Label.Global(
                    id = id ?: IdGenerator.newId(),
                    metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                    title = data.title,
                    areas = data.areas,
                    labels = data.labels.filter { it != id },
                    autoAddExclusions = data.autoAddExclusions,
                    viewConfigs = data.viewConfigs,
                    archived = data.archived,
                    swatch = data.swatches,
                    attachments = data.attachments
            )
            // Private needs a parent: a null data.parent throws NullPointerException. A null
            // swatch falls back to Swatch.defaultValue(), and null companions become an empty
            // list.
            LabelType.Private -> Label.Private(
                    id = id ?: IdGenerator.newId(),
                    metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                    title = data.title,
                    swatch = data.swatches ?: Swatch.defaultValue(),
                    parent = data.parent!!,
                    order = data.order,
                    archived = data.archived,
                    companions = data.companions.orEmpty(),
                    attachments = data.attachments,
                    viewConfigs = data.viewConfigs
            )
        }
    }

    /**
     * A block that changes type switches the label between Global and Private when it is rebuilt.
     */
    override fun update(label: Label, encryption: Boolean, update: EntityData<out Label>.() -> Unit): Label {
        val data = label.toData()

        data.update()

        return fromData(data, label.id, encryption)
    }
}
