/*
 * Named throwable for auth failures; with forUID "u1" and no message its text reads "with userId:
 * u1 null".
 */
package org.welvitra.diary.core.data.firebase

import org.welvitra.diary.core.ThrowableWithName

class FirebaseAuthException(val forUID: String?, message: String? = null)
    : ThrowableWithName("FirebaseAuthException", "with userId: $forUID $message")
