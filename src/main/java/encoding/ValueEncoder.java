/*
 * Scalar encoder selected by type: 0 writes the object as a JSON string, and any other type writes
 * it as a boolean, so the object must be a String or a Boolean respectively or the cast fails.
 */
package encoding;

import java.io.IOException;

public final class ValueEncoder implements com.google.firebase.encoders.ValueEncoder {
    public final int type;

    public ValueEncoder(int type) {
        this.type = type;
    }

    @Override
    public final void encode(Object obj, Object objectContext) throws IOException {
        ValueEncoderContext context = (ValueEncoderContext) objectContext;
        switch (this.type) {
            case 0:
                context.writeString((String) obj);
                break;
            default:
                context.writeBoolean(((Boolean) obj).booleanValue());
        }
    }
}
