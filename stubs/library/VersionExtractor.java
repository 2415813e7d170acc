// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor.
package library;

public interface VersionExtractor {
    String extract(Object value);
}
