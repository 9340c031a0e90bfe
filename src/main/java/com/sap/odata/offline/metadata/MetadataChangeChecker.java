package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.SimpleType;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.csdl.CsdlCompatibilityChecker;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * Compares old and new metadata through the base checker, then scans the new document for
 * extensions. A base check that throws marks everything changed and incompatible.
 */
public class MetadataChangeChecker extends CsdlCompatibilityChecker{

  private boolean isCompatible = false;
  private boolean isMetadataChanged = false;
  private boolean isClientMetadataChanged = false;
  private CsdlDocument newDoc;

  public MetadataChangeChecker(CsdlDocument oldDoc, CsdlDocument newDoc) {
    super(oldDoc, newDoc);
    this.newDoc = newDoc;
  }

  /**
   * Sets the flags if the enum type is an extension. Returns true only once both flags are set,
   * which stops the scan in check(). The flags are never cleared, so the result also reflects
   * earlier elements.
   */
  private boolean checkType(EnumType enumType) {
    if (MetadataInfo.isVocabularyElement(enumType.getQualifiedName())) {
      return false;
    }
    if(enumType.isExtension()) {
      isMetadataChanged = true;
      if(enumType.isClientOnly()) {
        isClientMetadataChanged = true;
      }
    }
    if ( isMetadataChanged && isClientMetadataChanged) {
      return true;
    }
    return false;
  }

  /**
   * Also covers entity types, which check() passes here as StructureType. A non-extension type
   * that carries extension properties still counts as a metadata change.
   */
  private boolean checkType(StructureType complexType) {
    if (MetadataInfo.isVocabularyElement(complexType.getQualifiedName())) {
      return false;
    }
    if(complexType.isExtension() || !complexType.getExtensionProperties().isEmpty()) {
      isMetadataChanged = true;
      if(complexType.isClientOnly()) {
        isClientMetadataChanged = true;
      }
    }
    if ( isMetadataChanged && isClientMetadataChanged) {
      return true;
    }
    return false;
  }

  // used for SimpleType
  private boolean checkType(SimpleType simpleType) {
    if (MetadataInfo.isVocabularyElement(simpleType.getQualifiedName())) {
      return false;
    }
    if(simpleType.isExtension()) {
      isMetadataChanged = true;
      if(simpleType.isClientOnly()) {
        isClientMetadataChanged = true;
      }
    }
    if ( isMetadataChanged && isClientMetadataChanged) {
      return true;
    }
    return false;
  }

  /**
   * Used for both entity sets and singletons. A local draft set counts as a client change even
   * when it is not flagged client-only.
   */
  private boolean checkEntitySet(EntitySet entitySet) {
    if (MetadataInfo.isVocabularyElement(entitySet.getQualifiedName())) {
      return false;
    }
    if(entitySet.isExtension()) {
      isMetadataChanged = true;
      if(entitySet.isClientOnly() || entitySet.getIsLocalDraft()) {
        isClientMetadataChanged = true;
      }
    }
    if ( isMetadataChanged && isClientMetadataChanged) {
      return true;
    }
    return false;
  }

  @Override
  public void check() {
    try {
      // Compatibility is set only after the base check returns without throwing. The extension
      // scan below never resets it.
      super.check();
      isCompatible = true;
      for(EnumType enumType: newDoc.getEnumTypes().values()) {
        if(checkType(enumType)) {
            // Both flags are already true, so scanning further cannot change any result.
            return;
        }
      }
      for(SimpleType simpleType: newDoc.getSimpleTypes().values()) {
        if(checkType(simpleType)) {
            return;
        }
      }
      for(ComplexType complexType: newDoc.getComplexTypes().values()) {
        if(checkType(complexType)) {
            return;
        }
      }
      for (EntityType entityType : newDoc.getEntityTypes().values()) {
        // These offline system types are skipped so they never count as metadata changes.
        if(entityType.getLocalName().equals("LocalSnapshot") //$NON-NLS-1$
          ||entityType.getQualifiedName().equals("OfflineOData.CustomHeader") //$NON-NLS-1$
          ||entityType.getQualifiedName().equals("OfflineOData.ErrorArchiveEntity") //$NON-NLS-1$
          ||entityType.getQualifiedName().equals("OfflineOData.Error") //$NON-NLS-1$
          ||entityType.getQualifiedName().equals("OfflineOData.Event") //$NON-NLS-1$
          ||entityType.getQualifiedName().equals("OfflineOData.Request") //$NON-NLS-1$
          ) {
          continue;
        }
        if(checkType(entityType)) {
            return;
        }
      }
      for (EntitySet entitySet : newDoc.getEntitySets().values()) {
        // These offline system entity sets are skipped, in the same way as the system types above.
        if(entitySet.getLocalName().equals("LocalSnapshots") //$NON-NLS-1$
          ||entitySet.getLocalName().equals("ErrorArchive") //$NON-NLS-1$
          ||entitySet.getLocalName().equals("EventLog") //$NON-NLS-1$
          ||entitySet.getLocalName().equals("RequestQueue") //$NON-NLS-1$
          ) {
          continue;
        }
        if(checkEntitySet(entitySet)) {
            return;
        }
      }
      for(EntitySet singleton: newDoc.getSingletons().values()) {
        if(checkEntitySet(singleton)) {
            return;
        }
      }
    }
    catch (Exception e){
      isCompatible = false;
      isMetadataChanged = true;
      isClientMetadataChanged = true;
    }
  }

  /**
   * Test if the metadata has any changes.
   * <p>
   * Check if there is any extension in the new metadata.
   *
   * @return true if the new metadata has any extension in it; false otherwise
   */
  public boolean isMetadataChanged() {
    return isMetadataChanged;
  }

  /**
   * Test if the old metadata and the new metadata are compatible.
   *
   * @return true iff the old metadata and the new metadata are compatible.
   */
  public boolean isCompatible() {
    return isCompatible;
  }

  /**
   * Test if the client metadata has any changes.
   * <p>
   * Check if there is any client-only extension in the new metadata.
   *
   * @return true if the new client metadata has any client-only extension in it; false otherwise
   */
  public boolean isClientMetadataChanged() {
    return isClientMetadataChanged;
  }
}
