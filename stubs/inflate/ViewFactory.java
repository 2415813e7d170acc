// Stand-in for ViewPump's fallback view creator interface (FallbackViewCreator), as the delegate copy implements it.
package inflate;
public interface ViewFactory {
    android.view.View onCreateView(android.view.View parent, String name, android.content.Context context, android.util.AttributeSet attrs);
}
