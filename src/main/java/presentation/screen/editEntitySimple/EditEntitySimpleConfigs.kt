/*
 * Sealed set of immutable cases that configure editing one entity: an existing item, or a new one
 * built from a data string or from item info.
 */
package presentation.screen.editEntitySimple

import entity.Entity
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.NewItemInfo

sealed class EditEntitySimpleConfigs {

    data class Existing(val item: Item<out Entity>) : EditEntitySimpleConfigs()

    /**
     * Both subclasses override model and id in their own constructors, so data class equals,
     * hashCode and copy include them; id may be null.
     */
    sealed class New(open val model: EntityModel<out Entity>, open val id: String?): EditEntitySimpleConfigs() {
        data class WithData(override val model: EntityModel<out Entity>, override val id: String?, val entityData: String): New(model, id)
        data class WithItemInfo(override val model: EntityModel<out Entity>, override val id: String?, val newItemInfo: NewItemInfo): New(model, id)
    }

}
