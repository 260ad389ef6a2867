/*
 * Defines a Result with no payload, told apart only by its class.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.base.architecture.Result

class SelectedPhotosEmpty : Result()
