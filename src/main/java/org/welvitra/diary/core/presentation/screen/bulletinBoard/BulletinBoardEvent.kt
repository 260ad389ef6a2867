/*
 * Open base class for bulletin board events, extending the shared Event type.
 */
package org.welvitra.diary.core.presentation.screen.bulletinBoard

import org.welvitra.diary.core.component.architecture.Event

open class BulletinBoardEvent: Event()
