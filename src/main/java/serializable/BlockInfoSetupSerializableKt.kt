/*
 * Builds BlockInfoSetupSerializable from a BlockInfoSetup, converting its colour with
 * toSerializable.
 */
@file:JvmName("BlockInfoSetupSerializableKt")

package serializable

import entity.support.BlockInfoSetup

fun BlockInfoSetup.toSerializable(): BlockInfoSetupSerializable = BlockInfoSetupSerializable(
        id, title, color.toSerializable()
)
