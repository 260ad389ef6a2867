/*
 * Names how a task instance came about, each variant having a fixed int code for storage.
 * Persisted groups Base, Auto and Custom, while Anticipated stands outside it. Auto and
 * Anticipated also implement CalculatedTaskInstance. Codes decode back through fromIntValue.
 */
package entity

sealed class TaskInstanceType (val intValue: Int){
    companion object {
        const val BASE = 0
        const val AUTO_PERSISTED = 1
        const val CUSTOM = 2
        const val ANTICIPATED = 3

        fun defaultValue(): TaskInstanceType {
            return TaskInstanceType.Persisted.Base
        }

        /**
         * Unknown codes fall back to Persisted.Base instead of failing; for example, 7 decodes to
         * Base.
         */
        fun fromIntValue(intValue: Int): TaskInstanceType {
            return when (intValue) {
                BASE -> Persisted.Base
                AUTO_PERSISTED -> Persisted.Auto
                CUSTOM -> Persisted.Custom
                ANTICIPATED -> Anticipated
                else -> defaultValue()
            }
        }

        /**
         * A null code also yields Persisted.Base.
         */
        fun fromIntValueOrDefault (intValue: Int?): TaskInstanceType {
            return intValue?.let { fromIntValue(it) } ?: defaultValue()
        }
    }

    sealed class Persisted (intValue: Int) : TaskInstanceType(intValue) {
        object Base : Persisted(BASE)
        object Auto : Persisted(AUTO_PERSISTED), CalculatedTaskInstance
        object Custom : Persisted(CUSTOM)
    }
    object Anticipated : TaskInstanceType(ANTICIPATED), CalculatedTaskInstance

}
