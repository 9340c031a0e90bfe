/*
 * Compares an old and a new CSDL metadata document and sorts each difference into accepted or
 * rejected changes. check walks the enumeration, simple, complex and entity types, the data
 * methods, the entity sets and the singletons of the old document, and looks each one up in the
 * new document by qualified name or target path. A missing element is a removal, and a matched
 * pair goes to a per-kind check method; elements found only in the new document are flagged as
 * extensions. All findings collect in three shared lists. At the end, any rejected message makes
 * check throw with the full list; otherwise accepted changes are logged as a warning and queued
 * removals are applied.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.ComplexTypeList;
import com.sap.cloud.mobile.odata.DataInternal;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.DataMethodList;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetList;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityTypeList;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.EnumTypeList;
import com.sap.cloud.mobile.odata.EnumValue;
import com.sap.cloud.mobile.odata.EnumValueList;
import com.sap.cloud.mobile.odata.ObjectList;
import com.sap.cloud.mobile.odata.Parameter;
import com.sap.cloud.mobile.odata.ParameterList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.SimpleType;
import com.sap.cloud.mobile.odata.SimpleTypeList;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.core.BooleanFunction;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Instances keep their findings in instance lists that nothing here ever clears. A second call to
 * check would therefore still see the messages and removals left from the first call.
 */
public class CsdlCompatibilityChecker {
    /**
     * The incoming document. Matched new elements receive flags and settings carried over from
     * their old counterparts.
     */
    private CsdlDocument newMetadata_;

    /**
     * The baseline document. Its getCanChangeAnything, getCanRemoveAnything and
     * hasOpenEnumerations settings decide whether a difference is accepted.
     */
    private CsdlDocument oldMetadata_;

    /**
     * Both documents are stored through the setters, and every later read goes through getters
     * that wrap CheckProperty.isDefined.
     */
    public CsdlCompatibilityChecker (CsdlDocument oldMetadata, CsdlDocument newMetadata) {
        setOldMetadata(oldMetadata);
        setNewMetadata(newMetadata);
    }

    /**
     * Messages for differences the old document allows. They are logged only when errorMessages
     * stays empty.
     */
    private StringList acceptChanges = new StringList();

    /**
     * Removed elements whose removal was accepted, held until the end of check. They are marked
     * removed only when there are no errors. Enum members and properties do not pass through this
     * list, because checkEnum and checkStructure call setRemoved on them at once.
     */
    private ObjectList applyRemovals = new ObjectList();

    /**
     * Messages for disallowed differences. If any entry is present, check throws instead of
     * applying anything.
     */
    private StringList errorMessages = new StringList();

    /**
     * Used for every "Changed ..." finding. Unlike removals, there is no per-element permission:
     * the single document-wide getCanChangeAnything flag decides where the message goes.
     */
    private void acceptOrReject (String operation) {
        if (getOldMetadata().getCanChangeAnything()) {
            acceptChanges. add (operation);
        }
        else {
            errorMessages. add (operation);
        }
    }

    /**
     * Runs the comparison in a fixed order of element kinds, then either throws or commits. Each
     * kind has two passes. The first goes over the old elements and handles removals or the
     * detailed comparison. The second goes over the new elements and flags those with no old
     * counterpart as extensions. Matched elements instead inherit the old extension flag inside
     * their check method.
     */
    public void check () {
        CsdlDocument oldProgram = getOldMetadata();
        CsdlDocument newProgram = getNewMetadata();
        {
            EnumTypeList oldTypeArray = oldProgram.getEnumTypes().values();
            int i$top = oldTypeArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                EnumType enumType = oldTypeArray.get(i$);
                EnumType newEnumType = newProgram.getEnumTypes().get (enumType.getQualifiedName());
                if (newEnumType == null) {
                    String a = CharBuffer.join3 ("Removed enumeration type '", enumType.getQualifiedName(), "'.");
                    // A removal is allowed when this element was marked removable or the old
                    // document permits any removal. Otherwise the message becomes an error.
                    if (enumType.getCanBeRemoved() || oldProgram.getCanRemoveAnything()) {
                        applyRemovals.add (enumType);
                        acceptChanges. add (a);
                    }
                    else {
                        errorMessages. add (a);
                    }
                }
                else {
                    checkEnum (enumType, newEnumType);
                }
            }
        }
        {
            // Enumeration types present only in the new document are marked as extensions. Matched
            // types are skipped here because checkEnum has already set their flag.
            EnumTypeList newTypeArray = newProgram.getEnumTypes().values();
            int i$top = newTypeArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                EnumType enumType = newTypeArray.get(i$);
                if (oldProgram.getEnumTypes().has (enumType.getQualifiedName()) == false) {
                    enumType.setExtension(true);
                }
            }
        }
        {
            // Simple types follow the same removal and extension pattern as enumerations, with
            // checkSimple comparing only the base type.
            SimpleTypeList oldTypeArray = oldProgram.getSimpleTypes().values();
            int i$top = oldTypeArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                SimpleType simpleType = oldTypeArray.get(i$);
                SimpleType newSimpleType = newProgram.getSimpleTypes().get (simpleType.getQualifiedName());
                if (newSimpleType == null) {
                    String a = CharBuffer.join3 ("Removed simple type '", simpleType.getQualifiedName(), "'.");
                    if (simpleType.getCanBeRemoved() || oldProgram.getCanRemoveAnything()) {
                        applyRemovals.add (simpleType);
                        acceptChanges. add (a);
                    }
                    else {
                        errorMessages. add (a);
                    }
                }
                else {
                    checkSimple (simpleType, newSimpleType);
                }
            }
        }
        {
            SimpleTypeList newTypeArray = newProgram.getSimpleTypes().values();
            int i$top = newTypeArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                SimpleType simpleType = newTypeArray.get(i$);
                if (oldProgram.getSimpleTypes().has (simpleType.getQualifiedName()) == false) {
                    simpleType.setExtension(true);
                }
            }
        }
        {
            // Complex types delegate their detailed comparison to checkStructure through
            // checkComplex.
            ComplexTypeList oldTypeArray = oldProgram.getComplexTypes().values();
            int i$top = oldTypeArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                ComplexType complexType = oldTypeArray.get(i$);
                ComplexType newComplexType = newProgram.getComplexTypes().get (complexType.getQualifiedName());
                if (newComplexType == null) {
                    String a = CharBuffer.join3 ("Removed complex type '", complexType.getQualifiedName(), "'.");
                    if (complexType.getCanBeRemoved() || oldProgram.getCanRemoveAnything()) {
                        applyRemovals.add (complexType);
                        acceptChanges. add (a);
                    }
                    else {
                        errorMessages. add (a);
                    }
                }
                else {
                    checkComplex (complexType, newComplexType);
                }
            }
        }
        {
            ComplexTypeList newTypeArray = newProgram.getComplexTypes().values();
            int i$top = newTypeArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                ComplexType complexType = newTypeArray.get(i$);
                if (oldProgram.getComplexTypes().has (complexType.getQualifiedName()) == false) {
                    complexType.setExtension(true);
                }
            }
        }
        {
            // Entity types use the same rule, with one exception. A removable type whose local
            // name is "LocalSnapshot" is neither queued nor reported. If it is not removable, it
            // still becomes an error.
            EntityTypeList oldTypeArray = oldProgram.getEntityTypes().values();
            int i$top = oldTypeArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                EntityType entityType = oldTypeArray.get(i$);
                EntityType newEntityType = newProgram.getEntityTypes().get(entityType.getQualifiedName());
                if (newEntityType == null) {
                    String a = CharBuffer.join3("Removed entity type '", entityType.getQualifiedName(), "'.");
                    if (entityType.getCanBeRemoved() || oldProgram.getCanRemoveAnything()) {
                        if (StringOperator.notEqual (entityType.getLocalName(), "LocalSnapshot")) {
                            applyRemovals.add(entityType);
                            acceptChanges.add(a);
                        }
                    }
                    else {
                        errorMessages.add(a);
                    }
                }
                else {
                    checkEntity(entityType, newEntityType);
                }
            }
        }
        {
            EntityTypeList newTypeArray = newProgram.getEntityTypes().values();
            int i$top = newTypeArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                EntityType entityType = newTypeArray.get(i$);
                if (oldProgram.getEntityTypes().has (entityType.getQualifiedName()) == false) {
                    entityType.setExtension(true);
                }
            }
        }
        {
            // Data methods are keyed by target path rather than qualified name. A method is
            // matched only if the new document has an entry at exactly the same path.
            DataMethodList oldDataMethodArray = oldProgram.getDataMethods().values();
            int i$top = oldDataMethodArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                DataMethod funct = oldDataMethodArray.get(i$);
                String targetPath = funct.getTargetPath();
                DataMethod newFunct = newProgram.getDataMethods().get(targetPath);
                if (newFunct == null) {
                    // The message names the method kind, for example "Removed function import
                    // 'X'." for an imported function.
                    String a = CharBuffer.join5("Removed ", dataMethodKind(funct), " '", funct.getTargetPath(), "'.");
                    if (funct.getCanBeRemoved() || oldProgram.getCanRemoveAnything()) {
                        applyRemovals.add(funct);
                        acceptChanges.add(a);
                    }
                    else {
                        errorMessages.add(a);
                    }
                }
                else {
                    checkMethod(funct, newFunct);
                }
            }
        }
        {
            DataMethodList newDataMethodArray = newProgram.getDataMethods().values();
            int i$top = newDataMethodArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                DataMethod funct = newDataMethodArray.get(i$);
                String targetPath = funct.getTargetPath();
                if (oldProgram.getDataMethods().has (targetPath) == false) {
                    funct.setExtension(true);
                }
            }
        }
        {
            // Entity sets are matched by target path.
            EntitySetList oldEntitySetArray = oldProgram.getEntitySets().values();
            int i$top = oldEntitySetArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                EntitySet entitySet = oldEntitySetArray.get(i$);
                String targetPath = entitySet.getTargetPath();
                EntitySet newEntitySet = newProgram.getEntitySets().get(targetPath);
                if (newEntitySet == null) {
                    String a = CharBuffer.join3("Removed entity set '", entitySet.getTargetPath(), "'.");
                    if (entitySet.getCanBeRemoved() || oldProgram.getCanRemoveAnything()) {
                        applyRemovals.add(entitySet);
                        // An entity set with local name "LocalSnapshots" is still queued for
                        // removal, but its message is left out of acceptChanges. It is marked
                        // removed without appearing in the warning.
                        if (StringOperator.notEqual (entitySet.getLocalName(), "LocalSnapshots")) {
                            acceptChanges.add(a);
                        }
                    }
                    else {
                        errorMessages.add(a);
                    }
                }
                else {
                    checkEntitySet(entitySet, newEntitySet);
                }
            }
        }
        {
            EntitySetList newEntitySetArray = newProgram.getEntitySets().values();
            int i$top = newEntitySetArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                EntitySet entitySet = newEntitySetArray.get(i$);
                String targetPath = entitySet.getTargetPath();
                if (oldProgram.getEntitySets().has (targetPath) == false) {
                    entitySet.setExtension(true);
                }
            }
        }
        {
            // Singletons are represented as EntitySet objects but kept in a separate map. They are
            // compared with checkSingleton, which does not carry over the download settings that
            // checkEntitySet copies.
            EntitySetList oldSingletonArray = oldProgram.getSingletons().values();
            int i$top = oldSingletonArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                EntitySet entitySet = oldSingletonArray.get(i$);
                String targetPath = entitySet.getTargetPath();
                EntitySet newEntitySet = newProgram.getSingletons().get(targetPath);
                if (newEntitySet == null) {
                    String a = CharBuffer.join3("Removed singleton '", entitySet.getTargetPath(), "'.");
                    if (entitySet.getCanBeRemoved() || oldProgram.getCanRemoveAnything()) {
                        applyRemovals.add(entitySet);
                        acceptChanges.add(a);
                    }
                    else { 
                        errorMessages.add(a);
                    }
                }
                else {
                    checkSingleton(entitySet, newEntitySet);
                }
            }
        }
        {
            EntitySetList newSingletonArray = newProgram.getSingletons().values();
            int i$top = newSingletonArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                EntitySet entitySet = newSingletonArray.get(i$);
                String targetPath = entitySet.getTargetPath();
                if (oldProgram.getSingletons().has (targetPath) == false) {
                    entitySet.setExtension(true);
                }
            }
        }
        // This local shadows the field of the same name and points to the same list, so the
        // sorting and hint appends below change the field itself.
        StringList errorMessages = this.errorMessages;
        if (errorMessages.length() != 0) {
            StringList a = errorMessages;
            // Sorting groups messages by their leading verb, "Added", "Changed" or "Removed".
            // Hints are appended after the sort, so they always sit at the end of the list.
            a.sort();
            // Append hints for the kinds of rejected changes found.
            {
                int i$top = a.length();
                for (int i$ = 0; i$ < i$top; i$++) {
                    String m = a.get(i$);
                    // At most one enumeration hint is added, thanks to the break. The loop bound
                    // is taken before the append, so the new hint is never scanned. Its wording
                    // depends on whether the old document was used to generate proxy classes.
                    if (StringFunction.startsWith (m, "Added enumeration member")) {
                        if (oldProgram.hasGeneratedProxies()) {
                            a.add ("(Regenerating proxy classes with the '-open:enumerations' option will permit the addition of enumeration members).");
                        }
                        else {
                            a.add ("(Please refer to the documentation of 'CsdlDocument.hasOpenEnumerations' in regard to the addition of enumeration members).");
                        }
                        break;   
                    }
                }
            }
            {
                // The bound is read again here, but a hint added above starts with "(" and cannot
                // match "Changed".
                int i$top = a.length();
                for (int i$ = 0; i$ < i$top; i$++) {
                    String m = a.get(i$);
                    if (StringFunction.startsWith (m, "Changed")) {
                        a.add ("(Please refer to the documentation of 'DataService.refreshMetadata' in regard to pre-approval of model element changes).");
                        break;
                    }
                }
            }
            // As with the two hints above, the removal hint is added at most once and only if some
            // error message starts with "Removed".
            int i$top = a.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                String m = a.get(i$);
                if (StringFunction.startsWith (m, "Removed")) {
                    a.add ("(Please refer to the documentation of 'DataService.refreshMetadata' in regard to pre-approval of model element removals).");
                    break;
                }
            }
            String adj;
            // The count includes the appended hints. For example, a single rejected removal plus
            // its hint gives 2 entries, so the text reads "Incompatible changes were made".
            if (a.length() == 1)
                adj = " was";
            else
                adj = "s were";
            // Messages are joined with a newline and four-space indent. The trim removes the
            // indent's effect at the ends of the joined text. The exception leaves acceptChanges
            // and applyRemovals unapplied.
            throw CsdlException.withMessage(CharBuffer.join4("Incompatible change", adj, " made to the service metadata:\n    ", StringFunction.trim(a.join("\n    "))));
        }
        else {
            // This branch runs only when no error was recorded. Accepted changes are reported
            // first, and then queued removals are committed.
            StringList acceptChanges = this.acceptChanges;
            if (acceptChanges.length() != 0) {
                StringList a = acceptChanges;
                a.sort();
                {
                    String m;
                    // When the new document has no main schema, the namespace clause is left out
                    // of the warning.
                    DataSchema n = newProgram.getMainSchema();
                    if (n != null) 
                        m = CharBuffer.join3(" for schema namespace '", n.getNamespace(), "'");
                    else
                        m = "";
                    // The isRemoved note and the "changes/removals" wording depend only on queued
                    // removals. Removed enum members or properties alone do not produce them.
                    String n1 = this.applyRemovals.length() != 0 ? "\n    (Note: It is assumed that the application is correctly coded to use 'isRemoved' checks when accessing the removed model elements)." : "";
                    String n2;
                    if (this.applyRemovals.length() != 0)
                        n2 = CharBuffer.join2("changes", "/removals");
                    else
                        n2 = "changes";
                    String m2 = "";
                    // The proxy-class note is considered only for documents with generated
                    // proxies. It needs at least one accepted message that starts with "Changed".
                    if (oldProgram.hasGeneratedProxies()) {
                        // Warn about proxy classes only if some authorized change is a "Changed" one.
                        int i$top = a.length();
                        for (int i$ = 0; i$ < i$top; i$++) {
                            String m3 = a.get(i$);
                            // Entries are trimmed before the prefix test, so leading spaces cannot
                            // hide a "Changed" message.
                            if (StringFunction.startsWith (StringFunction.trim(m3), "Changed")) {
                                m2 = "\n    (Note: The authorized changes might be incomatible with the application's generated proxy classes - this might cause exceptions).";
                                break;
                            }
                        }
                    }
                    // The result reads like "One or more authorized changes were found while
                    // checking the latest metadata for schema namespace 'N':" followed by one
                    // indented line per message and any notes.
                    DebugConsole.warn(CharBuffer.join8 ("One or more authorized ", n2, " were found while checking the latest metadata", 
                                                        m, ":\n    ", a.join ("\n    "), m2, n1 ));
                }
            }
            {
                // Each queued element is marked removed according to its runtime type.
                // StructureType covers both complex and entity types. An object of any other type
                // throws UndefinedException.
                ObjectList applyRemovals = this.applyRemovals;
                int i$top = applyRemovals.length();
                for (int i$ = 0; i$ < i$top; i$++) {
                    Object r = applyRemovals.get(i$);
                    if (r instanceof EnumType) {
                        ((EnumType)r).setRemoved(true);
                    }
                    else 
                        if (r instanceof EnumValue) {
                            ((EnumValue)r).setRemoved(true);
                        }
                        else 
                            if (r instanceof SimpleType) {
                                ((SimpleType)r).setRemoved(true);
                            }
                            else 
                                if (r instanceof StructureType)
                                    ((StructureType)r).setRemoved(true);
                                else
                                    if (r instanceof Property)
                                        ((Property)r).setRemoved(true);
                                    else
                                        if (r instanceof DataMethod)
                                            ((DataMethod)r).setRemoved(true);
                                        else
                                            if (r instanceof EntitySet)
                                                ((EntitySet)r).setRemoved(true);
                                            else
                                                throw new UndefinedException ();
                }
            }
        }
    }

    /**
     * The names are compared in quoted form, with "(none)" standing for a missing base. For
     * example, an old null and a new base named Base give "Changed base type from (none) to 'Base'
     * for 'T'." The comparison uses getName, not the qualified name.
     */
    private void checkBase (DataType dataType, DataType oldBase, DataType newBase) {
        String a = oldBase != null ? CharBuffer.join3 ("'", oldBase.getName(), "'") : "(none)";
        String b = newBase != null ? CharBuffer.join3 ("'", newBase.getName(), "'") : "(none)";
        if (StringOperator.notEqual (a, b)) {
            acceptOrReject (CharBuffer.join7 ("Changed base type from ", a, " to ", b, " for '", dataType.getName(), "'."));
        }
    }

    private void checkComplex (ComplexType oldComplex, ComplexType newComplex) {
        checkStructure (oldComplex, newComplex);
    }

    /**
     * Structural checks run first, and then key properties are compared as sorted, comma-joined
     * name lists. Key order therefore does not count: old keys [ID, Code] and new keys [Code, ID]
     * both become "Code, ID", so nothing is reported.
     */
    private void checkEntity (EntityType oldEntity, EntityType newEntity) {
        checkStructure (oldEntity, newEntity);
        StringList oldKeys = List_map_PropertyList_StringList.call (oldEntity.getKeyProperties(), (Property property) -> property.getName() );
        StringList newKeys = List_map_PropertyList_StringList.call (newEntity.getKeyProperties(), (Property property) -> property.getName() );
        oldKeys.sort();
        newKeys.sort();
        String oldKeyNames = oldKeys.join(", ");
        String newKeyNames = newKeys.join(", ");
        if (StringOperator.notEqual (oldKeyNames, newKeyNames)) {
            acceptOrReject(CharBuffer.join7("Changed key properties of entity type '", oldEntity.getQualifiedName(), "' from [", 
                                           oldKeyNames, "] to [", newKeyNames, "]."));
        }
    }

    /**
     * Besides comparing entity types by qualified name, this carries the old set's extension flag,
     * indexes and download and upload settings over to the new set. These carry-overs always run,
     * even when the type change is rejected.
     */
    private void checkEntitySet (EntitySet oldEntitySet, EntitySet newEntitySet) {
        newEntitySet.setExtension (oldEntitySet.isExtension());
        EntityType oldEntityType = oldEntitySet.getEntityType();
        EntityType newEntityType = newEntitySet.getEntityType();
        if (StringOperator.notEqual (oldEntityType.getQualifiedName(), newEntityType.getQualifiedName())) {
            acceptOrReject (CharBuffer.join7 ("Changed entity type of entity set '", oldEntitySet.getTargetPath(), 
                                "' from '", oldEntityType.getQualifiedName(),  
                                "' to '", newEntityType.getQualifiedName(), "'."));
        }
        newEntitySet.setIndexes (oldEntitySet.getIndexes());
        newEntitySet.setDownloadable (oldEntitySet.isDownloadable());
        newEntitySet.setSynthesizedTarget (oldEntitySet.isSynthesizedTarget());
        newEntitySet.setUploadable (oldEntitySet.isUploadable());
        newEntitySet.setUploadGroup (oldEntitySet.getUploadGroup());
        newEntitySet.setDownloadBatchSize (oldEntitySet.getDownloadBatchSize());
        newEntitySet.setDownloadEntitiesByDefault (oldEntitySet.getDownloadEntitiesByDefault());
        newEntitySet.setDownloadStreamsByDefault (oldEntitySet.getDownloadStreamsByDefault());
        newEntitySet.setDownloadQueriesCanOverlap (oldEntitySet.getDownloadQueriesCanOverlap());
        newEntitySet.setDownloadWithoutDeltaLinks (oldEntitySet.getDownloadWithoutDeltaLinks());
        newEntitySet.setEstimatedDeltaDownloadTime (oldEntitySet.getEstimatedDeltaDownloadTime());
        newEntitySet.setEstimatedInitialDownloadTime (oldEntitySet.getEstimatedInitialDownloadTime());
        newEntitySet.setEstimatedStreamDownloadTime (oldEntitySet.getEstimatedStreamDownloadTime());
    }

    /**
     * Reuses checkBase and compares the flags setting, then checks members in both directions by
     * name. Added members are accepted only when the old document has open enumerations, not under
     * getCanChangeAnything. Members present in both documents keep the old extension flag.
     */
    private void checkEnum (EnumType oldEnum, EnumType newEnum) {
        CsdlDocument oldProgram = getOldMetadata();
        newEnum.setExtension (oldEnum.isExtension());
        checkBase (oldEnum, oldEnum.getBaseType(), newEnum.getBaseType());
        if (oldEnum.isFlags() != newEnum.isFlags()) {
            // The message quotes each flags setting as BooleanFunction.toString renders it. For
            // example, it reads "Changed enumeration flags from '...' to '...' for 'N.E'."
            acceptOrReject (CharBuffer.join4(CharBuffer.join3(CharBuffer.join2("Changed enumeration flags from '", BooleanFunction.toString (oldEnum.isFlags())),
                                              "' to '", BooleanFunction.toString (newEnum.isFlags())), "' for '", oldEnum.getQualifiedName(), "'."));
        }
        {
            EnumValueList newEnumValueArray = newEnum.getMemberList();
            int i$top = newEnumValueArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                EnumValue enumValue = newEnumValueArray.get(i$);
                EnumValue oldEnumValue = oldEnum.findMember(enumValue.getName());
                if (oldEnumValue == null) {
                    String m = CharBuffer.join5 ("Added enumeration member '", enumValue.getName(), "' to '", newEnum.getName(), "'.");
                    if (oldProgram.hasOpenEnumerations()) {
                        enumValue.setExtension (true);
                        acceptChanges. add (m);
                    }
                    else {
                        errorMessages. add (m);
                    }
                }
                else {
                    enumValue.setExtension (oldEnumValue.isExtension());
                }
            }
        }
        {
            // Members missing from the new enum are marked removed right here when allowed.
            // Members kept in both are compared by numeric value: old 2 and new 4 give "Changed
            // enumeration value from '2' to '4' for 'N.E/Member'."
            EnumValueList oldEnumValueArray = oldEnum.getMemberList();
            int i$top = oldEnumValueArray.length();
            for (int i$ = 0; i$ < i$top; i$++) {
                EnumValue enumValue = oldEnumValueArray.get(i$);
                EnumValue newEnumValue = newEnum.findMember(enumValue.getName());
                if (newEnumValue == null) {
                    String m = CharBuffer.join5 ("Removed enumeration member '", enumValue.getName(), "' from '", oldEnum.getName(), "'.");
                    if (enumValue.getCanBeRemoved() || oldProgram.getCanRemoveAnything()) {
                        enumValue.setRemoved(true);
                        acceptChanges. add (m);
                    }
                    else {
                        errorMessages. add (m);
                    }
                }
                else {
                    long v1 = enumValue.longValue();
                    long v2 = newEnumValue.longValue();
                    if (v1 != v2) {
                        acceptOrReject (CharBuffer.join6 (CharBuffer.join3 (CharBuffer.join2 ("Changed enumeration value from '", LongFunction.toString (v1)),
                                            "' to '", LongFunction.toString (v2)), "' for '", oldEnum.getQualifiedName(), "/", enumValue.getName(), "'."));
                    }
                }
            }
        }
    }

    /**
     * Compares the kind of method (action or function, imported or not) and the overloading
     * status. Return and parameter signatures are compared only when neither version is
     * overloaded. Otherwise the parameter lists are not compared at all.
     */
    private void checkMethod (DataMethod oldMethod, DataMethod newMethod) {
        newMethod.setExtension (oldMethod.isExtension());
        String a = dataMethodKind (oldMethod);
        String b = dataMethodKind (newMethod);
        if (StringOperator.notEqual (a, b)) {
            acceptOrReject (CharBuffer.join9 ("Changed ", a, " '", oldMethod.getTargetPath(), "' to ", b, " '", newMethod.getTargetPath(), "'."));
        }
        if (oldMethod.isOverloaded() != newMethod.isOverloaded()) {
            acceptOrReject (CharBuffer.join8 ("Changed ", a, " '", oldMethod.getTargetPath(), "' from ", maybeOverloaded(oldMethod), " to ", maybeOverloaded(newMethod)));
        }
        if ((oldMethod.isOverloaded() == false) && (newMethod.isOverloaded() == false)) {
            String oldType;
            String newType;
            // Return types include nullability, so a method returning Int32 whose return becomes
            // nullable shows as "Int32" to "Int32?" and counts as a change.
            oldType = showTypeName (oldMethod.getReturnType(), oldMethod.isNullable());
            newType = showTypeName (newMethod.getReturnType(), newMethod.isNullable());
            if (StringOperator.notEqual (oldType, newType)) {
                acceptOrReject (CharBuffer.join9 ("Changed return type of ", a, " '", oldMethod.getTargetPath(), "' from '", oldType, "' to '", newType, "'."));
            }
            ParameterList oldParameters = oldMethod.getParameters();
            ParameterList newParameters = newMethod.getParameters();
            {
                // Example: old has 2 parameters and new has 4, with the last two nullable.
                // newCount drops to 2, so nothing is reported. If only the 4th were nullable,
                // newCount stops at 3. The message then shows the full lengths "2" and "4", not
                // the trimmed count. If the new method has fewer parameters, no trimming happens.
                int oldCount = oldParameters.length(), newCount = newParameters.length();
                // Trailing nullable parameters added in the new method don't count as a change.
                while (newCount > oldCount && newParameters.get(newCount-1).isNullable())
                    newCount -= 1;
                if (oldCount != newCount)
                    acceptOrReject (CharBuffer.join2 (CharBuffer.join3 (CharBuffer.join6 ("Changed parameter count of ", a, " '", oldMethod.getTargetPath(), "' from '", IntFunction.toString (oldParameters.length())), "' to '", IntFunction.toString (newParameters.length())), "'."));
                // Only positions present in both lists are compared, by name and by nullable-aware
                // type. A parameter's number in the name message is 1-based.
                int i$top = IntMath.min(oldCount, newCount);
                for (int i = 0; i < i$top; i++) {
                    final Parameter oldParameter = oldParameters.get(i);
                    final Parameter newParameter = newParameters.get(i);
                    if (StringOperator.notEqual (oldParameter.getName(), newParameter.getName())) {
                        acceptOrReject (CharBuffer.join6(CharBuffer.join6 ("Changed parameter name of ", a, " '", oldMethod.getTargetPath(), "' parameter #", 
                                                                           IntFunction.toString (i + 1)), "' from '", oldParameter.getName(), "' to '", newParameter.getName(), "'."));
                    }
                    oldType = showTypeName (oldParameter.getType(), oldParameter.isNullable());
                    newType = showTypeName (newParameter.getType(), newParameter.isNullable());
                    if (StringOperator.notEqual (oldType, newType)) {
                        acceptOrReject (CharBuffer.join2 (CharBuffer.join5 ("Changed parameter type of ", a, " '", oldMethod.getTargetPath(), "' parameter '"),
                                                          CharBuffer.join6 (oldParameter.getName(), "' from '", oldType, "' to '", newType, "'.")));
                    }
                }
            }
        }
    }

    /**
     * Compares property types including nullability and copies the old extension flag onto the new
     * property. It also links the new property to the old one through DataInternal.setOldProperty,
     * which happens whether or not the type change is accepted.
     */
    private void checkProperty (StructureType structure, Property oldProperty, Property newProperty) {
        newProperty.setExtension (oldProperty.isExtension());
        DataType a = oldProperty.getType();
        DataType b = newProperty.getType();
        String aName = showTypeName (a, oldProperty.isNullable());
        String bName = showTypeName (b, newProperty.isNullable());
        if (StringOperator.notEqual (aName, bName)) {
            acceptOrReject (CharBuffer.join9 ("Changed property type from '", aName, "' to '", bName, "' for '", structure.getQualifiedName(), "/", oldProperty.getName(), "'."));
        }
        DataInternal.setOldProperty (newProperty, oldProperty);
    }

    /**
     * Simple types only carry over the extension flag and compare the base type.
     */
    private void checkSimple (SimpleType oldSimpleType, SimpleType newSimpleType) {
        newSimpleType.setExtension(oldSimpleType.isExtension());
        checkBase (oldSimpleType, oldSimpleType.getBaseType(), newSimpleType.getBaseType());
    }

    /**
     * Reports a change of entity type by qualified name and keeps the old extension flag. It
     * carries over none of the set settings that checkEntitySet copies.
     */
    private void checkSingleton (EntitySet oldEntitySet, EntitySet newEntitySet) {
        newEntitySet.setExtension(oldEntitySet.isExtension());
        EntityType oldEntityType = oldEntitySet.getEntityType();
        EntityType newEntityType = newEntitySet.getEntityType();
        if (StringOperator.notEqual (oldEntityType.getQualifiedName(), newEntityType.getQualifiedName())) {
            acceptOrReject (CharBuffer.join7 ("Changed entity type of singleton '", oldEntitySet.getTargetPath(),
                            "' from '", oldEntityType.getQualifiedName(), "' to '", newEntityType.getQualifiedName(), "'."));
        }
    }

    /**
     * The base type counts only when isDerived is true, so a non-derived structure always shows as
     * "(none)". Structural and then navigation properties are looked up by name in the new
     * property map. Missing ones are removed or rejected, and matched ones go to checkProperty.
     */
    private void checkStructure (StructureType oldStructure, StructureType newStructure) {
        newStructure.setExtension(oldStructure.isExtension());
        DataType oldBase = oldStructure.isDerived() ? oldStructure.getBaseType() : null;
        DataType newBase = newStructure.isDerived() ? newStructure.getBaseType() : null;
        checkBase (oldStructure, oldBase, newBase);
        CsdlDocument oldProgram = getOldMetadata();
        String typeName = oldStructure.getName();
        PropertyList oldStructuralPropertyArray = oldStructure.getStructuralProperties();

        int oldTop = oldStructuralPropertyArray.length();
        for (int old$ = 0; old$ < oldTop; old$++) {
            Property oldProperty = oldStructuralPropertyArray.get(old$);
            String propertyName = oldProperty.getName();
            Property newProperty = newStructure.getPropertyMap().get(propertyName);
            if (newProperty == null) {
                String a = CharBuffer.join5 ("Removed structural property '", oldProperty.getName(), "' from '", typeName, "'.");
                if (oldProperty.getCanBeRemoved() || oldProgram.getCanRemoveAnything()) {
                    // The property is flagged removed here, before check decides whether it will
                    // throw.
                    oldProperty.setRemoved(true);
                    acceptChanges.add(a);
                } else
                    errorMessages.add (a);
            } else
                checkProperty(oldStructure, oldProperty, newProperty);
        }

        PropertyList oldNavigationPropertyArray = oldStructure.getNavigationProperties();

        oldTop = oldNavigationPropertyArray.length();
        for (int old$ = 0; old$ < oldTop; old$++) {
            Property oldProperty = oldNavigationPropertyArray.get(old$);
            String propertyName = oldProperty.getName();
            Property newProperty = newStructure.getPropertyMap().get(propertyName);
            if (newProperty == null) {
                String a = CharBuffer.join5 ("Removed navigation property '", oldProperty.getName(), "' from '", typeName, "'.");
                if (oldProperty.getCanBeRemoved() || oldProgram.getCanRemoveAnything()) {
                    oldProperty.setRemoved(true);
                    acceptChanges.add(a);
                } else
                    errorMessages.add (a);
            } else
                checkProperty(oldStructure, oldProperty, newProperty);
        }

        // Runs after the old-property loops, so by now matched properties already carry the old
        // extension flag. This loop adds the flag to properties that are new by name.
        PropertyList newPropertyArray = newStructure.getPropertyList();
        int newTop = newPropertyArray.length();
        for (int new$ = 0; new$ < newTop; new$++) {
            Property newProperty = newPropertyArray.get(new$);
            String propertyName = newProperty.getName();
            // A property missing from the old structure is new.
            if (!oldStructure.getPropertyMap().has(propertyName)) {
                newProperty.setExtension(true);
            }
        }

        // Collects every property flagged as an extension, both newly added ones and those
        // inherited as extensions. The list is stored only when it is non-empty, so a structure
        // with none keeps whatever value it had.
        PropertyList tempPropertyArray = List_filter_PropertyList.call(newStructure.getPropertyList(), (Property property) -> property.isExtension());
        if (tempPropertyArray.length() > 0)
            newStructure.setExtensionProperties(tempPropertyArray);
    }

    /**
     * Yields one of "action", "action import", "function" or "function import". The result is used
     * in messages and to detect a change of kind in checkMethod.
     */
    private String dataMethodKind (DataMethod dataMethod) {
        return CharBuffer.join2 (dataMethod.isAction() ? "action" : "function", dataMethod.isImported() ? " import" : "");
    }

    /**
     * Reads go through CheckProperty.isDefined with the property name "newMetadata" rather than
     * returning the field directly.
     */
    private final CsdlDocument getNewMetadata() {
        return (CsdlDocument) CheckProperty.isDefined(this, "newMetadata", this.newMetadata_);
    }

    /**
     * Reads go through CheckProperty.isDefined with the property name "oldMetadata"; every check
     * method reaches the old document's policy flags through this getter.
     */
    private final CsdlDocument getOldMetadata() {
        return (CsdlDocument) CheckProperty.isDefined(this, "oldMetadata", this.oldMetadata_);
    }

    /**
     * Only used to word the overloading message in checkMethod.
     */
    private String maybeOverloaded (DataMethod dataMethod) {
        return (dataMethod.isOverloaded() ? "overloaded" : "non-overloaded");
    }

    private final void setNewMetadata (CsdlDocument value) {
        this.newMetadata_ = value;
    }

    private final void setOldMetadata (CsdlDocument value) {
        this.oldMetadata_ = value;
    }

    /**
     * Builds the text used to compare types, so nullability is part of equality. A nullable scalar
     * Int32 gives "Int32?", and a nullable list of String gives "(String?)*". A non-nullable type,
     * list or not, gives its plain name. DataType.unknown maps to "void" so that methods with no
     * return type compare equal.
     */
    private String showTypeName (DataType type, boolean isNullable) {
        if (type == DataType.unknown)
            return "void"; /* void is valid result type, undefined is not */
        if (type.isList())
            if (isNullable)
                return CharBuffer.join3 ("(", type.getItemType().getName(), "?)*");
            else
                return type.getName();
        else
            if (isNullable)
                return CharBuffer.join2 (type.getName(), "?");
            else
                return type.getName();
    }
}
