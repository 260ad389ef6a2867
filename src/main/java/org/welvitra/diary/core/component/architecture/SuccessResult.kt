package org.welvitra.diary.core.component.architecture

/**
 * Generic success marker with no members, for results that need no payload.
 */
interface SuccessResult: UseCaseResult
