/*
 * Result with no payload signalling that the view should be rendered.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.Result

class ToRenderView: Result()
