// Stand-in for a sheet state callback interface (state changes and slide progress), as the delegate copy implements it.
package widget;
public interface StateListener {
    void onStateChanged(int newState);

    void onProgressChanged(int index, float slideOffset);
}
