/*
 * Fills in a missing display name from provider-specific login data.
 */
package org.welvitra.diary.core.data

import component.auth.LogInData

/**
 * An existing display name always wins. For Apple data the name is the given name, a space, then
 * the family name, and it is used only when the given name is present.
 */
fun FirebaseUser.withDisplayNameFromData(data: LogInData): FirebaseUser {
    if (displayName == null && data is LogInData.Apple) {
        if (data.givenName != null) return copy(displayName = data.givenName + " " + data.familyName)
    }
    if (displayName == null && data is LogInData.CustomToken) {
        if (data.displayName != null) return copy(displayName = data.displayName)
    }
    if (displayName == null && data is LogInData.WebDAVLogin) {
        if (data.displayName != null) return copy(displayName = data.displayName)
    }
    return this
}
