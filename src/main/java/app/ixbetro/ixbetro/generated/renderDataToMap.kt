/*
 * Turns each render-data state, and every value nested in it, into plain String-to-Any? maps. One
 * toMap call on a screen state walks its whole tree: each nested render value is mapped in turn,
 * nullable ones become null and lists become lists of maps. Sealed dispatchers put a when
 * expression inside the map, and the smart cast makes each branch's this.toMap() pick the
 * subclass's own function. Kotlin chooses an extension by static type, so a value typed as a
 * subclass gives its flat map, while one typed as its parent gives the class and data wrapper. A
 * nested toMap with no match here comes from the imported
 * presentation.communication.renderData.toMap.
 */
package app.ixbetro.ixbetro.generated

import app.ixbetro.ixbetro.communication.renderData.*
import org.welvitra.diary.core.presentation.communication.renderData.RDDevicePhoto
import presentation.communication.renderData.toMap

/**
 * Render data to the maps sent over the Flutter channel, in the form appcore/script/communication
 * (FlutterMappingScript, RenderDataDataClass, RenderDataSealClass) writes to generated/renderDataToMap.kt:
 * a data class gives its properties, nested render data as maps, lists of render data as lists of maps;
 * a sealed class gives "class" (the subclass's simple name) and "data" (the subclass's map).
 */

fun RDAboutState.toMap(): Map<String, Any?> =
        mapOf(
                "versionName" to versionName,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Every entry goes across raw except error, which is mapped only when set. A null error therefore
 * arrives as a null value under "error", not as a missing key. The last five keys recur in many
 * screen states below.
 */
fun RDAccountSettingsState.toMap(): Map<String, Any?> =
        mapOf(
                "setPasswordSuccess" to setPasswordSuccess,
                "setPasswordError" to setPasswordError,
                "requestReauthenticate" to requestReauthenticate,
                "password" to password,
                "email" to email,
                "uploadPhotoWifiOnly" to uploadPhotoWifiOnly,
                "notifySyncAllStarted" to notifySyncAllStarted,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * One statistics row: the activity as its nested map beside its count, e.g. {"activity": {...},
 * "count": 3}.
 */
fun RDActivitiesStatistic.toMap(): Map<String, Any?> =
        mapOf(
                "activity" to activity.toMap(),
                "count" to count
        )

/**
 * startAddNewItemWithTemplates is a nullable list: null stays null, an empty list stays empty, and
 * otherwise each element is mapped on its own. addNewItemRequestActivity is mapped only when
 * present.
 */
fun RDActivityCardsState.toMap(): Map<String, Any?> =
        mapOf(
                "doneGuideFirstUser" to doneGuideFirstUser,
                "startAddNewItemWithTemplates" to startAddNewItemWithTemplates?.map { it.toMap() },
                "addNewItemRequestActivity" to addNewItemRequestActivity?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Both photo lists are mapped element by element, so the receiver gets lists of maps in the same
 * order. notifyUploadError is mapped only when set.
 */
fun RDAllPhotosState.toMap(): Map<String, Any?> =
        mapOf(
                "notSyncedPhotos" to notSyncedPhotos.map { it.toMap() },
                "uploadingPhotos" to uploadingPhotos.map { it.toMap() },
                "notifyNoInternet" to notifyNoInternet,
                "notifyUploadError" to notifyUploadError?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

fun RDCalendarState.toMap(): Map<String, Any?> =
        mapOf(
                "date" to date.toMap(),
                "updateMonthInfo" to updateMonthInfo,
                "rangeInfos" to rangeInfos.map { it.toMap() },
                "todosUpdated" to todosUpdated,
                "todosEmpty" to todosEmpty,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * A color is sent as its single value, e.g. {"value": v}, with no conversion of v here.
 */
fun RDColor.toMap(): Map<String, Any?> =
        mapOf(
                "value" to value
        )

/**
 * favoriteColors and colorsFromCover are mapped per element, and currentColor only when set.
 * chosenColorPosition and chosenColorIsFromFavorite go across raw.
 */
fun RDColorPickerState.toMap(): Map<String, Any?> =
        mapOf(
                "hasFile" to hasFile,
                "favoriteColors" to favoriteColors.map { it.toMap() },
                "currentColor" to currentColor?.toMap(),
                "colorsFromCover" to colorsFromCover.map { it.toMap() },
                "chosenColorPosition" to chosenColorPosition,
                "chosenColorIsFromFavorite" to chosenColorIsFromFavorite,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * A screen state with nothing beyond the common keys, so its map holds just these five.
 */
fun RDCommentsListState.toMap(): Map<String, Any?> =
        mapOf(
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Dispatcher for body items. Because the when is an expression, it must cover each subclass, and a
 * new subclass fails the build until it gets a branch. Example: a Text item "hi" gives {"class":
 * "Text", "data": {"text": "hi"}}.
 */
fun RDContentBodyItem.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDContentBodyItem.Top -> this.toMap()
                    is RDContentBodyItem.Text -> this.toMap()
                    is RDContentBodyItem.PhotosGroup -> this.toMap()
                }
        )

/**
 * A photo group: its id, and its photos as a list of maps in their order.
 */
fun RDContentBodyItem.PhotosGroup.toMap(): Map<String, Any?> =
        mapOf(
                "groupId" to groupId,
                "photos" to photos.map { it.toMap() }
        )

/**
 * The text goes across untouched, with no trimming or escaping here.
 */
fun RDContentBodyItem.Text.toMap(): Map<String, Any?> =
        mapOf(
                "text" to text
        )

/**
 * dateCreated is always mapped, moodAndFeels only when set, and photos per element.
 */
fun RDContentBodyItem.Top.toMap(): Map<String, Any?> =
        mapOf(
                "title" to title,
                "dateCreated" to dateCreated.toMap(),
                "moodAndFeels" to moodAndFeels?.toMap(),
                "photos" to photos.map { it.toMap() }
        )

fun RDDateInfo.toMap(): Map<String, Any?> =
        mapOf(
                "date" to date.toMap(),
                "todoSections" to todoSections.map { it.toMap() },
                "hasEntries" to hasEntries
        )

/**
 * RDDateTime and RDDateTimeDate both send only "millis". Their maps have the same shape, so the
 * receiver can tell them apart only by the field they sit in.
 */
fun RDDateTime.toMap(): Map<String, Any?> =
        mapOf(
                "millis" to millis
        )

/**
 * Same single key as RDDateTime; nothing in the map marks it as a date-only value.
 */
fun RDDateTimeDate.toMap(): Map<String, Any?> =
        mapOf(
                "millis" to millis
        )

/**
 * A month is sent as the map of its first date, e.g. {"firstDate": {...}}, not as separate month
 * and year numbers.
 */
fun RDDateTimeMonth.toMap(): Map<String, Any?> =
        mapOf(
                "firstDate" to firstDate.toMap()
        )

/**
 * Both ends are mapped without a null check, so a range always has maps under both "from" and
 * "to".
 */
fun RDDateTimeRange.toMap(): Map<String, Any?> =
        mapOf(
                "from" to from.toMap(),
                "to" to to.toMap()
        )

/**
 * fileProvider goes across raw. original and thumbnail are mapped only when present, so a missing
 * thumbnail arrives as null.
 */
fun RDDevicePhoto.toMap(): Map<String, Any?> =
        mapOf(
                "fileProvider" to fileProvider,
                "original" to original?.toMap(),
                "thumbnail" to thumbnail?.toMap()
        )

/**
 * Unlike most states here, it carries none of the common screen keys. It sends only swatch, photo,
 * the cover flags and the toWrites size with its changed flag.
 */
fun RDDetailItemEntriesState.toMap(): Map<String, Any?> =
        mapOf(
                "swatch" to swatch?.toMap(),
                "photo" to photo?.toMap(),
                "coverOrAvatarUpdated" to coverOrAvatarUpdated,
                "hasCover" to hasCover,
                "toWritesSize" to toWritesSize,
                "toWritesSizeUpdated" to toWritesSizeUpdated
        )

/**
 * progressesViewState is always mapped, while item and swatch are mapped only when set. habits and
 * templates become lists of maps.
 */
fun RDDetailItemPhotosState.toMap(): Map<String, Any?> =
        mapOf(
                "progressesViewState" to progressesViewState.toMap(),
                "swatchUpdated" to swatchUpdated,
                "swatch" to swatch?.toMap(),
                "photosCount" to photosCount,
                "photosCountUpdated" to photosCountUpdated,
                "habits" to habits.map { it.toMap() },
                "templates" to templates.map { it.toMap() },
                "item" to item?.toMap(),
                "canHaveJourneys" to canHaveJourneys,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * item, photo and swatch may be null and then arrive as null. The rest, including writeLaterCount
 * and sortDateCreatedDescending, go across raw.
 */
fun RDDetailItemState.toMap(): Map<String, Any?> =
        mapOf(
                "swatch" to swatch?.toMap(),
                "item" to item?.toMap(),
                "hasCover" to hasCover,
                "hasAvatar" to hasAvatar,
                "photo" to photo?.toMap(),
                "isFavorite" to isFavorite,
                "timelineIsEmpty" to timelineIsEmpty,
                "writeLaterCount" to writeLaterCount,
                "canHaveJourneys" to canHaveJourneys,
                "sortDateCreatedDescending" to sortDateCreatedDescending,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * model is mapped as its own map; searchKey and searchKeyUpdated go across raw ahead of the common
 * keys.
 */
fun RDDetailItemsListScreenState.toMap(): Map<String, Any?> =
        mapOf(
                "model" to model.toMap(),
                "searchKey" to searchKey,
                "searchKeyUpdated" to searchKeyUpdated,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * showContentForModel and userInfo are mapped only when present. items become a list of maps in
 * their order, and the counts and flags go raw.
 */
fun RDDrawerState.toMap(): Map<String, Any?> =
        mapOf(
                "showContentForModel" to showContentForModel?.toMap(),
                "items" to items.map { it.toMap() },
                "userInfo" to userInfo?.toMap(),
                "entriesCount" to entriesCount,
                "darkMode" to darkMode,
                "isPremiumUser" to isPremiumUser,
                "notifyFeedbackSent" to notifyFeedbackSent,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * The habit form flattens each schedule option into its own key, named after its property with the
 * underscore kept, e.g. "numberOfDaysPerPeriod_PeriodType". dateStart, scheduleType, the period
 * type, endPolicyType, endPolicyEndDate and color are mapped. progresses, activities, tags,
 * categories, people and place go across without conversion, so they must already be values the
 * channel can carry.
 */
fun RDEditHabitParams.toMap(): Map<String, Any?> =
        mapOf(
                "title" to title,
                "dateStart" to dateStart.toMap(),
                "scheduleType" to scheduleType.toMap(),
                "everyNumberOfDays_NumberOfDays" to everyNumberOfDays_NumberOfDays,
                "numberOfDaysPerPeriod_NumberOfDays" to numberOfDaysPerPeriod_NumberOfDays,
                "numberOfDaysPerPeriod_PeriodType" to numberOfDaysPerPeriod_PeriodType.toMap(),
                "numberOfDaysPerPeriod_StartDateOffset" to numberOfDaysPerPeriod_StartDateOffset,
                "numberOfDaysPerPeriod_Interval" to numberOfDaysPerPeriod_Interval,
                "atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays" to atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays,
                "scheduleWeekDays" to scheduleWeekDays.map { it.toMap() },
                "slots" to slots.map { it.toMap() },
                "endPolicyType" to endPolicyType.toMap(),
                "endPolicyNumber" to endPolicyNumber,
                "endPolicyEndDate" to endPolicyEndDate.toMap(),
                "color" to color.toMap(),
                "progresses" to progresses,
                "activities" to activities,
                "tags" to tags,
                "categories" to categories,
                "people" to people,
                "place" to place
        )

/**
 * params is nested as the habit form's map; isNew, id and the two signals go raw.
 */
fun RDEditHabitState.toMap(): Map<String, Any?> =
        mapOf(
                "isNew" to isNew,
                "id" to id,
                "params" to params.toMap(),
                "doneEditing" to doneEditing,
                "notifyHabitEnded" to notifyHabitEnded,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * existingLabels and resultLabels become lists of maps. labelSuggestions and result are mapped
 * without a null check, so both keys always hold a map.
 */
fun RDEditLabelsState.toMap(): Map<String, Any?> =
        mapOf(
                "existingLabels" to existingLabels.map { it.toMap() },
                "resultLabels" to resultLabels.map { it.toMap() },
                "searchKey" to searchKey,
                "labelSuggestions" to labelSuggestions.toMap(),
                "result" to result.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * The label change set is two lists of maps; an empty toAdd or toRemove goes as an empty list,
 * never null.
 */
fun RDEditLabelsViewStateResult.toMap(): Map<String, Any?> =
        mapOf(
                "toAdd" to toAdd.map { it.toMap() },
                "toRemove" to toRemove.map { it.toMap() }
        )

/**
 * The three person fields go across unchanged; avatarPhotoId is an id, not a photo map.
 */
fun RDEditPersonParams.toMap(): Map<String, Any?> =
        mapOf(
                "title" to title,
                "description" to description,
                "avatarPhotoId" to avatarPhotoId
        )

/**
 * avatarPhotoFile is mapped only when set; params nests the edit form, and id stays raw.
 */
fun RDEditPersonState.toMap(): Map<String, Any?> =
        mapOf(
                "isNew" to isNew,
                "params" to params.toMap(),
                "avatarPhotoFile" to avatarPhotoFile?.toMap(),
                "doneEditing" to doneEditing,
                "id" to id,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

fun RDEditProgressParams.toMap(): Map<String, Any?> =
        mapOf(
                "title" to title,
                "dateStart" to dateStart.toMap(),
                "dateEnd" to dateEnd?.toMap(),
                "description" to description,
                "favorite" to favorite,
                "swatch" to swatch?.toMap(),
                "coverPhotoId" to coverPhotoId,
                "tags" to tags.map { it.toMap() },
                "categories" to categories.map { it.toMap() },
                "people" to people.map { it.toMap() }
        )

/**
 * Same layout as the person edit state, with coverPhotoFile in place of the avatar file.
 */
fun RDEditProgressState.toMap(): Map<String, Any?> =
        mapOf(
                "isNew" to isNew,
                "params" to params.toMap(),
                "coverPhotoFile" to coverPhotoFile?.toMap(),
                "doneEditing" to doneEditing,
                "id" to id,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

fun RDEditTodoParams.toMap(): Map<String, Any?> =
        mapOf(
                "title" to title,
                "sectionType" to sectionType.toMap(),
                "visibility" to visibility.toMap(),
                "isEnd" to isEnd,
                "timeOfDayFrom" to timeOfDayFrom?.toMap(),
                "timeOfDayTo" to timeOfDayTo?.toMap(),
                "textNote" to textNote,
                "uiTodoReminders" to uiTodoReminders.map { it.toMap() },
                "type" to type.toMap(),
                "dateStart" to dateStart.toMap(),
                "dateEnd" to dateEnd?.toMap(),
                "todoSectionInterval" to todoSectionInterval.toMap(),
                "repeat_repeatInterval" to repeat_repeatInterval.toMap(),
                "repeat_lastCycleOrdinal" to repeat_lastCycleOrdinal,
                "template" to template,
                "note" to note,
                "noteItem" to noteItem,
                "place" to place,
                "progresses" to progresses,
                "activities" to activities,
                "tags" to tags,
                "categories" to categories,
                "people" to people,
                "hasDetailItems" to hasDetailItems
        )

/**
 * Keys follow mapOf's order, with id and currentSectionEndDate after error. The order does not
 * matter to a lookup by key, but a repeated key would silently keep only its last value. template
 * and currentSectionEndDate are mapped only when set.
 */
fun RDEditTodoState.toMap(): Map<String, Any?> =
        mapOf(
                "isNew" to isNew,
                "isToWrite" to isToWrite,
                "params" to params.toMap(),
                "dueTimeMessage" to dueTimeMessage,
                "toAdvanceMode" to toAdvanceMode,
                "photos" to photos.map { it.toMap() },
                "photosUpdated" to photosUpdated,
                "place" to place,
                "notifyStartTimeIsNeeded" to notifyStartTimeIsNeeded,
                "notifyNewItemDone" to notifyNewItemDone,
                "canRepeatDaily" to canRepeatDaily,
                "canRepeatWeekly" to canRepeatWeekly,
                "canRepeatMonthly" to canRepeatMonthly,
                "template" to template?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap(),
                "id" to id,
                "currentSectionEndDate" to currentSectionEndDate?.toMap()
        )

/**
 * Existing and New both send title, id and order, so only "class" and Existing's extra noteItem
 * tell them apart.
 */
fun RDEditingItem.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDEditingItem.Existing -> this.toMap()
                    is RDEditingItem.New -> this.toMap()
                }
        )

/**
 * An existing item carries its noteItem as a nested map beside title, id and order.
 */
fun RDEditingItem.Existing.toMap(): Map<String, Any?> =
        mapOf(
                "noteItem" to noteItem.toMap(),
                "title" to title,
                "id" to id,
                "order" to order
        )

/**
 * A new item has no noteItem, so its map has three keys.
 */
fun RDEditingItem.New.toMap(): Map<String, Any?> =
        mapOf(
                "title" to title,
                "id" to id,
                "order" to order
        )

/**
 * noteId goes raw. editingItems keep their order, and each element's toMap is chosen by the list's
 * element type.
 */
fun RDEditingNoteItemsState.toMap(): Map<String, Any?> =
        mapOf(
                "noteId" to noteId,
                "editingItems" to editingItems.map { it.toMap() },
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * percentage, enabled and setupProperly go across as they are.
 */
fun RDEncryptionAccountInfo.toMap(): Map<String, Any?> =
        mapOf(
                "percentage" to percentage,
                "enabled" to enabled,
                "setupProperly" to setupProperly
        )

/**
 * Most notify keys are raw flags or percentages. The two enabling errors are mapped only when
 * present and otherwise arrive as null.
 */
fun RDEncryptionState.toMap(): Map<String, Any?> =
        mapOf(
                "accountInfo" to accountInfo?.toMap(),
                "notifySetPassphraseSuccess" to notifySetPassphraseSuccess,
                "notifyEncryptAllSyncing" to notifyEncryptAllSyncing,
                "notifyEncryptAllProgressPercentage" to notifyEncryptAllProgressPercentage,
                "notifyDecryptAllSyncing" to notifyDecryptAllSyncing,
                "notifyDecryptAllProgressPercentage" to notifyDecryptAllProgressPercentage,
                "notifyEncryptAllSuccess" to notifyEncryptAllSuccess,
                "notifyDecryptAllSuccess" to notifyDecryptAllSuccess,
                "notifySyncAfterDone" to notifySyncAfterDone,
                "notifyCheckPassphraseCorrect" to notifyCheckPassphraseCorrect,
                "notifyEnablingErrorThisDeviceIsNotReady" to notifyEnablingErrorThisDeviceIsNotReady?.toMap(),
                "notifyEnablingErrorOther" to notifyEnablingErrorOther?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Example: NumberOfSuccess with number 10 gives {"class": "NumberOfSuccess", "data": {"number":
 * 10}}, while NoEnding gives an empty data map.
 */
fun RDEndPolicy.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDEndPolicy.NoEnding -> this.toMap()
                    is RDEndPolicy.NumberOfSuccess -> this.toMap()
                    is RDEndPolicy.ByEndDate -> this.toMap()
                }
        )

/**
 * The end date is the only value, mapped without a null check.
 */
fun RDEndPolicy.ByEndDate.toMap(): Map<String, Any?> =
        mapOf(
                "endDate" to endDate.toMap()
        )

/**
 * NoEnding has no fields, so its data is {}.
 */
fun RDEndPolicy.NoEnding.toMap(): Map<String, Any?> = mapOf()

/**
 * Only the number is sent.
 */
fun RDEndPolicy.NumberOfSuccess.toMap(): Map<String, Any?> =
        mapOf(
                "number" to number
        )

/**
 * Every branch here yields an empty data map, so "class" alone carries the choice and no number or
 * date travels with it.
 */
fun RDEndPolicyType.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDEndPolicyType.NoEnding -> this.toMap()
                    is RDEndPolicyType.NumberOfSuccess -> this.toMap()
                    is RDEndPolicyType.ByEndDate -> this.toMap()
                }
        )

/**
 * Empty, as are the other two cases; unlike RDEndPolicy.ByEndDate, no end date comes along.
 */
fun RDEndPolicyType.ByEndDate.toMap(): Map<String, Any?> = mapOf()

fun RDEndPolicyType.NoEnding.toMap(): Map<String, Any?> = mapOf()

fun RDEndPolicyType.NumberOfSuccess.toMap(): Map<String, Any?> = mapOf()

/**
 * model as a nested map and entitiesList as a list of maps, followed by the common screen keys.
 */
fun RDEntitiesListState.toMap(): Map<String, Any?> =
        mapOf(
                "model" to model.toMap(),
                "entitiesList" to entitiesList.map { it.toMap() },
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * id and title go raw and model is nested; if model is RDEntityModel.Entry, for instance, its
 * entry is {"class": "Entry", "data": {}}.
 */
fun RDEntity.toMap(): Map<String, Any?> =
        mapOf(
                "id" to id,
                "model" to model.toMap(),
                "title" to title
        )

/**
 * Each case's own toMap below returns an empty map, so "data" is {} and "class" alone names the
 * kind.
 */
fun RDEntityModel.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDEntityModel.Entry -> this.toMap()
                    is RDEntityModel.NoteItem -> this.toMap()
                    is RDEntityModel.Place -> this.toMap()
                    is RDEntityModel.Progress -> this.toMap()
                    is RDEntityModel.Activity -> this.toMap()
                    is RDEntityModel.Tag -> this.toMap()
                    is RDEntityModel.Category -> this.toMap()
                    is RDEntityModel.Photo -> this.toMap()
                    is RDEntityModel.Reminder -> this.toMap()
                    is RDEntityModel.Person -> this.toMap()
                    is RDEntityModel.Template -> this.toMap()
                    is RDEntityModel.Todo -> this.toMap()
                    is RDEntityModel.TodoSection -> this.toMap()
                    is RDEntityModel.Note -> this.toMap()
                    is RDEntityModel.Comment -> this.toMap()
                    is RDEntityModel.Habit -> this.toMap()
                    is RDEntityModel.HabitRecord -> this.toMap()
                    is RDEntityModel.Feel -> this.toMap()
                }
        )

/**
 * Each entity-model case returns an empty map. A case still needs its own function, or the
 * smart-cast this.toMap() in the dispatcher would resolve back to the dispatcher and recurse until
 * the stack overflows.
 */
fun RDEntityModel.Activity.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Category.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Comment.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Entry.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Feel.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Habit.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.HabitRecord.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Note.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.NoteItem.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Person.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Photo.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Place.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Progress.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Reminder.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Tag.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Template.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.Todo.toMap(): Map<String, Any?> = mapOf()

fun RDEntityModel.TodoSection.toMap(): Map<String, Any?> = mapOf()

/**
 * title, onSearchMode, updateMode and entriesCountUpdateTo all go across raw, ahead of the common
 * keys.
 */
fun RDEntriesGroupState.toMap(): Map<String, Any?> =
        mapOf(
                "title" to title,
                "onSearchMode" to onSearchMode,
                "updateMode" to updateMode,
                "entriesCountUpdateTo" to entriesCountUpdateTo,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Both modes send empty data, so only the class name "View" or "Edit" tells them apart.
 */
fun RDEntryMode.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDEntryMode.View -> this.toMap()
                    is RDEntryMode.Edit -> this.toMap()
                }
        )

fun RDEntryMode.Edit.toMap(): Map<String, Any?> = mapOf()

fun RDEntryMode.View.toMap(): Map<String, Any?> = mapOf()

/**
 * The largest state here. entryContent and editingEntryContent are always mapped, while
 * moodAndFeels, addPhotoFailed, latLgn and dateCreated are mapped only when present.
 * suggestDateAndPlaceFromPhotos is a nullable list: null stays null, otherwise each element is
 * mapped. Keys are the property names exactly as spelled, including "takePhoto_start" and
 * "latLgn".
 */
fun RDEntryState.toMap(): Map<String, Any?> =
        mapOf(
                "mode" to mode.toMap(),
                "doneEditing" to doneEditing,
                "onEditing" to onEditing,
                "isNewNoneIdEntry" to isNewNoneIdEntry,
                "isNewForToWrite" to isNewForToWrite,
                "guideNewUser" to guideNewUser,
                "openPlacePicker" to openPlacePicker,
                "startComposing" to startComposing,
                "placeTitle" to placeTitle,
                "switchToEditMode" to switchToEditMode,
                "switchToViewMode" to switchToViewMode,
                "entryEmpty" to entryEmpty,
                "setDateOk" to setDateOk,
                "showPlaceBubble" to showPlaceBubble,
                "takePhoto_start" to takePhoto_start,
                "entryContent" to entryContent.toMap(),
                "editingEntryContent" to editingEntryContent.toMap(),
                "moodAndFeels" to moodAndFeels?.toMap(),
                "contentsUpdated" to contentsUpdated,
                "newEntryDone" to newEntryDone,
                "applyTemplateSuccess" to applyTemplateSuccess,
                "templateMade" to templateMade,
                "addPhotoFailed" to addPhotoFailed?.toMap(),
                "addPhotosStarted" to addPhotosStarted,
                "addPhotosFinished" to addPhotosFinished,
                "commentsCountUpdated" to commentsCountUpdated,
                "commentsCount" to commentsCount,
                "saveSignal" to saveSignal,
                "deleted" to deleted,
                "forceUpdateContent" to forceUpdateContent,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap(),
                "entryId" to entryId,
                "place" to place,
                "latLgn" to latLgn?.toMap(),
                "dateCreated" to dateCreated?.toMap(),
                "showDateAndTimeSuggestion" to showDateAndTimeSuggestion,
                "suggestDateAndPlaceFromPhotos" to suggestDateAndPlaceFromPhotos?.map { it.toMap() }
        )

/**
 * state is nested as a map; downloadPhotos, maxPageCountPerFile and name go raw.
 */
fun RDExportPDFState.toMap(): Map<String, Any?> =
        mapOf(
                "state" to state.toMap(),
                "downloadPhotos" to downloadPhotos,
                "maxPageCountPerFile" to maxPageCountPerFile,
                "name" to name,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Only DownloadingPhotos and Writing carry data. Writing at 40 gives {"class": "Writing", "data":
 * {"percentDone": 40}}, while SetUp, GettingData and Done send {}.
 */
fun RDExportPDFStateData.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDExportPDFStateData.SetUp -> this.toMap()
                    is RDExportPDFStateData.GettingData -> this.toMap()
                    is RDExportPDFStateData.DownloadingPhotos -> this.toMap()
                    is RDExportPDFStateData.Writing -> this.toMap()
                    is RDExportPDFStateData.Done -> this.toMap()
                }
        )

fun RDExportPDFStateData.Done.toMap(): Map<String, Any?> = mapOf()

/**
 * The count of finished photos goes raw.
 */
fun RDExportPDFStateData.DownloadingPhotos.toMap(): Map<String, Any?> =
        mapOf(
                "finishedPhotosCount" to finishedPhotosCount
        )

fun RDExportPDFStateData.GettingData.toMap(): Map<String, Any?> = mapOf()

fun RDExportPDFStateData.SetUp.toMap(): Map<String, Any?> = mapOf()

/**
 * percentDone goes raw, with no rounding or clamping here.
 */
fun RDExportPDFStateData.Writing.toMap(): Map<String, Any?> =
        mapOf(
                "percentDone" to percentDone
        )

/**
 * One feel, as a nested map, with its count.
 */
fun RDFeelDistribution.toMap(): Map<String, Any?> =
        mapOf(
                "feel" to feel.toMap(),
                "count" to count
        )

/**
 * A file is sent as its path and nothing else.
 */
fun RDFile.toMap(): Map<String, Any?> =
        mapOf(
                "path" to path
        )

/**
 * The front-page flags go raw ahead of the common keys.
 */
fun RDFrontPageState.toMap(): Map<String, Any?> =
        mapOf(
                "onPickingEntries" to onPickingEntries,
                "onPickingEntriesToggled" to onPickingEntriesToggled,
                "queryTodosSuccess" to queryTodosSuccess,
                "todoEmpty" to todoEmpty,
                "sortDateCreatedDescending" to sortDateCreatedDescending,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Every case sends dateStart, endPolicy, slots and isFixedSchedule and adds its own rule fields,
 * so the receiver must read "class" to know which extra keys exist.
 */
fun RDHabitSchedule.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDHabitSchedule.EveryNumberOfDays -> this.toMap()
                    is RDHabitSchedule.DaysOfTheWeek -> this.toMap()
                    is RDHabitSchedule.NumberOfDaysPerPeriod -> this.toMap()
                    is RDHabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay -> this.toMap()
                }
        )

/**
 * numberOfDays sits beside the shared keys; endPolicy nests its own map.
 */
fun RDHabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay.toMap(): Map<String, Any?> =
        mapOf(
                "numberOfDays" to numberOfDays,
                "dateStart" to dateStart.toMap(),
                "endPolicy" to endPolicy.toMap(),
                "slots" to slots.map { it.toMap() },
                "isFixedSchedule" to isFixedSchedule
        )

/**
 * weekDays become a list of maps, one per day in list order, beside the shared keys.
 */
fun RDHabitSchedule.DaysOfTheWeek.toMap(): Map<String, Any?> =
        mapOf(
                "weekDays" to weekDays.map { it.toMap() },
                "dateStart" to dateStart.toMap(),
                "endPolicy" to endPolicy.toMap(),
                "slots" to slots.map { it.toMap() },
                "isFixedSchedule" to isFixedSchedule
        )

/**
 * Same keys as the AtLeastAfter case: numberOfDays plus the shared ones.
 */
fun RDHabitSchedule.EveryNumberOfDays.toMap(): Map<String, Any?> =
        mapOf(
                "numberOfDays" to numberOfDays,
                "dateStart" to dateStart.toMap(),
                "endPolicy" to endPolicy.toMap(),
                "slots" to slots.map { it.toMap() },
                "isFixedSchedule" to isFixedSchedule
        )

/**
 * The case with the most keys: numberOfDays, periodType nested, startDateOffset and interval raw,
 * then the shared keys.
 */
fun RDHabitSchedule.NumberOfDaysPerPeriod.toMap(): Map<String, Any?> =
        mapOf(
                "numberOfDays" to numberOfDays,
                "periodType" to periodType.toMap(),
                "startDateOffset" to startDateOffset,
                "interval" to interval,
                "dateStart" to dateStart.toMap(),
                "endPolicy" to endPolicy.toMap(),
                "slots" to slots.map { it.toMap() },
                "isFixedSchedule" to isFixedSchedule
        )

/**
 * All four cases return empty data, so this form carries only the schedule kind and no numbers.
 */
fun RDHabitScheduleType.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDHabitScheduleType.EveryNumberOfDays -> this.toMap()
                    is RDHabitScheduleType.DaysOfTheWeek -> this.toMap()
                    is RDHabitScheduleType.NumberOfDaysPerPeriod -> this.toMap()
                    is RDHabitScheduleType.AtLeastAfterNumberOfDaysFromTheLastDay -> this.toMap()
                }
        )

fun RDHabitScheduleType.AtLeastAfterNumberOfDaysFromTheLastDay.toMap(): Map<String, Any?> = mapOf()

fun RDHabitScheduleType.DaysOfTheWeek.toMap(): Map<String, Any?> = mapOf()

fun RDHabitScheduleType.EveryNumberOfDays.toMap(): Map<String, Any?> = mapOf()

fun RDHabitScheduleType.NumberOfDaysPerPeriod.toMap(): Map<String, Any?> = mapOf()

/**
 * A slot sends only its reminder time, which is null when not set.
 */
fun RDHabitSlot.toMap(): Map<String, Any?> =
        mapOf(
                "reminderTime" to reminderTime?.toMap()
        )

/**
 * In dayOfMonthHabitRecordsOfMonth, keys pass through unchanged and each record becomes its map,
 * e.g. {3: record} becomes {3: {...}}. month is always mapped, uiHabit and dateInfo only when set.
 */
fun RDHabitState.toMap(): Map<String, Any?> =
        mapOf(
                "habitId" to habitId,
                "month" to month.toMap(),
                "uiHabit" to uiHabit?.toMap(),
                "habitUpdated" to habitUpdated,
                "dayOfMonthHabitRecordsOfMonth" to dayOfMonthHabitRecordsOfMonth.mapKeys { it.key }.mapValues { it.value.toMap() },
                "monthInfoUpdated" to monthInfoUpdated,
                "dateInfo" to dateInfo?.toMap(),
                "dateInfoUpdated" to dateInfoUpdated,
                "notifyReadyToFinish" to notifyReadyToFinish,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Four lists, each mapped element by element, and the challengeAccepted flag.
 */
fun RDIntroState.toMap(): Map<String, Any?> =
        mapOf(
                "activities" to activities.map { it.toMap() },
                "goals" to goals.map { it.toMap() },
                "projects" to projects.map { it.toMap() },
                "plans" to plans.map { it.toMap() },
                "challengeAccepted" to challengeAccepted,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * id, title and selected, all raw.
 */
fun RDItemSuggestion.toMap(): Map<String, Any?> =
        mapOf(
                "id" to id,
                "title" to title,
                "selected" to selected
        )

/**
 * Here the common keys come first. searchKey goes raw, suggestions and current are lists of maps,
 * and the two flags follow.
 */
fun RDItemsPickerState.toMap(): Map<String, Any?> =
        mapOf(
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap(),
                "searchKey" to searchKey,
                "suggestions" to suggestions.map { it.toMap() },
                "current" to current.map { it.toMap() },
                "updateCurrent" to updateCurrent,
                "showCreateAndAdd" to showCreateAndAdd
        )

/**
 * Five label lists, each mapped element by element; an empty list gives an empty list, never null.
 */
fun RDLabelSuggestions.toMap(): Map<String, Any?> =
        mapOf(
                "categories" to categories.map { it.toMap() },
                "progresses" to progresses.map { it.toMap() },
                "activities" to activities.map { it.toMap() },
                "people" to people.map { it.toMap() },
                "tags" to tags.map { it.toMap() }
        )

/**
 * Time of day as two numbers: 9:05 gives {"hourOfDay": 9, "minuteOfHour": 5}.
 */
fun RDLocalTime.toMap(): Map<String, Any?> =
        mapOf(
                "hourOfDay" to hourOfDay,
                "minuteOfHour" to minuteOfHour
        )

/**
 * state nests the lock state's map; the fingerprint flags and message go raw.
 */
fun RDLockScreenState.toMap(): Map<String, Any?> =
        mapOf(
                "state" to state.toMap(),
                "fingerPrintEnabled" to fingerPrintEnabled,
                "fingerprintError" to fingerprintError,
                "fingerprintErrorMessage" to fingerprintErrorMessage,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Every lock state carries inputPin, so the data maps look alike and "class" (EnteringPin, Matched
 * or NotMatched) is what differs.
 */
fun RDLockScreenStateState.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDLockScreenStateState.EnteringPin -> this.toMap()
                    is RDLockScreenStateState.Matched -> this.toMap()
                    is RDLockScreenStateState.NotMatched -> this.toMap()
                }
        )

/**
 * The PIN typed so far goes across as held in the state; the other two cases do the same.
 */
fun RDLockScreenStateState.EnteringPin.toMap(): Map<String, Any?> =
        mapOf(
                "inputPin" to inputPin
        )

fun RDLockScreenStateState.Matched.toMap(): Map<String, Any?> =
        mapOf(
                "inputPin" to inputPin
        )

fun RDLockScreenStateState.NotMatched.toMap(): Map<String, Any?> =
        mapOf(
                "inputPin" to inputPin
        )

/**
 * data nests the login state and has no null check, so "data" always holds a map.
 */
fun RDLogInState.toMap(): Map<String, Any?> =
        mapOf(
                "data" to data.toMap(),
                "canLogInAnonymously" to canLogInAnonymously,
                "requestResolvingLinkAnonymousConflictWithEmail" to requestResolvingLinkAnonymousConflictWithEmail,
                "notifyLogInError" to notifyLogInError,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * All four login states send empty data, so the class name, e.g. "LogInLinkAnonymous", is the
 * whole message.
 */
fun RDLogInStateData.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDLogInStateData.LogIn -> this.toMap()
                    is RDLogInStateData.LogInLinkAnonymous -> this.toMap()
                    is RDLogInStateData.LogOut -> this.toMap()
                    is RDLogInStateData.LogInSuccess -> this.toMap()
                }
        )

fun RDLogInStateData.LogIn.toMap(): Map<String, Any?> = mapOf()

fun RDLogInStateData.LogInLinkAnonymous.toMap(): Map<String, Any?> = mapOf()

fun RDLogInStateData.LogInSuccess.toMap(): Map<String, Any?> = mapOf()

fun RDLogInStateData.LogOut.toMap(): Map<String, Any?> = mapOf()

/**
 * syncState and syncDetail are mapped only when set, and the notify and request flags go raw. Here
 * finished precedes renderContent, which makes no difference to a lookup by key.
 */
fun RDMainState.toMap(): Map<String, Any?> =
        mapOf(
                "updateSyncState" to updateSyncState,
                "syncState" to syncState?.toMap(),
                "showSyncDetail" to showSyncDetail,
                "syncDetail" to syncDetail?.toMap(),
                "requestPassphraseThenSync" to requestPassphraseThenSync,
                "encryptionPassPhraseNotCorrect" to encryptionPassPhraseNotCorrect,
                "askForStoreReview" to askForStoreReview,
                "notifyFeedbackSent" to notifyFeedbackSent,
                "showWhatNew" to showWhatNew,
                "promptFacebookGroup" to promptFacebookGroup,
                "notifySyncError" to notifySyncError,
                "requireLogInBecauseExpiredAuth" to requireLogInBecauseExpiredAuth,
                "finished" to finished,
                "renderContent" to renderContent,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * month nests. The two per-day count fields go across without conversion, so they must already be
 * values the channel carries.
 */
fun RDMonthInfo.toMap(): Map<String, Any?> =
        mapOf(
                "month" to month.toMap(),
                "entriesCountOfDaysOfMonth" to entriesCountOfDaysOfMonth,
                "todoSectionsCountOfDaysOfMonth" to todoSectionsCountOfDaysOfMonth
        )

/**
 * Each mood carries a moodLevel, e.g. Good at level 4 gives {"class": "Good", "data":
 * {"moodLevel": 4}}.
 */
fun RDMood.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDMood.Wonderful -> this.toMap()
                    is RDMood.Good -> this.toMap()
                    is RDMood.Neutral -> this.toMap()
                    is RDMood.Bad -> this.toMap()
                    is RDMood.Terrible -> this.toMap()
                }
        )

/**
 * Each mood case sends only its own moodLevel, unchanged.
 */
fun RDMood.Bad.toMap(): Map<String, Any?> =
        mapOf(
                "moodLevel" to moodLevel
        )

fun RDMood.Good.toMap(): Map<String, Any?> =
        mapOf(
                "moodLevel" to moodLevel
        )

fun RDMood.Neutral.toMap(): Map<String, Any?> =
        mapOf(
                "moodLevel" to moodLevel
        )

fun RDMood.Terrible.toMap(): Map<String, Any?> =
        mapOf(
                "moodLevel" to moodLevel
        )

fun RDMood.Wonderful.toMap(): Map<String, Any?> =
        mapOf(
                "moodLevel" to moodLevel
        )

/**
 * Three series, each a list of maps: the daily levels, the mood distribution and the feel
 * distribution.
 */
fun RDMoodData.toMap(): Map<String, Any?> =
        mapOf(
                "moodLevel" to moodLevel.map { it.toMap() },
                "moodsDistribution" to moodsDistribution.map { it.toMap() },
                "feelsDistribution" to feelsDistribution.map { it.toMap() }
        )

/**
 * One mood's share: mood nested, percentage raw.
 */
fun RDMoodDistribution.toMap(): Map<String, Any?> =
        mapOf(
                "mood" to mood.toMap(),
                "percentage" to percentage
        )

/**
 * A day's mood level, raw, with its date as a map.
 */
fun RDMoodLevelOfDay.toMap(): Map<String, Any?> =
        mapOf(
                "moodLevel" to moodLevel,
                "date" to date.toMap()
        )

/**
 * detailItems and photos are mapped per element, and mood only when set. dateCreated, feels and
 * template go raw here, so dateCreated is not sent as a date map.
 */
fun RDNewItemInfo.toMap(): Map<String, Any?> =
        mapOf(
                "detailItems" to detailItems.map { it.toMap() },
                "photos" to photos.map { it.toMap() },
                "text" to text,
                "title" to title,
                "startByTakingPhoto" to startByTakingPhoto,
                "dateCreated" to dateCreated,
                "mood" to mood?.toMap(),
                "feels" to feels,
                "template" to template
        )

/**
 * A photo not yet synced, with its onUploading flag.
 */
fun RDNotSyncedPhoto.toMap(): Map<String, Any?> =
        mapOf(
                "photo" to photo.toMap(),
                "onUploading" to onUploading
        )

fun RDNoteItemsState.toMap(): Map<String, Any?> =
        mapOf(
                "editMode" to editMode,
                "noteId" to noteId,
                "withCheckboxes" to withCheckboxes,
                "switchMode" to switchMode,
                "itemsUpdated" to itemsUpdated,
                "onDueItems" to onDueItems.map { it.toMap() },
                "snoozedAndFinishedItems" to snoozedAndFinishedItems.map { it.toMap() },
                "todoFromNoteItemDone" to todoFromNoteItemDone?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * mode, noteContent and editingNoteContent are always mapped. The counts (onDueItemsCount,
 * snoozedCount, finishedItemsCount, loadCommentsListResultCount) and signals such as triggerSave
 * go raw.
 */
fun RDNoteState.toMap(): Map<String, Any?> =
        mapOf(
                "noteId" to noteId,
                "modeChanged" to modeChanged,
                "mode" to mode.toMap(),
                "onEditing" to onEditing,
                "noteChanged" to noteChanged,
                "startComposing" to startComposing,
                "noteReady" to noteReady,
                "noteContent" to noteContent.toMap(),
                "editingNoteContent" to editingNoteContent.toMap(),
                "updateSwatch" to updateSwatch,
                "withCheckboxesUpdated" to withCheckboxesUpdated,
                "setPlaceSuccess" to setPlaceSuccess,
                "notifyNoteEmpty" to notifyNoteEmpty,
                "loadCommentsListResultCount" to loadCommentsListResultCount,
                "triggerSave" to triggerSave,
                "itemsCountChanged" to itemsCountChanged,
                "onDueItemsCount" to onDueItemsCount,
                "snoozedCount" to snoozedCount,
                "finishedItemsCount" to finishedItemsCount,
                "forceUpdateContent" to forceUpdateContent,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Text or List, both with empty data.
 */
fun RDNoteType.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDNoteType.Text -> this.toMap()
                    is RDNoteType.List -> this.toMap()
                }
        )

fun RDNoteType.List.toMap(): Map<String, Any?> = mapOf()

fun RDNoteType.Text.toMap(): Map<String, Any?> = mapOf()

/**
 * View or Edit with empty data. The class names match RDEntryMode's, so only the field a map sits
 * in tells the two apart.
 */
fun RDNoteViewStateMode.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDNoteViewStateMode.View -> this.toMap()
                    is RDNoteViewStateMode.Edit -> this.toMap()
                }
        )

fun RDNoteViewStateMode.Edit.toMap(): Map<String, Any?> = mapOf()

fun RDNoteViewStateMode.View.toMap(): Map<String, Any?> = mapOf()

/**
 * The search key fields, then the common keys.
 */
fun RDNotesListScreenState.toMap(): Map<String, Any?> =
        mapOf(
                "searchKey" to searchKey,
                "searchKeyUpdated" to searchKeyUpdated,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * notes become a list of maps; notifySetReminderSuccess and container are mapped only when
 * present.
 */
fun RDNotesListState.toMap(): Map<String, Any?> =
        mapOf(
                "notes" to notes.map { it.toMap() },
                "notesUpdated" to notesUpdated,
                "notifySetReminderSuccess" to notifySetReminderSuccess?.toMap(),
                "container" to container?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Seven lists, each mapped element by element and never null: today, tomorrow, thisWeek, nextWeek,
 * thisMonth, nextMonth and afterNextMonth.
 */
fun RDOnDueTodoSections.toMap(): Map<String, Any?> =
        mapOf(
                "today" to today.map { it.toMap() },
                "tomorrow" to tomorrow.map { it.toMap() },
                "thisWeek" to thisWeek.map { it.toMap() },
                "nextWeek" to nextWeek.map { it.toMap() },
                "thisMonth" to thisMonth.map { it.toMap() },
                "nextMonth" to nextMonth.map { it.toMap() },
                "afterNextMonth" to afterNextMonth.map { it.toMap() }
        )

/**
 * Only the common screen keys.
 */
fun RDOnDueTodosScreenState.toMap(): Map<String, Any?> =
        mapOf(
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

fun RDOnDueTodosState.toMap(): Map<String, Any?> =
        mapOf(
                "todoSections" to todoSections.toMap(),
                "notifyTodoSectionDone" to notifyTodoSectionDone?.toMap(),
                "notifyTodoSectionDismissed" to notifyTodoSectionDismissed?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * A span in four parts: with 1 day, 2 hours and the rest 0 it gives {"days": 1, "hours": 2,
 * "minutes": 0, "seconds": 0}. No part is folded into another here.
 */
fun RDPeriod.toMap(): Map<String, Any?> =
        mapOf(
                "days" to days,
                "hours" to hours,
                "minutes" to minutes,
                "seconds" to seconds
        )

/**
 * Month or Week, each with empty data.
 */
fun RDPeriodType.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDPeriodType.Month -> this.toMap()
                    is RDPeriodType.Week -> this.toMap()
                }
        )

fun RDPeriodType.Month.toMap(): Map<String, Any?> = mapOf()

fun RDPeriodType.Week.toMap(): Map<String, Any?> = mapOf()

/**
 * file and type are both nested without a null check.
 */
fun RDPhotoFile.toMap(): Map<String, Any?> =
        mapOf(
                "file" to file.toMap(),
                "type" to type.toMap()
        )

/**
 * Original or Thumbnail; the class name is the only content.
 */
fun RDPhotoFileType.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDPhotoFileType.Original -> this.toMap()
                    is RDPhotoFileType.Thumbnail -> this.toMap()
                }
        )

fun RDPhotoFileType.Original.toMap(): Map<String, Any?> = mapOf()

fun RDPhotoFileType.Thumbnail.toMap(): Map<String, Any?> = mapOf()

/**
 * file is mapped only when present, so a photo with no file sends {"file": null}.
 */
fun RDPhotoInfo.toMap(): Map<String, Any?> =
        mapOf(
                "file" to file?.toMap()
        )

/**
 * Single or Multiple, empty data.
 */
fun RDPhotoPickerMode.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDPhotoPickerMode.Single -> this.toMap()
                    is RDPhotoPickerMode.Multiple -> this.toMap()
                }
        )

fun RDPhotoPickerMode.Multiple.toMap(): Map<String, Any?> = mapOf()

fun RDPhotoPickerMode.Single.toMap(): Map<String, Any?> = mapOf()

/**
 * addedPhotos, selectedPhotos and photosToAdd are three separate lists of maps. groupId,
 * singlePhoto and the picking flags go raw, and mode nests.
 */
fun RDPhotoPickerState.toMap(): Map<String, Any?> =
        mapOf(
                "groupId" to groupId,
                "mode" to mode.toMap(),
                "singlePhoto" to singlePhoto,
                "switchState" to switchState,
                "onPickingRecentPhotoState" to onPickingRecentPhotoState,
                "addedPhotos" to addedPhotos.map { it.toMap() },
                "addedPhotosUpdated" to addedPhotosUpdated,
                "selectedPhotos" to selectedPhotos.map { it.toMap() },
                "fireAddPhotosRequest" to fireAddPhotosRequest,
                "photosToAdd" to photosToAdd.map { it.toMap() },
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * photo is always mapped, file only when present.
 */
fun RDPhotoWithFile.toMap(): Map<String, Any?> =
        mapOf(
                "photo" to photo.toMap(),
                "file" to file?.toMap()
        )

/**
 * photos as a list of maps, with the photosUpdated flag.
 */
fun RDPhotosState.toMap(): Map<String, Any?> =
        mapOf(
                "photos" to photos.map { it.toMap() },
                "photosUpdated" to photosUpdated,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * startAt goes raw beside photos, whose list order the element-wise mapping keeps.
 */
fun RDPhotosViewerState.toMap(): Map<String, Any?> =
        mapOf(
                "photos" to photos.map { it.toMap() },
                "startAt" to startAt,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Only the common screen keys.
 */
fun RDPickTemplateState.toMap(): Map<String, Any?> =
        mapOf(
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Both cases send isManaged, latLgn and displayTitle, so a reader can use those keys without
 * checking "class"; the other keys differ.
 */
fun RDPlaceInfo.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDPlaceInfo.Managed -> this.toMap()
                    is RDPlaceInfo.NotManaged -> this.toMap()
                }
        )

/**
 * place nests the stored place; latLgn has no null check and is always mapped.
 */
fun RDPlaceInfo.Managed.toMap(): Map<String, Any?> =
        mapOf(
                "place" to place.toMap(),
                "isManaged" to isManaged,
                "latLgn" to latLgn.toMap(),
                "displayTitle" to displayTitle
        )

/**
 * address, type, placeId and likelihood go raw; latLgn is always mapped.
 */
fun RDPlaceInfo.NotManaged.toMap(): Map<String, Any?> =
        mapOf(
                "address" to address,
                "type" to type,
                "placeId" to placeId,
                "isManaged" to isManaged,
                "latLgn" to latLgn.toMap(),
                "likelihood" to likelihood,
                "displayTitle" to displayTitle
        )

/**
 * currentPlace and pickResult are mapped only when present, and places is a list of maps. loading,
 * searchStarted, searchKey and fireResult go raw.
 */
fun RDPlacePickerState.toMap(): Map<String, Any?> =
        mapOf(
                "loading" to loading,
                "searchStarted" to searchStarted,
                "currentPlace" to currentPlace?.toMap(),
                "places" to places.map { it.toMap() },
                "searchKey" to searchKey,
                "fireResult" to fireResult,
                "pickResult" to pickResult?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * A place, nested, with its count.
 */
fun RDPlaceStatistic.toMap(): Map<String, Any?> =
        mapOf(
                "place" to place.toMap(),
                "count" to count
        )

/**
 * selectedDate, calendarFrom and calendarTo are always mapped, detailItem only when set.
 * calendarRangeInfo and noSpecifiedSections are lists of maps.
 */
fun RDPlanningCalendarState.toMap(): Map<String, Any?> =
        mapOf(
                "detailItem" to detailItem?.toMap(),
                "selectedDate" to selectedDate.toMap(),
                "calendarFrom" to calendarFrom.toMap(),
                "calendarTo" to calendarTo.toMap(),
                "calendarRangeInfo" to calendarRangeInfo.map { it.toMap() },
                "noSpecifiedSections" to noSpecifiedSections.map { it.toMap() },
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * containerData and swatch are mapped only when set; the three flags go raw.
 */
fun RDPlanningState.toMap(): Map<String, Any?> =
        mapOf(
                "containerData" to containerData?.toMap(),
                "queryTodosDone" to queryTodosDone,
                "hasTodos" to hasTodos,
                "swatchUpdated" to swatchUpdated,
                "swatch" to swatch?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Only the common screen keys.
 */
fun RDProgressCardsScreenState.toMap(): Map<String, Any?> =
        mapOf(
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * finished sits between renderContent and the template list here, which does not affect a lookup
 * by key. startAddNewItemWithTemplates is a nullable list, and addNewItemRequestProgress a
 * nullable single value.
 */
fun RDProgressCardsState.toMap(): Map<String, Any?> =
        mapOf(
                "isEmpty" to isEmpty,
                "renderContent" to renderContent,
                "finished" to finished,
                "startAddNewItemWithTemplates" to startAddNewItemWithTemplates?.map { it.toMap() },
                "addNewItemRequestProgress" to addNewItemRequestProgress?.toMap(),
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * A progress, nested, with its count.
 */
fun RDProgressStatistic.toMap(): Map<String, Any?> =
        mapOf(
                "progress" to progress.toMap(),
                "count" to count
        )

/**
 * The three purchase options and both special-offer times are mapped only when present, so an
 * absent option arrives as null.
 */
fun RDPurchaseState.toMap(): Map<String, Any?> =
        mapOf(
                "gotPurchaseInfo" to gotPurchaseInfo,
                "monthly" to monthly?.toMap(),
                "yearly" to yearly?.toMap(),
                "lifetime" to lifetime?.toMap(),
                "specialOfferTimeLeft" to specialOfferTimeLeft?.toMap(),
                "specialOfferTimeEnd" to specialOfferTimeEnd?.toMap(),
                "thanksForPurchase" to thanksForPurchase,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * photos, selectedPhotos and feels are lists of maps; selectedMood and moodAndFeels are mapped
 * only when set.
 */
fun RDQuickEntryState.toMap(): Map<String, Any?> =
        mapOf(
                "photos" to photos.map { it.toMap() },
                "selectedPhotos" to selectedPhotos.map { it.toMap() },
                "selectedMood" to selectedMood?.toMap(),
                "feels" to feels.map { it.toMap() },
                "selectingMode" to selectingMode,
                "selectingModeUpdated" to selectingModeUpdated,
                "hasStoragePermission" to hasStoragePermission,
                "moodAndFeels" to moodAndFeels?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Week, Month or Year, each with empty data.
 */
fun RDRangeType.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDRangeType.Week -> this.toMap()
                    is RDRangeType.Month -> this.toMap()
                    is RDRangeType.Year -> this.toMap()
                }
        )

fun RDRangeType.Month.toMap(): Map<String, Any?> = mapOf()

fun RDRangeType.Week.toMap(): Map<String, Any?> = mapOf()

fun RDRangeType.Year.toMap(): Map<String, Any?> = mapOf()

/**
 * selectPhoto and deselectPhoto are single nullable photos, mapped when set; deselectAll and
 * gotPhotos go raw.
 */
fun RDRecentPhotosPickerState.toMap(): Map<String, Any?> =
        mapOf(
                "photos" to photos.map { it.toMap() },
                "selectedPhotos" to selectedPhotos.map { it.toMap() },
                "selectPhoto" to selectPhoto?.toMap(),
                "deselectPhoto" to deselectPhoto?.toMap(),
                "deselectAll" to deselectAll,
                "gotPhotos" to gotPhotos,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Only the common screen keys.
 */
fun RDRemindersListState.toMap(): Map<String, Any?> =
        mapOf(
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * stateData nests the challenge stage; congratulation goes raw.
 */
fun RDRemoveAdsChallengeState.toMap(): Map<String, Any?> =
        mapOf(
                "stateData" to stateData.toMap(),
                "congratulation" to congratulation,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * The two failures send progress and total, and OnProgress adds todayCompleted, e.g. {"class":
 * "OnProgress", "data": {"progress": 3, "total": 7, "todayCompleted": true}}; the rest send {}.
 */
fun RDRemoveAdsChallengeStateData.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDRemoveAdsChallengeStateData.Unknown -> this.toMap()
                    is RDRemoveAdsChallengeStateData.OnProgress -> this.toMap()
                    is RDRemoveAdsChallengeStateData.RewardReady -> this.toMap()
                    is RDRemoveAdsChallengeStateData.AllDone -> this.toMap()
                    is RDRemoveAdsChallengeStateData.FailedFirstTime -> this.toMap()
                    is RDRemoveAdsChallengeStateData.FailedCompletely -> this.toMap()
                }
        )

fun RDRemoveAdsChallengeStateData.AllDone.toMap(): Map<String, Any?> = mapOf()

/**
 * Same two keys as FailedFirstTime; only the class name differs.
 */
fun RDRemoveAdsChallengeStateData.FailedCompletely.toMap(): Map<String, Any?> =
        mapOf(
                "progress" to progress,
                "total" to total
        )

fun RDRemoveAdsChallengeStateData.FailedFirstTime.toMap(): Map<String, Any?> =
        mapOf(
                "progress" to progress,
                "total" to total
        )

fun RDRemoveAdsChallengeStateData.OnProgress.toMap(): Map<String, Any?> =
        mapOf(
                "progress" to progress,
                "total" to total,
                "todayCompleted" to todayCompleted
        )

fun RDRemoveAdsChallengeStateData.RewardReady.toMap(): Map<String, Any?> = mapOf()

fun RDRemoveAdsChallengeStateData.Unknown.toMap(): Map<String, Any?> = mapOf()

/**
 * model nests, and items keep their order as a list of maps.
 */
fun RDReorderState.toMap(): Map<String, Any?> =
        mapOf(
                "model" to model.toMap(),
                "items" to items.map { it.toMap() },
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Six search modes, all with empty data.
 */
fun RDSearchMode.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDSearchMode.Default -> this.toMap()
                    is RDSearchMode.DetailItems -> this.toMap()
                    is RDSearchMode.Notes -> this.toMap()
                    is RDSearchMode.Entries -> this.toMap()
                    is RDSearchMode.Habits -> this.toMap()
                    is RDSearchMode.Templates -> this.toMap()
                }
        )

fun RDSearchMode.Default.toMap(): Map<String, Any?> = mapOf()

fun RDSearchMode.DetailItems.toMap(): Map<String, Any?> = mapOf()

fun RDSearchMode.Entries.toMap(): Map<String, Any?> = mapOf()

fun RDSearchMode.Habits.toMap(): Map<String, Any?> = mapOf()

fun RDSearchMode.Notes.toMap(): Map<String, Any?> = mapOf()

fun RDSearchMode.Templates.toMap(): Map<String, Any?> = mapOf()

/**
 * Each case sends detailItems. Entries, Habits, Notes and Templates add their own list, and
 * Default adds both notes and entries.
 */
fun RDSearchResult.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDSearchResult.Default -> this.toMap()
                    is RDSearchResult.DetailItem -> this.toMap()
                    is RDSearchResult.Notes -> this.toMap()
                    is RDSearchResult.Entries -> this.toMap()
                    is RDSearchResult.Habits -> this.toMap()
                    is RDSearchResult.Templates -> this.toMap()
                }
        )

/**
 * Three lists of maps side by side.
 */
fun RDSearchResult.Default.toMap(): Map<String, Any?> =
        mapOf(
                "detailItems" to detailItems.map { it.toMap() },
                "notes" to notes.map { it.toMap() },
                "entries" to entries.map { it.toMap() }
        )

fun RDSearchResult.DetailItem.toMap(): Map<String, Any?> =
        mapOf(
                "detailItems" to detailItems.map { it.toMap() }
        )

fun RDSearchResult.Entries.toMap(): Map<String, Any?> =
        mapOf(
                "entries" to entries.map { it.toMap() },
                "detailItems" to detailItems.map { it.toMap() }
        )

fun RDSearchResult.Habits.toMap(): Map<String, Any?> =
        mapOf(
                "habits" to habits.map { it.toMap() },
                "detailItems" to detailItems.map { it.toMap() }
        )

fun RDSearchResult.Notes.toMap(): Map<String, Any?> =
        mapOf(
                "notes" to notes.map { it.toMap() },
                "detailItems" to detailItems.map { it.toMap() }
        )

fun RDSearchResult.Templates.toMap(): Map<String, Any?> =
        mapOf(
                "templates" to templates.map { it.toMap() },
                "detailItems" to detailItems.map { it.toMap() }
        )

/**
 * mode nests, mood and feel are mapped only when set, and searchKey, detailItems and limit follow.
 */
fun RDSearchSpec.toMap(): Map<String, Any?> =
        mapOf(
                "mode" to mode.toMap(),
                "searchKey" to searchKey,
                "detailItems" to detailItems.map { it.toMap() },
                "mood" to mood?.toMap(),
                "feel" to feel?.toMap(),
                "limit" to limit
        )

/**
 * result is mapped only when present, spec always; the two support flags go raw.
 */
fun RDSearchState.toMap(): Map<String, Any?> =
        mapOf(
                "result" to result?.toMap(),
                "spec" to spec.toMap(),
                "supportDetailItemsFilter" to supportDetailItemsFilter,
                "supportMoodAndFeelFilter" to supportMoodAndFeelFilter,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * The common keys first, then searchKey.
 */
fun RDSelectNoteState.toMap(): Map<String, Any?> =
        mapOf(
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap(),
                "searchKey" to searchKey
        )

/**
 * Dispatches the seven leaf states under their full class names, e.g.
 * "RDSetLockScreenPinDataStateSetPinMatched". Each branch picks the leaf's own function, so its
 * data holds inputPin.
 */
fun RDSetLockScreenPinDataState.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDSetLockScreenPinDataStateRemovePinConfirmingPin -> this.toMap()
                    is RDSetLockScreenPinDataStateRemovePinMatched -> this.toMap()
                    is RDSetLockScreenPinDataStateRemovePinNotMatched -> this.toMap()
                    is RDSetLockScreenPinDataStateSetPinConfirmingPin -> this.toMap()
                    is RDSetLockScreenPinDataStateSetPinEnteringNewPin -> this.toMap()
                    is RDSetLockScreenPinDataStateSetPinMatched -> this.toMap()
                    is RDSetLockScreenPinDataStateSetPinNotMatched -> this.toMap()
                }
        )

/**
 * Used only when the static type is RDSetLockScreenPinDataStateRemovePin. "class" still gives the
 * runtime class name, but data is always empty, so no inputPin travels by this path.
 */
fun RDSetLockScreenPinDataStateRemovePin.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to mapOf<String, Any?>()
        )

/**
 * The PIN entered so far goes raw, as in the other leaf states.
 */
fun RDSetLockScreenPinDataStateRemovePinConfirmingPin.toMap(): Map<String, Any?> =
        mapOf(
                "inputPin" to inputPin
        )

fun RDSetLockScreenPinDataStateRemovePinMatched.toMap(): Map<String, Any?> =
        mapOf(
                "inputPin" to inputPin
        )

fun RDSetLockScreenPinDataStateRemovePinNotMatched.toMap(): Map<String, Any?> =
        mapOf(
                "inputPin" to inputPin
        )

/**
 * Like the RemovePin function: chosen by the static type, it gives the runtime class name with
 * empty data.
 */
fun RDSetLockScreenPinDataStateSetPin.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to mapOf<String, Any?>()
        )

fun RDSetLockScreenPinDataStateSetPinConfirmingPin.toMap(): Map<String, Any?> =
        mapOf(
                "inputPin" to inputPin
        )

fun RDSetLockScreenPinDataStateSetPinEnteringNewPin.toMap(): Map<String, Any?> =
        mapOf(
                "inputPin" to inputPin
        )

fun RDSetLockScreenPinDataStateSetPinMatched.toMap(): Map<String, Any?> =
        mapOf(
                "inputPin" to inputPin
        )

fun RDSetLockScreenPinDataStateSetPinNotMatched.toMap(): Map<String, Any?> =
        mapOf(
                "inputPin" to inputPin
        )

/**
 * stateData is mapped through whichever toMap its declared type selects.
 */
fun RDSetLockScreenPinState.toMap(): Map<String, Any?> =
        mapOf(
                "stateData" to stateData.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * feels and suggestFeels are lists of maps, mood is mapped only when set, and searchKey goes raw.
 */
fun RDSetMoodState.toMap(): Map<String, Any?> =
        mapOf(
                "mood" to mood?.toMap(),
                "feels" to feels.map { it.toMap() },
                "feelsUpdated" to feelsUpdated,
                "suggestFeels" to suggestFeels.map { it.toMap() },
                "suggestFeelsUpdated" to suggestFeelsUpdated,
                "moodUpdated" to moodUpdated,
                "searchKey" to searchKey,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * importStatus, foreignImportError, exportToLocalStatus and importNativeError are mapped only when
 * present. settingsValue is always mapped, and dartThemeChanged goes raw.
 */
fun RDSettingsState.toMap(): Map<String, Any?> =
        mapOf(
                "importStatus" to importStatus?.toMap(),
                "foreignImportError" to foreignImportError?.toMap(),
                "importStatusUpdated" to importStatusUpdated,
                "exportToLocalStatus" to exportToLocalStatus?.toMap(),
                "exportToLocalStatusUpdated" to exportToLocalStatusUpdated,
                "importNativeError" to importNativeError?.toMap(),
                "settingsValue" to settingsValue.toMap(),
                "dartThemeChanged" to dartThemeChanged,
                "notifyRequestWaitForSyncToFinish" to notifyRequestWaitForSyncToFinish,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Nothing, Missed or Success, each with empty data.
 */
fun RDSlotState.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDSlotState.Nothing -> this.toMap()
                    is RDSlotState.Missed -> this.toMap()
                    is RDSlotState.Success -> this.toMap()
                }
        )

fun RDSlotState.Missed.toMap(): Map<String, Any?> = mapOf()

fun RDSlotState.Nothing.toMap(): Map<String, Any?> = mapOf()

fun RDSlotState.Success.toMap(): Map<String, Any?> = mapOf()

/**
 * start, endInclusive and rangeType are mapped, then four lists of maps, then timeline and
 * moodData nested, with photosCount raw.
 */
fun RDStatisticResult.toMap(): Map<String, Any?> =
        mapOf(
                "start" to start.toMap(),
                "endInclusive" to endInclusive.toMap(),
                "rangeType" to rangeType.toMap(),
                "habits" to habits.map { it.toMap() },
                "places" to places.map { it.toMap() },
                "progresses" to progresses.map { it.toMap() },
                "activities" to activities.map { it.toMap() },
                "timeline" to timeline.toMap(),
                "moodData" to moodData.toMap(),
                "photosCount" to photosCount
        )

/**
 * start, end and rangeType are always mapped, statisticsResult only when present;
 * weekStartOnSunday goes raw.
 */
fun RDStatisticsState.toMap(): Map<String, Any?> =
        mapOf(
                "weekStartOnSunday" to weekStartOnSunday,
                "start" to start.toMap(),
                "end" to end.toMap(),
                "rangeType" to rangeType.toMap(),
                "statisticsResult" to statisticsResult?.toMap(),
                "statisticsResultUpdated" to statisticsResultUpdated,
                "reloadPhotoFiles" to reloadPhotoFiles,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * state nests the template stage; the notify flags and toLaunchEntryEditMode go raw.
 */
fun RDTemplateState.toMap(): Map<String, Any?> =
        mapOf(
                "state" to state.toMap(),
                "notifyEmptyDataAndFinish" to notifyEmptyDataAndFinish,
                "notifyNeedTitle" to notifyNeedTitle,
                "notifyCantSaveEmptyTemplateAndFinish" to notifyCantSaveEmptyTemplateAndFinish,
                "toLaunchEntryEditMode" to toLaunchEntryEditMode,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * All three stages send the same single key uiTemplate, so the class name is what marks the stage.
 */
fun RDTemplateStateData.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDTemplateStateData.Initializing -> this.toMap()
                    is RDTemplateStateData.Viewing -> this.toMap()
                    is RDTemplateStateData.Editing -> this.toMap()
                }
        )

/**
 * uiTemplate is always mapped, here and in the other two stages.
 */
fun RDTemplateStateData.Editing.toMap(): Map<String, Any?> =
        mapOf(
                "uiTemplate" to uiTemplate.toMap()
        )

fun RDTemplateStateData.Initializing.toMap(): Map<String, Any?> =
        mapOf(
                "uiTemplate" to uiTemplate.toMap()
        )

fun RDTemplateStateData.Viewing.toMap(): Map<String, Any?> =
        mapOf(
                "uiTemplate" to uiTemplate.toMap()
        )

/**
 * Only the common screen keys.
 */
fun RDTemplatesListScreenState.toMap(): Map<String, Any?> =
        mapOf(
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * templates become a list of maps; entryIdToOpen goes raw.
 */
fun RDTemplatesListState.toMap(): Map<String, Any?> =
        mapOf(
                "templates" to templates.map { it.toMap() },
                "entryIdToOpen" to entryIdToOpen,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * An error as its class name and message, both raw; no stack trace is sent.
 */
fun RDThrowable.toMap(): Map<String, Any?> =
        mapOf(
                "className" to className,
                "message" to message
        )

/**
 * photoInfo and dateTime are always mapped, place only when set.
 */
fun RDTimeAndPlaceFromPhoto.toMap(): Map<String, Any?> =
        mapOf(
                "photoInfo" to photoInfo.toMap(),
                "dateTime" to dateTime.toMap(),
                "place" to place?.toMap()
        )

/**
 * Every case carries timelineEntryId, so rows can be keyed by it whatever their kind; the class
 * name decides which other keys exist.
 */
fun RDTimeline.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDTimeline.Entry -> this.toMap()
                    is RDTimeline.Date -> this.toMap()
                    is RDTimeline.Note -> this.toMap()
                    is RDTimeline.CommentUnderCommentable -> this.toMap()
                    is RDTimeline.TodoSection -> this.toMap()
                    is RDTimeline.TodayHabitTracker -> this.toMap()
                }
        )

/**
 * commentableTitle goes raw, comment is nested.
 */
fun RDTimeline.CommentUnderCommentable.toMap(): Map<String, Any?> =
        mapOf(
                "commentableTitle" to commentableTitle,
                "comment" to comment.toMap(),
                "timelineEntryId" to timelineEntryId
        )

/**
 * text raw, the date as a map, and that row's habits as a list of maps.
 */
fun RDTimeline.Date.toMap(): Map<String, Any?> =
        mapOf(
                "text" to text,
                "date" to date.toMap(),
                "habits" to habits.map { it.toMap() },
                "timelineEntryId" to timelineEntryId
        )

/**
 * The entry nests beside its timelineEntryId.
 */
fun RDTimeline.Entry.toMap(): Map<String, Any?> =
        mapOf(
                "entry" to entry.toMap(),
                "timelineEntryId" to timelineEntryId
        )

/**
 * moodAndFeels is mapped only when set.
 */
fun RDTimeline.Note.toMap(): Map<String, Any?> =
        mapOf(
                "note" to note.toMap(),
                "moodAndFeels" to moodAndFeels?.toMap(),
                "timelineEntryId" to timelineEntryId
        )

/**
 * habits become a list of maps.
 */
fun RDTimeline.TodayHabitTracker.toMap(): Map<String, Any?> =
        mapOf(
                "habits" to habits.map { it.toMap() },
                "timelineEntryId" to timelineEntryId
        )

/**
 * uiTodoSection nests beside its timelineEntryId.
 */
fun RDTimeline.TodoSection.toMap(): Map<String, Any?> =
        mapOf(
                "uiTodoSection" to uiTodoSection.toMap(),
                "timelineEntryId" to timelineEntryId
        )

/**
 * timelines keep their order. selectedItems and the picking and switch flags go raw, and
 * notifyReminderSetWithPeriod is mapped only when set.
 */
fun RDTimelineState.toMap(): Map<String, Any?> =
        mapOf(
                "allowPickingMode" to allowPickingMode,
                "timelines" to timelines.map { it.toMap() },
                "renderContent" to renderContent,
                "showEntries" to showEntries,
                "selectedItems" to selectedItems,
                "pickingMode" to pickingMode,
                "switchMode" to switchMode,
                "selectingUpdated" to selectingUpdated,
                "notifyReminderSetWithPeriod" to notifyReminderSetWithPeriod?.toMap(),
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * Three counts, raw.
 */
fun RDTimelineStatistic.toMap(): Map<String, Any?> =
        mapOf(
                "entriesCount" to entriesCount,
                "notesCount" to notesCount,
                "todoSectionsCount" to todoSectionsCount
        )

fun RDTodoInfo.toMap(): Map<String, Any?> =
        mapOf(
                "id" to id,
                "title" to title,
                "detailItems" to detailItems.map { it.toMap() },
                "place" to place?.toMap(),
                "visibility" to visibility.toMap(),
                "isToWrite" to isToWrite,
                "isEnd" to isEnd,
                "schedule" to schedule.toMap(),
                "timeOfDayFrom" to timeOfDayFrom?.toMap(),
                "timeOfDayTo" to timeOfDayTo?.toMap(),
                "textNote" to textNote,
                "todoReminders" to todoReminders.map { it.toMap() }
        )

/**
 * OneTime sends {}, and the others send one number, e.g. MinutesBefore of 15 gives {"class":
 * "MinutesBefore", "data": {"minutes": 15}}.
 */
fun RDTodoReminder.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDTodoReminder.OneTime -> this.toMap()
                    is RDTodoReminder.MinutesBefore -> this.toMap()
                    is RDTodoReminder.HoursBefore -> this.toMap()
                    is RDTodoReminder.DaysBefore -> this.toMap()
                }
        )

fun RDTodoReminder.DaysBefore.toMap(): Map<String, Any?> =
        mapOf(
                "days" to days
        )

fun RDTodoReminder.HoursBefore.toMap(): Map<String, Any?> =
        mapOf(
                "hours" to hours
        )

fun RDTodoReminder.MinutesBefore.toMap(): Map<String, Any?> =
        mapOf(
                "minutes" to minutes
        )

/**
 * OneTime carries no offset.
 */
fun RDTodoReminder.OneTime.toMap(): Map<String, Any?> = mapOf()

/**
 * Each interval sends one count under a singular key: numberOfDay, numberOfWeek or numberOfMonth.
 * Weeks of 2 gives {"class": "Weeks", "data": {"numberOfWeek": 2}}.
 */
fun RDTodoRepeatInterval.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDTodoRepeatInterval.Days -> this.toMap()
                    is RDTodoRepeatInterval.Weeks -> this.toMap()
                    is RDTodoRepeatInterval.Months -> this.toMap()
                }
        )

fun RDTodoRepeatInterval.Days.toMap(): Map<String, Any?> =
        mapOf(
                "numberOfDay" to numberOfDay
        )

fun RDTodoRepeatInterval.Months.toMap(): Map<String, Any?> =
        mapOf(
                "numberOfMonth" to numberOfMonth
        )

fun RDTodoRepeatInterval.Weeks.toMap(): Map<String, Any?> =
        mapOf(
                "numberOfWeek" to numberOfWeek
        )

/**
 * OneTime and Repeatable both send sectionInterval, dateStart and dateEnd; Repeatable adds
 * repeatInterval.
 */
fun RDTodoSchedule.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDTodoSchedule.OneTime -> this.toMap()
                    is RDTodoSchedule.Repeatable -> this.toMap()
                }
        )

/**
 * dateEnd is mapped only when set, so it may arrive as null.
 */
fun RDTodoSchedule.OneTime.toMap(): Map<String, Any?> =
        mapOf(
                "sectionInterval" to sectionInterval.toMap(),
                "dateStart" to dateStart.toMap(),
                "dateEnd" to dateEnd?.toMap()
        )

/**
 * repeatInterval nests its own class and data map.
 */
fun RDTodoSchedule.Repeatable.toMap(): Map<String, Any?> =
        mapOf(
                "repeatInterval" to repeatInterval.toMap(),
                "sectionInterval" to sectionInterval.toMap(),
                "dateStart" to dateStart.toMap(),
                "dateEnd" to dateEnd?.toMap()
        )

/**
 * intervalType nests, and length goes raw.
 */
fun RDTodoSectionInterval.toMap(): Map<String, Any?> =
        mapOf(
                "intervalType" to intervalType.toMap(),
                "length" to length
        )

/**
 * OnDue, Done or Dismissed, each with empty data.
 */
fun RDTodoSectionState.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDTodoSectionState.OnDue -> this.toMap()
                    is RDTodoSectionState.Done -> this.toMap()
                    is RDTodoSectionState.Dismissed -> this.toMap()
                }
        )

fun RDTodoSectionState.Dismissed.toMap(): Map<String, Any?> = mapOf()

fun RDTodoSectionState.Done.toMap(): Map<String, Any?> = mapOf()

fun RDTodoSectionState.OnDue.toMap(): Map<String, Any?> = mapOf()

fun RDTodoSectionTimeline.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDTodoSectionTimeline.OnDueTodoSection -> this.toMap()
                    is RDTodoSectionTimeline.Month -> this.toMap()
                    is RDTodoSectionTimeline.FinishedTodoSection -> this.toMap()
                    is RDTodoSectionTimeline.Comment -> this.toMap()
                    is RDTodoSectionTimeline.Divider -> this.toMap()
                }
        )

/**
 * The comment and its section, both nested.
 */
fun RDTodoSectionTimeline.Comment.toMap(): Map<String, Any?> =
        mapOf(
                "comment" to comment.toMap(),
                "todoSection" to todoSection.toMap()
        )

fun RDTodoSectionTimeline.Divider.toMap(): Map<String, Any?> = mapOf()

fun RDTodoSectionTimeline.FinishedTodoSection.toMap(): Map<String, Any?> =
        mapOf(
                "uiTodoSection" to uiTodoSection.toMap()
        )

/**
 * ondue goes raw beside the month map, under the lowercase key "ondue".
 */
fun RDTodoSectionTimeline.Month.toMap(): Map<String, Any?> =
        mapOf(
                "ondue" to ondue,
                "month" to month.toMap()
        )

fun RDTodoSectionTimeline.OnDueTodoSection.toMap(): Map<String, Any?> =
        mapOf(
                "uiTodoSection" to uiTodoSection.toMap()
        )

/**
 * CheckToFinish, ToWrite or ForNoteItem, each with empty data.
 */
fun RDTodoSectionType.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDTodoSectionType.CheckToFinish -> this.toMap()
                    is RDTodoSectionType.ToWrite -> this.toMap()
                    is RDTodoSectionType.ForNoteItem -> this.toMap()
                }
        )

fun RDTodoSectionType.CheckToFinish.toMap(): Map<String, Any?> = mapOf()

fun RDTodoSectionType.ForNoteItem.toMap(): Map<String, Any?> = mapOf()

fun RDTodoSectionType.ToWrite.toMap(): Map<String, Any?> = mapOf()

/**
 * items become a list of maps and withDecorators goes raw; the done and dismissed notifications
 * are mapped only when set.
 */
fun RDTodoSectionsTimelineState.toMap(): Map<String, Any?> =
        mapOf(
                "items" to items.map { it.toMap() },
                "withDecorators" to withDecorators,
                "notifyTodoSectionDone" to notifyTodoSectionDone?.toMap(),
                "notifyTodoSectionDismissed" to notifyTodoSectionDismissed?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

fun RDTodoState.toMap(): Map<String, Any?> =
        mapOf(
                "selectedDate" to selectedDate?.toMap(),
                "todoSectionsSizeChanged" to todoSectionsSizeChanged,
                "photos" to photos.map { it.toMap() },
                "photosUpdated" to photosUpdated,
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap(),
                "todoInfo" to todoInfo?.toMap(),
                "currentSectionEndDate" to currentSectionEndDate?.toMap()
        )

/**
 * OneTime or Repeatable with empty data; dates travel in RDTodoSchedule instead.
 */
fun RDTodoType.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDTodoType.OneTime -> this.toMap()
                    is RDTodoType.Repeatable -> this.toMap()
                }
        )

fun RDTodoType.OneTime.toMap(): Map<String, Any?> = mapOf()

fun RDTodoType.Repeatable.toMap(): Map<String, Any?> = mapOf()

/**
 * date is always mapped, occurrences become a list of maps and startNewEntryWithId goes raw; the
 * three notifications are mapped only when set.
 */
fun RDTodosOfTheDayState.toMap(): Map<String, Any?> =
        mapOf(
                "date" to date.toMap(),
                "occurrences" to occurrences.map { it.toMap() },
                "startNewEntryWithId" to startNewEntryWithId,
                "notifySetReminderSuccess" to notifySetReminderSuccess?.toMap(),
                "notifyTodoSectionDone" to notifyTodoSectionDone?.toMap(),
                "notifyTodoSectionDismissed" to notifyTodoSectionDismissed?.toMap(),
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )

/**
 * The three keys shared with other detail items, then cover and swatch when set, and archived raw.
 */
fun RDUIActivity.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "entriesCount" to entriesCount,
                "isFavorite" to isFavorite,
                "cover" to cover?.toMap(),
                "swatch" to swatch?.toMap(),
                "archived" to archived
        )

/**
 * Only the three shared detail keys.
 */
fun RDUICategory.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "entriesCount" to entriesCount,
                "isFavorite" to isFavorite
        )

/**
 * Same three keys as RDUICategory. A receiver typed RDUITag gets this flat map, while one reached
 * through RDUIDetailItem.toMap is wrapped in class and data.
 */
fun RDUITag.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "entriesCount" to entriesCount,
                "isFavorite" to isFavorite
        )

/**
 * commentable and dateTime are always mapped, moodAndFeels only when set.
 */
fun RDUIComment.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "text" to text,
                "commentable" to commentable.toMap(),
                "dateTime" to dateTime.toMap(),
                "moodAndFeels" to moodAndFeels?.toMap()
        )

/**
 * record is mapped only when present and displaySlots becomes a list of maps; daysFromStart,
 * daysTotal and success go raw.
 */
fun RDUIDateHabit.toMap(): Map<String, Any?> =
        mapOf(
                "date" to date.toMap(),
                "habit" to habit.toMap(),
                "record" to record?.toMap(),
                "daysFromStart" to daysFromStart,
                "daysTotal" to daysTotal,
                "displaySlots" to displaySlots.map { it.toMap() },
                "success" to success
        )

/**
 * Each branch delegates to the flat function for that kind, e.g. a tag gives {"class": "RDUITag",
 * "data": {"entity": {...}, "entriesCount": 2, "isFavorite": false}}.
 */
fun RDUIDetailItem.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDUIActivity -> this.toMap()
                    is RDUICategory -> this.toMap()
                    is RDUIPerson -> this.toMap()
                    is RDUIPlace -> this.toMap()
                    is RDUIProgress -> this.toMap()
                    is RDUITag -> this.toMap()
                }
        )

/**
 * Also covers the detail item kinds; a tag reached through here and one reached through
 * RDUIDetailItem.toMap give the same map.
 */
fun RDUIEntity.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDUIComment -> this.toMap()
                    is RDUIActivity -> this.toMap()
                    is RDUICategory -> this.toMap()
                    is RDUIPerson -> this.toMap()
                    is RDUIPlace -> this.toMap()
                    is RDUIProgress -> this.toMap()
                    is RDUITag -> this.toMap()
                    is RDUIEntry -> this.toMap()
                    is RDUIFeel -> this.toMap()
                    is RDUIHabit -> this.toMap()
                    is RDUIHabitRecord -> this.toMap()
                    is RDUINote -> this.toMap()
                    is RDUINoteItem -> this.toMap()
                    is RDUIPhoto -> this.toMap()
                    is RDUIReminder -> this.toMap()
                    is RDUITemplate -> this.toMap()
                    is RDUITodo -> this.toMap()
                    is RDUITodoSection -> this.toMap()
                }
        )

/**
 * dateCreated is always mapped; firstPhoto, moodAndFeels and swatch only when set. hasPhoto and
 * photosCount go raw.
 */
fun RDUIEntry.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "dateCreated" to dateCreated.toMap(),
                "detailItems" to detailItems.map { it.toMap() },
                "title" to title,
                "displayText" to displayText,
                "firstPhoto" to firstPhoto?.toMap(),
                "hasPhoto" to hasPhoto,
                "photosCount" to photosCount,
                "moodAndFeels" to moodAndFeels?.toMap(),
                "swatch" to swatch?.toMap()
        )

/**
 * topPhotos, bodyItems and labels are lists of maps, and each element's toMap is chosen by its
 * element type.
 */
fun RDUIEntryContent.toMap(): Map<String, Any?> =
        mapOf(
                "title" to title,
                "dateCreated" to dateCreated.toMap(),
                "moodAndFeels" to moodAndFeels?.toMap(),
                "topPhotos" to topPhotos.map { it.toMap() },
                "bodyItems" to bodyItems.map { it.toMap() },
                "place" to place?.toMap(),
                "labels" to labels.map { it.toMap() }
        )

/**
 * Error nests its error, PreparingPhotos sends photosCount, and the other three send {}.
 */
fun RDUIExportToLocalStatus.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDUIExportToLocalStatus.GettingFiles -> this.toMap()
                    is RDUIExportToLocalStatus.PreparingPhotos -> this.toMap()
                    is RDUIExportToLocalStatus.Exporting -> this.toMap()
                    is RDUIExportToLocalStatus.Completed -> this.toMap()
                    is RDUIExportToLocalStatus.Error -> this.toMap()
                }
        )

fun RDUIExportToLocalStatus.Completed.toMap(): Map<String, Any?> = mapOf()

/**
 * error has no null check here, so it is always mapped.
 */
fun RDUIExportToLocalStatus.Error.toMap(): Map<String, Any?> =
        mapOf(
                "error" to error.toMap()
        )

fun RDUIExportToLocalStatus.Exporting.toMap(): Map<String, Any?> = mapOf()

fun RDUIExportToLocalStatus.GettingFiles.toMap(): Map<String, Any?> = mapOf()

/**
 * photosCount goes raw.
 */
fun RDUIExportToLocalStatus.PreparingPhotos.toMap(): Map<String, Any?> =
        mapOf(
                "photosCount" to photosCount
        )

/**
 * A feel sends only its entity reference.
 */
fun RDUIFeel.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap()
        )

/**
 * color and schedule are always mapped, pauseRange only when set, and detailItems as a list; the
 * counters and flags go raw.
 */
fun RDUIHabit.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "successSectionsCount" to successSectionsCount,
                "percentage" to percentage,
                "continuousSuccessCount" to continuousSuccessCount,
                "slotsGoal" to slotsGoal,
                "color" to color.toMap(),
                "isFinished" to isFinished,
                "isPausedToday" to isPausedToday,
                "pauseRange" to pauseRange?.toMap(),
                "schedule" to schedule.toMap(),
                "detailItems" to detailItems.map { it.toMap() }
        )

/**
 * The full habit nests inside each record; slots and comments become lists of maps.
 */
fun RDUIHabitRecord.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "habit" to habit.toMap(),
                "slots" to slots.map { it.toMap() },
                "slotsGoal" to slotsGoal,
                "comments" to comments.map { it.toMap() }
        )

/**
 * Every stage carries source, and OnProgress adds progress, e.g. {"class": "OnProgress", "data":
 * {"source": s, "progress": p}}.
 */
fun RDUIImportStatus.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDUIImportStatus.Started -> this.toMap()
                    is RDUIImportStatus.Success -> this.toMap()
                    is RDUIImportStatus.OnProgress -> this.toMap()
                    is RDUIImportStatus.Syncing -> this.toMap()
                    is RDUIImportStatus.CleaningUp -> this.toMap()
                }
        )

/**
 * source goes raw, as in the other stages.
 */
fun RDUIImportStatus.CleaningUp.toMap(): Map<String, Any?> =
        mapOf(
                "source" to source
        )

fun RDUIImportStatus.OnProgress.toMap(): Map<String, Any?> =
        mapOf(
                "source" to source,
                "progress" to progress
        )

fun RDUIImportStatus.Started.toMap(): Map<String, Any?> =
        mapOf(
                "source" to source
        )

fun RDUIImportStatus.Success.toMap(): Map<String, Any?> =
        mapOf(
                "source" to source
        )

fun RDUIImportStatus.Syncing.toMap(): Map<String, Any?> =
        mapOf(
                "source" to source
        )

/**
 * mood is always mapped and feels become a list of maps; where the whole value may be null, the
 * states above call it with ?.toMap().
 */
fun RDUIMoodAndFeels.toMap(): Map<String, Any?> =
        mapOf(
                "mood" to mood.toMap(),
                "feels" to feels.map { it.toMap() }
        )

/**
 * type and dateTime are always mapped, swatch and moodAndFeels only when set. withCheckboxes,
 * isList, hideFromMain, pinned and archived go raw.
 */
fun RDUINote.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "type" to type.toMap(),
                "photos" to photos.map { it.toMap() },
                "displayText" to displayText,
                "dateTime" to dateTime.toMap(),
                "onDueItems" to onDueItems.map { it.toMap() },
                "detailItems" to detailItems.map { it.toMap() },
                "swatch" to swatch?.toMap(),
                "withCheckboxes" to withCheckboxes,
                "moodAndFeels" to moodAndFeels?.toMap(),
                "isList" to isList,
                "hideFromMain" to hideFromMain,
                "pinned" to pinned,
                "archived" to archived
        )

/**
 * Like RDUIEntryContent, with type, swatch, withCheckboxes and isList added.
 */
fun RDUINoteContent.toMap(): Map<String, Any?> =
        mapOf(
                "title" to title,
                "type" to type.toMap(),
                "dateCreated" to dateCreated.toMap(),
                "topPhotos" to topPhotos.map { it.toMap() },
                "bodyItems" to bodyItems.map { it.toMap() },
                "place" to place?.toMap(),
                "labels" to labels.map { it.toMap() },
                "swatch" to swatch?.toMap(),
                "withCheckboxes" to withCheckboxes,
                "isList" to isList
        )

/**
 * state nests, snoozeUntil is mapped only when set, and order goes raw.
 */
fun RDUINoteItem.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "state" to state.toMap(),
                "isSnoozing" to isSnoozing,
                "snoozeUntil" to snoozeUntil?.toMap(),
                "order" to order
        )

/**
 * item nests beside its order.
 */
fun RDUIOrderable.toMap(): Map<String, Any?> =
        mapOf(
                "item" to item.toMap(),
                "order" to order
        )

/**
 * The shared detail keys, the avatar when set, and description raw.
 */
fun RDUIPerson.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "entriesCount" to entriesCount,
                "isFavorite" to isFavorite,
                "avatar" to avatar?.toMap(),
                "description" to description
        )

/**
 * file and swatch are mapped only when present; ratio and order go raw.
 */
fun RDUIPhoto.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "file" to file?.toMap(),
                "ratio" to ratio,
                "swatch" to swatch?.toMap(),
                "order" to order
        )

fun RDUIPhotoWithInfo.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDUIPhotoWithInfo.NotePhoto -> this.toMap()
                    is RDUIPhotoWithInfo.TodoPhoto -> this.toMap()
                    is RDUIPhotoWithInfo.EntryPhoto -> this.toMap()
                }
        )

fun RDUIPhotoWithInfo.EntryPhoto.toMap(): Map<String, Any?> =
        mapOf(
                "photo" to photo.toMap(),
                "description" to description,
                "container" to container.toMap()
        )

fun RDUIPhotoWithInfo.NotePhoto.toMap(): Map<String, Any?> =
        mapOf(
                "photo" to photo.toMap(),
                "description" to description,
                "container" to container.toMap()
        )

fun RDUIPhotoWithInfo.TodoPhoto.toMap(): Map<String, Any?> =
        mapOf(
                "photo" to photo.toMap(),
                "description" to description,
                "container" to container.toMap()
        )

/**
 * Only the three shared detail keys.
 */
fun RDUIPlace.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "entriesCount" to entriesCount,
                "isFavorite" to isFavorite
        )

/**
 * cover and swatch are mapped when set and detailItems becomes a list; daysCount, isFinished and
 * archived go raw.
 */
fun RDUIProgress.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "entriesCount" to entriesCount,
                "cover" to cover?.toMap(),
                "swatch" to swatch?.toMap(),
                "isFavorite" to isFavorite,
                "description" to description,
                "isFinished" to isFinished,
                "detailItems" to detailItems.map { it.toMap() },
                "daysCount" to daysCount,
                "archived" to archived
        )

/**
 * itemToOpen and reminderTime are always mapped; detailItems becomes a list of maps.
 */
fun RDUIReminder.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "itemToOpen" to itemToOpen.toMap(),
                "displayTitle" to displayTitle,
                "reminderTime" to reminderTime.toMap(),
                "detailItems" to detailItems.map { it.toMap() }
        )

/**
 * Each case sends its payload as a map and its id raw.
 */
fun RDUISearchResult.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDUISearchResult.Entry -> this.toMap()
                    is RDUISearchResult.Note -> this.toMap()
                    is RDUISearchResult.Feel -> this.toMap()
                    is RDUISearchResult.DetailItem -> this.toMap()
                }
        )

fun RDUISearchResult.DetailItem.toMap(): Map<String, Any?> =
        mapOf(
                "detailItem" to detailItem.toMap(),
                "id" to id
        )

fun RDUISearchResult.Entry.toMap(): Map<String, Any?> =
        mapOf(
                "entry" to entry.toMap(),
                "id" to id
        )

fun RDUISearchResult.Feel.toMap(): Map<String, Any?> =
        mapOf(
                "feel" to feel.toMap(),
                "id" to id
        )

fun RDUISearchResult.Note.toMap(): Map<String, Any?> =
        mapOf(
                "note" to note.toMap(),
                "id" to id
        )

/**
 * dailyReminderTime is always mapped and the two default entry colors only when set; every other
 * setting goes raw, including lockScreenTimeoutMillis as held.
 */
fun RDUISettingsValue.toMap(): Map<String, Any?> =
        mapOf(
                "email" to email,
                "planningTabAsDefault" to planningTabAsDefault,
                "showRecentPhotos" to showRecentPhotos,
                "autoTagLocation" to autoTagLocation,
                "flashBack" to flashBack,
                "todosOfTheDayNoti" to todosOfTheDayNoti,
                "dailyReminderNoti" to dailyReminderNoti,
                "weeklyStatisticsNoti" to weeklyStatisticsNoti,
                "monthlyStatisticsNoti" to monthlyStatisticsNoti,
                "dailyReminderTime" to dailyReminderTime.toMap(),
                "language" to language,
                "defaultEntryColor" to defaultEntryColor?.toMap(),
                "defaultEntryColorDark" to defaultEntryColorDark?.toMap(),
                "weekStartSunday" to weekStartSunday,
                "darkTheme" to darkTheme,
                "lockScreenEnabled" to lockScreenEnabled,
                "lockScreenPin" to lockScreenPin,
                "lockScreenUseFingerPrint" to lockScreenUseFingerPrint,
                "lockScreenTimeoutMillis" to lockScreenTimeoutMillis
        )

/**
 * detailItems becomes a list; entryTitle and entryText go raw.
 */
fun RDUITemplate.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "entriesCount" to entriesCount,
                "detailItems" to detailItems.map { it.toMap() },
                "entryTitle" to entryTitle,
                "entryText" to entryText
        )

/**
 * recordOfDate is mapped only when present.
 */
fun RDUITodayHabit.toMap(): Map<String, Any?> =
        mapOf(
                "habit" to habit.toMap(),
                "recordOfDate" to recordOfDate?.toMap(),
                "daysFromStart" to daysFromStart
        )

/**
 * photos, detailItems and reminders are lists of maps; the two times are mapped only when set.
 */
fun RDUITodo.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "photos" to photos.map { it.toMap() },
                "detailItems" to detailItems.map { it.toMap() },
                "reminders" to reminders.map { it.toMap() },
                "timeOfDayFrom" to timeOfDayFrom?.toMap(),
                "timeOfDayTo" to timeOfDayTo?.toMap(),
                "isOneTimeTodo" to isOneTimeTodo,
                "isToWrite" to isToWrite
        )

fun RDUITodoReminder.toMap(): Map<String, Any?> =
        mapOf(
                "todoReminder" to todoReminder.toMap(),
                "selected" to selected
        )

fun RDUITodoSection.toMap(): Map<String, Any?> =
        mapOf(
                "entity" to entity.toMap(),
                "todo" to todo.toMap(),
                "todoFirstPhoto" to todoFirstPhoto?.toMap(),
                "todoDetailItems" to todoDetailItems.map { it.toMap() },
                "todoTimeOfDayFrom" to todoTimeOfDayFrom?.toMap(),
                "todoTimeOfDayTo" to todoTimeOfDayTo?.toMap(),
                "isOneTime" to isOneTime,
                "start" to start.toMap(),
                "endInclusive" to endInclusive?.toMap(),
                "isIntervalNoSpecify" to isIntervalNoSpecify,
                "latestDateOfInterval" to latestDateOfInterval.toMap(),
                "isForToday" to isForToday,
                "state" to state.toMap(),
                "dateConsumed" to dateConsumed?.toMap(),
                "moodAndFeels" to moodAndFeels?.toMap(),
                "isMoreThanOneDay" to isMoreThanOneDay
        )

/**
 * Every user info field goes raw; none is nested.
 */
fun RDUserInfo.toMap(): Map<String, Any?> =
        mapOf(
                "uid" to uid,
                "isAnonymous" to isAnonymous,
                "displayName" to displayName,
                "email" to email,
                "photoUri" to photoUri,
                "appPassword" to appPassword,
                "encryptionEnabled" to encryptionEnabled
        )

/**
 * Both cases send "file", null when there is none; only PhotoWithFile adds "photo".
 */
fun RDViewingPhoto.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDViewingPhoto.PhotoWithFile -> this.toMap()
                    is RDViewingPhoto.FileOnly -> this.toMap()
                }
        )

fun RDViewingPhoto.FileOnly.toMap(): Map<String, Any?> =
        mapOf(
                "file" to file?.toMap()
        )

fun RDViewingPhoto.PhotoWithFile.toMap(): Map<String, Any?> =
        mapOf(
                "photo" to photo.toMap(),
                "file" to file?.toMap()
        )

/**
 * NoRestriction or HiddenFromMain, each with empty data.
 */
fun RDVisibility.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDVisibility.NoRestriction -> this.toMap()
                    is RDVisibility.HiddenFromMain -> this.toMap()
                }
        )

fun RDVisibility.HiddenFromMain.toMap(): Map<String, Any?> = mapOf()

fun RDVisibility.NoRestriction.toMap(): Map<String, Any?> = mapOf()

/**
 * Seven cases with empty data, so the day travels as its class name, e.g. {"class": "Monday",
 * "data": {}}.
 */
fun RDWeekDay.toMap(): Map<String, Any?> =
        mapOf(
                "class" to this.javaClass.simpleName,
                "data" to when (this) {
                    is RDWeekDay.Monday -> this.toMap()
                    is RDWeekDay.Tuesday -> this.toMap()
                    is RDWeekDay.Wednesday -> this.toMap()
                    is RDWeekDay.Thursday -> this.toMap()
                    is RDWeekDay.Friday -> this.toMap()
                    is RDWeekDay.Saturday -> this.toMap()
                    is RDWeekDay.Sunday -> this.toMap()
                }
        )

/**
 * Each weekday function returns an empty map; it exists so the dispatcher's branch resolves to it
 * rather than back to the dispatcher.
 */
fun RDWeekDay.Friday.toMap(): Map<String, Any?> = mapOf()

fun RDWeekDay.Monday.toMap(): Map<String, Any?> = mapOf()

fun RDWeekDay.Saturday.toMap(): Map<String, Any?> = mapOf()

fun RDWeekDay.Sunday.toMap(): Map<String, Any?> = mapOf()

fun RDWeekDay.Thursday.toMap(): Map<String, Any?> = mapOf()

fun RDWeekDay.Tuesday.toMap(): Map<String, Any?> = mapOf()

fun RDWeekDay.Wednesday.toMap(): Map<String, Any?> = mapOf()
