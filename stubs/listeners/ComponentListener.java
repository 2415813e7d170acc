// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor.
package listeners;

public interface ComponentListener {
    String extract(Object value);
}
