package io.realm;

import org.welvitra.diary.models.Activity;
import org.welvitra.diary.models.Progress;
import org.welvitra.diary.models.Template;
import org.welvitra.diary.models.TodoSection;

public interface TodoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$dateCreated();
    public void realmSet$dateCreated(long value);
    public long realmGet$dateLastChanged();
    public void realmSet$dateLastChanged(long value);
    public boolean realmGet$needCheckSync();
    public void realmSet$needCheckSync(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public long realmGet$dateStarted();
    public void realmSet$dateStarted(long value);
    /**
     * Start and end are each held twice, as a long and as a String with the Char suffix. The two
     * forms are separate fields with separate setters.
     */
    public String realmGet$dateStartedChar();
    public void realmSet$dateStartedChar(String value);
    public long realmGet$dateEnded();
    public void realmSet$dateEnded(long value);
    public int realmGet$visibility();
    public void realmSet$visibility(int value);
    /**
     * Each interval is a pair of ints, a length and a type. The repeat interval and the section
     * interval are declared as separate pairs.
     */
    public int realmGet$repeatIntervalLength();
    public void realmSet$repeatIntervalLength(int value);
    public int realmGet$repeatIntervalType();
    public void realmSet$repeatIntervalType(int value);
    public boolean realmGet$isPaused();
    public void realmSet$isPaused(boolean value);
    public boolean realmGet$isEnd();
    public void realmSet$isEnd(boolean value);
    public String realmGet$dateEndedChar();
    public void realmSet$dateEndedChar(String value);
    public RealmResults<Activity> realmGet$activitiesLocal();
    public RealmList<TodoSection> realmGet$todoSectionsLocal();
    public void realmSet$todoSectionsLocal(RealmList<TodoSection> value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$countNeededToFinish();
    public void realmSet$countNeededToFinish(int value);
    public int realmGet$sectionIntervalLength();
    public void realmSet$sectionIntervalLength(int value);
    public int realmGet$sectionIntervalType();
    public void realmSet$sectionIntervalType(int value);
    public int realmGet$daysOffset();
    public void realmSet$daysOffset(int value);
    public int realmGet$finishType();
    public void realmSet$finishType(int value);
    public int realmGet$pauseUntilOrdinal();
    public void realmSet$pauseUntilOrdinal(int value);
    public RealmResults<Progress> realmGet$progressesLocal();
    public RealmList<Template> realmGet$templatesLocal();
    public void realmSet$templatesLocal(RealmList<Template> value);
    public boolean realmGet$needSchedule();
    public void realmSet$needSchedule(boolean value);
    public int realmGet$sectionType();
    public void realmSet$sectionType(int value);
    /**
     * This is the only boxed Integer in the interface, so unlike the int fields it can hold null.
     * Unboxing it into an int throws NullPointerException when it is null.
     */
    public Integer realmGet$lastCycleOrdinal();
    public void realmSet$lastCycleOrdinal(Integer value);
}
