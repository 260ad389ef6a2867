/*
 * Declares a singleton subtype of MediaFileType.
 */
package org.welvitra.diary.core.data

/**
 * Being an object, all references share one instance.
 */
object Original : MediaFileType()
