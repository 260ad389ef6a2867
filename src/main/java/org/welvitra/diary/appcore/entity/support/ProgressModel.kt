package org.welvitra.diary.appcore.entity.support

/**
 * The model stored as "progresses" (see modelType / fromModelType) is ProjectModel.
 */
typealias ProgressModel = ProjectModel
