/*
 * Models session info as a sealed hierarchy in which each concrete subclass fixes an int code in
 * the base constructor. Auto and Custom sit under Persisted, and Anticipated sits directly under
 * the root. The code constants use the same 0–2 numbering as the serializable type field.
 */
package serializable

import entity.support.dateScheduler.SchedulerType
import org.welvitra.diary.core.component.DateTimeDate

internal sealed class ScheduledItemSessionInfoSchema1(
        val intValue: Int,
        open val scheduler: String,
        open val date: DateTimeDate,
        open val itemType: SchedulerType
) {

    companion object {
        internal const val PERSISTED_AUTO = 0
        internal const val PERSISTED_CUSTOM = 1
        internal const val ANTICIPATED = 2
    }

    sealed class Persisted(
            intValue: Int,
            scheduler: String,
            date: DateTimeDate,
            itemType: SchedulerType
    ) : ScheduledItemSessionInfoSchema1(intValue, scheduler, date, itemType) {
        /**
         * Only the overridden constructor properties take part in data-class equals, hashCode and
         * copy. intValue does not, but it is fixed per subclass.
         */
        data class Auto(
                override val scheduler: String,
                override val date: DateTimeDate,
                override val itemType: SchedulerType
        ) : Persisted(PERSISTED_AUTO, scheduler, date, itemType)

        data class Custom(
                override val scheduler: String,
                override val date: DateTimeDate,
                override val itemType: SchedulerType
        ) : Persisted(PERSISTED_CUSTOM, scheduler, date, itemType)
    }

    /**
     * Sits outside Persisted, so an is Persisted check excludes it.
     */
    data class Anticipated(
            override val scheduler: String,
            override val date: DateTimeDate,
            override val itemType: SchedulerType
    ) : ScheduledItemSessionInfoSchema1(ANTICIPATED, scheduler, date, itemType)


}
