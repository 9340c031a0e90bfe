/*
 * SyncEvent holds one synchronization event: a numeric ID, a type string, a time and optional
 * details. Its static Property descriptors describe those four fields: eventID is the key, and
 * details is the only nullable one. Package code builds filled events through create, which hands
 * off to newSyncEvent. Reading the time goes through readTime.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CheckProperty;

/**

 * Defines the data required for a synchronization event.

 */

public class SyncEvent {

    public SyncEvent ()

    {
    }

    /**

     * The identifier of this event.

     */
    public static final Property eventID =
        newProperty(false, "eventID", true, BasicType.LONG);

    /**

     * The type of this event.

     */
    public static final Property type =
        newProperty(false, "type", BasicType.STRING);

    /**

     * The time of this event.

     */
    public static final Property time =
        newProperty(false, "time", BasicType.GLOBAL_DATE_TIME);

    /**

     * Additional details of this event.

     */
    public static final Property details =
        newProperty(true, "details", BasicType.STRING);


    /**
     * This overload sets the key flag explicitly, and only eventID uses it.
     */
    static private Property newProperty(boolean nullable, String name, boolean key, DataType type) {
        Property p = new Property();
        p.setNullable(nullable);
        p.setName(name);
        p.setKey(key);
        p.setType(type);
        return p;
    }

    /**
     * This overload never calls setKey, so type, time and details keep whatever key flag Property
     * starts with.
     */
    static private Property newProperty(boolean nullable, String name, DataType type) {
        Property p = new Property();
        p.setNullable(nullable);
        p.setName(name);
        p.setType(type);
        return p;
    }

    /**
     * The arguments are reordered on the way through, because newSyncEvent takes details before
     * time.
     */
    static SyncEvent create(long eventID, String type, GlobalDateTime time, String details) {
        return newSyncEvent(eventID, type, details, time);
    }

    public String getDetails() {
        return _details;
    }

    public long getEventID() {
        return _eventID;
    }

    public GlobalDateTime getTime() {
        return readTime();
    }

    public String getType() {
        return _type;
    }

    /**
     * The time is passed through CheckProperty.isDefined rather than returned raw. An event made
     * with the public no-arg constructor never has _time_ written.
     */
    private final GlobalDateTime readTime() { return (GlobalDateTime) CheckProperty.isDefined(this, "_time", _time_); }
    private final void writeTime(GlobalDateTime time) { _time_ = time; }

    private long _eventID = 0;

    private String _details;

    private GlobalDateTime _time_;

    private String _type = "";

    /**
     * The private fields are assigned directly because SyncEvent has no setters.
     */
    static private SyncEvent newSyncEvent(long eventID, String type, String details, GlobalDateTime time) {
        SyncEvent event = new SyncEvent();
        event._eventID = eventID;
        event._type = type;
        event._details = details;
        event.writeTime(time);
        return event;
    }

}
