/*
 * Stores a user profile as an integer code for kotlinx serialization and turns that code back into
 * the matching UserProfile object.
 */
package serializable

import entity.support.UserProfile
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileSerializable(
        val type: Int
) {
    fun toUserProfile(): UserProfile {
        // Codes 0 to 4 must match the KClass intValue table in UserProfileSerializableKt; any
        // other code, such as 5, throws IllegalArgumentException.
        return when (type) {
            0 -> UserProfile.Professional
            1 -> UserProfile.Student
            2 -> UserProfile.BalancedLife
            3 -> UserProfile.Creative
            4 -> UserProfile.ParentCaregiver
            else -> throw IllegalArgumentException("UserProfileSerializable toUserProfile with type $type")
        }
    }
}
