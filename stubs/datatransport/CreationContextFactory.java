// Stand-in for the datatransport runtime's CreationContextFactory (package-private there), which the Dagger
// factory merged into the app's PresenterFactory passes on; nothing in the app builds one.
package datatransport;

public class CreationContextFactory {
}
