package org.welvitra.diary.core.component.architecture

/**
 * The same declaration as component.architecture.ToHideLoadingIndicator; one type under both names.
 */
typealias ToHideLoadingIndicator = component.architecture.ToHideLoadingIndicator
