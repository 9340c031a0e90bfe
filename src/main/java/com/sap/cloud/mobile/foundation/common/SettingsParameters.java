/*
 * Holds the backend URL, application ID, device ID, app version and optional API key, checked once
 * at construction. Every constructor ends up in the five-argument one, which validates and
 * normalizes. The AppConfig constructor then fills in the device ID and version. equals and
 * hashCode read all five getters, and SettingsProvider.set uses equals to decide whether to fire
 * its event.
 */
package com.sap.cloud.mobile.foundation.common;

import android.content.Context;
import android.provider.Settings;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sap.cloud.mobile.foundation.model.AppConfig;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsParameters {
	private final String mBackendUrl;
	private final String mApplicationId;
	private String mApplicationVersion;
	private String mDeviceId;
	private String mApiKey;

	public SettingsParameters(@NonNull String backendURL, @NonNull String applicationID) throws IllegalArgumentException {
		this(backendURL, applicationID, null, null);
	}

	public SettingsParameters(@NonNull String backendURL, @NonNull String applicationID, String deviceId) throws IllegalArgumentException {
		this(backendURL, applicationID, deviceId, null);
	}

	public SettingsParameters(@NonNull String backendURL, @NonNull String applicationID, String deviceId, String applicationVersion) throws IllegalArgumentException {
		this(backendURL, applicationID, deviceId, applicationVersion, null);
	}

	public SettingsParameters(@NonNull String backendURL, @NonNull String applicationID, String deviceId, String applicationVersion, String apiKey) throws IllegalArgumentException {
		if (!URLUtil.isValidUrl(backendURL)) {
			throw new IllegalArgumentException("Backend URL is invalid.");
		}

		// An API key needs a device ID; a null device ID with no key is allowed.
		if (apiKey != null && deviceId == null) {
			throw new IllegalArgumentException("Device ID can not be null if API key is present.");
		}

		// Normalize the backend URL to always miss the ending '/',
		// which may cause URL like 'https://backend.example//xxx'.
		this.mBackendUrl = backendURL.replaceAll("/$", "");
		this.mApplicationId = applicationID;
		this.mDeviceId = deviceId;
		this.mApplicationVersion = applicationVersion;
		this.mApiKey = apiKey;
	}

	/**
	 * Constructor of SettingsParameters using an AppConfig instance.
	 *
	 * @param context an Android context.
	 * @param loadedAppConfig an AppConfig instance.
	 */
	public SettingsParameters(@NonNull Context context, @NonNull AppConfig loadedAppConfig) throws IllegalArgumentException {
		// Only the URL and app ID go through validation here. The device ID and version are then
		// set directly, and the API key stays null.
		this(loadedAppConfig.getServiceUrl(), loadedAppConfig.getAppID());
		// get device id
		mDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		// get application version
		mApplicationVersion = loadedAppConfig.getApplicationVersion();

		// override with the Android app version if available
		try {
			// A non-null package versionName replaces the AppConfig version. Any exception, such
			// as a missing package, keeps the AppConfig version and only logs a warning.
			String version = context.getPackageManager().
					getPackageInfo(context.getPackageName(), 0).versionName;

			if (version != null) {
				mApplicationVersion = version;
			}
		} catch (Exception e) {
			Logger log = LoggerFactory.getLogger(SettingsParameters.class);

			log.warn("failed to get mobile app version: " + e.getMessage());
		}
	}

	@Override
	public int hashCode() {
		// Uses the same five values as equals, so equal objects hash alike. Calling setApiKey
		// changes the hash of a live instance.
		return Objects.hash(getBackendUrl(), getApplicationId(), getDeviceId(), getApplicationVersion(), getApiKey());
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match: an instance of a subclass never equals a plain SettingsParameters.
		if (getClass() != obj.getClass()) {
			return false;
		}

		final SettingsParameters other = (SettingsParameters) obj;

		return Objects.equals(this.getBackendUrl(), other.getBackendUrl())
				&& Objects.equals(this.getApplicationId(), other.getApplicationId())
				&& Objects.equals(this.getDeviceId(), other.getDeviceId())
				&& Objects.equals(this.getApplicationVersion(), other.getApplicationVersion())
				&& Objects.equals(this.getApiKey(), other.getApiKey());
	}

	public String getBackendUrl() {
		return mBackendUrl;
	}

	public String getApplicationVersion() {
		return mApplicationVersion;
	}

	public String getApplicationId() {
		return mApplicationId;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	/**
	 * API Key
	 *
	 * @return the API key, may be null
	 */
	@Nullable
	public String getApiKey() {
		return mApiKey;
	}

	/**
	 * Unlike the constructor, no device ID check is made here. Passing the same mutated instance
	 * to SettingsProvider.set fires no event, because it equals itself.
	 */
	public void setApiKey(@Nullable String mApiKey) {
		this.mApiKey = mApiKey;
	}

	/**
	 * SDK version
	 *
	 * @return the SDK version string, "SAPCPSDKFORAND-7.1.1"
	 */
	public String getSdkVersion() {
		return "SAPCPSDKFORAND-7.1.1";
	}
}
