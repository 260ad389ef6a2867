package org.welvitra.diary.core.component.architecture

/**
 * Marker result for a load whose entity was not found; it carries no data.
 */
interface LoadEntityNotFound: UseCaseResult
