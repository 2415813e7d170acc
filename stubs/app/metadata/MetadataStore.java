// Stand-in for Crashlytics' metadata store.
package app.metadata;

public class MetadataStore {

}
