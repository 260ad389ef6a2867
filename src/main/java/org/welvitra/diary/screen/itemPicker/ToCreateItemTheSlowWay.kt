/*
 * Result with no payload that only signals the slow item-creation path.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.base.architecture.Result

internal class ToCreateItemTheSlowWay() : Result()
