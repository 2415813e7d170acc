// Stand-in for Firebase's encoder configuration interface (com.google.firebase.encoders.config.EncoderConfig),
// under the name encoding.EncoderConfig implements: the real one also asks for a value-encoder overload the copy
// doesn't declare. Only the member the copy declares.
package encoding;

import com.google.firebase.encoders.ObjectEncoder;

public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class cls, ObjectEncoder encoder);
}
