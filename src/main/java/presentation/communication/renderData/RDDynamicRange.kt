/*
 * Models a relative date range as a closed tree of cases, split into past and future, that
 * kotlinx.serialization can encode. Fixed periods are singleton objects, while open-ended ranges
 * are data classes carrying a day count or a start date. Nothing here computes dates, so consumers
 * branch over the subclasses, and a when over them can be exhaustive because every level is
 * sealed.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically, each case is tagged by its fully qualified class name, so
 * renaming or moving a subclass changes the encoded form.
 */
@Serializable
sealed class RDDynamicRange {

    @Serializable
    sealed class Past : RDDynamicRange() {

        @Serializable
        sealed class Week : Past() {

            @Serializable
            object ThisWeek : Week()

            @Serializable
            object LastWeek : Week()

        }

        @Serializable
        sealed class Month : Past() {

            @Serializable
            object ThisMonth : Month()

            @Serializable
            object LastMonth : Month()

        }

        @Serializable
        sealed class Year : Past() {

            @Serializable
            object ThisYear : Year()

            @Serializable
            object LastYear : Year()

        }

        /**
         * The constructor accepts any Int, including zero or negative counts.
         */
        @Serializable
        data class LastXDays(val dayCount : Int) : Past()

        @Serializable
        data class SinceStartingDate(val date : RDDateTimeDate) : Past()

    }


    @Serializable
    sealed class Future : RDDynamicRange() {

        @Serializable
        sealed class Week : Future() {

            @Serializable
            object ThisWeek : Week()

            @Serializable
            object NextWeek : Week()

            /**
             * Only the future side has a combined two-week case.
             */
            @Serializable
            object ThisAndNextWeek : Week()

        }

        @Serializable
        sealed class Month : Future() {

            @Serializable
            object ThisMonth : Month()

            @Serializable
            object NextMonth : Month()

        }

        @Serializable
        sealed class Year : Future() {

            @Serializable
            object ThisYear : Year()

            @Serializable
            object NextYear : Year()

        }

        @Serializable
        data class NextXDays(val dayCount : Int) : Future()

    }



}
