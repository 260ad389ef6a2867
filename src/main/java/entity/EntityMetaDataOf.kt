@file:JvmName("EntityMetaDataOf")

package entity

import data.storingEntity.StoringEntityMetaData

// Function forms of the metaData properties of stored rows (EntityOB) and Firebase records (EntityFB).

fun EntityOB<*>.getMetaData(): StoringEntityMetaData = metaData

@JvmName("getMetaDataOf")
fun getMetaData(entity: EntityOB<*>): StoringEntityMetaData = entity.metaData

@JvmName("getFBMetaData")
fun EntityFB<*>.getMetaData(): StoringEntityMetaData = metaData

@JvmName("getFBMetaDataOf")
fun getMetaData(entity: EntityFB<*>): StoringEntityMetaData = entity.metaData
