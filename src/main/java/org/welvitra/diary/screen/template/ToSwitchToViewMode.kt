/*
 * Declares ToSwitchToViewMode, a single shared Result instance carrying no data.
 */
package org.welvitra.diary.screen.template

import org.welvitra.diary.base.architecture.Result

object ToSwitchToViewMode: Result()
