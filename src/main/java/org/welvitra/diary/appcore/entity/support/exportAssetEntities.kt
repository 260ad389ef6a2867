/*
 * Suspending call that passes the database and AssetModel to
 * GetAllUserDataForExport.queryEntities, returning Asset records wrapped in EntityStoringData.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Asset
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

suspend fun exportAssetEntities(database: LocalDatabase): List<EntityStoringData<Asset>> = GetAllUserDataForExport.queryEntities(database, AssetModel)
