/*
 * Base type for every action the search screen's composers handle.
 */
package org.welvitra.diary.screen.search

import org.welvitra.diary.base.architecture.Action

open class SearchAction : Action()
