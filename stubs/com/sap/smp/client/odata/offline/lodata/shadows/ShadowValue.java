// Part of the stand-in for the offline store engine (see Engine): a Robolectric shadow of the lodata class Value
// (one property value, made by the provider for a write or by the engine for a read).
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.sap.smp.client.odata.offline.lodata.ArenaAllocator;
import com.sap.smp.client.odata.offline.lodata.Value;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = Value.class, isInAndroidSdk = false)
public class ShadowValue {
    @RealObject
    private Value real;

    private Object value() {
        return Engine.<Engine.Val>of(real).value;
    }

    private static long init(Object value) {
        return Engine.put(new Engine.Val(value));
    }

    @Implementation
    protected static long initBinary(ArenaAllocator arenaAllocator, byte[] bytes) {
        return init(android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP));
    }

    @Implementation
    protected static long initBoolean(ArenaAllocator arenaAllocator, boolean value) {
        return init(value);
    }

    @Implementation
    protected static long initByte(ArenaAllocator arenaAllocator, byte value) {
        return init((short) (value & 0xff));
    }

    @Implementation
    protected static long initDouble(ArenaAllocator arenaAllocator, double value) {
        return init(value);
    }

    @Implementation
    protected static long initEmpty(ArenaAllocator arenaAllocator) {
        return init(null);
    }

    @Implementation
    protected static long initFloat(ArenaAllocator arenaAllocator, float value) {
        return init(value);
    }

    @Implementation
    protected static long initGuid(ArenaAllocator arenaAllocator, String val) {
        return init(val);
    }

    @Implementation
    protected static long initInt16(ArenaAllocator arenaAllocator, short value) {
        return init(value);
    }

    @Implementation
    protected static long initInt32(ArenaAllocator arenaAllocator, int value) {
        return init(value);
    }

    @Implementation
    protected static long initInt64(ArenaAllocator arenaAllocator, long value) {
        return init(value);
    }

    @Implementation
    protected static long initInt8(ArenaAllocator arenaAllocator, byte value) {
        return init(value);
    }

    @Implementation
    protected static long initString(ArenaAllocator arenaAllocator, String value) {
        return init(value);
    }

    @Implementation
    protected boolean isNull() {
        return value() == null;
    }

    @Implementation
    protected String getString() {
        return String.valueOf(value());
    }

    @Implementation
    protected String getGuid() {
        return String.valueOf(value());
    }

    @Implementation
    protected boolean getBoolean() {
        return (Boolean) value();
    }

    @Implementation
    protected short getByte() {
        return ((Number) value()).shortValue();
    }

    @Implementation
    protected byte getInt8() {
        return ((Number) value()).byteValue();
    }

    @Implementation
    protected short getInt16() {
        return ((Number) value()).shortValue();
    }

    @Implementation
    protected int getInt32() {
        return ((Number) value()).intValue();
    }

    @Implementation
    protected long getInt64() {
        return ((Number) value()).longValue();
    }

    @Implementation
    protected double getDouble() {
        return ((Number) value()).doubleValue();
    }

    @Implementation
    protected float getFloat() {
        return ((Number) value()).floatValue();
    }

    @Implementation
    protected byte[] getBinary() {
        return android.util.Base64.decode(String.valueOf(value()), android.util.Base64.DEFAULT);
    }
}
