package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * 活动。
 *   - displayingTitle: 活动的标题
 *   - cover: 活动的封面
 *   - areas: 活动所属区域
 *   - parents: 活动的父条目
 *   - descriptors: 活动的描述条目
 *   - description: 活动的描述文本
 *   - archived: 活动是否已被归档
 *   - autoAddExclusions: 自动添加时引用的排除条目
 *   - viewConfigs: 活动的视图配置
 *   - order: 活动的顺序
 *   - quickAccesses: 活动的便捷访问列表（如果有）
 */
@Serializable
data class RDUIActivity(
    override val entity: RDItem,
    override val displayingTitle: String,
    override val cover: RDUIJIFile?,
    override val areas: List<RDUIItem.Valid>,
    override val parents: List<RDUIItem.Valid>,
    override val descriptors: List<RDUIItem.Valid>,
    override val autoAddExclusions: List<RDItem>,
    override val description: String,
    override val archived: Boolean,
    override val swatch: RDSwatch?,
    override val swatches: RDSwatch?,
    override val attachments: List<RDUIAttachment>?,
    override val viewConfigs: RDOrganizerViewConfigs,
    override val order: Double,
    override val quickAccesses: List<RDUIEmbedding.QuickAccess>?
) : RDUIJourney()
