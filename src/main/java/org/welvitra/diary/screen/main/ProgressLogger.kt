/*
 * RxJava consumer that logs every list of progress entries it receives, handing loge a
 * ProgressLogMessage rather than a finished string.
 */
package org.welvitra.diary.screen.main

import io.reactivex.functions.Consumer
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.extensionFunction.loge

internal class ProgressLogger<T> private constructor() : Consumer<List<Progress>> {
  /**
   * Runs once for each list that the subscribed stream emits.
   */
  override fun accept(progresses: List<Progress>) {
    logProgresses(progresses)
  }

  fun logProgresses(progresses: List<Progress>) {
    loge(ProgressLogMessage(progresses))
  }

  companion object {
    /**
     * One shared instance serves all subscribers, since the consumer keeps no state.
     */
    val instance = ProgressLogger<Any>()
  }
}
