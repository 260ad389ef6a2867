package org.welvitra.diary.base.architecture

/**
 * Base of everything a use case or a coordinator hands to a result composer.
 */
open class Result
