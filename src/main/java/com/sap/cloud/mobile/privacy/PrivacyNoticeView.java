/*
 * Implements the presenter's view contract on top of the privacy notice activity's widgets. Each
 * setup method picks an icon, a title string and a description string for one permission type and
 * applies them through the public setters. Runtime permission requests go back to the activity's
 * launcher, while the notifications path opens the app's system settings page instead. A
 * permission response ends the screen with RESULT_OK, carrying the type and the results map; back
 * ends it with RESULT_CANCELED and only the type.
 */
package com.sap.cloud.mobile.privacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

class PrivacyNoticeView implements PrivacyNoticePresenter.PrivacyNoticeView {

    private PrivacyNoticeActivity mActivity;
    private AppCompatImageView mPrivacyIcon;
    private AppCompatTextView mPrivacyTitle;
    private AppCompatTextView mPrivacyDescription;
    private AppCompatButton mNextButton;

    /**
     * The widgets are looked up once and cached, so the activity's layout must already be set when
     * this runs.
     */
    public PrivacyNoticeView(@NonNull final PrivacyNoticeActivity activity) {
        mActivity = activity;
        mPrivacyIcon = mActivity.findViewById(R.id.privacy_icon);
        mPrivacyTitle = mActivity.findViewById(R.id.privacy_title);
        mPrivacyDescription = mActivity.findViewById(R.id.privacy_description);
        mNextButton = mActivity.findViewById(R.id.privacy_next_button);
    }

    @Override
    public void setIcon(@DrawableRes final int imageResource) {
        mPrivacyIcon.setImageResource(imageResource);
        // An image view does not expose its resource ID, so the ID is also kept as the tag to let
        // the shown icon be read back.
        mPrivacyIcon.setTag(imageResource);
    }

    @Override
    public void setTitle(@NonNull final CharSequence title) {
        mPrivacyTitle.setText(title);
    }

    @Override
    public void setDescription(@NonNull final CharSequence description) {
        mPrivacyDescription.setText(description);
    }

    @Override
    public void setButtonText(@NonNull final CharSequence buttonText) {
        mNextButton.setText(buttonText);
    }

    @Override
    public void setupLocationPrivacyScreen() {
        setupPrivacyScreen(
                R.drawable.ic_privacy_location,
                R.string.privacy_notice_location_title,
                R.string.privacy_notice_location_description
        );
    }

    @Override
    public void setupNotificationsPrivacyScreen() {
        setupPrivacyScreen(
                R.drawable.ic_privacy_notifications,
                R.string.privacy_notice_notifications_title,
                R.string.privacy_notice_notifications_description
        );
    }

    /**
     * The storage type reuses the photos icon and the photos strings.
     */
    @Override
    public void setupStoragePrivacyScreen() {
        setupPrivacyScreen(R.drawable.ic_privacy_photos,
                R.string.privacy_notice_photos_title,
                R.string.privacy_notice_photos_description
        );
    }

    @Override
    public void setupCalendarPrivacyScreen() {
        setupPrivacyScreen(R.drawable.ic_privacy_calendar,
                R.string.privacy_notice_calendar_title,
                R.string.privacy_notice_calendar_description
        );
    }

    @Override
    public void setupCameraPrivacyScreen() {
        setupPrivacyScreen(R.drawable.ic_privacy_camera,
                R.string.privacy_notice_camera_title,
                R.string.privacy_notice_camera_description
        );
    }

    @Override
    public void requestPermissions(@NonNull final String[] permissions) {
        mActivity.requestPermission(permissions);
    }

    @SuppressLint("InlinedApi")
    @Override
    public void requestNotificationsPermission() {
        // Opens this app's details page in system settings rather than a runtime dialog; nothing
        // comes back to this activity from there.
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI with this app's package name, so the settings page opens for
        // this app.
        final Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
        intent.setData(uri);

        mActivity.startActivity(intent);
    }

    @Override
    public void onPermissionResponded(@NonNull final PrivacyNoticeSettings.Type requestType,
                                      @NonNull final HashMap<String, Boolean> requestResults) {
        // The Type enum and the HashMap both go in through the Serializable overload of putExtra,
        // so the caller reads them back as Serializable extras.
        final Intent resultIntent = new Intent();
        resultIntent.putExtra(PrivacyNoticeActivity.PRIVACY_PERMISSION_TYPE, requestType);
        resultIntent.putExtra(PrivacyNoticeActivity.PRIVACY_RESULTS_KEY, requestResults);
        mActivity.setResult(Activity.RESULT_OK, resultIntent);
        mActivity.finish();
    }

    @Override
    public void onBackPressed(PrivacyNoticeSettings.Type type) {
        // This path carries no PRIVACY_RESULTS_KEY, so the caller must handle that extra being
        // absent.
        final Intent resultIntent = new Intent();
        resultIntent.putExtra(PrivacyNoticeActivity.PRIVACY_PERMISSION_TYPE, type);
        mActivity.setResult(Activity.RESULT_CANCELED, resultIntent);
        mActivity.finish();
    }

    /**
     * Resolves both string IDs to text and applies everything through the public setters, so the
     * icon tag is set as well.
     */
    private void setupPrivacyScreen(@DrawableRes int imageResource,
                                               @StringRes int titleId,
                                               @StringRes int descriptionId
    ) {
        setIcon(imageResource);
        setTitle(mActivity.getResources().getString(titleId));
        setDescription(mActivity.getResources().getString(descriptionId));
    }

}
