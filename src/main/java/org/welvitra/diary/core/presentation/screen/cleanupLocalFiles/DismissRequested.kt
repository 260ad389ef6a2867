/*
 * Field-less use-case result that marks a dismissal request.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import component.architecture.UseCaseResult

class DismissRequested : UseCaseResult
