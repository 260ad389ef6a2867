/*
 * A bare Throwable subclass, so handlers catching Exception miss it.
 */
package org.welvitra.diary.business.placeFinder

class PlaceToAddNotFoundException : Throwable()
