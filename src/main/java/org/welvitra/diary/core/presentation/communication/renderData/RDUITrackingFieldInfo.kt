package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.UITrackingFieldInfo

/**
 * Invalid keeps only id and jsonString. Title and archived exist only on the Valid variants.
 * Every variant keeps id and jsonString, so an unreadable field still carries its identifier and
 * raw JSON. Because the class is sealed, an exhaustive when must handle Invalid and each Valid
 * kind, and any new subclass breaks those whens until they cover it.
 */
sealed class RDUITrackingFieldInfo(open val id: String, open val jsonString: String) {
    /**
     * Has no title or archived flag; only Valid variants expose them.
     */
    data class Invalid (override val id: String, override val jsonString: String): RDUITrackingFieldInfo(id, jsonString)
    sealed class Valid (override val id: String, open val title: String, open val archived: Boolean, override val jsonString: String): RDUITrackingFieldInfo(id, jsonString) {
        data class Text (override val id: String, override val title: String, override val archived: Boolean, val defaultValue: String?, override val jsonString: String): Valid(id, title, archived, jsonString)
        /**
         * toRD converts unit and inputMethod but passes defaultValue across as it is.
         */
        data class Quantity (override val id: String, override val title: String, override val archived: Boolean, val unit: RDMeasureUnit, val inputMethod: RDQuantityInputMethod, val defaultValue: Double?, override val jsonString: String): Valid(id, title, archived, jsonString)
        /**
         * Because defaultValue goes through ?.map in toRD, a null defaultValue and an empty list
         * stay distinct.
         * The default can hold several values, unlike Selection's single String.
         */
        data class Checklist (override val id: String, override val title: String, override val archived: Boolean, val options: List<RDChoiceOption>, val defaultValue: List<RDChoiceValue>?, override val jsonString: String): Valid(id, title, archived, jsonString)
        data class Selection(override val id: String, override val title: String, override val archived: Boolean, val options: List<RDChoiceOption>, val inputMethod: RDSelectionInputMethod, val defaultValue: String?, override val jsonString: String): Valid(id, title, archived, jsonString)
        data class Checkbox(override val id: String, override val title: String, override val archived: Boolean, val defaultValue: Boolean?, override val jsonString: String): Valid(id, title, archived, jsonString)
        /**
         * The only Valid kind without a defaultValue.
         */
        data class Medias (override val id: String, override val title: String, override val archived: Boolean, override val jsonString: String): Valid(id, title, archived, jsonString)
    }
}

/**
 * This is an exhaustive when over a sealed type, so a new UITrackingFieldInfo subclass stops
 * compilation until it is mapped here. The star projection accepts a field with any type argument.
 */
fun UITrackingFieldInfo<*>.toRD(): RDUITrackingFieldInfo = when (this) {
    is UITrackingFieldInfo.Invalid -> RDUITrackingFieldInfo.Invalid(id, info)
    is UITrackingFieldInfo.Valid.Checkbox -> RDUITrackingFieldInfo.Valid.Checkbox(id, title, archived, defaultValue, info)
    is UITrackingFieldInfo.Valid.Checklist -> RDUITrackingFieldInfo.Valid.Checklist(id, title, archived, options.map { it.toRD() }, defaultValue?.map { it.toRD() }, info)
    is UITrackingFieldInfo.Valid.Medias -> RDUITrackingFieldInfo.Valid.Medias(id, title, archived, info)
    is UITrackingFieldInfo.Valid.Quantity -> RDUITrackingFieldInfo.Valid.Quantity(id, title, archived, unit.toRD(), inputMethod.toRD(), defaultValue, info)
    is UITrackingFieldInfo.Valid.Selection -> RDUITrackingFieldInfo.Valid.Selection(id, title, archived, options.map { it.toRD() }, inputMethod.toRD(), defaultValue, info)
    is UITrackingFieldInfo.Valid.Text -> RDUITrackingFieldInfo.Valid.Text(id, title, archived, defaultValue, info)
}
