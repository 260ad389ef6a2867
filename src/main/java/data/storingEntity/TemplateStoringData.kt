/*
 * Holds a template's stored form, with labels and place ids kept in separate lists and with fields
 * that only one template type fills.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.Organizer
import entity.Template
import entity.entityData.BodyItem
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TemplateType

data class TemplateStoringData(
    override val id: String,
    override val metaData: StoringEntityMetaData,
    override val title: String,
    val labels: List<Item<Organizer>>,
    val places: List<String>,
    val order: Double,
    val type: TemplateType,
    val entryTitle: String,
    val entryBody: List<BodyItem>,
    val elementsJson: String? = null
): EntityStoringData<Template> {

    /**
     * Every stored template reports the template model, whatever its type.
     */
    override val model: EntityModel<Template> get() = TemplateModel

    /**
     * Returns a copy with only the metadata replaced, leaving this instance unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): TemplateStoringData {
        return copy(metaData = metaData)
    }

}
