/*
 * Singleton SearchResult with no data, so every reference is one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.search

object ToClearResult: SearchResult()
