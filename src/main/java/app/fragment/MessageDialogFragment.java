/*
 * Builds an alert dialog from the arguments packed by newInstance, and keeps the host as listener
 * when it implements MessageDialogListener so the OK button's DialogButtonListener can reach it.
 */
package app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.listener.MessageDialogListener;

import is.dorrezo.einkaklubburinn.R;

public class MessageDialogFragment extends DialogFragment {
    public MessageDialogListener listener;

    public static MessageDialogFragment newInstance(int title, int positiveBtnText, int code, String message) {

        MessageDialogFragment dialog = new MessageDialogFragment();
        Bundle args = new Bundle();
        // A title of 0 falls back to the generic error title.
        args.putInt("dialog_title", title == 0 ? R.string.error_dialog_title : title);
        args.putString("dialog_message", message);
        args.putInt("dialog_positive_btn_text", positiveBtnText);
        args.putInt("dialog_code", code);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves listener null, and the button then only dismisses the dialog.
        if (context instanceof MessageDialogListener) {
            listener = (MessageDialogListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle args = this.getArguments();
        int title = args.getInt("dialog_title");
        String message = args.getString("dialog_message");
        int positiveBtnText = args.getInt("dialog_positive_btn_text");
        int code = args.getInt("dialog_code");

        // With no message, code picks the text: 0 gives the no-connection error, any other code,
        // say 500, the server error.
        if (message == null) {
            message = requireContext().getString(code == 0 ? R.string.error_no_connection : R.string.error_server);
        }
        AlertDialog.Builder builder1 = new AlertDialog.Builder(requireActivity());
        builder1.setTitle(title);
        builder1.setMessage(message);
        // A which value of 1 sends presses down the message-dialog branch rather than the
        // store-picker one.
        DialogButtonListener okButton = new DialogButtonListener(this, 1);
        builder1.setPositiveButton(positiveBtnText, okButton);

        return builder1.create();

    }
}
