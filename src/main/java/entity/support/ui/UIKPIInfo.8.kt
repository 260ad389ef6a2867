package entity.support.ui

import com.soywiz.klock.TimeSpan
import entity.DayBlockInfo
import entity.HasId
import entity.support.UIItem
import entity.support.UITrackingFieldInfo
import entity.ui.UIOrganizerFilter

abstract class UIKPIInfo(
    override val id: String,
    private val jsonString: String,
) : HasId {
    /**
     * This jsonString is a separate property from the private one in UIKPIInfo; the constructor
     * passes the same value up to both.
     */
    abstract class TrackingValue<T>(
        override val id: String,
        open val target: T,
        open val startingValue: T,
        open val isAscending: Boolean,
        open val jsonString: String,
    ) : UIKPIInfo(
        id,
        jsonString
    ) {
        /**
         * The private constructor lets only the classes nested here extend TimeSpent. Each of them
         * starts from TimeSpan.ZERO, always counts upward, and may have a null target.
         */
        abstract class TimeSpent private constructor(
            override val id: String,
            override val target: TimeSpan?,
            override val jsonString: String,
        ) : TrackingValue<TimeSpan?>(
            id,
            target,
            TimeSpan.ZERO,
            true,
            jsonString
        ) {
            data class OnBlocks private constructor(
                override val id: String,
                override val target: TimeSpan?,
                val blocks: List<UIItem<DayBlockInfo>>,
                override val jsonString: String
            ) : TimeSpent(id, target, jsonString)

            data class OnOrganizers private constructor(
                override val id: String,
                override val target: TimeSpan?,
                val filter: UIOrganizerFilter,
                override val jsonString: String
            ) : TimeSpent(id, target, jsonString)

            data class ThisOrganizer private constructor(
                override val id: String,
                override val target: TimeSpan?,
                override val jsonString: String
            ) : TimeSpent(id, target, jsonString)
        }

        /**
         * Private, so only the nested classes extend Tracker. It adds the tracker to the shared
         * target, starting value and direction.
         */
        abstract class Tracker<T> private constructor(
            override val id: String,
            override val target: T,
            override val startingValue: T,
            override val isAscending: Boolean,
            open val tracker: UIItem<entity.Tracker>,
            override val jsonString: String,
        ) : TrackingValue<T>(
            id,
            target,
            startingValue,
            isAscending,
            jsonString
        ) {
            /**
             * Typed as Tracker<Double?> so the target may be null, while startingValue is still
             * declared non-null here.
             */
            data class AverageOfQuantity(
                override val id: String,
                override val tracker: UIItem<entity.Tracker>,
                val field: UITrackingFieldInfo<*>?,
                override val isAscending: Boolean,
                override val target: Double?,
                override val startingValue: Double,
                val title: String?,
                override val jsonString: String
            ) : Tracker<Double?>(
                id,
                target,
                startingValue,
                isAscending,
                tracker,
                jsonString
            )
        }
    }
}
