/*
 * Converts a UserProfile into its serializable integer form, the reverse of
 * UserProfileSerializable.toUserProfile. The number table lives only in the KClass intValue
 * property. Both toSerializable and the instance intValue property read from it, so changing a
 * number there changes stored data.
 */
@file:JvmName("UserProfileSerializableKt")

package serializable

import entity.support.UserProfile
import kotlin.reflect.KClass

fun UserProfile.toSerializable(): UserProfileSerializable {
    // This when has no else branch, so it must cover every subtype; a new subtype stops
    // compilation until a branch is added here.
    return when (this) {
        is UserProfile.Professional -> UserProfileSerializable(UserProfile.Professional::class.intValue)
        is UserProfile.Student -> UserProfileSerializable(UserProfile.Student::class.intValue)
        is UserProfile.BalancedLife -> UserProfileSerializable(UserProfile.BalancedLife::class.intValue)
        is UserProfile.Creative -> UserProfileSerializable(UserProfile.Creative::class.intValue)
        is UserProfile.ParentCaregiver -> UserProfileSerializable(UserProfile.ParentCaregiver::class.intValue)
    }
}

val UserProfile.intValue: Int get() = this::class.intValue
val <T: UserProfile> KClass<T>.intValue: Int
    get() {
        // This compares class identity. For example, Student::class gives 1, and an unlisted class
        // throws.
        return when {
            this == UserProfile.Professional::class -> 0
            this == UserProfile.Student::class -> 1
            this == UserProfile.BalancedLife::class -> 2
            this == UserProfile.Creative::class -> 3
            this == UserProfile.ParentCaregiver::class -> 4
            else -> throw IllegalArgumentException("UserProfile KClass for $this")
        }
    }
