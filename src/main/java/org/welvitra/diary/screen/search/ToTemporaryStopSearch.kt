/*
 * Result raised when an entry opens, setting temporaryStopSearch in the state.
 */
package org.welvitra.diary.screen.search

class ToTemporaryStopSearch : SearchResult() {
}
