/*
 * Maps each My Day widget tab to its UI model concurrently, using the repositories from the load
 * params.
 */
package org.welvitra.diary.feature.widget

import component.widget.content.MyDayAppWidgetTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ui.UIMyDayAppWidgetTab
import ui.toUI

/**
 * Results come back in the same order as the tabs.
 */
suspend fun CoroutineScope.myDayTabsUI(tabs: List<MyDayAppWidgetTab>, params: WidgetUseCase.LoadParams): List<UIMyDayAppWidgetTab> = tabs.map { async { it.toUI(params.repositories) } }.awaitAll()
