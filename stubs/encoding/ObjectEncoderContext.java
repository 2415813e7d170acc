// Stand-in for the field-writing context of Firebase's encoders (com.google.firebase.encoders.ObjectEncoderContext),
// under the name the encoding/* copies use: the real interface names these writes add(...) and asks for many more
// members than encoding.JsonObjectWriter declares. Only the members the copies call or override.
package encoding;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException;

    ObjectEncoderContext addDouble(FieldDescriptor field, double d) throws IOException;

    ObjectEncoderContext addBoolean(FieldDescriptor field, boolean z) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor field, int i) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor field, long j) throws IOException;
}
