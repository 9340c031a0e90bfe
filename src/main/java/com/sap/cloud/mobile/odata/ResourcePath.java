package com.sap.cloud.mobile.odata;

/**
 * Holds either a data path or an entity set with optional key, never both a data path and an
 * entity set.
 */
public class ResourcePath {

    /**
     * Defines the resource for a query.
     */
    public DataPath getDataPath() {
        return _dataPath;
    }

    /**
     * Defines the resource for a query.
     */
    public EntityKey getEntityKey() {
        return _entityKey;
    }

    /**
     * Defines the resource for a query.
     */
    public EntitySet getEntitySet() {
        return _entitySet;
    }

    /**
     * A path with an entity set is stored as entity set and key instead.
     */
    public void setDataPath(DataPath dataPath) {
        if (dataPath != null) {
            // A path that names an entity set is split into set and key so queries see a single
            // representation.
            if (dataPath.getEntitySet() != null) {
                _dataPath = null;
                _entitySet = dataPath.getEntitySet();
                _entityKey = dataPath.getEntityKey();
            } else {
                _dataPath = dataPath;
                _entitySet = null;
                _entityKey = null;
            }
        } else {
            // Null clears only the data path; an existing entity set and key are kept.
            _dataPath = null;
        }
    }

    /**
     * Defines the resource for a query.
     */
    public void setEntityKey(EntityKey entityKey) {
        _entityKey = entityKey;
        // Setting a key drops any data path; a null key leaves the data path in place.
        if (entityKey != null) _dataPath = null;
    }

    /**
     * Defines the resource for a query.
     */
    public void setEntitySet(EntitySet entitySet) {
        _entitySet = entitySet;
        // Setting an entity set drops any data path; a null set leaves the data path in place.
        if (entitySet != null) _dataPath = null;
    }

    private DataPath _dataPath;
    private EntityKey _entityKey;
    private EntitySet _entitySet;
}
