package org.welvitra.diary.appcore.business.authentication

/**
 * The signed-in user (anonymous flag, uid, email, photo, display name, provider).
 */
typealias FirebaseUser = org.welvitra.diary.core.data.FirebaseUser
