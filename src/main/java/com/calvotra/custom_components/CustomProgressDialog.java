/*
 * Shows a blocking progress popup with a message and a spinner that never completes, then removes
 * it. `onOpen` builds a new dialog on every call. `onClose` dismisses only the dialog from the
 * latest `onOpen`, so it must come after an `onOpen`.
 */
package com.calvotra.custom_components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvotra.R;

public class CustomProgressDialog {

    private Context context;
    private Dialog dialogCustom;
    private TextView textViewProgress;
    private ProgressBar progressBarDialog;

    public CustomProgressDialog(Context context) {
        this.context = context;
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open until
     * `onClose`; the window is made transparent so only the popup layout's own background shows.
     */
    public void onOpen(String message){
        dialogCustom = new Dialog(context);
        dialogCustom.setContentView(R.layout.popup_progress_bar);
        dialogCustom.setCancelable(false);

        //Configurar widgets
        textViewProgress = dialogCustom.findViewById(R.id.textViewProgressDialog);
        textViewProgress.setText(message);
        progressBarDialog = dialogCustom.findViewById(R.id.progressBarDialog);
        progressBarDialog.setIndeterminate(true);

        dialogCustom.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogCustom.show();
    }

    /**
     * Dismisses the dialog stored by the most recent `onOpen`; any earlier dialogs are no longer
     * referenced here.
     */
    public void onClose(){
        dialogCustom.dismiss();
    }

}
