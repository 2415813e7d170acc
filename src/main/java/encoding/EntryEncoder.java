/*
 * Object encoder whose behaviour is fixed by the type given at construction. Type 1 writes a
 * Map.Entry as two fields, key then value, and every other type throws EncodingException naming
 * the object's canonical class.
 */
package encoding;

import java.io.IOException;
import java.util.Map;

public final class EntryEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public final int type;

    public EntryEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object obj, Object objectContext) throws IOException {
        ObjectEncoderContext context = (ObjectEncoderContext) objectContext;
        switch (this.type) {
            case 0:
                throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                // An object that is not a Map.Entry fails this cast with ClassCastException.
                Map.Entry entry = (Map.Entry) obj;
                context.add(MapEntryDescriptors.mapKey, entry.getKey());
                context.add(MapEntryDescriptors.mapValue, entry.getValue());
                break;
            default:
                throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
