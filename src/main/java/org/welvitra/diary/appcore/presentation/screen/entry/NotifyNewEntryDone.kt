/*
 * Singleton result; the composer matches it by equality and calls newEntryDone.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result

object NotifyNewEntryDone: Result()
