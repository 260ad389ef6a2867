package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.DeleteEntityStarted; one type under both names.
 */
typealias DeleteEntityStarted = component.architecture.DeleteEntityStarted
