package entity.support.ui

import entity.HasId
import entity.support.UIItem
import entity.support.UITrackingFieldInfo

/**
 * Sealed, so a `when` over every KPI kind is checked as exhaustive. A new kind added here makes
 * each such `when` fail to compile until it is handled.
 */
sealed class UIKPIInfo(
    override val id: String,
    open val jsonString: String,
) : HasId {

    sealed class Count(
        override val id: String,
        open val target: Int?,
        override val jsonString: String
    ) : UIKPIInfo(id, jsonString) {

        sealed class Tracker (
            override val id: String,
            override val target: Int?,
            open val tracker: UIItem<entity.Tracker>,
            open val field: UITrackingFieldInfo<*>?,
            override val jsonString: String
        ) : Count(id, target, jsonString) {

            /**
             * Data class equality and hashing include jsonString, so two KPIs that agree on every
             * other field still compare unequal if their JSON text differs.
             */
            data class Checkbox(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker(id, target, tracker, field, jsonString)

            data class ChecklistOption(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                override val target: Int?,
                val targetOption: String,
                val isNegation: Boolean,
                override val jsonString: String
            ) : Tracker(id, target, tracker, field, jsonString)

            data class Quantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                override val target: Int?,
                val baselineValue: Double,
                val isAscending: Boolean,
                override val jsonString: String
            ) : Tracker(id, target, tracker, field, jsonString)

            /**
             * Here target comes before field, unlike the sibling classes, so construct with named
             * arguments.
             */
            data class Selection(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val target: Int?,
                override val field: UITrackingFieldInfo<*>?,
                val baselineValue: String,
                val isAscending: Boolean,
                override val jsonString: String
            ) : Tracker(id, target, tracker, field, jsonString)
        }

    }

}
