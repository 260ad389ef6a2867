/*
 * Result of a cancelled cleanup, holding counts reached so far or null.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import component.architecture.UseCaseResult

class CleanupCancelled(val partialResult: CleanupLocalFilesViewState.Result?) : UseCaseResult
