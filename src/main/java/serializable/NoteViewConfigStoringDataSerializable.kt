/*
 * Converts note view configurations to and from a flat, nullable record that can be stored as
 * JSON, and tags each record with a schema number so older layouts stay readable. Writing always
 * produces schema 3. In schema 3, one type integer taken from the config class picks the variant,
 * and only that variant's fields are filled. Reading dispatches on the stored schema: schema 1
 * knows only table and list collections, schema 2 splits the choice across configType and
 * viewType, and schema 3 matches type against the same class integers used when writing.
 */
package serializable

import entity.support.whiteboard.WhiteboardBackground
import value.NoteViewConfig
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Every record written by toStoringDataSerializable is stamped with this schema number, so
 * toNoteViewConfig must keep a branch for it and for every older value still in storage.
 */
private const val CURRENT_SCHEMA = 3

fun NoteViewConfig.toStoringDataSerializable(): NoteViewConfigStoringDataSerializable {
    // The when covers the three config subtypes and each branch returns. Collection records leave
    // all canvas and background fields null, while whiteboard records leave groupOption null.
    when(this) {
        is NoteViewConfig.Collection.Table -> {
            return NoteViewConfigStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                type = NoteViewConfig.Collection.Table::class.intValue,
                groupOption = groupOption?.toSerializable()
            )
        }
        is NoteViewConfig.Collection.List -> {
            return NoteViewConfigStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                type = NoteViewConfig.Collection.List::class.intValue,
                groupOption = groupOption?.toSerializable()
            )
        }
        is NoteViewConfig.Whiteboard -> {
            return NoteViewConfigStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                type = NoteViewConfig.Whiteboard::class.intValue,
                canvasWidth = canvasWidth,
                canvasHeight = canvasHeight,
                backgroundType = background.intValue,
                backgroundGridSize = (background as? WhiteboardBackground.Grid)?.gridSize,
                backgroundDotSpacing = (background as? WhiteboardBackground.Dots)?.dotSpacing,
                backgroundColor = background.color?.hexValue
            )
        }
    }
}

/**
 * Because schema defaults to 1, a record decoded without a schema field is read with the schema 1
 * rules.
 */
@Serializable
data class NoteViewConfigStoringDataSerializable(
    val schema: Int = 1,
    // SCHEMA 1 & 3
    val type: Int? = null,
    // SCHEMA 1, 2 & 3
    val groupOption: CollectionGroupOptionSerializable? = null,
    // SCHEMA 2
    val configType: Int? = null, // 0: Collection, 1: Whiteboard
    val viewType: Int? = null, // 0 table, 1 list
    // SCHEMA 2 & 3
    val canvasWidth: Double? = null,
    val canvasHeight: Double? = null,
    val backgroundType: Int? = null,
    val backgroundGridSize: Double? = null,
    val backgroundDotSpacing: Double? = null,
    val backgroundColor: String? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Null selectors fall back to 0. In schema 1 a missing type reads as a table, and in schema 2
     * a missing configType and viewType also read as a table collection. Any other unmatched
     * number throws IllegalArgumentException.
     */
    fun toNoteViewConfig(): NoteViewConfig = when (schema) {
        1 -> {
            when (type ?: 0) {
                0 -> NoteViewConfig.Collection.Table(groupOption?.toCollectionGroupOption())
                1 -> NoteViewConfig.Collection.List(groupOption?.toCollectionGroupOption())
                else -> throw IllegalArgumentException("NoteViewConfigStoringDataSerializable schema1 unknown type: $type")
            }
        }
        2 -> {
            when (configType ?: 0) {
                // Missing canvas sizes default to 4000.0 each. For example, a schema 2 record with
                // configType 1 and only backgroundType set yields a 4000.0 by 4000.0 whiteboard.
                1 -> NoteViewConfig.Whiteboard(
                    canvasWidth ?: 4000.0,
                    canvasHeight ?: 4000.0,
                    backgroundType.toWhiteboardBackground(backgroundGridSize, backgroundDotSpacing, backgroundColor)
                )
                0 -> {
                    when (viewType ?: 0) {
                        0 -> NoteViewConfig.Collection.Table(groupOption?.toCollectionGroupOption())
                        1 -> NoteViewConfig.Collection.List(groupOption?.toCollectionGroupOption())
                        else -> throw IllegalArgumentException("NoteViewConfigStoringDataSerializable schema2 unknown viewType: $viewType")
                    }
                }
                else -> throw IllegalArgumentException("NoteViewConfigStoringDataSerializable schema2 unknown configType: $configType")
            }
        }
        3 -> {
            when (type ?: 0) {
                NoteViewConfig.Collection.Table::class.intValue -> NoteViewConfig.Collection.Table(
                    groupOption?.toCollectionGroupOption()
                )
                NoteViewConfig.Collection.List::class.intValue -> NoteViewConfig.Collection.List(
                    groupOption?.toCollectionGroupOption()
                )
                NoteViewConfig.Whiteboard::class.intValue -> NoteViewConfig.Whiteboard(
                    canvasWidth ?: 4000.0,
                    canvasHeight ?: 4000.0,
                    backgroundType.toWhiteboardBackground(backgroundGridSize, backgroundDotSpacing, backgroundColor)
                )
                else -> throw IllegalArgumentException("NoteViewConfigStoringDataSerializable unknown type: $type")
            }
        }
        else -> throw IllegalArgumentException("NoteViewConfigStoringDataSerializable unknown schema: $schema")
  }
}
