/*
 * Supplies the home tab for the bottom navigation bar; the shared instance can be passed wherever
 * a no-argument function returning a BottomNavigationItem is expected.
 */
package org.welvitra.diary.screen.main

import com.ashokvarma.bottomnavigation.BottomNavigationItem
import org.welvitra.diary.R

internal class HomeNavItemFactory private constructor(): () -> BottomNavigationItem {

  override fun invoke(): BottomNavigationItem {
    return createHomeNavItem()
  }

  /**
   * Pairs the home icon drawable with the home string resource, creating a new item per call.
   */
  fun createHomeNavItem(): BottomNavigationItem {
    return BottomNavigationItem(R.drawable.ic_home, R.string.home)
  }


  companion object {
    val instance = HomeNavItemFactory()
  }
}
