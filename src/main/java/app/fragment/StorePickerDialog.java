package app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.listener.StorePickerListener;
import app.ui.SessionUtils;

import is.dorrezo.einkaklubburinn.R;
import is.dorrezo.einkaklubburinn.domain.model.Store;
import is.dorrezo.einkaklubburinn.presentation.presenter.MapPresenter;
import is.dorrezo.einkaklubburinn.presentation.presenter.impl.MapPresenterImpl;
import is.dorrezo.einkaklubburinn.presentation.ui.activity.MapActivity;

import java.util.ArrayList;

/**
 * Lists stores from the arguments and reports the picked store's offer to the host screen.
 */
public class StorePickerDialog extends DialogFragment implements DialogInterface.OnClickListener {

    public StorePickerListener listener;
    public ArrayList<Store> stores;

    @Override
    public void onAttach(Context context) {
        // A host that does not implement StorePickerListener leaves listener null, and item clicks
        // then do nothing.
        if (context instanceof StorePickerListener) {
            this.listener = (StorePickerListener) context;
        }
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        stores = requireArguments().getParcelableArrayList("stores");
        // Without a stores argument, falls back to the default dialog with no list.
        if (stores == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        int storesSize = stores.size();
        CharSequence[] namesCharSeq = new CharSequence[storesSize];

        for (int i = 0; i < storesSize; ++i) {
            namesCharSeq[i] = stores.get(i).getTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(R.string.store_picker_title);
        // Mode 0 of the shared listener handles the negative button for this dialog.
        DialogButtonListener negativeButton = new DialogButtonListener(this, 0);
        builder.setNegativeButton(R.string.cancel, negativeButton);
        builder.setItems(namesCharSeq, this);
        // Item indexes from the dialog match positions in stores, since names were filled in the
        // same order: this dialog is the items' listener (setItems above).
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {

        if (listener != null) {
            long offerId = stores.get(item).getOfferId();
            // Assumes the host is a MapActivity; another StorePickerListener implementation throws
            // here.
            MapActivity activity = (MapActivity) listener;
            // The selection is stored before loading so the screen knows which offer the result
            // belongs to.
            activity.offerId = offerId;
            MapPresenter presenter = activity.presenter;
            String bearerToken = SessionUtils.getBearerToken(activity.preferences);
            ((MapPresenterImpl) presenter).loadOfferById(bearerToken, offerId);
        }
    }

}
