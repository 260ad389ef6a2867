/*
 * Result wrapping an ItemsUpdated change set, applied by TemplatesListResultComposer through
 * dataChanged.
 */
package org.welvitra.diary.appcore.presentation.feature.templatesList

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.component.ItemsUpdated

data class DataChanged(val changes: ItemsUpdated) : Result()
