package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.architecture.Logger

/**
 * Process-wide holders the host sets at start-up (AppModule); reading one before it is set throws
 * UninitializedPropertyAccessException.
 */
object DI {
    lateinit var logger: Logger
    lateinit var schedulers: Schedulers
    lateinit var preference: Preference
    lateinit var environment: Environment
    lateinit var stringResource: StringResource
}
