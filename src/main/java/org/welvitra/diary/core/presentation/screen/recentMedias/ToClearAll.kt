/*
 * UseCaseResult implementation with no fields, so it is matched by type alone.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import component.architecture.UseCaseResult

class ToClearAll: UseCaseResult
