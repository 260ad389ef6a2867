package org.welvitra.diary.base.architecture

/**
 * Asks the view to show its progress dialog.
 */
object ToDisplayProgress : Result()
