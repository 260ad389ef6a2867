package org.welvitra.diary.appcore.entity.support

/**
 * The model stored as "entries" (see modelType / fromModelType) is TimelineRecordModel.
 */
typealias EntryModel = TimelineRecordModel
