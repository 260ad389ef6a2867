package entity.support.ui

import entity.HasId
import entity.support.UIItem
import entity.support.UITrackerSummationElement
import entity.support.UITrackingFieldInfo

/**
 * Sealed, so a when over UIKPIInfo must handle every nested case, and adding a subclass makes
 * existing exhaustive whens fail to compile.
 */
sealed class UIKPIInfo(
    override val id: String,
    open val jsonString: String
) : HasId {

    /**
     * T types target and startingValue together: Double for Quantity and SumOfQuantities, String
     * for Selection. Only target may be null.
     */
    sealed class TrackingValue<T>(
        override val id: String,
        open val target: T?,
        open val startingValue: T,
        open val isAscending: Boolean,
        override val jsonString: String
    ): UIKPIInfo(id, jsonString) {

        sealed class Tracker<T>(
            override val id: String,
            override val target: T?,
            override val startingValue: T,
            override val isAscending: Boolean,
            open val tracker: UIItem<entity.Tracker>,
            override val jsonString: String
        ): TrackingValue<T>(id, target, startingValue, isAscending, jsonString) {

            /**
             * Being a data class, equality and copy include jsonString, so two otherwise identical
             * instances with different jsonString are unequal.
             */
            data class Quantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                val field: UITrackingFieldInfo<*>?,
                override val isAscending: Boolean,
                override val target: Double?,
                override val startingValue: Double,
                override val jsonString: String
            ): Tracker<Double>(id, target, startingValue, isAscending, tracker, jsonString)

            data class Selection(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                val field: UITrackingFieldInfo<*>?,
                override val isAscending: Boolean,
                override val target: String?,
                override val startingValue: String,
                override val jsonString: String
            ): Tracker<String>(id, target, startingValue, isAscending, tracker, jsonString)

            /**
             * Has no single field. The elements list takes that role, and this type does not
             * forbid it being empty.
             */
            data class SumOfQuantities(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val isAscending: Boolean,
                override val target: Double?,
                override val startingValue: Double,
                val elements: List<UITrackerSummationElement>,
                val latestValuesOnly: Boolean,
                val title: String,
                val unit: String,
                override val jsonString: String
            ): Tracker<Double>(id, target, startingValue, isAscending, tracker, jsonString)
        }
    }
}
