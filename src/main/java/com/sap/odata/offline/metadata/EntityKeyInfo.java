package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityTypeMap;
import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringMap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stores information about keys for entity
 * This is done to avoid exhaustively search relationships when trying to find which property is being mapped to key
 */
public class EntityKeyInfo {
  /**
   * A map that stores whether property (navigation) is used as key
   */
  private Map<EntityType, Set<String>> navigationUsedAsKey;
  private Map<EntityType, Set<String>> keyPaths;
  private Map<EntityType, Map<String, Property>> propsByPath;
  private Map<EntityType, Map<String, String>> refConstrainMap;

  public EntityKeyInfo() {
    navigationUsedAsKey = new HashMap<>();
    keyPaths = new HashMap<>();
    propsByPath = new HashMap<>();
    refConstrainMap = new HashMap<>();
  }

  /**
   * Collects the key information of the given entity types.
   * After this step we can call isNavigationUsedAsKey and isPathUsedAsKey.
   * @param relationships map to relationship info
   * @param entityTypes entities to check. Only entity listed here will have keys looked up which reduces performance hit
   */
  public void addEntityTypes(HashMap<String, Relationship> relationships, EntityTypeMap entityTypes) {
    // Every listed entity type gets empty sets and maps first, so the lookup methods work for
    // types without key paths. Types not listed here cause a NullPointerException in those
    // methods.
    for (EntityType entityType : entityTypes.values()) {
      navigationUsedAsKey.put(entityType, new HashSet<>());
      keyPaths.put(entityType, new HashSet<>());
      propsByPath.put(entityType, new HashMap<>());
      refConstrainMap.put(entityType, new HashMap<>());

      for (Property prop : entityType.getKeyProperties()) {
        if (prop.hasKeyPath()) {
          StringList pathSegments = prop.getKeyPath().getPathSegments();
          // Only the first segment of the key path is checked for being a navigation property.
          if (entityType.getProperty(pathSegments.first()).isNavigation()) {
            navigationUsedAsKey.get(entityType).add(pathSegments.first());

            Relationship relationship = relationships.get(((NavigationProperty)entityType.getProperty(pathSegments.first())).getQualifiedName());
            StringMap map = relationship.getReferentialConstraint();
            // Construct the remaining property path
            String path = prop.getKeyPath().toString().substring(pathSegments.first().length() + 1);
            for (StringMap.Entry entry : map.entries()) {
              String key = entry.getKey();
              String value = entry.getValue();
              // When a constraint value equals the remaining path, the full key path is mapped to
              // that constraint's key. If several match, the last one iterated wins.
              if (path.equals(value)){
                refConstrainMap.get(entityType).put(prop.getKeyPath().toString(), key);
              }
            }
          }

          keyPaths.get(entityType).add(prop.getKeyPath().toString());
          propsByPath.get(entityType).put(prop.getKeyPath().toString(), prop);
        } else
          keyPaths.get(entityType).add(prop.getName());
      }
    }
  }

  /**
   * Check whether navigation propery is used as key in entityType. addEntityTypes needs to be called prior to this method
   * @param entityType entity type to check for looked up
   * @param navigaiton navigation property name to find out if it is used as key in entityType
   * @return true if navigation is used as key in entityType, false otherwise
   */
  public boolean isNavigationUsedAsKey(EntityType entityType, String navigaiton) {
    return this.navigationUsedAsKey.get(entityType).contains(navigaiton);
  }

  /**
   * Check whether property with path is used as key in entityType. addEntityTypes needs to be called prior to this method
   * @param entityType entity type to check for looked up
   * @param path path to property to find out if it is used as key in entityType
   * @return true if path is used as key in entityType, false otherwise
   */
  public boolean isPathUsedAsKey(EntityType entityType, String path) {
    return this.keyPaths.get(entityType).contains(path);
  }

  /**
   * Get property identified by path.
   * @param entityType entity type to look in
   * @param path path to key property
   * @return property identified by path, null if not found
   */
  public Property getKeyPropertyByPath(EntityType entityType, String path) {
    return propsByPath.get(entityType).get(path);
  }

  /**
   * Get name of constraint from entityType that maps path to a key
   * @param entityType entity type to look in
   * @param path path to property
   * @return name of constrain
   */
  public String getRefConstainNameByPath(EntityType entityType, String path) {
    return refConstrainMap.get(entityType).get(path);
  }
}
