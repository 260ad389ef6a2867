/*
 * Sealed base of collection-items screen events, so handlers can match them exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.collectionItems

import org.welvitra.diary.core.component.architecture.Event

sealed class CollectionItemsEvent: Event()
