// Stand-in for Kotlin's parameter checks (Intrinsics.checkNotNullParameter / checkNotNull), as the ViewPump and OkHttp copies call them.
package checks;
public final class ParameterChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
