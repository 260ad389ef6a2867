/*
 * Supplies bottom-navigation text badges; the shared instance can stand in wherever a no-argument
 * function returning a TextBadgeItem is expected.
 */
package org.welvitra.diary.screen.main

import android.graphics.Color
import com.ashokvarma.bottomnavigation.TextBadgeItem

internal class BadgeItemFactory private constructor() : () -> TextBadgeItem {
  override fun invoke(): TextBadgeItem {
    return createBadgeItem()
  }

  /**
   * Builds a new badge on each call, showing "1" on a transparent background.
   */
  fun createBadgeItem(): TextBadgeItem {
    return TextBadgeItem()
        .setText("1")
        .setBackgroundColor(Color.TRANSPARENT)
  }

  companion object {
    val instance = BadgeItemFactory()
  }
}
