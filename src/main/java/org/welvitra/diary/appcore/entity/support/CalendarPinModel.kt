package org.welvitra.diary.appcore.entity.support

/**
 * The model stored as "calendarPins" (see modelType / fromModelType) is DayItemModel.
 */
typealias CalendarPinModel = DayItemModel
