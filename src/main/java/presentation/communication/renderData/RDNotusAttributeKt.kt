@file:JvmName("RDNotusAttributeKt")

package presentation.communication.renderData

import component.textBody.notus.NotusAttribute

// mappers
fun NotusAttribute.toRD(): RDNotusAttribute = when (this) {

    is NotusAttribute.Bold -> RDNotusAttribute.Bold(value)
    is NotusAttribute.Italic -> RDNotusAttribute.Italic(value)
    is NotusAttribute.Link -> RDNotusAttribute.Link(value)
    is NotusAttribute.Underline -> RDNotusAttribute.Underline(value)
    is NotusAttribute.Strikethrough -> RDNotusAttribute.Strikethrough(value)

    is NotusAttribute.Heading.Heading1 -> RDNotusAttribute.Heading.Heading1
    is NotusAttribute.Heading.Heading2 -> RDNotusAttribute.Heading.Heading2
    is NotusAttribute.Heading.Heading3 -> RDNotusAttribute.Heading.Heading3

    is NotusAttribute.Block.Number -> RDNotusAttribute.Block.Number
    is NotusAttribute.Block.Bullet -> RDNotusAttribute.Block.Bullet
    is NotusAttribute.Block.Code -> RDNotusAttribute.Block.Code
    is NotusAttribute.Block.Quote -> RDNotusAttribute.Block.Quote

}
