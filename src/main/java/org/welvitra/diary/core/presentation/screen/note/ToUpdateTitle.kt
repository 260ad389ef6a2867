/*
 * Result carrying one title String and nothing else for handlers.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.component.architecture.Result

class ToUpdateTitle(val title: String): Result()
