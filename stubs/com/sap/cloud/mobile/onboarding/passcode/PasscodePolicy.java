// Stand-in for the SDK's onboarding PasscodePolicy (not in the tree, not served): the rules a new passcode
// must meet on the set-passcode screen.
package com.sap.cloud.mobile.onboarding.passcode;

import java.io.Serializable;

public class PasscodePolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    final int minLength;
    final boolean digitRequired;
    final boolean lowerRequired;
    final boolean upperRequired;
    final boolean symbolRequired;

    public PasscodePolicy(int minLength, boolean digitRequired, boolean lowerRequired, boolean upperRequired,
                          boolean symbolRequired) {
        this.minLength = minLength;
        this.digitRequired = digitRequired;
        this.lowerRequired = lowerRequired;
        this.upperRequired = upperRequired;
        this.symbolRequired = symbolRequired;
    }

    boolean hasDigit(CharSequence code) {
        return code.chars().anyMatch(Character::isDigit);
    }

    boolean hasLower(CharSequence code) {
        return code.chars().anyMatch(Character::isLowerCase);
    }

    boolean hasUpper(CharSequence code) {
        return code.chars().anyMatch(Character::isUpperCase);
    }

    boolean hasSymbol(CharSequence code) {
        return code.chars().anyMatch(c -> !Character.isLetterOrDigit(c));
    }

    /** Whether code meets every rule. */
    boolean accepts(CharSequence code) {
        return code.length() >= minLength
                && (!digitRequired || hasDigit(code))
                && (!lowerRequired || hasLower(code))
                && (!upperRequired || hasUpper(code))
                && (!symbolRequired || hasSymbol(code));
    }
}
