// Stand-in for a library configuration type (obfuscated q1.d) whose factory was merged into the
// app's PresenterFactory; nothing in the app builds one.
package q1;

public class d {
}
