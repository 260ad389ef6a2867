/*
 * Singleton result that MainResultComposer maps to notifyDataMigrating on the current state.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.Result

object ToNotifyDataMigrating : Result()
