/*
 * An event with no data that asks the front page to load its bulletin board.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

object LoadBulletinsBoardEvent : FrontPageEvent()
