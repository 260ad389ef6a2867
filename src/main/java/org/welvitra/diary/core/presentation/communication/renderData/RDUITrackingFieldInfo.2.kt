package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Every variant keeps id and jsonString, so an unreadable field still carries its identifier and
 * raw JSON. Because the class is sealed, an exhaustive when must handle Invalid and each Valid
 * kind, and any new subclass breaks those whens until they cover it.
 */
sealed class RDUITrackingFieldInfo(open val id: String, open val jsonString: String) {

    /**
     * Has no title or archived flag; only Valid variants expose them.
     */
    data class Invalid(
        override val id: String,
        override val jsonString: String
    ) : RDUITrackingFieldInfo(id, jsonString)

    sealed class Valid(
        override val id: String,
        open val title: String,
        open val archived: Boolean,
        override val jsonString: String
    ) : RDUITrackingFieldInfo(id, jsonString) {

        data class Checkbox(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val defaultValue: Boolean?,
            override val jsonString: String
        ) : Valid(id, title, archived, jsonString)

        /**
         * The default can hold several values, unlike Selection's single String.
         */
        data class Checklist(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val options: List<RDChoiceOption>,
            val defaultValue: List<RDChoiceValue>?,
            override val jsonString: String
        ) : Valid(id, title, archived, jsonString)

        /**
         * The only Valid kind without a defaultValue.
         */
        data class Medias(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val jsonString: String
        ) : Valid(id, title, archived, jsonString)

        data class Quantity(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val unit: RDMeasureUnit,
            val inputMethod: RDQuantityInputMethod,
            val defaultValue: Double?,
            override val jsonString: String
        ) : Valid(id, title, archived, jsonString)

        data class Selection(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val options: List<RDChoiceOption>,
            val inputMethod: RDSelectionInputMethod,
            val defaultValue: String?,
            override val jsonString: String
        ) : Valid(id, title, archived, jsonString)

        data class Text(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            val defaultValue: String?,
            override val jsonString: String
        ) : Valid(id, title, archived, jsonString)
    }
}
