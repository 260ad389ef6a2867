package org.welvitra.diary.core.component.architecture

import component.architecture.UseCaseResult

/**
 * Base class of the screens' own results (fed into a ResultComposer's scan beside the use cases' results).
 */
abstract class Result : UseCaseResult
