/*
 * Payload-free Result from the entries group screen, declared as a shared singleton object.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

import org.welvitra.diary.appcore.architecture.Result

object ToStartSearch: Result()
