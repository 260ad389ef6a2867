/*
 * Singleton use-case result with no data, recognised only by its type identity.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object DemoLoadingDone : UseCaseResult
