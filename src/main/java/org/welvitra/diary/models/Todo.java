package org.welvitra.diary.models;

import android.support.annotation.Nullable;

import com.google.firebase.database.Exclude;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.TodoRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.HashMap;

import org.welvitra.diary.data.ItemAlreadyAddedException;
import org.welvitra.diary.screen.base.ActivitiesContainer;
import org.welvitra.diary.screen.base.BaseModel;
import org.welvitra.diary.screen.base.HasType;
import org.welvitra.diary.screen.base.ProgressesContainer;
import org.welvitra.diary.screen.base.RealmTemplatesContainer;
import org.welvitra.diary.screen.base.RealmTodoSectionsContainer;
import org.welvitra.diary.screen.base.SingleTemplateContainer;

@RealmClass
public class Todo implements TodoRealmProxyInterface, BaseModel, HasType, SingleTemplateContainer, RealmTemplatesContainer,
        ProgressesContainer, ActivitiesContainer, RealmTodoSectionsContainer {

    /**
     * Interval kinds are numbered from 1, so an int field left at its default of 0 matches none of
     * them.
     */
    public static final int INTERVAL_TYPE_NO_SPECIFY = 1;
    public static final int INTERVAL_TYPE_BY_DAYS = 2;
    public static final int INTERVAL_TYPE_BY_WEEKS = 3;
    public static final int INTERVAL_TYPE_BY_MONTHS = 4;

    /**
     * Finish conditions, also numbered from 1.
     */
    public static final int FINISH_TYPE_BY_END_DATE = 1;
    public static final int FINISH_TYPE_AFTER_NUMBER_OF_DONE = 2;

    public static final int TYPE_ONCE = 1;
    public static final int TYPE_REPEATABLE = 2;

    /**
     * Realm primary key. The constructors leave it null unless a non-null id is passed in.
     */
    @PrimaryKey
    public String id;

    /**
     * Indexed in Realm, as is dateLastChanged, which speeds queries that filter on these fields.
     */
    @Index
    public String title;
    /**
     * Milliseconds from System.currentTimeMillis when stamped by the constructor; otherwise 0
     * until set.
     */
    public long dateCreated;
    @Index
    public long dateLastChanged;
    public int type;
    public boolean needCheckSync;
    public boolean isEnd;
    public long dateStarted;
    public long dateEnded;
    /**
     * Text forms of the start and end dates, kept beside the millisecond values; only the end form
     * is marked nullable.
     */
    public String dateStartedChar;
    @Nullable
    public String dateEndedChar;

    public int sectionType;
    public int daysOffset;
    public int finishType;
    public int countNeededToFinish;
    public boolean isPaused;
    public int pauseUntilOrdinal;
    /**
     * Boxed so that null can mean no cycle yet. toMap and cloneWithPrimitiveFields read the field
     * itself, so a null survives both.
     */
    @Nullable
    public Integer lastCycleOrdinal;
    public int sectionIntervalType;
    public int sectionIntervalLength;
    public int repeatIntervalType;
    public int repeatIntervalLength;
    public boolean needSchedule;
    public int visibility;

    /**
     * Owned list of sections, left out of Firebase serialization by Exclude. addRealmTodoSection
     * creates it on first use if it is still null.
     */
    @Exclude
    public RealmList<TodoSection> todoSectionsLocal;
    /**
     * Map form of the same relation, left out of the Realm schema by Ignore; toMap does not write
     * it.
     */
    @Ignore
    public HashMap<String, Object> todoSections;


    /**
     * Owned template list, created lazily by addRealmTemplate and kept out of Firebase.
     */
    @Exclude
    public RealmList<Template> templatesLocal;
    /**
     * Map form of the templates relation; toMap does not write it either.
     */
    @Ignore
    public HashMap<String, Object> templates;

    @LinkingObjects("todosLocal")
    @Exclude
    public RealmResults<Progress> progressesLocal;
    @Ignore
    public HashMap<String, Object> progresses;

    @LinkingObjects("todosLocal")
    @Exclude
    public RealmResults<Activity> activitiesLocal;

    @Ignore
    public HashMap<String, Object> activities;

    /**
     * Both dates come from one clock reading, so they start equal: if the clock reads 1000,
     * dateCreated and dateLastChanged are both 1000. A null id leaves the id field unset.
     */
    public Todo(boolean shouldSetDate, String id) {
        // Backlinks start null on a new object, so getProgressesLocal and getActivitiesLocal
        // return null until Realm supplies them.
        progressesLocal = null;
        activitiesLocal = null;
        if (shouldSetDate) {
            long currentDate = System.currentTimeMillis();
            setDateCreated(currentDate);
            setDateLastChanged(currentDate);
        }
        if (id != null) setId(id);
    }

    /**
     * No-argument form, as Realm requires of its model classes. It stamps no dates and sets no id.
     */
    public Todo() {
        progressesLocal = null;
        activitiesLocal = null;
    }

    @Override
    public BaseModel createNewInstantWithTitle(String title) {
        Todo todo = new Todo(true, null);
        todo.setTitle(title);
        todo.setNeedCheckSync(true);
        return todo;
    }

    @Override
    public BaseModel create(boolean shouldSetDate, String id) {
        return new Todo(shouldSetDate, id);
    }

    @Override
    public Todo cloneWithPrimitiveFields() {
        Todo p = new Todo();
        p.setId(getId());
        p.setTitle(getTitle());
        p.setDateCreated(getDateCreated());
        p.setDateLastChanged(getDateLastChanged());
        p.setType(getType());
        p.setNeedCheckSync(isNeedCheckSync());

        p.setNeedSchedule(isNeedSchedule());

        p.setEnd(isEnd());
        p.setDateStarted(getDateStarted());
        p.setDateEnded(getDateEnded());
        p.setDateStartedChar(getDateStartedChar());
        p.setDateEndedChar(getDateEndedChar());

        p.setSectionType(getSectionType());
        p.setDaysOffset(getDaysOffset());
        p.setFinishType(getFinishType());
        p.setCountNeededToFinish(getCountNeededToFinish());
        p.setPaused(isPaused());
        p.setPauseUntilOrdinal(getPauseUntilOrdinal());
        // Reads the field directly so a null value is copied as null.
        p.setLastCycleOrdinal(lastCycleOrdinal);
        p.setSectionIntervalType(getSectionIntervalType());
        p.setSectionIntervalLength(getSectionIntervalLength());
        p.setRepeatIntervalType(getRepeatIntervalType());
        p.setRepeatIntervalLength(getRepeatIntervalLength());

        p.setVisibility(getVisibility());
        return p;
    }

    @Override
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", getId());
        map.put("title", getTitle());
        map.put("dateCreated", getDateCreated());
        map.put("dateLastChanged",getDateLastChanged());
        map.put("type", getType());

        map.put("isEnd", isEnd());
        map.put("dateStarted", getDateStarted());
        map.put("dateEnded", getDateEnded());
        map.put("dateStartedChar", getDateStartedChar());
        map.put("dateEndedChar", getDateEndedChar());

        map.put("sectionType", getSectionType());
        map.put("daysOffset", getDaysOffset());
        map.put("finishType", getFinishType());
        map.put("countNeededToFinish", getCountNeededToFinish());
        map.put("isPaused", isPaused());
        map.put("pauseUntilOrdinal", getPauseUntilOrdinal());
        map.put("lastCycleOrdinal", lastCycleOrdinal);
        map.put("sectionIntervalType", getSectionIntervalType());
        map.put("sectionIntervalLength", getSectionIntervalLength());
        map.put("repeatIntervalType", getRepeatIntervalType());
        map.put("repeatIntervalLength", getRepeatIntervalLength());
        map.put("needSchedule", isNeedSchedule());

        map.put("progresses", progresses);

        map.put("activities",activities);

        map.put("visibility", getVisibility());
        return map;
    }

    @Override
    public void addRealmProgress(Progress progress) {
        if (progress.realmGet$todosLocal().contains(this)) throw new ItemAlreadyAddedException(
                getClass(), Progress.class, getId(), progress.realmGet$id());
        progress.realmGet$todosLocal().add(this);
    }

    @Override
    public void removeRealmProgress(Progress progress) {
        progress.realmGet$todosLocal().remove(this);
    }

    @Override
    public void addRealmTemplate(Template template) {
        if (getTemplatesLocal() == null) setTemplatesLocal(new RealmList<Template>());
        if (getTemplatesLocal().contains(template)) throw new ItemAlreadyAddedException(
                Template.class, getClass(), template.realmGet$id(), getId());
        getTemplatesLocal().add(template);
    }

    @Override
    public void removeRealmTemplate(Template template) {
        getTemplatesLocal().remove(template);
    }

    @Override
    public void addRealmActivity(Activity activity) {
        if (activity.getTodosLocal().contains(this)) throw new ItemAlreadyAddedException(
                getClass(), Activity.class, getId(), activity.getId());
        activity.getTodosLocal().add(this);
    }

    @Override
    public void removeRealmActivity(Activity activity) {
        activity.getTodosLocal().remove(this);
    }

    @Override
    public void addRealmTodoSection(TodoSection todoSection) {
        if (getTodoSectionsLocal() == null) setTodoSectionsLocal(new RealmList<TodoSection>());
        if (getTodoSectionsLocal().contains(todoSection)) throw new ItemAlreadyAddedException(
                TodoSection.class, getClass(), todoSection.realmGet$id(), getId());
        getTodoSectionsLocal().add(todoSection);
    }

    @Override
    public void removeRealmTodoSection(TodoSection todoSection) {
        getTodoSectionsLocal().remove(todoSection);
    }

    @Override
    public String getFirebaseLocation() {
        return "todos";
    }

    @Override
    public String getLocalItemsFieldName() {
        return "todosLocal";
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public long getDateCreated() {
        return dateCreated;
    }

    @Override
    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public long getDateLastChanged() {
        return dateLastChanged;
    }

    @Override
    public void setDateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    @Override
    public boolean isNeedCheckSync() {
        return needCheckSync;
    }

    @Override
    public void setNeedCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    /**
     * The boolean setters drop the is-prefix (setEnd, setPaused) while the getters keep it;
     * cloneWithPrimitiveFields and toMap use these pairs.
     */
    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public long getDateStarted() {
        return dateStarted;
    }

    public void setDateStarted(long dateStarted) {
        this.dateStarted = dateStarted;
    }

    public long getDateEnded() {
        return dateEnded;
    }

    public void setDateEnded(long dateEnded) {
        this.dateEnded = dateEnded;
    }

    public int getFinishType() {
        return finishType;
    }

    public void setFinishType(int finishType) {
        this.finishType = finishType;
    }

    public int getCountNeededToFinish() {
        return countNeededToFinish;
    }

    public void setCountNeededToFinish(int countNeededToFinish) {
        this.countNeededToFinish = countNeededToFinish;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public int getSectionIntervalType() {
        return sectionIntervalType;
    }

    public void setSectionIntervalType(int sectionIntervalType) {
        this.sectionIntervalType = sectionIntervalType;
    }

    public int getSectionIntervalLength() {
        return sectionIntervalLength;
    }

    public void setSectionIntervalLength(int sectionIntervalLength) {
        this.sectionIntervalLength = sectionIntervalLength;
    }

    @Override
    public HashMap<String, Object> getTodoSections() {
        return todoSections;
    }

    @Override
    public void setTodoSections(HashMap<String, Object> todoSections) {
        this.todoSections = todoSections;
    }

    @Override
    public HashMap<String, Object> getProgresses() {
        return progresses;
    }

    @Override
    public void setProgresses(HashMap<String, Object> progresses) {
        this.progresses = progresses;
    }

    @Override
    public HashMap<String, Object> getActivities() {
        return activities;
    }

    @Override
    public void setActivities(HashMap<String, Object> activities) {
        this.activities = activities;
    }

    /**
     * Returns null on an object whose backlinks were never filled, as after either constructor.
     */
    @Exclude
    @Override
    public RealmResults<Progress> getProgressesLocal() {
        return progressesLocal;
    }

    @Override
    @Exclude
    public OrderedRealmCollection<Activity> getActivitiesLocal() {
        return activitiesLocal;
    }

    @Override
    @Exclude
    public RealmList<TodoSection> getTodoSectionsLocal() {
        return todoSectionsLocal;
    }

    public void setTodoSectionsLocal(RealmList<TodoSection> todoSectionsLocal) {
        this.todoSectionsLocal = todoSectionsLocal;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * Null while the todo has no cycle yet.
     */
    @Nullable
    public Integer getLastCycleOrdinal() {
        return lastCycleOrdinal;
    }

    public void setLastCycleOrdinal(@Nullable Integer lastCycleOrdinal) {
        this.lastCycleOrdinal = lastCycleOrdinal;
    }

    public int getDaysOffset() {
        return daysOffset;
    }

    public void setDaysOffset(int daysOffset) {
        this.daysOffset = daysOffset;
    }

    public int getPauseUntilOrdinal() {
        return pauseUntilOrdinal;
    }

    public void setPauseUntilOrdinal(int pauseUntilOrdinal) {
        this.pauseUntilOrdinal = pauseUntilOrdinal;
    }

    public String getDateStartedChar() {
        return dateStartedChar;
    }

    public void setDateStartedChar(String dateStartedChar) {
        this.dateStartedChar = dateStartedChar;
    }

    public String getDateEndedChar() {
        return dateEndedChar;
    }

    /**
     * Accepts null, matching the field's Nullable mark; setDateStartedChar carries no such mark.
     */
    public void setDateEndedChar(@Nullable String dateEndedChar) {
        this.dateEndedChar = dateEndedChar;
    }

    public int getRepeatIntervalType() {
        return repeatIntervalType;
    }

    public void setRepeatIntervalType(int repeatIntervalType) {
        this.repeatIntervalType = repeatIntervalType;
    }

    public int getRepeatIntervalLength() {
        return repeatIntervalLength;
    }

    public void setRepeatIntervalLength(int repeatIntervalLength) {
        this.repeatIntervalLength = repeatIntervalLength;
    }

    public boolean isNeedSchedule() {
        return needSchedule;
    }

    public void setNeedSchedule(boolean needSchedule) {
        this.needSchedule = needSchedule;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    @Override
    public HashMap<String, Object> getTemplates() {
        return templates;
    }

    @Override
    public void setTemplates(HashMap<String, Object> templates) {
        this.templates = templates;
    }

    @Override
    @Exclude
    public RealmList<Template> getTemplatesLocal() {
        return templatesLocal;
    }

    public void setTemplatesLocal(RealmList<Template> templatesLocal) {
        this.templatesLocal = templatesLocal;
    }

    /**
     * Each realmGet$ and realmSet$ method reads or writes its backing field with no other logic.
     * The named getters and setters above touch the fields themselves and do not go through these.
     */
    @Override
    public RealmResults realmGet$activitiesLocal() {
        return this.activitiesLocal;
    }

    @Override
    public int realmGet$countNeededToFinish() {
        return this.countNeededToFinish;
    }

    @Override
    public long realmGet$dateCreated() {
        return this.dateCreated;
    }

    @Override
    public long realmGet$dateEnded() {
        return this.dateEnded;
    }

    @Override
    public String realmGet$dateEndedChar() {
        return this.dateEndedChar;
    }

    @Override
    public long realmGet$dateLastChanged() {
        return this.dateLastChanged;
    }

    @Override
    public long realmGet$dateStarted() {
        return this.dateStarted;
    }

    @Override
    public String realmGet$dateStartedChar() {
        return this.dateStartedChar;
    }

    @Override
    public int realmGet$daysOffset() {
        return this.daysOffset;
    }

    @Override
    public int realmGet$finishType() {
        return this.finishType;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public boolean realmGet$isEnd() {
        return this.isEnd;
    }

    @Override
    public boolean realmGet$isPaused() {
        return this.isPaused;
    }

    /**
     * Returns the boxed value, so a null passes through unchanged.
     */
    @Override
    public Integer realmGet$lastCycleOrdinal() {
        return this.lastCycleOrdinal;
    }

    @Override
    public boolean realmGet$needCheckSync() {
        return this.needCheckSync;
    }

    @Override
    public boolean realmGet$needSchedule() {
        return this.needSchedule;
    }

    @Override
    public int realmGet$pauseUntilOrdinal() {
        return this.pauseUntilOrdinal;
    }

    /**
     * The list and results accessors use raw types, so callers get no element type checking from
     * them.
     */
    @Override
    public RealmResults realmGet$progressesLocal() {
        return this.progressesLocal;
    }

    @Override
    public int realmGet$repeatIntervalLength() {
        return this.repeatIntervalLength;
    }

    @Override
    public int realmGet$repeatIntervalType() {
        return this.repeatIntervalType;
    }

    @Override
    public int realmGet$sectionIntervalLength() {
        return this.sectionIntervalLength;
    }

    @Override
    public int realmGet$sectionIntervalType() {
        return this.sectionIntervalType;
    }

    @Override
    public int realmGet$sectionType() {
        return this.sectionType;
    }

    /**
     * Returns the same owned list that getTemplatesLocal returns; it may be null before first use.
     */
    @Override
    public RealmList realmGet$templatesLocal() {
        return this.templatesLocal;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public RealmList realmGet$todoSectionsLocal() {
        return this.todoSectionsLocal;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public int realmGet$visibility() {
        return this.visibility;
    }

    /**
     * Setter for a backlink field. The add and remove methods above never call it; they change the
     * link from the Activity side.
     */
    public void realmSet$activitiesLocal(RealmResults value) {
        this.activitiesLocal = value;
    }

    @Override
    public void realmSet$countNeededToFinish(int value) {
        this.countNeededToFinish = value;
    }

    @Override
    public void realmSet$dateCreated(long value) {
        this.dateCreated = value;
    }

    @Override
    public void realmSet$dateEnded(long value) {
        this.dateEnded = value;
    }

    @Override
    public void realmSet$dateEndedChar(String value) {
        this.dateEndedChar = value;
    }

    @Override
    public void realmSet$dateLastChanged(long value) {
        this.dateLastChanged = value;
    }

    @Override
    public void realmSet$dateStarted(long value) {
        this.dateStarted = value;
    }

    @Override
    public void realmSet$dateStartedChar(String value) {
        this.dateStartedChar = value;
    }

    @Override
    public void realmSet$daysOffset(int value) {
        this.daysOffset = value;
    }

    @Override
    public void realmSet$finishType(int value) {
        this.finishType = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$isEnd(boolean value) {
        this.isEnd = value;
    }

    @Override
    public void realmSet$isPaused(boolean value) {
        this.isPaused = value;
    }

    /**
     * Accepts null, unlike the setters for primitive fields.
     */
    @Override
    public void realmSet$lastCycleOrdinal(Integer value) {
        this.lastCycleOrdinal = value;
    }

    @Override
    public void realmSet$needCheckSync(boolean value) {
        this.needCheckSync = value;
    }

    @Override
    public void realmSet$needSchedule(boolean value) {
        this.needSchedule = value;
    }

    @Override
    public void realmSet$pauseUntilOrdinal(int value) {
        this.pauseUntilOrdinal = value;
    }

    /**
     * Backlink setter, like realmSet$activitiesLocal; addRealmProgress goes through the Progress
     * side instead.
     */
    public void realmSet$progressesLocal(RealmResults value) {
        this.progressesLocal = value;
    }

    @Override
    public void realmSet$repeatIntervalLength(int value) {
        this.repeatIntervalLength = value;
    }

    @Override
    public void realmSet$repeatIntervalType(int value) {
        this.repeatIntervalType = value;
    }

    @Override
    public void realmSet$sectionIntervalLength(int value) {
        this.sectionIntervalLength = value;
    }

    @Override
    public void realmSet$sectionIntervalType(int value) {
        this.sectionIntervalType = value;
    }

    @Override
    public void realmSet$sectionType(int value) {
        this.sectionType = value;
    }

    /**
     * Replaces the owned list as a whole; later addRealmTemplate calls reuse whatever list is set
     * here rather than creating a new one.
     */
    @Override
    public void realmSet$templatesLocal(RealmList value) {
        this.templatesLocal = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    /**
     * Replaces the owned section list; if a non-null list is set, addRealmTodoSection appends to
     * it instead of creating one.
     */
    @Override
    public void realmSet$todoSectionsLocal(RealmList value) {
        this.todoSectionsLocal = value;
    }

    @Override
    public void realmSet$type(int value) {
        this.type = value;
    }

    /**
     * Writes the same field that setVisibility writes; the value is also copied by
     * cloneWithPrimitiveFields and written by toMap.
     */
    @Override
    public void realmSet$visibility(int value) {
        this.visibility = value;
    }

}
