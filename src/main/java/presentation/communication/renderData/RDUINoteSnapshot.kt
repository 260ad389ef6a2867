/*
 * Turns a UI note snapshot into a serializable render-data copy with the same shape. The sealed
 * tree splits notes into Private and Common branches, and each leaf class matches one
 * UINoteSnapshot variant. toRD copies id, swatch and order into every variant and converts nested
 * values with their own toRD helpers. Nullable fields such as swatch and completion stay null
 * instead of being converted.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.ui.UINoteSnapshot
import serializable.toSerializable

/**
 * With kotlinx.serialization, each subclass is encoded with a class discriminator that defaults to
 * its fully qualified name. Renaming or moving a nested class therefore changes the encoded form.
 */
@Serializable
sealed class RDUINoteSnapshot {
    abstract val id: String
    /**
     * Null when the source note has no swatch, because toRD converts it with a safe call.
     */
    abstract val swatch: RDSwatch?
    abstract val order: Double

    /**
     * Private variants have no note field, and only Custom and Outline have a title.
     */
    @Serializable
    sealed class Private : RDUINoteSnapshot() {
        @Serializable
        sealed class Text : Private() {
            /**
             * Declared here so code can read content after matching just Text, without telling
             * Default and Custom apart.
             */
            abstract val content: RDUIRichContent

            @Serializable
            data class Default(
                override val id: String,
                override val swatch: RDSwatch?,
                override val order: Double,
                override val content: RDUIRichContent,
            ) : Text()

            /**
             * Differs from Default only in its added title.
             */
            @Serializable
            data class Custom(
                override val id: String,
                override val swatch: RDSwatch?,
                override val order: Double,
                override val content: RDUIRichContent,
                val title: String,
            ) : Text()
        }

        /**
         * Holds the same fields as Common.Outline apart from note. Completion and viewSettings are
         * null whenever the source values are null.
         */
        @Serializable
        data class Outline(
            override val id: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            val isCompletable: Boolean,
            val title: String,
            val nodes: List<RDUIOutlineNodeSnapshot>,
            val completion: RDPercentage?,
            val viewSettings: RDOutlineViewSettings?,
        ) : Private()
    }

    /**
     * Every Common variant must supply note and title, so both can be read without knowing the
     * exact variant.
     */
    @Serializable
    sealed class Common : RDUINoteSnapshot() {
        abstract val note: String
        abstract val title: String

        @Serializable
        data class Text(
            override val id: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            override val note: String,
            override val title: String,
            val content: RDUIRichContent,
        ) : Common()

        @Serializable
        data class Outline(
            override val id: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            override val note: String,
            override val title: String,
            val isCompletable: Boolean,
            val nodes: List<RDUIOutlineNodeSnapshot>,
            val completion: RDPercentage?,
            val viewSettings: RDOutlineViewSettings?,
        ) : Common()

        /**
         * Active and archived items are kept in separate lists, each converted in its source
         * order.
         */
        @Serializable
        data class Collection(
            override val id: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            override val note: String,
            override val title: String,
            val topMedias: List<RDUIJIFile>,
            val withCheckboxes: Boolean,
            val active: List<RDUICollectionItemSnapshot>,
            val archived: List<RDUICollectionItemSnapshot>,
        ) : Common()

        /**
         * The source viewConfig is flattened into canvasWidth, canvasHeight and background.
         * Background is the stringified serializable form of the source background, not a
         * structured value. elementCount is set from elements.size during conversion, so a
         * snapshot with three elements stores 3.
         */
        @Serializable
        data class Whiteboard(
            override val id: String,
            override val swatch: RDSwatch?,
            override val order: Double,
            override val note: String,
            override val title: String,
            val canvasWidth: Double,
            val canvasHeight: Double,
            val background: String,
            val elements: List<RDWhiteboardElementSnapshot>,
            val elementCount: Int,
        ) : Common()
    }
}

/**
 * The when has no else branch, so adding a UINoteSnapshot subtype stops this from compiling until
 * a matching branch is added. Every list is mapped element by element in its original order.
 * Arguments are passed by position, so their order must match each constructor's parameter order.
 */
fun UINoteSnapshot.toRD(): RDUINoteSnapshot =
    when (val noteSnapshot = this) {
        is UINoteSnapshot.Common.Text -> RDUINoteSnapshot.Common.Text(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.note,
            noteSnapshot.title,
            noteSnapshot.content.toRD()
        )
        is UINoteSnapshot.Common.Collection -> RDUINoteSnapshot.Common.Collection(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.note,
            noteSnapshot.title,
            noteSnapshot.topMedias.map { it.toRDUIJIFile() },
            noteSnapshot.withCheckboxes,
            noteSnapshot.active.map { it.toRD() },
            noteSnapshot.archived.map { it.toRD() }
        )
        is UINoteSnapshot.Common.Outline -> RDUINoteSnapshot.Common.Outline(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.note,
            noteSnapshot.title,
            noteSnapshot.isCompletable,
            noteSnapshot.nodes.map { it.toRD() },
            noteSnapshot.completion?.toRD(),
            noteSnapshot.viewSettings?.toRD()
        )
        is UINoteSnapshot.Private.Text.Default -> RDUINoteSnapshot.Private.Text.Default(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.content.toRD()
        )
        is UINoteSnapshot.Private.Text.Custom -> RDUINoteSnapshot.Private.Text.Custom(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.content.toRD(),
            noteSnapshot.title
        )
        is UINoteSnapshot.Private.Outline -> RDUINoteSnapshot.Private.Outline(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.isCompletable,
            noteSnapshot.title,
            noteSnapshot.nodes.map { it.toRD() },
            noteSnapshot.completion?.toRD(),
            noteSnapshot.viewSettings?.toRD()
        )
        is UINoteSnapshot.Common.Whiteboard -> RDUINoteSnapshot.Common.Whiteboard(
            noteSnapshot.id,
            noteSnapshot.swatch?.toRD(),
            noteSnapshot.order,
            noteSnapshot.note,
            noteSnapshot.title,
            noteSnapshot.viewConfig.canvasWidth,
            noteSnapshot.viewConfig.canvasHeight,
            noteSnapshot.viewConfig.background.toSerializable().stringify(),
            noteSnapshot.elements.map { it.toRD() },
            noteSnapshot.elements.size
        )
    }
