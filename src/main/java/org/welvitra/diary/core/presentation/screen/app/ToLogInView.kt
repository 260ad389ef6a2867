/*
 * A stateless singleton implementing UseCaseResult, so it can serve as a result that carries no
 * data.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.architecture.UseCaseResult

object ToLogInView: UseCaseResult
