// Stand-in for the marker Firebase's JSON encoder checks on enums that carry their own number
// (encoding.JsonObjectWriter writes such an enum as getNumber() instead of its name).
package encoding;

public interface NumberedEnum {
    int getNumber();
}
