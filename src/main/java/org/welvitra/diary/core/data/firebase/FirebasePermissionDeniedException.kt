package org.welvitra.diary.core.data.firebase

import org.welvitra.diary.core.ThrowableWithName

/**
 * The database refused a read for this user id (permission denied).
 */
class FirebasePermissionDeniedException(val uid: String)
    : ThrowableWithName("FirebasePermissionDeniedException", "with userId: $uid")
