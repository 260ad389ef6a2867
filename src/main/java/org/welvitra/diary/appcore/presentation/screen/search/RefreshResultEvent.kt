/*
 * Payload-free singleton search event; SearchCoordinator fires it after debounced database
 * updates.
 */
package org.welvitra.diary.appcore.presentation.screen.search

object RefreshResultEvent : SearchEvent()
