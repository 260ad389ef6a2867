package org.welvitra.diary.core.presentation.screen.user

/**
 * The id of a stored entity as the events carry it (the use cases take these ids as String).
 */
typealias FirebaseId = String
