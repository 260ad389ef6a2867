/*
 * Base type for every event the search screen emits.
 */
package org.welvitra.diary.screen.search

import org.welvitra.diary.base.architecture.Event

open class SearchEvent: Event()
