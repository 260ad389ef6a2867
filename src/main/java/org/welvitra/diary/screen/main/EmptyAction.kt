/*
 * Shared no-op action for places that require a callback but need no work.
 */
package org.welvitra.diary.screen.main

internal class EmptyAction private constructor(): () -> Unit {

  override fun invoke() {
    doNothing()
  }

  fun doNothing() {
  }

  companion object {
    val instance = EmptyAction()
  }
}
