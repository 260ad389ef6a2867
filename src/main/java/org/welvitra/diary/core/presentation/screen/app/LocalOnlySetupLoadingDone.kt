/*
 * Stateless use-case result marking that local-only setup loading has completed.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object LocalOnlySetupLoadingDone : UseCaseResult
