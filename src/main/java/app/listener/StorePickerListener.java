package app.listener;

/**
 * A screen that can host StorePickerDialog: the dialog reports the picked store to it.
 */
public interface StorePickerListener {
}
