/*
 * Maps each intro step to a fixed integer code so that a step can be kept as an int and turned
 * back into the same object.
 */
package entity.support

sealed class IntroStep(val intValue: Int){
    data object Welcome: IntroStep(WELCOME)
    data object CoreValue: IntroStep(CORE_VALUE)
    data object ProfileSelection: IntroStep(PROFILE_SELECTION)
    data object ProjectsActivities: IntroStep(PROJECTS_ACTIVITIES)
    data object Challenge: IntroStep(CHALLENGE)

    companion object {
        fun defaultValue() : IntroStep {
            return Welcome
        }

        /**
         * Only a null input falls back to Welcome; a non-null unknown code still reaches
         * fromIntValue and throws, so 7 fails instead of defaulting.
         */
        fun fromIntValueOrDefault(intValue: Int?): IntroStep {
            return intValue?.let { fromIntValue(it) } ?: defaultValue()
        }

        fun fromIntValue(intValue: Int): IntroStep {
            return when (intValue) {
                WELCOME -> Welcome
                CORE_VALUE -> CoreValue
                PROFILE_SELECTION -> ProfileSelection
                PROJECTS_ACTIVITIES -> ProjectsActivities
                CHALLENGE -> Challenge
                else -> throw IllegalArgumentException("IntroStep for $intValue")
            }
        }

        /**
         * Changing a code changes which step an existing int decodes to.
         */
        const val WELCOME = 0
        const val CORE_VALUE = 1
        const val PROFILE_SELECTION = 2
        const val PROJECTS_ACTIVITIES = 3
        const val CHALLENGE = 4
    }
}
