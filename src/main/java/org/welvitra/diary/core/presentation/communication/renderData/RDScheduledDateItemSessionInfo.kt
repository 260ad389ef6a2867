/*
 * Immutable render-data values for a scheduled date item's session info, split into base items and
 * items derived from a base identifier. Every variant carries an integer value, a scheduler string
 * and a JSON string, which the root declares and each subclass passes up through its constructor.
 * Each branch splits into an anticipated case and persisted auto or custom cases, and only the
 * anticipated and auto variants add a date or session string. Because the hierarchy is sealed, a
 * when over it can be exhaustive.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDScheduledDateItemSessionInfo(open val intValue: Int, open val scheduler: String, open val jsonString: String) {

    sealed class Base(open override val intValue: Int, open override val scheduler: String, open override val jsonString: String) :
        RDScheduledDateItemSessionInfo(intValue, scheduler, jsonString) {
        /**
         * Data class equality includes the date, so two anticipated entries with the same value
         * and scheduler but different dates are unequal.
         */
        data class Anticipated(override val intValue: Int, override val scheduler: String, val date: RDDateTimeDate, override val jsonString: String) :
            Base(intValue, scheduler, jsonString)

        sealed class Persisted(open override val intValue: Int, open override val scheduler: String, open override val jsonString: String) :
            Base(intValue, scheduler, jsonString) {

            data class Auto(override val intValue: Int, override val scheduler: String, val date: RDDateTimeDate, override val jsonString: String) :
                Persisted(intValue, scheduler, jsonString)

            /**
             * Holds no date, so equality and hashing rest only on intValue, scheduler and
             * jsonString.
             */
            data class Custom(override val intValue: Int, override val scheduler: String, override val jsonString: String) :
                Persisted(intValue, scheduler, jsonString)

        }
    }

    /**
     * Derived variants also carry the identifier of the base item they come from, declared here so
     * any Derived value exposes it without matching on its subtype.
     */
    sealed class Derived(open override val intValue: Int, open override val scheduler: String, open val base: RDScheduledDateItemIdentifier.Base, open override val jsonString: String) :
        RDScheduledDateItemSessionInfo(intValue, scheduler, jsonString) {
        data class Anticipated1(override val intValue: Int, override val scheduler: String, override val base: RDScheduledDateItemIdentifier.Base, val session: String, override val jsonString: String) :
            Derived(intValue, scheduler, base, jsonString)

        sealed class Persisted1(open override val intValue: Int, open override val scheduler: String, open override val base: RDScheduledDateItemIdentifier.Base, override val jsonString: String) :
            Derived(intValue, scheduler, base, jsonString) {
            data class Auto1(override val intValue: Int, override val scheduler: String, override val base: RDScheduledDateItemIdentifier.Base, val session: String, override val jsonString: String) :
                Persisted1(intValue, scheduler, base, jsonString)

            data class Custom1(override val intValue: Int, override val scheduler: String, override val base: RDScheduledDateItemIdentifier.Base, override val jsonString: String) :
                Persisted1(intValue, scheduler, base, jsonString)

        }
    }

}
