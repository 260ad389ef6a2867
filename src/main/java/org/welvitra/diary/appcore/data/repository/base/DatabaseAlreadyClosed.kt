/*
 * Declares one shared Throwable singleton with no message or cause, reused wherever it is raised.
 */
package org.welvitra.diary.appcore.data.repository.base

object DatabaseAlreadyClosed: Throwable()
