/*
 * Holds one service's parsed metadata plus the lookup tables built from it. Callers set the public
 * fields (csdlDoc, odataVersion, mapper, store, bootstrap) and then call initialize, which fills
 * the entity-set hashes, the relationship maps, the dependent relationship bindings and the entity
 * key info, in that order. initializeStreamInfo is a separate step that builds streamMap.
 * hasStream and both getStreamInfo methods read streamMap, so they throw NullPointerException
 * until initializeStreamInfo has run.
 */
package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.odata.offline.util.StoreVersion;
import com.sap.smp.client.odata.offline.lodata.Store;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("nls")
public class MetadataInfo {
  /**
   * Read only by getStoreVersion; when it is null, the maximum store version is reported.
   */
  public Store               store                  = null;
  /**
   * When true, getStoreVersion reports StoreVersion.MAX_STORE_VERSION even if a store is set.
   */
  public  boolean                    bootstrap              = false;
  public  byte[]                     metadataETagHash       = null;
  public  byte[]                     metadataHash           = null;
  public  byte[]                       metadataVersion          = null;
  public  String                     rawServiceDoc           = null;
  public  String                     rawMetadataDoc          = null;
  /**
   * Source document for every populate step; it must be set before initialize or
   * initializeStreamInfo is called.
   */
  public  CsdlDocument                        csdlDoc      = null;
  public  Mapper                        mapper      = null;
  public  IDMapper                      idMap          = null;
  public  Metadata                   metadata         = null;
  /**
   * Keyed by qualified entity set name; each value is a 20-byte SHA-1 digest.
   */
  public  HashMap<String, byte[]>    entitySetToHash        = null;
  public HashMap<String,Relationship> navigationPropertyToRelationship = null;
  /**
   * Keyed by relationship name, holding one entry per distinct name taken from
   * navigationPropertyToRelationship.
   */
  public HashMap<String,Relationship> relationships = null;
  public HashMap<String, List<DependentRelationshipBinding>> eSetToDependentRelationshipBindingMap = null;
  /**
   * Flattened from eSetToDependentRelationshipBindingMap and keyed by binding name, so a later
   * binding with the same name replaces an earlier one.
   */
  public HashMap<String, DependentRelationshipBinding> dependentRelationshipBindingMap = null;
  /**
   * Must be set before initialize. V2 changes what each entity set hash covers and turns off
   * collection of stream properties.
   */
  public ODataVersion                        odataVersion           = null;
  
  // For media stream: key=qualified EntityType name, value=HashMap<StreamProperty, StreamInfo>
  public HashMap<String, HashMap<String, StreamInfo>> streamMap = null;
  public EntityKeyInfo entityKeyInfo = null;
 
  /**
   * The order matters: populateEntityKeyInfo reads navigationPropertyToRelationship, so it has to
   * run after populateNavigationPropertyToRelationshipMap.
   */
  public void initialize() {
      this.populateEntitySetToHash();
      this.populateNavigationPropertyToRelationshipMap();
      this.populateDependentRelationshipBindingMap();
      this.populateEntityKeyInfo();    
  }
  
  public void initializeStreamInfo() {
      this.populateStreamMap();
  }

  /**
   * Compute a SHA-1 hash for each entity set
   */
  private void populateEntitySetToHash() {
    entitySetToHash = new HashMap<String, byte[]> ();

    MessageDigest messageDigest = null;

    try {
        messageDigest = MessageDigest.getInstance("SHA-1");
    }
    catch (Exception e) {
    }
    
    for (EntitySet entitySet : csdlDoc.getEntitySets().values()) {
         // Resetting clears any bytes left over, so each digest covers exactly one entity set's
         // name.
         messageDigest.reset();
         // Under V2 the local name is hashed, otherwise the qualified name. The map key is always
         // the qualified name.
         if ( odataVersion.equals(ODataVersion.V2)) {
            messageDigest.update(entitySet.getLocalName().getBytes(StandardCharsets.UTF_8));
         } else {
            messageDigest.update(entitySet.getQualifiedName().getBytes(StandardCharsets.UTF_8));
         }
        
         
         entitySetToHash.put(entitySet.getQualifiedName(), messageDigest.digest());
    }
  }
  
  private void populateNavigationPropertyToRelationshipMap() {
      this.navigationPropertyToRelationship = 
          RelationshipBuilder.buildNavigationPropertyToRelationshipMapping(this.csdlDoc, this.odataVersion);
    
      this.relationships = new HashMap<String, Relationship>();

      // When several navigation properties resolve to relationships with the same name, only the
      // first one met is kept, and HashMap iteration order decides which.
      for( Relationship e : this.navigationPropertyToRelationship.values()) {
          if(this.relationships.containsKey(e.getName())) {
              continue;
          }
          this.relationships.put(e.getName(), e);
      }
  }
  
  private void populateDependentRelationshipBindingMap() {
      this.eSetToDependentRelationshipBindingMap = DependentRelationshipBindingMapBuilder.build(this);
      
      this.dependentRelationshipBindingMap = new HashMap<String, DependentRelationshipBinding>();
      
      // Merges the per-entity-set lists into one map keyed by binding name.
      Iterator<List<DependentRelationshipBinding>> it = this.eSetToDependentRelationshipBindingMap.values().iterator();
      while(it.hasNext()) {
          List<DependentRelationshipBinding> relBindingList = it.next();
          for( DependentRelationshipBinding relBinding : relBindingList) {
              this.dependentRelationshipBindingMap.put(relBinding.getName(), relBinding);
          }
      }
  }

  private void populateStreamMap() {
      this.streamMap = new HashMap<String, HashMap<String, StreamInfo>>();

     
      for (DataSchema csdlDataSchema : this.csdlDoc.getDataSchemas().values()) {
          // The namespace is lowercased here although isVocabularyElement also lowercases. Schemas
          // whose namespace starts with org.odata. or com.sap.vocabularies are skipped.
          if(isVocabularyElement(csdlDataSchema.getNamespace().toLowerCase(Locale.ENGLISH))) {
              continue;
          }
          for (com.sap.cloud.mobile.odata.EntityType entityType : csdlDataSchema.getEntityTypes().values()) {
              
              HashMap<String, StreamInfo> streamPropertiesStreamInfoMap = new HashMap<String, StreamInfo>();
              
              /* Check if this type is itself a Media type */
              if( entityType.isMedia() ) {
                  // The key "0" marks the entity type itself as a media type and pairs it with a
                  // default StreamInfo.
                  streamPropertiesStreamInfoMap.put("0", new StreamInfo());
              }

              /* Stream properties are only collected for versions other than OData V2 */
              if (!this.odataVersion.equals(ODataVersion.V2)) {
                  // The mapper may be null. A null type mapper is then passed down, and every
                  // StreamInfo built from it gets a null property mapper.
                  Mapper     odLibMapper = this.mapper;
                  TypeMapper eTypeMapper = odLibMapper==null?null:odLibMapper.getEntityTypeMapper(entityType);
                  populateStreamPropertyList(entityType, eTypeMapper, null, streamPropertiesStreamInfoMap);
              }

              // Only types with at least one stream, either media or a stream property, are
              // stored, so hasStream is false for every other type.
              if( streamPropertiesStreamInfoMap.size() > 0) {
                  this.streamMap.put(entityType.getQualifiedName(), streamPropertiesStreamInfoMap);
              }
          }
      }
  }
  
  /**
   * Walks a structure type recursively and adds one entry per stream property, keyed by a
   * slash-joined path. For example, a stream property Photo inside the single complex property
   * Address is stored as "Address/Photo", and one level deeper as "A/B/Photo".
   */
  private void populateStreamPropertyList(StructureType structureType, TypeMapper tMapper, String mediaPropertyPrefix, HashMap<String, StreamInfo> streamPropertiesStreamInfoMap) {
      PropertyList streamProperties = structureType.getStreamProperties();
      PropertyList complexProperties = structureType.getComplexProperties();
      
      if(streamProperties != null) {
          for (Property streamProperty : streamProperties) {
              String qualifiedPropertyName = mediaPropertyPrefix == null? streamProperty.getName() : mediaPropertyPrefix + "/" + streamProperty.getName();
              StreamPropertyMapper propMapper = tMapper==null?null:tMapper.getStreamPropertyMapper(streamProperty.getName());
              streamPropertiesStreamInfoMap.put(qualifiedPropertyName, new StreamInfo(qualifiedPropertyName, streamProperty, propMapper));
          }
      }

      if(complexProperties != null) {
          for( Property complexProperty : complexProperties) {
              /* Collection-valued complex properties are skipped */
              if(complexProperty.isCollection()) {
                  continue;
              }              
              ComplexType ct = complexProperty.getComplexType();
              TypeMapper nTMapper = tMapper==null?null:tMapper.getComplexTypePropertyMapper(complexProperty.getName());
              // The type mapper for the complex property is looked up, and the path prefix is
              // extended, before descending into the complex type.
              populateStreamPropertyList(ct, nTMapper, mediaPropertyPrefix==null?complexProperty.getName():mediaPropertyPrefix + "/" + complexProperty.getName(), streamPropertiesStreamInfoMap);
          }
      }
  }
    
  private void populateEntityKeyInfo() {
      this.entityKeyInfo = new EntityKeyInfo();
     
      for(DataSchema dataSchema : this.csdlDoc.getDataSchemas().values()) {
          // Only namespaces starting with org.odata. are skipped here, so schemas under
          // com.sap.vocabularies are still passed to entityKeyInfo.
          if(dataSchema.getNamespace().toLowerCase(Locale.ENGLISH).startsWith("org.odata.")) { // Skip vocabularies
              continue;
          }
          // Relies on navigationPropertyToRelationship having already been built by initialize.
          this.entityKeyInfo.addEntityTypes(this.navigationPropertyToRelationship, dataSchema.getEntityTypes());
      }
  }

  
  public boolean hasStream(EntityType entityType) {
      HashMap<String, StreamInfo> sMap = this.streamMap.get(entityType.getQualifiedName());
      return (sMap != null  && sMap.size() > 0);
  }
  
  /**
   * Returns null, not an empty collection, for a type that has no streams.
   */
  public Collection<StreamInfo> getStreamInfo(EntityType entityType) {
      HashMap<String, StreamInfo> sMap = this.streamMap.get(entityType.getQualifiedName());
      return sMap == null? null : sMap.values();
  }
  
  /**
   * The name must match a key built by populateStreamPropertyList, such as "Address/Photo", or be
   * "0" for the media stream of the type itself.
   */
  public StreamInfo getStreamInfo( EntityType entityType, String qualifiedStreamPropertyName) {
      HashMap<String, StreamInfo> streams = this.streamMap.get(entityType.getQualifiedName());
      if(streams != null) {
          return streams.get(qualifiedStreamPropertyName);
      }
      return null;
  }
  
  /**
   * Does a case-insensitive prefix test; a null name is never treated as a vocabulary element.
   */
  public static boolean isVocabularyElement(String qualifiedName) {
    if (qualifiedName==null) {
      return false;
    }
    qualifiedName = qualifiedName.toLowerCase(Locale.ENGLISH);
    return qualifiedName.startsWith("org.odata.")
        || qualifiedName.startsWith("com.sap.vocabularies");
  }

  public long getStoreVersion() {
    if (bootstrap || store == null) {
      return StoreVersion.MAX_STORE_VERSION;
    }
    else {
      return store.getStoreVersion();
    }
  }

}
