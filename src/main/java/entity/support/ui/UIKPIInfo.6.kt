package entity.support.ui

import entity.HasId
import entity.Note
import entity.support.UIItem
import entity.support.objective.SummablePropertyKind
import value.MeasureUnit

sealed class UIKPIInfo(
    override val id: String,
    open val jsonString: String,
) : HasId {

    sealed class TrackingValue<T>(
        override val id: String,
        open val target: T,
        open val startingValue: T,
        open val isAscending: Boolean,
        override val jsonString: String,
    ) : UIKPIInfo(id, jsonString) {
        /**
         * Each level redeclares its properties as overrides and passes them up, so reads through
         * any supertype return the leaf class's values.
         */
        sealed class Collection<T>(
            override val id: String,
            override val target: T,
            override val startingValue: T,
            override val isAscending: Boolean,
            open val collection: UIItem<Note.Collection>,
            open val property: String,
            override val jsonString: String,
        ) : TrackingValue<T>(id, target, startingValue, isAscending, jsonString) {

            /**
             * Target may be null, so a sum can be tracked with no goal set, but startingValue
             * narrows the supertype's Double? to a non-null Double.
             */
            data class SumOfProperty(
                override val id: String,
                override val collection: UIItem<Note.Collection>,
                override val property: String,
                val propertyValueKind: SummablePropertyKind,
                override val isAscending: Boolean,
                override val target: Double?,
                override val startingValue: Double,
                val title: String?,
                val unit: MeasureUnit?,
                override val jsonString: String,
            ) : Collection<Double?>(id, target, startingValue, isAscending, collection, property, jsonString)
        }
    }
}
