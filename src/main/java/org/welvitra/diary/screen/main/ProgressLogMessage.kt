/*
 * Holds a list of progress entries and builds log text from their titles when invoked.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.appcore.entity.Progress

internal class ProgressLogMessage(private val progresses: List<Progress>) : () -> String {

  override fun invoke(): String {
    return buildLogMessage()
  }

  fun buildLogMessage() : String {
    // Maps each entry to its title, so entries titled A and B print as [A, B]; an empty list
    // prints [].
    return "MainViewController onMenuItemClick: progresses: ${(progresses.map { it.title })}"
  }
}
