/*
 * SearchResult with no data, declared as a plain class, so each construction creates a new
 * instance.
 */
package org.welvitra.diary.appcore.presentation.screen.search

class ToTemporaryStopSearch: SearchResult()
