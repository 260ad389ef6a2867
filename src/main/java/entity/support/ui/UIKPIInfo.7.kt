package entity.support.ui

import entity.HasId
import entity.support.tracker.ChoiceOption
import value.MeasureUnit

sealed class UIKPIInfo(
    override val id: String,
    open val jsonString: String
) : HasId {

    sealed class TrackingValue<T>(
        override val id: String,
        open val target: T,
        open val startingValue: T,
        open val isAscending: Boolean,
        override val jsonString: String
    ) : UIKPIInfo(id, jsonString) {

        /**
         * Arguments go in the order target, isAscending, currentValue, startingValue, which
         * differs from TrackingValue. Subclasses that pass positional literals depend on it:
         * Checkbox passes target true, ascending true and start false.
         */
        sealed class Custom<T>(
            override val id: String,
            override val target: T,
            override val isAscending: Boolean,
            open val currentValue: T,
            override val startingValue: T,
            open val title: String,
            override val jsonString: String
        ) : TrackingValue<T>(id, target, startingValue, isAscending, jsonString) {

            // Target is checked, starting from unchecked
            data class Checkbox(
                override val id: String,
                override val currentValue: Boolean,
                override val title: String,
                override val jsonString: String
            ) : Custom<Boolean>(id, true, true, currentValue, false, title, jsonString)

            // Target is every option id, starting from none
            data class Checklist(
                override val id: String,
                override val currentValue: List<String>,
                override val title: String,
                val options: List<ChoiceOption>,
                override val jsonString: String
            ) : Custom<List<String>>(
                id,
                options.map { it.id },
                true,
                currentValue,
                emptyList(),
                title,
                jsonString
            )

            data class Quantity(
                override val id: String,
                override val target: Double?,
                override val currentValue: Double,
                override val startingValue: Double,
                override val title: String,
                override val isAscending: Boolean,
                val unit: MeasureUnit?,
                override val jsonString: String
            ) : Custom<Double?>(id, target, isAscending, currentValue, startingValue, title, jsonString) {
                // Starting and current values must be zero or more, or construction fails.
                init {
                    require(startingValue >= 0.0)
                    // A null target skips these checks. A non-null target must be non-negative and
                    // must differ from the starting value, so a target equal to the start throws
                    // IllegalArgumentException.
                    target?.let { require(it >= 0.0 && it != startingValue) }
                    require(currentValue >= 0.0)
                }
            }

            /**
             * Unlike Quantity, nothing is validated here. Target may be null, while current and
             * starting values are always present.
             */
            data class Selection(
                override val id: String,
                override val target: String?,
                override val currentValue: String,
                override val startingValue: String,
                override val title: String,
                override val isAscending: Boolean,
                val options: List<ChoiceOption>,
                override val jsonString: String
            ) : Custom<String?>(id, target, isAscending, currentValue, startingValue, title, jsonString)
        }
    }
}
