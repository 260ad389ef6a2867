/*
 * Maps user profiles to and from stable integer codes, so a stored int can be turned back into one
 * of five singleton profiles.
 */
package entity.support

sealed class UserProfile (val intValue: Int) {
    data object Professional : UserProfile(PROFESSIONAL)
    data object Student : UserProfile(STUDENT)
    data object BalancedLife : UserProfile(BALANCED_LIFE)
    data object Creative : UserProfile(CREATIVE)
    data object ParentCaregiver : UserProfile(PARENT_CAREGIVER)

    companion object {
        /**
         * These are the persisted codes, but fromIntValue matches the same numbers as literals, so
         * changing one needs both edits.
         */
        const val PROFESSIONAL = 0
        const val STUDENT = 1
        const val BALANCED_LIFE = 2
        const val CREATIVE = 3
        const val PARENT_CAREGIVER = 4

        /**
         * A null input yields defaultValue, which is Professional.
         */
        fun fromIntValueOrDefault(intValue: Int?): UserProfile {
            intValue?.let { return fromIntValue(it) ?: defaultValue() } ?: return defaultValue()
        }

        /**
         * Codes outside 0..4 throw IllegalArgumentException; for example, 5 fails.
         */
        fun fromIntValue(intValue: Int): UserProfile = when(intValue) {
            0 -> Professional
            1 -> Student
            2 -> BalancedLife
            3 -> Creative
            4 -> ParentCaregiver
            else -> throw IllegalArgumentException("UserProfile for $intValue")
        }

        fun defaultValue(): UserProfile = Professional
    }
}
