/*
 * Hosts the consent screen. onCreate reads the page settings from the launching intent and refuses
 * an intent that has no pages. It then builds a presenter around a view wrapper of this activity
 * and wires each button and link to a presenter call. Accept goes to onConsentAccepted, while
 * deny, close and skip all go to onConsentDenied; previous, next and learn-more drive paging and
 * the link. The presenter field is the one piece of state shared by the listeners and the back
 * handler, so it must be set before any of them can fire.
 */
package com.sap.cloud.mobile.onboarding.consent;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sap.cloud.mobile.onboarding.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** This is the headless view part of the Consent Screen that receives user input. */
@Deprecated()
public class ConsentScreenActivity extends AppCompatActivity {
  private static final String TAG = "ConsentScreenActivity";
  private static final Logger sLogger = LoggerFactory.getLogger(ConsentScreenActivity.class);

  /**
   * Package-private and assigned once in onCreate. Every click listener and onBackPressed read it,
   * so none of them may run before onCreate sets it.
   */
  ConsentScreenPresenter presenter;
  private AppCompatButton acceptButton;
  private AppCompatButton denyButton;
  private AppCompatImageView closeButton;
  private AppCompatTextView skipButton;
  private AppCompatTextView learnMoreLink;
  private AppCompatTextView prevButton;
  private AppCompatTextView nextButton;

  @Override
  public void onBackPressed() {
    sLogger.info("ConsentScreenActivity: onBackPressed");
    presenter.onBackTriggered();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    sLogger.info("ConsentScreenActivity: onSaveInstanceState");
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sLogger.info("ConsentScreenActivity: onCreate()");

    // The layout must be set before the findViewById calls below; otherwise they find nothing and
    // the listener registrations fail on null.
    setContentView(R.layout.activity_consent_screen);

    if (getIntent() == null) {
      throw new IllegalArgumentException("ConsentScreenActivity:onCreate Invalid Intent");
    }

    // Get the configuration
    ConsentScreenSettings settings = new ConsentScreenSettings(getIntent());
    // An empty page list is refused here, before the presenter exists: a screenCount of 0 throws,
    // while 1 or more continues.
    if (settings.screenCount() < 1) {
      throw new IllegalArgumentException(
          "ConsentScreenActivity:onCreate. Settings must contain 1 or more pages");
    }

    // instantiate the presenter
    presenter = new ConsentScreenPresenter(new ConsentScreenView(this));

    // Make sure the activity is in the right orientation
    if (getResources().getBoolean(R.bool.portrait_only)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // Get the buttons
    acceptButton = findViewById(R.id.consent_content_allow);
    denyButton = findViewById(R.id.consent_content_deny);
    closeButton = findViewById(R.id.consent_header_close_button);
    skipButton = findViewById(R.id.consent_header_skip_button);
    learnMoreLink = findViewById(R.id.consent_content_learn_more);
    prevButton = findViewById(R.id.consent_footer_prev_button);
    nextButton = findViewById(R.id.consent_footer_next_button);

    // register for clicks
    acceptButton.setOnClickListener(
        view -> {
          sLogger.info("ConsentScreenActivity: Accept button pressed");
          presenter.onConsentAccepted();
        });

    denyButton.setOnClickListener(
        view -> {
          sLogger.info("ConsentScreenActivity: Reject button pressed");
          presenter.onConsentDenied();
        });

    closeButton.setOnClickListener(
        view -> {
          sLogger.info("ConsentScreenActivity: Close button pressed");
          presenter.onConsentDenied();
        });

    skipButton.setOnClickListener(
        view -> {
          sLogger.info("ConsentScreenActivity: Skip button pressed");
          presenter.onConsentDenied();
        });
    learnMoreLink.setOnClickListener(
        (view) -> {
          sLogger.info("ConsentScreenActivity: LearnMore link pressed");
          presenter.onLearnMoreClicked(view.getContext());
        });
    prevButton.setOnClickListener(
        view -> {
          sLogger.info("ConsentScreenActivity: Previous Page button pressed");
          presenter.navigatePreviousPage();
        });
    nextButton.setOnClickListener(
        view -> {
          sLogger.info("ConsentScreenActivity: Next Page button pressed");
          presenter.navigateNextPage();
        });

    // Apply the settings
    presenter.setConsentScreenSettings(settings);
    presenter.applyConfiguration();

    sLogger.info("ConsentScreenActivity: onCreate - DONE");
  }
}
