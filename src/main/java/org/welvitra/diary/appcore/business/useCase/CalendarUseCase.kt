/*
 * Declares an empty class with no members, constructor arguments or behaviour.
 */
package org.welvitra.diary.appcore.business.useCase

class CalendarUseCase
