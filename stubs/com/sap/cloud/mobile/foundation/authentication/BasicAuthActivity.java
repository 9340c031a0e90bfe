// Stand-in for the SAP mobile SDK's BasicAuthActivity (not served by any registry): asks the user for a user
// name and password (layout dialog_credentials) and hands them, or nulls when cancelled, to the callback.
package com.sap.cloud.mobile.foundation.authentication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sap.cloud.mobile.foundation.R;

public class BasicAuthActivity extends Activity {
    /**
     * Receives the credentials the user entered.
     */
    public interface Callback {
        void credentials(String username, String password);
    }

    private static Callback pending;

    public static synchronized Intent createStartIntent(Context context, Callback callback) {
        pending = callback;
        return new Intent(context, BasicAuthActivity.class);
    }

    private static synchronized void answer(String username, String password) {
        if (pending != null) {
            pending.credentials(username, password);
            pending = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = getLayoutInflater().inflate(R.layout.dialog_credentials, null);
        new AlertDialog.Builder(this)
                .setTitle(R.string.authentication_required)
                .setMessage(R.string.basic_auth_message)
                .setView(view)
                .setPositiveButton(R.string.log_in, (dialog, which) -> answer(
                        ((EditText) view.findViewById(R.id.username)).getText().toString().trim(),
                        ((EditText) view.findViewById(R.id.password)).getText().toString()))
                .setNegativeButton(R.string.cancel, (dialog, which) -> answer(null, null))
                .setOnCancelListener(dialog -> answer(null, null))
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
