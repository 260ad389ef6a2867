/*
 * Maps attendee-type text to one of three enum values, ignoring letter case.
 */
package component.externalCalendar

import java.util.Locale

enum class OutlookAttendeeType{
    Required,Optional,Resource;

    companion object{
        fun fromString(value: String):OutlookAttendeeType{
            // Locale.ROOT keeps lowercasing the same under any default locale.
            val s = value.lowercase(Locale.ROOT)
            // Any unmatched string, including empty, falls back to Required instead of failing.
            return when(s){
                "required" -> Required
                "optional" -> Optional
                "resource" -> Resource
                else -> Required
            }
        }
    }
}
