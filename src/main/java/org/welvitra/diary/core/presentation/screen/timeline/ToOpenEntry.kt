/*
 * A Result that carries a single String id and nothing else.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.component.architecture.Result

class ToOpenEntry(val id: String) : Result()
