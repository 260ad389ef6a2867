/*
 * Describes tracking fields for the UI as a sealed hierarchy: a field is either Invalid, carrying
 * only an id and an info string, or one of six Valid kinds. Each kind is typed by the value it
 * holds, so its default value has that type, and callers tell the kinds apart with an exhaustive
 * when.
 */
package entity.support

import entity.HasId
import entity.support.tracker.ChoiceOption
import entity.support.tracker.ChoiceValue
import entity.support.tracker.QuantityInputMethod
import entity.support.tracker.SelectionInputMethod
import value.MeasureUnit

sealed class UITrackingFieldInfo<VALUE>(
    override val id: String,
    open val info: String
) : HasId {

    /**
     * Invalid has no title, archived flag or default, so code reading those must first match
     * Valid.
     */
    data class Invalid<VALUE>(
        override val id: String,
        override val info: String
    ) : UITrackingFieldInfo<VALUE>(id, info)

    /**
     * Each subclass passes its own values up to this constructor, so the base getters and the
     * subclass overrides return the same data.
     */
    sealed class Valid<VALUE : Any?>(
        override val id: String,
        open val title: String,
        open val archived: Boolean,
        open val defaultValue: VALUE,
        override val info: String
    ) : UITrackingFieldInfo<VALUE>(id, info) {

        data class Text(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: String?,
            override val info: String
        ) : Valid<String?>(id, title, archived, defaultValue, info)

        /**
         * Medias takes no default parameter; its default is always an empty list, never null.
         */
        data class Medias(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val info: String
        ) : Valid<List<String>>(id, title, archived,emptyList(), info)

        data class Quantity(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val unit: MeasureUnit,
            val inputMethod: QuantityInputMethod,
            override val defaultValue: Double?,
            override val info: String
        ) : Valid<Double?>(id, title, archived, defaultValue, info)

        data class Checkbox(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: Boolean?,
            override val info: String
        ) : Valid<Boolean?>(id, title, archived, defaultValue, info)

        /**
         * Selection and Text share the type Valid<String?>, so the type argument alone cannot tell
         * them apart; match on the subclass.
         */
        data class Selection(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val options: List<ChoiceOption>,
            val inputMethod: SelectionInputMethod,
            override val defaultValue: String?,
            override val info: String
        ) : Valid<String?>(id, title, archived, defaultValue, info)

        /**
         * A null default is distinct from an empty list here.
         */
        data class Checklist(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val options: List<ChoiceOption>,
            override val defaultValue: List<ChoiceValue>?,
            override val info: String
        ) : Valid<List<ChoiceValue>?>(id, title, archived, defaultValue, info)
    }
}
