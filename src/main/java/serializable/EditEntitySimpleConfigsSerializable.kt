/*
 * Flattens each variant of EditEntitySimpleConfigs into one serializable record: an integer type
 * code plus nullable fields, of which only those the variant uses are set. stringify encodes the
 * record to JSON text with its generated serializer, and toEditEntitySimpleConfigs rebuilds the
 * typed variant by matching the code.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.screen.editEntitySimple.EditEntitySimpleConfigs

@Serializable
data class EditEntitySimpleConfigsSerializable(
        val type: Int,
        val model: EntityModelSerializable? = null,
        val id: String? = null,
        val newItemInfo: NewItemInfoSerializable? = null,
        val entityData: String? = null,
        val item: ItemSerializable? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)
    /**
     * Codes come from KClass.getIntValue; a field that the chosen variant needs but that was left
     * null fails on !! with a NullPointerException.
     */
    fun toEditEntitySimpleConfigs(): EditEntitySimpleConfigs {
        return when (type) {
            EditEntitySimpleConfigs.New.WithItemInfo::class.getIntValue() -> {
                EditEntitySimpleConfigs.New.WithItemInfo(
                        model = this.model!!.toEntityModel(),
                        id = this.id,
                        newItemInfo = this.newItemInfo!!.toNewItemInfo()
                )
            }
            // Type 1 reads model, id and entityData; newItemInfo and item are ignored.
            EditEntitySimpleConfigs.New.WithData::class.getIntValue() -> {
                EditEntitySimpleConfigs.New.WithData(
                        model = this.model!!.toEntityModel(),
                        id = this.id,
                        entityData = entityData!!
                )
            }
            EditEntitySimpleConfigs.Existing::class.getIntValue() -> {
                EditEntitySimpleConfigs.Existing(
                        item = item!!.toItem()
                )
            }
            else -> {
                throw IllegalArgumentException("EditEntitySimpleConfigsSerializable toEditEntitySimpleConfigs with type $type")
            }
        }
    }
}
