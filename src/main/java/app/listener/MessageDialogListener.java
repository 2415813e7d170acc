package app.listener;

/**
 * A host of app.fragment.MessageDialogFragment that wants the dialog's OK button: the dialog keeps
 * it as its listener (the SMS code screen, which resends the code from there).
 */
public interface MessageDialogListener {
}
