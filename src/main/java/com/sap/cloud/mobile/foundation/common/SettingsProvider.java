package com.sap.cloud.mobile.foundation.common;

import com.sap.cloud.mobile.foundation.mobileservices.ApplicationStates;
import com.sap.cloud.mobile.foundation.mobileservices.SDKEvent;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings provider.
 * <p>
 * Holds the global {@link SettingsParameters} reference. Setting a different reference fires a
 * {@link SDKEvent.SettingsProviderSet} event.
 *
 */
public class SettingsProvider {
	/**
	 * Instance of the logger.
	 */
	private static Logger logger = LoggerFactory.getLogger(SettingsProvider.class);

	/**
	 * Configuration containing the required and optional parameters.
	 * <p>
	 * The setting is globally unique.
	 */
	private static SettingsParameters sSettingsParameters = null;

	/**
	 * Private empty constructor to disallow creation of instances.
	 * <p>
	 * This class exposes only static methods hence, there should be no instances
	 * of this class.
	 */
	private SettingsProvider() {
	}

	/**
	 * Assign a reference to a newly created and initialized {@link SettingsParameters}.
	 * <p>
	 * The method sets the provider SettingsParameters reference and does not modify the content of the object.
	 * An event is fired only when the new reference is not equal to the previous one.
	 *
	 * @param settingsParameters A reference to the {@link SettingsParameters}
	 */
	public synchronized static void set(SettingsParameters settingsParameters) {
		logger.debug("SettingsProvider is set to " + settingsParameters);

		// Equality is by value, so setting a new but equal instance replaces the reference without
		// firing an event; setting null after a non-null value does fire one.
		boolean changed = !java.util.Objects.equals(sSettingsParameters, settingsParameters);

		// The reference is stored before the event fires, so listeners that call get() see the new
		// value.
		sSettingsParameters = settingsParameters;
		if (changed) {
			ApplicationStates.INSTANCE.fireEvent(SDKEvent.SettingsProviderSet.INSTANCE);
		}
	}

	/**
	 * Get the current {@link SettingsParameters} reference.
	 * If current SettingsParameters not set (or cleared) then throw IllegalStateException.
	 *
	 * @return the current {@link SettingsParameters}
	 */
	public synchronized static SettingsParameters get() throws IllegalStateException {
		if (sSettingsParameters == null) {
			logger.error("SettingsParameters reference is null. Use SettingsProvider.set() method to provide an initialized SettingsParameters reference.");
			throw new IllegalStateException("SettingsParameters reference is null. Use SettingsProvider.set() method to provide an initialized SettingsParameters reference.");
		}

		return sSettingsParameters;
	}

	/**
	 * Clears the SettingsParameters reference and marks the settings parameters as not ready.
	 * After this, {@link #get()} throws until a new reference is set.
	 */
	public synchronized static void clear() {
		// Clearing fires no SettingsProviderSet event; only the ready flag is reset.
		sSettingsParameters = null;

		ApplicationStates.INSTANCE.setSettingsParametersReady(false);
	}
}
