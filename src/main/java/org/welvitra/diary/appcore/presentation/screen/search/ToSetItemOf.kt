/*
 * Result carrying a single Entity; as a data class, it compares by value.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.Entity

data class ToSetItemOf(val item: Entity): Result()
