// Stand-ins for the SDK's flowv2 option enums (not in the tree, not served), with the values the tree names.
package com.sap.cloud.mobile.flowv2.ext

enum class InfoMessageOption { TOAST, DIALOG }

enum class ActivationOption { CHOOSE_BETWEEN_DS_QR }

enum class OnboardingOrientation { UNSPECIFIED }

enum class SignedQRCodeOption { UNSPECIFIED }

enum class ConsentType { USAGE, CRASH_REPORT }
