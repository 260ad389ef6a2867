/*
 * Shared no-op action, behaving the same as EmptyAction, usable as a do-nothing callback.
 */
package org.welvitra.diary.screen.main

internal class EmptyUnitAction private constructor(): () -> Unit {
  override fun invoke() {
    doNothing()
  }

  fun doNothing() {
  }

  companion object {
    val instance = EmptyUnitAction()
  }

}
