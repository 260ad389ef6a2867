package org.welvitra.diary.core.component.architecture

/**
 * Stateless singleton signal that one instance serves for every use.
 */
object ToFinishView: UseCaseResult
