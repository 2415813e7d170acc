// Stand-in for the single-value context of Firebase's encoders (com.google.firebase.encoders.ValueEncoderContext),
// under the name the encoding/* copies use: the real interface names these writes add(...) and asks for more
// members than encoding.JsonObjectWriter declares. Only the members the copies call or override.
package encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext writeString(String str) throws IOException;

    ValueEncoderContext writeBoolean(boolean z) throws IOException;
}
