/*
 * A field-free use-case result whose type alone carries the outcome.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import component.architecture.UseCaseResult

class RetryRequested : UseCaseResult {
}
