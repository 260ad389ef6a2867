/*
 * Data-free account-settings use-case result, one shared singleton instance.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import org.welvitra.diary.core.component.architecture.UseCaseResult

object ToLoadPreferences : UseCaseResult
