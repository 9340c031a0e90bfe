/*
 * Holds the navigation-specific metadata of a Property, each value read and written through plain
 * accessors: whether it contains its target, the foreign-key and on-delete settings, the partner
 * path, the referential constraints, the join relations, and a navigation property to join
 * through. Referential constraints are kept in two maps. The server-only setting is stored as one
 * bit inside the inherited system flags.
 */
package com.sap.cloud.mobile.odata;

public class NavigationProperty extends Property {
    private boolean _ct;
    private int _fk;
    private int _od;
    private StringMap _rc;
    private StringMap _rc2; // copy of rc, may later be replaced to include navigation key paths
    private JoinSetRelations _jsr;
    private String _pp;
    private NavigationProperty _ju;

    /**
     * Both constraint maps start as StringMap.empty, while the join relations, the join property
     * and the partner path stay null until set.
     */
    public NavigationProperty() {
        _ct = false;
        _fk = 0;
        _od = 0;
        _rc = StringMap.empty;
        _rc2 = StringMap.empty;
    }

    @Override
    public boolean getContainsTarget() {
        return _ct;
    }

    public JoinSetRelations getJoinSetRelations() {
        return _jsr;
    }

    public NavigationProperty getJoinUsingNavigationProperty() {
        return _ju;
    }

    @Override
    public int getOnDeleteAction() {
        return _od;
    }

    @Override
    public String getPartnerPath() {
        return _pp;
    }

    @Override
    public StringMap getReferentialConstraints() {
        return _rc;
    }

    @Override
    StringMap getReferentialConstraintsIncludingNavigationKeyPaths() {
        return _rc2;
    }

    public boolean getServerOnly() {
        return (getSystemFlags() & _serverOnlyBit) != 0;
    }

    @Override
    public int hasForeignKeys() {
        return _fk;
    }

    @Override
    public void setContainsTarget(boolean containsTarget) {
        _ct = containsTarget;
    }

    @Override
    public void setForeignKeys(int foreignKeys) {
        _fk = foreignKeys;
    }

    public void setJoinSetRelations(JoinSetRelations jsr) {
        _jsr = jsr;
    }

    public void setJoinUsingNavigationProperty(NavigationProperty ju) {
        _ju = ju;
    }

    @Override
    public void setOnDeleteAction(int onDelete) {
        _od = onDelete;
    }

    @Override
    public void setPartnerPath(String partnerPath) {
        _pp = partnerPath;
    }

    @Override
    public void setReferentialConstraints(StringMap referentialConstraints) {
        // Sets both maps to the same value, so any map set earlier through
        // setReferentialConstraintsIncludingNavigationKeyPaths is lost; set the plain constraints
        // first and the extended map afterwards.
        _rc = referentialConstraints;
        _rc2 = referentialConstraints;
    }

    @Override
    void setReferentialConstraintsIncludingNavigationKeyPaths(StringMap rc) {
        _rc2 = rc;
    }

    /** Sets or clears the 'server only' bit in the system flags. */
    public void setServerOnly(boolean serverOnly) {
        // Only bit 4 changes and the other flag bits are kept; e.g. flags 3 become 7 when set, and
        // 7 goes back to 3 when cleared.
        if (serverOnly) {
            setSystemFlags(getSystemFlags() | _serverOnlyBit);
        }
        else {
            setSystemFlags(getSystemFlags() & ~_serverOnlyBit);
        }
    }

    private static final int _serverOnlyBit = 4;

}
