/*
 * A single shared Throwable object, with no message or cause of its own.
 */
package org.welvitra.diary.appcore.data.firebase

object ExpiredTokenException: Throwable()
