/*
 * Singleton UseCaseResult with no fields, so every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object PlatformViewReady : UseCaseResult
