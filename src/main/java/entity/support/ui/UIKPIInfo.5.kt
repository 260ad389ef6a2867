package entity.support.ui

import entity.HasId
import entity.support.UIItem
import entity.support.UITrackingFieldInfo

/**
 * Sealed, so a when over the eight data-class leaves (four under ElapsingDays, four under
 * TrackingValue) is exhaustive. Adding a leaf breaks every such when until it is handled.
 */
sealed class UIKPIInfo(
    override val id: String,
    open val jsonString: String,
) : HasId {

    /**
     * ElapsingDays leaves all take a non-null startingValue; only target is optional.
     */
    sealed class ElapsingDays(
        override val id: String,
        open val target: Int?,
        override val jsonString: String,
    ) : UIKPIInfo(id, jsonString) {

        sealed class Tracker(
            override val id: String,
            open val tracker: UIItem<entity.Tracker>,
            open val field: UITrackingFieldInfo<*>?,
            override val target: Int?,
            override val jsonString: String,
        ) : ElapsingDays(id, target, jsonString) {

            /**
             * Each leaf overrides id, jsonString and the other shared values and hands the same
             * arguments to its parent. Both copies therefore hold equal values, and the generated
             * equals and copy include jsonString.
             */
            data class Checkbox(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                val startingValue: Boolean,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker(id, tracker, field, target, jsonString)

            /**
             * option adds to the tracker fields, so two instances that differ only in option are
             * unequal.
             */
            data class ChecklistOption(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                val option: String,
                val startingValue: Boolean,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker(id, tracker, field, target, jsonString)

            data class Quantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                val isAscending: Boolean,
                val startingValue: Double,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker(id, tracker, field, target, jsonString)

            data class Selection(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val field: UITrackingFieldInfo<*>?,
                val isAscending: Boolean,
                val startingValue: String,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker(id, tracker, field, target, jsonString)
        }
    }

    /**
     * Unlike the ElapsingDays variants, startingValue here is nullable in every leaf. T fixes its
     * type: Boolean for Checkbox and ChecklistOption, Double for Quantity, String for Selection.
     */
    sealed class TrackingValue<T : Any>(
        override val id: String,
        open val tracker: UIItem<entity.Tracker>,
        open val field: UITrackingFieldInfo<*>?,
        open val startingValue: T?,
        open val target: Int?,
        override val jsonString: String,
    ) : UIKPIInfo(id, jsonString) {

        data class Checkbox(
            override val id: String,
            override val tracker: UIItem<entity.Tracker>,
            override val field: UITrackingFieldInfo<*>?,
            override val startingValue: Boolean?,
            override val target: Int?,
            override val jsonString: String,
        ) : TrackingValue<Boolean>(id, tracker, field, startingValue, target, jsonString)

        data class ChecklistOption(
            override val id: String,
            override val tracker: UIItem<entity.Tracker>,
            override val field: UITrackingFieldInfo<*>?,
            val option: String,
            override val startingValue: Boolean?,
            override val target: Int?,
            override val jsonString: String,
        ) : TrackingValue<Boolean>(id, tracker, field, startingValue, target, jsonString)

        /**
         * This branch always passes null as field to TrackingValue, so Quantity and Selection here
         * never carry a field, unlike Checkbox and ChecklistOption beside them.
         */
        sealed class Tracker<T : Any>(
            override val id: String,
            override val tracker: UIItem<entity.Tracker>,
            open val isAscending: Boolean,
            override val startingValue: T?,
            override val target: Int?,
            override val jsonString: String,
        ) : TrackingValue<T>(
            id,
            tracker,
            null,
            startingValue,
            target,
            jsonString
        ) {

            /**
             * isAscending is declared on Tracker here, not on TrackingValue, so only Quantity and
             * Selection have it.
             */
            data class Quantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val isAscending: Boolean,
                override val startingValue: Double?,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker<Double>(
                id,
                tracker,
                isAscending,
                startingValue,
                target,
                jsonString
            )

            data class Selection(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                override val isAscending: Boolean,
                override val startingValue: String?,
                override val target: Int?,
                override val jsonString: String,
            ) : Tracker<String>(
                id,
                tracker,
                isAscending,
                startingValue,
                target,
                jsonString
            )
        }
    }
}
