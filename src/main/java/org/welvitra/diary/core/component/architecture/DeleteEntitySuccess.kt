package org.welvitra.diary.core.component.architecture

/**
 * Marker result for a finished deletion; it declares no members of its own.
 */
interface DeleteEntitySuccess: UseCaseResult
