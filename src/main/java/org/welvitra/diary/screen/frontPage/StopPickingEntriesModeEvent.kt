/*
 * Defines a FrontPageEvent with no payload, told apart only by its type.
 */
package org.welvitra.diary.screen.frontPage

class StopPickingEntriesModeEvent : FrontPageEvent()
