package org.welvitra.diary.appcore.business.useCase

/**
 * The search spec of the search screen (mode, key, organizers, mood, feel, limit).
 */
typealias SearchSpec = DeprecatedSearchSpec
