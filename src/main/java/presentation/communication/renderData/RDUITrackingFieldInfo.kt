/*
 * Gives the domain UITrackingFieldInfo a serializable counterpart and a function that converts
 * each domain variant into it. Data flows one way: the `toRD()` extension on the domain object
 * picks the matching variant here and copies its fields across, converting nested units, input
 * methods, options and choice values with their own `toRD()` calls. Every variant keeps the
 * source's `info` text as `jsonString`. Invalid keeps only the id and that text. The six Valid
 * kinds also carry a title, an archived flag and their own kind-specific settings.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.UITrackingFieldInfo

@Serializable
sealed class RDUITrackingFieldInfo {

    /**
     * Copied unchanged from the source field's id in every branch of `toRD()`.
     */
    abstract val id: String
    /**
     * Always filled from the domain object's `info` property, so Invalid entries still keep their
     * stored text.
     */
    abstract val jsonString: String

    /**
     * Each subclass takes its default value type from its kind: Double for Quantity, String for
     * Text and Selection, Boolean for Checkbox, and a list of choice values for Checklist. Null
     * means no default is set.
     */
    @Serializable
    sealed class Valid: RDUITrackingFieldInfo() {
        abstract val title: String
        abstract val archived: Boolean

        @Serializable
        data class Quantity(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val unit: RDMeasureUnit,
            val inputMethod: RDQuantityInputMethod,
            val defaultValue: Double?,
            override val jsonString: String,
        ): Valid()

        @Serializable
        data class Text(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val defaultValue: String?,
            override val jsonString: String,
        ): Valid()

        @Serializable
        data class Checkbox(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val defaultValue: Boolean?,
            override val jsonString: String,
        ): Valid()

        @Serializable
        data class Selection(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val options: List<RDChoiceOption>,
            val inputMethod: RDSelectionInputMethod,
            val defaultValue: String?,
            override val jsonString: String,
        ): Valid()

        /**
         * A null `defaultValue` stays null through conversion, while an empty list stays an empty
         * list, so the two remain distinct.
         */
        @Serializable
        data class Checklist(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val options: List<RDChoiceOption>,
            val defaultValue: List<RDChoiceValue>?,
            override val jsonString: String,
        ): Valid()

        /**
         * Has no options, input method or default value, only the fields shared by all Valid
         * kinds.
         */
        @Serializable
        data class Medias(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val jsonString: String,
        ): Valid()
    }

    /**
     * Has no title or archived flag, so code reading an RDUITrackingFieldInfo must check for this
     * case before using those Valid-only fields.
     */
    @Serializable
    data class Invalid(
        override val id: String,
        override val jsonString: String,
    ): RDUITrackingFieldInfo()

}

/**
 * The `when` has no `else` branch, so it only compiles while every domain subtype has its own
 * branch. A new domain variant therefore needs a matching branch and RD class here. Options lists
 * are converted element by element, so an empty list gives an empty list. Checklist's default uses
 * `?.map`, so null passes through without a call to `toRD()`.
 */
fun UITrackingFieldInfo<*>.toRD(): RDUITrackingFieldInfo = when (this) {
    is UITrackingFieldInfo.Invalid -> RDUITrackingFieldInfo.Invalid(
        id = id,
        jsonString = info
    )
    is UITrackingFieldInfo.Valid.Checkbox -> RDUITrackingFieldInfo.Valid.Checkbox(
        id = id,
        title = title,
        archived = archived,
        defaultValue = defaultValue,
        jsonString = info
    )
    is UITrackingFieldInfo.Valid.Checklist -> RDUITrackingFieldInfo.Valid.Checklist(
        id = id,
        title = title,
        archived = archived,
        options = options.map { it.toRD() },
        defaultValue = defaultValue?.map { it.toRD() },
        jsonString = info
    )
    is UITrackingFieldInfo.Valid.Medias -> RDUITrackingFieldInfo.Valid.Medias(
        id = id,
        title = title,
        archived = archived,
        jsonString = info
    )
    is UITrackingFieldInfo.Valid.Quantity -> RDUITrackingFieldInfo.Valid.Quantity(
        id = id,
        title = title,
        archived = archived,
        unit = unit.toRD(),
        inputMethod = inputMethod.toRD(),
        defaultValue = defaultValue,
        jsonString = info
    )
    is UITrackingFieldInfo.Valid.Selection -> RDUITrackingFieldInfo.Valid.Selection(
        id = id,
        title = title,
        archived = archived,
        options = options.map { it.toRD() },
        inputMethod = inputMethod.toRD(),
        defaultValue = defaultValue,
        jsonString = info
    )
    is UITrackingFieldInfo.Valid.Text -> RDUITrackingFieldInfo.Valid.Text(
        id = id,
        title = title,
        archived = archived,
        defaultValue = defaultValue,
        jsonString = info
    )
}
