package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.ToFinishView; one type under both names.
 */
typealias ToFinishView = component.architecture.ToFinishView
