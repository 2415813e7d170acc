// Stand-in for the map fragment's controller, which needs the Google map renderer: its delegate and the attach hooks (nothing here).
package maps;
public class MapController {
    public Object delegate;

    public void onAttach(Object request) {
    }

    public void onRegister(Object request) {
    }
}
