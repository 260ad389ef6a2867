/*
 * Maps each Visibility case to its integer code, the inverse of
 * VisibilitySerializable.toVisibility.
 */
@file:JvmName("VisibilitySerializableKt")

package serializable

import org.welvitra.diary.appcore.entity.support.Visibility

fun Visibility.toSerializable(): VisibilitySerializable = when (this) {
    is Visibility.NoRestriction -> VisibilitySerializable(0)
    is Visibility.HiddenFromMain -> VisibilitySerializable(1)
}
