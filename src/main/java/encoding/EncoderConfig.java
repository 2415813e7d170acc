/*
 * Holds the per-class encoder tables handed to a JSON writer: object encoders emit a value as a
 * JSON object through field calls, and value encoders emit a single scalar. Registering a class in
 * one table removes it from the other, so the latest registration decides which table a class
 * uses.
 */
package encoding;

import java.util.Date;
import java.util.HashMap;

public final class EncoderConfig implements EncoderRegistry {
    public static final EntryEncoder entryEncoder;
    public static final ValueEncoder stringEncoder;
    public static final ValueEncoder booleanEncoder;
    public static final DateEncoder dateEncoder;
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final EntryEncoder fallbackEncoder = entryEncoder;
    public boolean ignoreNullValues = false;

    public final EncoderRegistry registerEncoder(Class cls, com.google.firebase.encoders.ObjectEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    static {
        // EntryEncoder type 0 rejects every object, which makes it the fallback for unregistered
        // classes; ValueEncoder types 0 and 1 write strings and booleans.
        EntryEncoder encoderForString = new EntryEncoder(0);
        entryEncoder = encoderForString;
        ValueEncoder encoderForStringValue = new ValueEncoder(0);
        stringEncoder = encoderForStringValue;
        ValueEncoder encoderForBoolean = new ValueEncoder(1);
        booleanEncoder = encoderForBoolean;

        DateEncoder encoderForDate = new DateEncoder();
        dateEncoder = encoderForDate;
    }

    public EncoderConfig() {
        this.valueEncoders.put(String.class, stringEncoder);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }
}
