/*
 * Holds one flat stored label, with fields for both the global and private variants, several of
 * them nullable or string-encoded. Through EntityStoringData it reports LabelModel and can swap
 * its metadata.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.Label
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.EntityModel

data class LabelStoringData(
    override val id: String,
    override val metaData: StoringEntityMetaData,
    override val title: String,
    val favorite: Boolean,
    val autoAddExclusions: String? = null,
    val viewConfigs: String? = null,
    val swatches: Swatch? = null,
    val archived: Boolean? = null,
    val order: Double,
    val categories: List<String>,
    val parents: List<String>,
    val type: Int? = null,
    val parent: String? = null,
    val companions: List<Item<Organizer>>? = null,
    val attachments: String? = null,
) : EntityStoringData<Label> {

    override val model: EntityModel<Label>
        get() = LabelModel

    /**
     * Returns a copy that differs only in metaData, and leaves this record unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): LabelStoringData = copy(metaData = metaData)
}
