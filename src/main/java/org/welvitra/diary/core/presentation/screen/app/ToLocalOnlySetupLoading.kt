/*
 * Singleton use case result without fields, so equality and matching rest on its single instance.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object ToLocalOnlySetupLoading: UseCaseResult
