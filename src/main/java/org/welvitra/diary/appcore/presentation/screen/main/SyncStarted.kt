/*
 * Singleton result that MainResultComposer maps to syncStarted on the current state.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.Result

object SyncStarted : Result()
