/*
 * Lists the kinds of platform request, and fromInt turns an ordinal back into its code.
 */
package org.welvitra.diary.core.component.platform

enum class PlatformRequestCode {
    PICK_PHOTOS, TAKE_PHOTO, SEND_EMAIL, PICK_NATIVE_BACKUP_FILE, PICK_DAYONE_FILE, PICK_JOURNEY_FILE, GET_GOOGLE_ACCOUNT;

    companion object {
        private val map = PlatformRequestCode.values().associateBy(PlatformRequestCode::ordinal)
        /**
         * Out-of-range ordinals give null, and reordering the constants changes every mapping.
         */
        fun fromInt(ordinal: Int) = map[ordinal]
    }
}
