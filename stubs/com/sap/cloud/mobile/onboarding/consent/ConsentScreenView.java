// Stand-in for the SDK's onboarding ConsentScreenView (not in the tree, not served): what the presenter
// does on the consent screen.
package com.sap.cloud.mobile.onboarding.consent;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sap.cloud.mobile.onboarding.R;

class ConsentScreenView {
    static final String EXTRA_CONSENTED = "consent.given";

    private final ConsentScreenActivity activity;

    ConsentScreenView(ConsentScreenActivity activity) {
        this.activity = activity;
    }

    void showPage(String title, String body, int page, int count) {
        ((TextView) activity.findViewById(R.id.consent_content_title)).setText(title);
        ((TextView) activity.findViewById(R.id.consent_content_body)).setText(body);
        ((TextView) activity.findViewById(R.id.consent_footer_x_of_y)).setText((page + 1) + "/" + count);
        activity.findViewById(R.id.consent_footer_prev_button).setVisibility(page > 0 ? View.VISIBLE : View.INVISIBLE);
        boolean last = page == count - 1;
        activity.findViewById(R.id.consent_footer_next_button).setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        activity.findViewById(R.id.consent_content_allow).setVisibility(last ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.consent_content_deny).setVisibility(last ? View.VISIBLE : View.GONE);
    }

    void finish(int resultCode, boolean consented) {
        activity.setResult(resultCode, new Intent().putExtra(EXTRA_CONSENTED, consented));
        activity.finish();
    }
}
