package entity.support.ui

import entity.HasId
import entity.Organizer
import entity.support.UIItem

sealed class UIKPIInfo(
    override val id: String,
    open val jsonString: String,
) : HasId {
    sealed class Count(
        override val id: String,
        open val target: Int?,
        override val jsonString: String,
    ) : UIKPIInfo(id, jsonString) {
        /**
         * Inside Entry, the name Count means the nested data class, so the supertype must be
         * written as UIKPIInfo.Count.
         */
        sealed class Entry(
            override val id: String,
            override val target: Int?,
            organizer: UIItem<out Organizer>?,
            override val jsonString: String,
        ) : UIKPIInfo.Count(id, target, jsonString) {
            /**
             * The cast is unchecked because generics are erased, so it never fails at runtime; it
             * only lets callers pass a UIItem of any Organizer subtype. The data subclasses
             * override organizer with their own field.
             */
            open val organizer: UIItem<Organizer>? = organizer as UIItem<Organizer>?

            data class Count(
                override val id: String,
                override val target: Int?,
                override val organizer: UIItem<Organizer>?,
                override val jsonString: String,
            ) : Entry(id, target, organizer, jsonString)

            data class Streak(
                override val id: String,
                override val target: Int?,
                override val organizer: UIItem<Organizer>?,
                override val jsonString: String,
            ) : Entry(id, target, organizer, jsonString)
        }

        /**
         * This class shadows entity.Habit, hence the fully qualified item type.
         */
        sealed class Habit(
            override val id: String,
            override val target: Int?,
            open val habit: UIItem<entity.Habit>,
            override val jsonString: String,
        ) : Count(id, target, jsonString) {

            data class CompletionCount(
                override val id: String,
                override val target: Int?,
                override val habit: UIItem<entity.Habit>,
                override val jsonString: String,
            ) : Habit(id, target, habit, jsonString)

            data class SuccessRecord(
                override val id: String,
                override val target: Int?,
                override val habit: UIItem<entity.Habit>,
                override val jsonString: String,
            ) : Habit(id, target, habit, jsonString)

            data class Streak(
                override val id: String,
                override val target: Int?,
                override val habit: UIItem<entity.Habit>,
                override val jsonString: String,
            ) : Habit(id, target, habit, jsonString)
        }
    }
}
