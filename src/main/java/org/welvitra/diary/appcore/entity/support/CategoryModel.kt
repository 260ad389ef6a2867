package org.welvitra.diary.appcore.entity.support

/**
 * The model stored as "categories" (see modelType / fromModelType) is AreaModel.
 */
typealias CategoryModel = AreaModel
