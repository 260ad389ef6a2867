package data.firebaseEntity

import data.storingEntity.EntityIndexStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.getNoTzMillis
import org.welvitra.diary.core.extensionFunction.getWithTzMillis
import org.welvitra.diary.core.extensionFunction.joinElements

import serializable.toSerializable

import utils.toFBMap

/**
 * Maps an index entry to its Firebase form. Each date is written both with and without the
 * time-zone offset. title is the only field passed through encryptIfNeeded.
 */
fun EntityIndexStoringData.toEntityIndexFB(encryptor: Encryptor) : EntityIndexFB {
    // A missing moodAndFeels leaves mood null, but feels is written as an empty map, never null.
    // stickers are stored as one string joined by "|", so stickers a and b become "a|b".
    return EntityIndexFB(
            id = id,
            dateCreatedTzMillis = metaData.dateCreated.getWithTzMillis(),
            dateCreatedNoTzMillis = metaData.dateCreated.getNoTzMillis(),
            dateLastChangedTzMillis = metaData.dateLastChanged.getWithTzMillis(),
            dateLastChangedNoTzMillis = metaData.dateLastChanged.getNoTzMillis(),
            encryption = metaData.encryption,
            version = metaData.schema,
            title= EntityMapper.encryptIfNeeded(title, this, encryptor),
            mood=moodAndFeels?.mood?.intValue,
            feels=(moodAndFeels?.feels ?: emptyList()).toFBMap(),
            archived= archived,
            organizers= organizers,
            entityId= entityId_,
            entityModel= entityModel,
            subType= subType,
            state= state,
            timelineRecord= timelineRecord,
            parent= parent,
            allText= allText,
            createdOnMillis= createdOn?.getNoTzMillis(),
            editedOnMillis= editedOn?.getNoTzMillis(),
            dateOnTimeline= dateOnTimeline?.toSerializable(),
            dateOnPlanner= dateOnPlanner?.toSerializable(),
            dateStarted= dateStarted?.toSerializable(),
            dateEnded= dateEnded?.toSerializable(),
            block= block,
            stickers= stickers?.joinElements("|"),
            color= color,
            priority= priority,
            order= order,
            size= size,
            subType2= subType2
    )
}
