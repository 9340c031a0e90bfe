// Stand-in for the SDK's onboarding ActionHandler (not in the tree, not served): the type of the app
// classes a screen's manifest meta-data names to act on the screen's input.
package com.sap.cloud.mobile.onboarding.utility;

public interface ActionHandler {
}
