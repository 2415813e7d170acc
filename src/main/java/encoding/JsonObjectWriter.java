/*
 * Serialises an object graph to JSON through Android's JsonWriter. It acts both as the object
 * context that encoders add named fields to and as the value context they write scalars to.
 * encodeValue picks a form by runtime type: null, numbers, arrays, collections and string-keyed
 * maps are written directly. Other objects go to an encoder looked up by exact class in the object
 * table, then the value table, then enum handling, and last the fallback encoder. Encoders call
 * back into add and the typed add methods, which write a name and then recurse through encodeField
 * and encodeValue, so the JSON nesting follows the object graph.
 */
package encoding;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final com.google.firebase.encoders.ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    public final boolean open = true;

    /**
     * The tables and fallback are stored by reference, not copied.
     */
    public JsonObjectWriter(Writer jsonWriter, HashMap map, HashMap map2, EntryEncoder entryEncoder, boolean z) {
        this.jsonWriter = new JsonWriter(jsonWriter);
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = entryEncoder;
        this.ignoreNullValues = z;
    }

    /**
     * Null, numbers, arrays, collections and maps are checked before the encoder tables, so an
     * encoder registered for such a class is never consulted.
     */
    public final JsonObjectWriter encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                ensureOpen();
                // Flag 2 is Base64.NO_WRAP, so a byte array becomes one unbroken base64 string
                // rather than a JSON array of numbers.
                jsonWriter.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                for (int j : (int[]) obj) {
                    // Each int is widened to long to use JsonWriter's value(long) overload; the
                    // digits written are the same.
                    jsonWriter.value((long) j);
                }
            } else if (obj instanceof long[]) {
                for (long j2 : (long[]) obj) {
                    ensureOpen();
                    jsonWriter.value(j2);
                }
            } else if (obj instanceof double[]) {
                for (double d : (double[]) obj) {
                    jsonWriter.value(d);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    jsonWriter.value(z);
                }
            } else if (obj instanceof Number[]) {
                // Boxed-number and other object arrays recurse element by element, so null
                // elements become JSON null and nested objects go through the full dispatch.
                for (Object obj2 : (Object[]) obj) {
                    encodeValue(obj2);
                }
            } else {
                for (Object obj3 : (Object[]) obj) {
                    encodeValue(obj3);
                }
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Collection) {
            jsonWriter.beginArray();
            for (Object obj4 : (Collection) obj) {
                encodeValue(obj4);
            }
            jsonWriter.endArray();
            return this;
        } else if (obj instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                Object key = entry.getKey();
                try {
                    // Each entry becomes a field named by its key, so the null-skipping rule of
                    // encodeField applies to map values too.
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    // For example, an Integer key 5 gives the message ending "got 5 of type class
                    // java.lang.Integer instead.", with the ClassCastException kept as the cause.
                    throw new com.google.firebase.encoders.EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
            return this;
        } else {
            Class cls = obj.getClass();
            // The lookup uses the exact runtime class, so a subclass of a registered class does
            // not match and falls through to the value table, enum handling or the fallback.
            com.google.firebase.encoders.ObjectEncoder objectEncoder = (com.google.firebase.encoders.ObjectEncoder) this.objectEncoders.get(cls);
            if (objectEncoder != null) {
                // An object encoder writes only fields; the surrounding braces are written here.
                jsonWriter.beginObject();
                objectEncoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
            Class cls2 = obj.getClass();
            com.google.firebase.encoders.ValueEncoder scalarEncoder = (com.google.firebase.encoders.ValueEncoder) this.valueEncoders.get(cls2);
            // A value encoder writes one scalar through writeString or writeBoolean, with no name
            // and no braces.
            if (scalarEncoder != null) {
                scalarEncoder.encode(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                // Numbered enums are written as their number, all others by name
                if (obj instanceof NumberedEnum) {
                    int number = ((NumberedEnum) obj).getNumber();
                    ensureOpen();
                    jsonWriter.value((long) number);
                } else {
                    String name = ((Enum) obj).name();
                    ensureOpen();
                    jsonWriter.value(name);
                }
                return this;
            } else {
                jsonWriter.beginObject();
                // The fallback is also given an open object. With a type 0 EntryEncoder it throws
                // EncodingException naming the class.
                this.fallbackEncoder.encode(obj, this);
                jsonWriter.endObject();
                return this;
            }
        }
    }

    /**
     * Writes str as a field name followed by obj, so the caller must be inside an object. Both the
     * map branch and object encoders call it from within beginObject.
     */
    public final JsonObjectWriter encodeField(Object obj, String str) throws IOException {
        // With ignoreNullValues set, null fields are left out entirely
        if (this.ignoreNullValues) {
            if (obj != null) {
                ensureOpen();
                JsonWriter jsonWriter = this.jsonWriter;
                jsonWriter.name(str);
                encodeValue(obj);
            }
            return this;
        }
        ensureOpen();
        JsonWriter jsonWriter2 = this.jsonWriter;
        jsonWriter2.name(str);
        // Without the ignore flag, a null field keeps its name followed by JSON null, for example
        // "offer":null.
        if (obj == null) {
            jsonWriter2.nullValue();
        } else {
            encodeValue(obj);
        }
        return this;
    }

    @Override
    public final ObjectEncoderContext addDouble(com.google.firebase.encoders.FieldDescriptor field, double d) throws IOException {
        String str = field.getName();
        ensureOpen();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(d);
        return this;
    }

    @Override
    public final ValueEncoderContext writeString(String str) throws IOException {
        ensureOpen();
        this.jsonWriter.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext writeBoolean(boolean z) throws IOException {
        ensureOpen();
        this.jsonWriter.value(z);
        return this;
    }

    @Override
    public final ObjectEncoderContext addBoolean(com.google.firebase.encoders.FieldDescriptor field, boolean z) throws IOException {
        String str = field.getName();
        ensureOpen();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(z);
        return this;
    }

    /**
     * Goes through encodeField, so null handling and nesting follow ignoreNullValues. addInt,
     * addLong, addDouble and addBoolean instead write their primitive directly.
     */
    @Override
    public final ObjectEncoderContext add(com.google.firebase.encoders.FieldDescriptor field, Object obj) throws IOException {
        encodeField(obj, field.getName());
        return this;
    }

    @Override
    public final ObjectEncoderContext addInt(com.google.firebase.encoders.FieldDescriptor field, int i) throws IOException {
        String str = field.getName();
        ensureOpen();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value((long) i);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(com.google.firebase.encoders.FieldDescriptor field, long j) throws IOException {
        String str = field.getName();
        ensureOpen();
        JsonWriter jsonWriter = this.jsonWriter;
        jsonWriter.name(str);
        ensureOpen();
        jsonWriter.value(j);
        return this;
    }

    /**
     * Each write method calls this first; it throws IllegalStateException whenever open is false.
     */
    public final void ensureOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
