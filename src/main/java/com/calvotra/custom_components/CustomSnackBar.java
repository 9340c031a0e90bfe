/*
 * Shows a Snackbar whose default look is hidden behind an inflated custom layout with an icon, a
 * message and a close button. It is colored by a one-letter type. `createSnack` builds, styles and
 * shows it in one call, and keeps the latest Snackbar in a field so the close button can dismiss
 * it.
 */
package com.calvotra.custom_components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.calvotra.R;
import com.google.android.material.snackbar.Snackbar;

public class CustomSnackBar {

    private Snackbar snackbar;
    private final int marginFromSides = 15;
    private final float height = 120f;

    public CustomSnackBar() {
    }

    /**
     * The context is cast to `Activity` for its inflater, so it must be an `Activity`; `type` "E"
     * gives the error icon and color, "S" the success ones, and any other value keeps the layout's
     * defaults.
     */
    public void createSnack(Context context, ConstraintLayout constraintLayout, String message, String type, int duration) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View viewSnack = inflater.inflate(R.layout.snackbar_custom, null);

        //Criar layout padrao
        snackbar = Snackbar.make(constraintLayout, "", duration);
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);

        //Obter objeto layout e ajustar margens
        Snackbar.SnackbarLayout snackBalLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) snackBalLayout.getLayoutParams();
        // Sets margins of 15 px on the left, right and bottom and a fixed height of 120 px, while
        // the width fills the parent.
        layoutParams.setMargins(15, 0, 15, 15);
        layoutParams.height = (int) height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        //Carregar widgets e configurar snack
        ImageView imageViewSnackBarIcon = viewSnack.findViewById(R.id.imageViewSnackBarIcon);
        TextView textViewSnackBarMessage = viewSnack.findViewById(R.id.textViewSnackBarMessage);
        TextView textViewSnackBarClose = viewSnack.findViewById(R.id.textViewSnackBarClose);
        CardView cardViewSnackBar = viewSnack.findViewById(R.id.cardViewSnackBar);
        View viewSnackBarSeparador = viewSnack.findViewById(R.id.viewSnackBarSeparator);

        switch (type) {
            case "E":
                imageViewSnackBarIcon.setBackgroundResource(R.drawable.ic_snackbar_error);
                cardViewSnackBar.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_Error));
                break;
            case "S":
                imageViewSnackBarIcon.setBackgroundResource(R.drawable.ic_snackbar_success);
                cardViewSnackBar.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_Success));
                break;
        }
        textViewSnackBarMessage.setText(message);
        textViewSnackBarClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads the field when the button is tapped, so it dismisses whichever
                // Snackbar this object created last.
                snackbar.dismiss();
            }
        });

        // Inserting at index 0 puts the custom view first among the Snackbar layout's children,
        // ahead of its built-in text and action views.
        snackBalLayout.addView(viewSnack, 0);
        snackbar.show();
    }
}
