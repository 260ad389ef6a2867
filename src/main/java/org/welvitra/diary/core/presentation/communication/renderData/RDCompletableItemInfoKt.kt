/*
 * Converts item info to render data, and a null reminder stays null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.CompletableItemInfo

fun CompletableItemInfo.toRD(): RDCompletableItemInfo = RDCompletableItemInfo(id, title, reminder?.toRD())
