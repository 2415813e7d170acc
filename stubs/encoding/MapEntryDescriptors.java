// Stand-in for the field descriptors Firebase's encoders use to write a Map.Entry (its key and its value),
// read by encoding.EntryEncoder.
package encoding;

import com.google.firebase.encoders.FieldDescriptor;

public final class MapEntryDescriptors {
    public static final FieldDescriptor mapKey = FieldDescriptor.of("key");
    public static final FieldDescriptor mapValue = FieldDescriptor.of("value");

    private MapEntryDescriptors() {
    }
}
