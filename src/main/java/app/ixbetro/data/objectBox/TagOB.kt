/*
 * Holds a label as flat columns and turns it back into LabelStoringData. Scalar fields are copied
 * as they are. Swatches, companions, categories and parents are kept as strings and decoded on the
 * way out. This is the read side of the pair whose write side is toTagOB, so the string formats
 * read here must match what that function writes.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.LabelStoringData

import entity.EntityOB
import entity.Label
import entity.getMetaData

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.ItemSerializable

/**
 * When no value is passed, each NoTz field is computed from its matching timestamp, so a caller
 * that passes only dateCreated still gets both the plain and the no-tz value.
 */
data class TagOB(
    override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    val favorite: Boolean = false,
    val autoAddExclusions: String? = null,
    val viewConfigs: String? = null,
    val swatches: String? = null,
    val archived: Boolean? = false,
    val order: Double? = null,
    val categories: String? = null,
    val parents: String? = null,
    val type: Int? = null,
    val parent: String? = null,
    val companions: String? = null,
    val attachments: String? = null
): EntityOB<Label> {
    override fun toStoringData(): LabelStoringData {
        // A null order becomes 0.0 and a null companions string becomes an empty list, so the
        // result never carries null for those two fields. A null swatches column stays null.
        return LabelStoringData(
                id = id,
                metaData = getMetaData(this),
                title = title,
                favorite = favorite,
                autoAddExclusions = autoAddExclusions,
                viewConfigs = viewConfigs,
                swatches = swatches?.let { Swatch.parse(it) },
                archived = archived,
                order = order ?: 0.0,
                categories = categories.multipleItemsFromOB(),
                parents = parents.multipleItemsFromOB(),
                type = type,
                parent = parent,
                companions = companions?.let { JSON.parse(ItemSerializable.serializer().getForList(), it).map { it.toItem() }} ?: listOf(),
                attachments = attachments
        )
    }
}
