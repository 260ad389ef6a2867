/*
 * Singleton result marking that a search key arrived.
 */
package org.welvitra.diary.appcore.presentation.screen.notesListScreen

import org.welvitra.diary.appcore.architecture.Result

object SearchKeyUpdated: Result()
