package org.welvitra.diary.core.component.architecture

/**
 * Marker result for a deletion that has begun; it declares no members.
 */
interface DeleteEntityStarted: UseCaseResult
