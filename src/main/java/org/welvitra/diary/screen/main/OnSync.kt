/*
 * Payload-free singleton result extending `Result` directly rather than `MainResult`.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.base.architecture.Result

object OnSync: Result()
