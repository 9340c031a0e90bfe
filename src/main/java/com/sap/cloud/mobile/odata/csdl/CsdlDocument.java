/*
 * Holds one parsed CSDL metadata model: maps keyed by qualified name for schemas, data methods,
 * simple, enum, complex and entity types, entity sets, singletons, annotation terms and
 * containers, plus lookup maps that name-based getters fall back to, and flags describing the
 * source text, caching and generated proxies. After parsing, callers run passes over this shared
 * state. inheritAnnotations copies entity-type annotations onto entity sets, and applyAnnotations
 * turns SQL vocabulary annotations into storage settings, so inherited annotations reach
 * applyAnnotations only when inheritAnnotations runs first. addVocabularyReference builds a small
 * reference document, parses it with CsdlParser and merges its maps into this one. resolveEntity
 * walks an entity graph along navigation bindings to assign entity sets, and immortalize pins the
 * whole model through DataInternal and ObjectLifetime.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.Annotation;
import com.sap.cloud.mobile.odata.AnnotationList;
import com.sap.cloud.mobile.odata.AnnotationMap;
import com.sap.cloud.mobile.odata.AnnotationTerm;
import com.sap.cloud.mobile.odata.AnnotationTermList;
import com.sap.cloud.mobile.odata.AnnotationTermMap;
import com.sap.cloud.mobile.odata.BasicType;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.ComplexTypeList;
import com.sap.cloud.mobile.odata.ComplexTypeMap;
import com.sap.cloud.mobile.odata.ComplexValue;
import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.DataInternal;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.DataMethodList;
import com.sap.cloud.mobile.odata.DataMethodMap;
import com.sap.cloud.mobile.odata.DataPath;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.DataSchemaList;
import com.sap.cloud.mobile.odata.DataSchemaMap;
import com.sap.cloud.mobile.odata.DataServiceException;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.DataTypeMap;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.EntityContainer;
import com.sap.cloud.mobile.odata.EntityContainerMap;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetList;
import com.sap.cloud.mobile.odata.EntitySetMap;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityTypeList;
import com.sap.cloud.mobile.odata.EntityTypeMap;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.EnumTypeList;
import com.sap.cloud.mobile.odata.EnumTypeMap;
import com.sap.cloud.mobile.odata.ObjectList;
import com.sap.cloud.mobile.odata.PathAnnotationsMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.QueryValue;
import com.sap.cloud.mobile.odata.SimpleType;
import com.sap.cloud.mobile.odata.SimpleTypeList;
import com.sap.cloud.mobile.odata.SimpleTypeMap;
import com.sap.cloud.mobile.odata.SortItem;
import com.sap.cloud.mobile.odata.SortItemList;
import com.sap.cloud.mobile.odata.SortOrder;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.ObjectLifetime;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.xml.XmlElement;

/**
 * Most collections are created empty at construction and filled by a parser or by the merge in
 * addVocabularyReference, with flags and texts set through the setters near the end. The getters
 * hand out the live maps, so callers that change them change the document.
 */
public class CsdlDocument {

    private boolean canChangeAnything_ = false;
    private boolean canRemoveAnything_ = false;
    private boolean hasGeneratedProxies_ = false;
    private boolean hasOpenEnumerations_ = false;
    private boolean loadedFromCache_ = false;
    private boolean modifiedInCache_ = false;
    private int versionCode_ = 0;
    private String compactXML_;
    private String originalText_;
    private String proxyVersion_;
    private String resolvedText_;
    private String sourceFile_;
    /**
     * Starts as an empty string rather than null, unlike the other text fields, so getVersionText
     * returns non-null until a setter stores null.
     */
    private String versionText_ = "";
    private Object logger_;
    /**
     * Read and changed only inside synchronized (this) blocks in addOwner, removeOwner and
     * getOwners, which keeps the check for duplicates and the add or remove from interleaving
     * across threads.
     */
    private CsdlOwnerList _owners = new CsdlOwnerList();

    // addNavigationPartners()

    public void addNavigationPartners() {
        // Pairs navigation properties that have no PartnerPath, but only when the pairing is
        // unambiguous in both directions. Example: Order has a single navigation to Customer and
        // Customer has a single navigation back to Order, so each gets the other's name as its
        // partner path. If Customer also had a second navigation property to Order, partnerMatches
        // would be 2 and neither side would be changed.
        final EntityTypeList l0 = getEntityTypes().values();
        for (final EntityType entityType : l0) {
            final PropertyList l1 = entityType.getNavigationProperties();
            for (final Property property : l1) {
                // Properties that already have a partner path are skipped. This also stops a pair
                // from being processed again when the outer loop later reaches the partner's own
                // type.
                if (property.getPartnerPath() == null) {
                    final EntityType targetType = property.getRelatedEntityType();
                    // Counts by reference identity how many navigation properties of the source
                    // type lead to the same target type. A count of 1 means this property is the
                    // only link from entityType to targetType.
                    final int matches = List_count_PropertyList.call(entityType.getNavigationProperties(),
                            ip -> ip.getRelatedEntityType() == targetType);
                    if (matches == 1) {

                        // Scans the target type for a property pointing back at the source type.
                        // Requiring a null partner path on it keeps an explicitly declared partner
                        // from being overwritten.
                        final PropertyList l2 = targetType.getNavigationProperties();
                        for (final Property partnerProperty : l2) {
                            if (partnerProperty.getRelatedEntityType() == entityType && partnerProperty.getPartnerPath() == null) {

                                // Checks the reverse side the same way: the target type must have
                                // exactly one navigation property back to entityType, otherwise no
                                // pairing is made.
                                final int partnerMatches = List_count_PropertyList.call(targetType.getNavigationProperties(),
                                        op -> op.getRelatedEntityType() == entityType);
                                if (partnerMatches == 1) {
                                    // Both directions are set together, so after this step the two
                                    // properties name each other.
                                    property.setPartnerPath(partnerProperty.getName());
                                    partnerProperty.setPartnerPath(property.getName());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // addOwner(Object)

    public void addOwner(Object owner) {
        // The lock makes the scan for an existing entry and the add behave as one step. A second
        // registration of the same owner, as matched by NullableObject.hasValue on the stored
        // reference, is ignored.
        synchronized (this) {
            final CsdlOwnerList list = _owners;
            final int count = list.length();
            for (int i = 0; i < count; ++i) {
                final CsdlOwner me = list.get(i);
                if (NullableObject.hasValue(me.getReference(), owner)) {
                    return; // already an owner
                }
            }

            // Each owner is wrapped in a CsdlOwner by newOwner. getOwners later reads the
            // reference back from this wrapper.
            _owners.add(newOwner(owner));
        }
    }

    /**
     * Passes null for both URI and alias, so the three-argument overload chooses defaults for
     * builtin namespaces.
     */
    public void addVocabularyReference(String namespace) {
        addVocabularyReference(namespace, null, null);
    }

    /**
     * Passes a null alias, so a builtin namespace gets its default alias from
     * builtinVocabularyNamespaces.
     */
    public void addVocabularyReference(String namespace, String uri) {
        addVocabularyReference(namespace, uri, null);
    }

    // addVocabularyReference(String, String, String)

    public void addVocabularyReference(String namespace, String uri, String alias) {
        // If any include of any top reference already names this namespace, nothing is added. A
        // repeated call is therefore harmless, and a URI or alias given on that later call is
        // ignored.
        if (hasTopReference(namespace)) {
            return;
        }

        // Only namespaces listed in builtinVocabularyNamespaces get a default URI and alias. For
        // any other namespace, uri and alias stay as the caller passed them.
        final String defaultAlias = builtinVocabularyNamespaces.get(namespace);
        if (defaultAlias != null) {
            if (uri == null) {
                // The URI is picked by namespace prefix. Org.OData namespaces use the full
                // namespace plus ".xml" on the standard vocabulary site, the vocabularies
                // namespaces use a shortened name on a second site, and any other builtin falls
                // through to a relative path.
                if (StringFunction.startsWith(namespace, "Org.OData.")) {
                    uri = CharBuffer.join3("https://oasis-tcs.github.io/odata-vocabularies/vocabularies/", namespace, ".xml");
                }

                else if (StringFunction.startsWith(namespace, "com.sap.vocabularies")) {
                    // e.g. "com.sap.vocabularies.CodeList.v1" -> "https://sap.github.io/odata-vocabularies/vocabularies/CodeList.xml"
                    uri = CharBuffer.join3("https://sap.github.io/odata-vocabularies/vocabularies/",
                                StringFunction.afterLast(StringFunction.beforeLast(namespace, ".v1"), "."),
                                ".xml");
                }

                else {
                    // Reached by the builtin namespaces that match neither prefix, the
                    // cloud.server ones. For example "com.sap.cloud.server.odata.sql.v1" becomes
                    // "vocabularies/com.sap.cloud.server.odata.sql.v1.xml".
                    uri = CharBuffer.join3("vocabularies/", namespace, ".xml");
                }
            }

            // An alias passed by the caller takes priority over the builtin default.
            if (alias == null) {
                alias = defaultAlias;
            }
        }

        // By now uri is null only for a non-builtin namespace called without a URI. Such a
        // namespace falls back to its own name plus ".xml", for example "My.Terms" becomes
        // "My.Terms.xml".
        final String referenceUri = NullableString.getValue(uri == null ? CharBuffer.join2(namespace, ".xml") : uri);

        /*
         * <edmx:Edmx Version="4.0" xmlns:edmx="http://docs.oasis-open.org/odata/ns/edmx">
         *     <edmx:Reference Uri="[Uri]">
         *         <edmx:Include Namespace="[Namespace]" [Alias="[Alias]"]/>
         *     </edmx:Reference>
         * </edmx:Edmx>
         */

        final XmlElement edmx = XmlElement.withName("edmx:Edmx")
                .addAttribute("Version", "4.0")
                .addAttribute("xmlns:edmx", "http://docs.oasis-open.org/odata/ns/edmx");

        // One Reference element carries the chosen URI. It holds a single Include for the
        // namespace, with an Alias attribute added only when an alias is known.
        final XmlElement reference = XmlElement.withName("edmx:Reference")
                .addAttribute("Uri", referenceUri);

        final XmlElement include = XmlElement.withName("edmx:Include")
                .addAttribute("Namespace", namespace);

        if (alias != null) {
            include.addAttribute("Alias", alias);
        }

        // Builds the element tree shown in the block comment above: the reference under the Edmx
        // root and the include under the reference.
        edmx.addElement(reference);
        reference.addElement(include);

        // The generated XML is parsed by a new CsdlParser into a separate document. The bracketed
        // label is passed as its source name, which would appear in error text built from it. Its
        // results are then merged into this document below.
        final CsdlDocument doc = new CsdlParser().parse(edmx.toString(), "[ADD-VOCABULARY-REFERENCE]");
        if (alias != null) {
            // The alias is recorded in the top aliases only when one was given or defaulted. A
            // non-builtin namespace added without an alias gets no entry.
            getTopAliases().set(namespace, alias);
        }

        {
            // The parsed references are appended, which makes a later hasTopReference call for
            // this namespace return true.
            final CsdlReferenceList l = doc.getTopReferences();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                getTopReferences().add(l.get(i));
            }
        }

        {
            // Each of the following blocks copies one kind of definition from the parsed document
            // into the matching map of this one, keyed by namespace or qualified name. An existing
            // entry with the same key is replaced by the parsed one.
            final DataSchemaList l = doc.getDataSchemas().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final DataSchema x = l.get(i);
                getDataSchemas().set(x.getNamespace(), x);
            }
        }

        {
            final DataMethodList l = doc.getDataMethods().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final DataMethod x = l.get(i);
                getDataMethods().set(x.getQualifiedName(), x);
            }
        }

        {
            final SimpleTypeList l = doc.getSimpleTypes().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final SimpleType x = l.get(i);
                getSimpleTypes().set(x.getQualifiedName(), x);
            }
        }

        {
            final EnumTypeList l = doc.getEnumTypes().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final EnumType x = l.get(i);
                getEnumTypes().set(x.getQualifiedName(), x);
            }
        }

        {
            final ComplexTypeList l = doc.getComplexTypes().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final ComplexType x = l.get(i);
                getComplexTypes().set(x.getQualifiedName(), x);
            }
        }

        {
            final EntityTypeList l = doc.getEntityTypes().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final EntityType x = l.get(i);
                getEntityTypes().set(x.getQualifiedName(), x);
            }
        }

        {
            final AnnotationTermList l = doc.getAnnotationTerms().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final AnnotationTerm x = l.get(i);
                getAnnotationTerms().set(x.getQualifiedName(), x);
            }
        }
    }

    // applyAnnotations()

    public void applyAnnotations() {
        {
            // The first pass applies SQL column annotations to every structural property of every
            // entity type. Each one is checked by checkAnnotation, which throws a CsdlException if
            // the value is missing or has the wrong basic type.
            final EntityTypeList l1 = getEntityTypes().values();
            final int n1 = l1.length();
            for (int i1 = 0; i1 < n1; ++i1) {

                final PropertyList l2 = l1.get(i1).getStructuralProperties();
                final int n2 = l2.length();
                for (int i2 = 0; i2 < n2; ++i2) {

                    final Property property = l2.get(i2);

                    // <Annotation Term="SQL.Column" String="Value"/>.

                    {
                        // The Column annotation's string value sets the property's column name.
                        final Annotation columnAnnotation = property.getAnnotations().get("com.sap.cloud.server.odata.sql.v1.Column");
                        if (columnAnnotation != null) {
                            checkAnnotation(property.getQualifiedName(), columnAnnotation, BasicType.STRING);
                            property.setColumn(StringValue.unwrap(columnAnnotation.getValue()));
                        }
                    }

                    // <Annotation Term="SQL.ColumnType" String="Value"/>.

                    {
                        // The ColumnType annotation's string value sets the property's column
                        // type.
                        final Annotation columnTypeAnnotation = property.getAnnotations().get("com.sap.cloud.server.odata.sql.v1.ColumnType");
                        if (columnTypeAnnotation != null) {
                            checkAnnotation(property.getQualifiedName(), columnTypeAnnotation, BasicType.STRING);
                            property.setColumnType(StringValue.unwrap(columnTypeAnnotation.getValue()));
                        }
                    }

                    // <Annotation Term="SQL.ColumnDefault" String="Value"/>.

                    {
                        // ColumnDefault sets both the default text and the has-default flag,
                        // through two overloads of setColumnDefault.
                        final Annotation columnDefaultAnnotation = property.getAnnotations().get("com.sap.cloud.server.odata.sql.v1.ColumnDefault");
                        if (columnDefaultAnnotation != null) {
                            checkAnnotation(property.getQualifiedName(), columnDefaultAnnotation, BasicType.STRING);
                            property.setColumnDefault(StringValue.unwrap(columnDefaultAnnotation.getValue()));
                            property.setColumnDefault(true);
                        }
                    }

                    // <Annotation Term="SQL.HasColumnDefault" Bool="[true,false]"/>.

                    {
                        // This runs after ColumnDefault, so an explicit HasColumnDefault value
                        // decides the flag. For example, ColumnDefault "0" together with
                        // HasColumnDefault false keeps the text "0" but leaves the flag false.
                        final Annotation hasColumnDefaultAnnotation = property.getAnnotations().get("com.sap.cloud.server.odata.sql.v1.HasColumnDefault");
                        if (hasColumnDefaultAnnotation != null) {
                            checkAnnotation(property.getQualifiedName(), hasColumnDefaultAnnotation, BasicType.BOOLEAN);
                            property.setColumnDefault(BooleanValue.unwrap(hasColumnDefaultAnnotation.getValue()));
                        }
                    }
                }
            }
        }


        {
            // The second pass applies SQL table annotations to each entity set. The set's target
            // path is used as the location in any error message.
            final EntitySetList l1 = getEntitySets().values();
            final int n1 = l1.length();
            for (int i1 = 0; i1 < n1; ++i1) {

                final EntitySet entitySet = l1.get(i1);

                final String path = entitySet.getTargetPath();
                // A set whose local name is exactly "ClientRegistrationSet" loses its version
                // column and, if it has no Indexes annotation, gets a default unique index further
                // down.
                final boolean isClientRegistrationSet = StringOperator.equal(entitySet.getLocalName(), "ClientRegistrationSet");

                if (isClientRegistrationSet) {
                    // No version column for this entity set.

                    entitySet.setVersionColumn(false);
                }

                // <Annotation Term="SQL.Imported" Bool="[true,false]"/>.

                {
                    // When Imported is true, the generated-key and version-column flags are turned
                    // off. When it is false, they are left as they were.
                    final Annotation importedAnnotation = entitySet.getAnnotations().get("com.sap.cloud.server.odata.sql.v1.Imported");
                    if (importedAnnotation != null) {
                        checkAnnotation(path, importedAnnotation, BasicType.BOOLEAN);
                        entitySet.setImportedFromSQL(BooleanValue.unwrap(importedAnnotation.getValue()));
                        if (entitySet.isImportedFromSQL()) {
                            entitySet.setGeneratedKey(false);
                            entitySet.setVersionColumn(false);
                        }
                    }
                }

                // <Annotation Term="SQL.GeneratedKey" Bool="[true,false]"/>.

                {
                    // GeneratedKey is read after Imported, so an explicit GeneratedKey true turns
                    // the generated key back on even for an imported set.
                    final Annotation generatedKeyAnnotation = entitySet.getAnnotations().get("com.sap.cloud.server.odata.sql.v1.GeneratedKey");
                    if (generatedKeyAnnotation != null) {
                        checkAnnotation(path, generatedKeyAnnotation, BasicType.BOOLEAN);
                        entitySet.setGeneratedKey(BooleanValue.unwrap(generatedKeyAnnotation.getValue()));
                    }
                }

                // <Annotation Term="SQL.Table" String="Value"/>.

                {
                    // The Table annotation's string value sets the table name.
                    final Annotation tableAnnotation = entitySet.getAnnotations().get("com.sap.cloud.server.odata.sql.v1.Table");
                    if (tableAnnotation != null) {
                        checkAnnotation(path, tableAnnotation, BasicType.STRING);
                        entitySet.setTable(StringValue.unwrap(tableAnnotation.getValue()));
                    }
                }

                // <Annotation Term="SQL.TableType" String="Value"/>.

                {
                    // The TableType annotation's string value sets the table type.
                    final Annotation tableTypeAnnotation = entitySet.getAnnotations().get("com.sap.cloud.server.odata.sql.v1.TableType");
                    if (tableTypeAnnotation != null) {
                        checkAnnotation(path, tableTypeAnnotation, BasicType.STRING);
                        entitySet.setTableType(StringValue.unwrap(tableTypeAnnotation.getValue()));
                    }
                }

                // <Annotation Term="SQL.KeySequence" String="Value"/>.

                {
                    // The KeySequence annotation's string value is stored as the set's key
                    // generator.
                    final Annotation keySequenceAnnotation = entitySet.getAnnotations().get("com.sap.cloud.server.odata.sql.v1.KeySequence");
                    if (keySequenceAnnotation != null) {
                        checkAnnotation(path, keySequenceAnnotation, BasicType.STRING);
                        entitySet.setKeyGenerator(StringValue.unwrap(keySequenceAnnotation.getValue()));
                    }
                }

                // <Annotation Term="SQL.Indexes">...</Annotation>.

                {
                    // An Indexes annotation replaces the set's indexes in every case. A value that
                    // is not a ComplexValueList leaves an empty index list.
                    final Annotation indexesAnnotation = entitySet.getAnnotations().get("com.sap.cloud.server.odata.sql.v1.Indexes");
                    if (indexesAnnotation != null) {

                        final EntitySet.IndexList indexes = new EntitySet.IndexList();
                        final DataValue value = indexesAnnotation.getValue();
                        if (value instanceof ComplexValueList) {
                            final ComplexValueList indexValues = (ComplexValueList) value;
                            final int n1a = indexValues.length();
                            for (int i1a = 0; i1a < n1a; ++i1a) {

                                // Each entry is a complex value whose type supplies the Name,
                                // Properties, Descending and Unique properties read below.
                                final ComplexValue indexValue = indexValues.get(i1a);
                                final ComplexType t = indexValue.getComplexType();

                                final Property pName = t.getProperty("Name");
                                final Property pProperties = t.getProperty("Properties");
                                final Property pDescending = t.getProperty("Descending");
                                final Property pUnique = t.getProperty("Unique");

                                final EntitySet.Index i = new EntitySet.Index();

                                i.setName(pName.getString(indexValue));

                                // Both lists are turned into sort items by getIndexedPaths. Values
                                // that are not lists, and list entries that are not paths, add
                                // nothing.
                                final SortItemList ascending = getIndexedPaths(pProperties.getBasicList(indexValue));
                                final SortItemList descending = getIndexedPaths(pDescending.getBasicList(indexValue));

                                i.setItems(new SortItemList());

                                {
                                    // Ascending paths come first, in their listed order, and any
                                    // path also named in Descending is flagged DESCENDING there.
                                    // Example: Properties [A, B] and Descending [B, C] give A,
                                    // then B descending, then C added by the next loop. Paths are
                                    // matched by comparing their toString forms.
                                    final int c = ascending.length();
                                    for (int ii = 0; ii < c; ++ii) {
                                        final SortItem item = ascending.get(ii);
                                        final String key = item.getValue().toString();
                                        final int matches = List_count_SortItemList.call(descending, dp -> StringOperator.equal(dp.getValue().toString(), key));
                                        if (matches > 0) {
                                            item.setOrder(SortOrder.DESCENDING);
                                        }
                                        i.getItems().add(item);
                                    }
                                }

                                {
                                    // Descending paths not already listed under Properties are
                                    // appended unchanged after the ascending ones, so no path
                                    // appears twice in the index.
                                    final int c = descending.length();
                                    for (int ii = 0; ii < c; ++ii) {
                                        final SortItem item = descending.get(ii);
                                        final String key = item.getValue().toString();
                                        final int matches = List_count_SortItemList.call(ascending, ap -> StringOperator.equal(ap.getValue().toString(), key));
                                        if (0 == matches) {
                                            i.getItems().add(item);
                                        }
                                    }
                                }

                                // Unique is copied only when the index value actually has it.
                                // Otherwise the index keeps the default from its constructor.
                                if (indexValue.hasDataValue(pUnique)) {
                                    i.setUnique(pUnique.getBoolean(indexValue));
                                }

                                indexes.add(i);
                            }
                        }
                        entitySet.setIndexes(indexes);
                    }

                    else if (isClientRegistrationSet) {
                        // Default unique index on ClientGUID.

                        final Property ip = entitySet.getEntityType().getPropertyMap().get("ClientGUID");
                        // The default index is added only when the entity type has a ClientGUID
                        // property. Without one, the set keeps whatever indexes it already had.
                        if (ip != null) {
                            // These flags simulate <Annotation Term="SQL.Indexes">...</Annotation>.

                            entitySet.setIndexes(new EntitySet.IndexList().addThis(newIndex(true, "guid_index",
                                        new SortItemList().addThis(newSortItem(DataPath.of(ip))))));
                        }
                    }
                }
            }
        }
    }

    // checkAnnotation(String, Annotation, DataType)

    private void checkAnnotation(String target, Annotation annotation, DataType expectedType) {
        // Shared validation for the SQL annotations. The value must be present, and its data type
        // must be the same object as expectedType. The error names the term, the target and both
        // types, prefixed with the source location by csdlException.
        final DataValue value = annotation.getValue();
        if (value == null) {
            throw csdlException(annotation.getSourceLine(),
                    CharBuffer.join7("Missing required value for annotation ",
                            annotation.getTerm().getQualifiedName(),
                            " in ",
                            target,
                            " (expected type ", expectedType.getName(), ")."));
        }

        else if (value.getDataType() != expectedType) {
            // The inner join6 builds the first half of the message, because one join call cannot
            // take all eleven parts.
            throw csdlException(annotation.getSourceLine(),
                    CharBuffer.join6(CharBuffer.join6("Bad annotation ",
                            annotation.getTerm().getQualifiedName(),
                            " in ",
                            target,
                            " because of unexpected value: ",
                            ObjectFunction.toString(value)),
                            " (type ",
                            value.getDataType().getName(),
                            ", expected ", expectedType.getName(), ")."));
        }
    }

    // clearResolvedEntity(EntityValue)

    void clearResolvedEntity(EntityValue value) {
        // Undoes the resolved and resolving marks that internalResolveEntity set, walking the same
        // bound navigation paths. The graph can then be resolved again later, and a later call does
        // not hit the "contained multiple times" error.
        if (!value.isResolved() && !value.isResolving()) {
            // An entity that carries neither mark has already been cleared, or was never reached.
            // Returning here also ends the recursion when the graph loops back to an entity
            // cleared earlier in the walk.
            return;
        }
        // Marks are cleared before the children are visited, so a cycle in the graph reaches this
        // entity again unmarked and returns at the check above.
        value.setResolved(false);
        value.setResolving(false);

        final EntityType entityType = value.getEntityType();
        final EntitySet entitySet = value.getEntitySet();

        final PropertyList l1 = entityType.getNavigationProperties();
        final int n1 = l1.length();
        for (int i1 = 0; i1 < n1; ++i1) {

            final Property nav = l1.get(i1);

            // Setting resolved false for the previously resolved entities so that they will be resolved again.

            if (value.hasDataValue(nav)) {
                // Only navigation properties bound to a path in the entity set are followed,
                // matching the edges that internalResolveEntity walked.
                if (entitySet.getPathBindings().get(nav.getName()) != null) {
                    if (nav.getType().isList()) {
                        final EntityValueList list = nav.getEntityList(value);
                        final int c = list.length();
                        for (int i = 0; i < c; ++i) {
                            clearResolvedEntity(list.get(i));
                        }
                    }

                    else if (value.hasDataValue(nav)) {
                        final EntityValue be = nav.getNullableEntity(value);
                        if (be != null) {
                            clearResolvedEntity(be);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a message such as "model.xml:42 Missing required value ...". It uses "<csdl>" in
     * place of the file name when no source file was set.
     */
    private CsdlException csdlException(int line, String message) {
        return CsdlException.withMessage(CharBuffer.join3(CharBuffer.join3(StringDefault.ifNull(getSourceFile(), "<csdl>"), ":", IntFunction.toString(line)), " ", message));
    }

    public final AnnotationTermMap getAnnotationTerms() {
        return annotationTerms_;
    }

    private AnnotationTermMap annotationTerms_ = new AnnotationTermMap();

    public final MapOfLegacyAssociationSet getAssociationSets() {
        return associationSets_;
    }

    private MapOfLegacyAssociationSet associationSets_ = new MapOfLegacyAssociationSet();

    public final LegacyAssociationMap getAssociations() {
        return associations_;
    }

    private LegacyAssociationMap associations_ = new LegacyAssociationMap();

    public final DataTypeMap getBuiltinTypes() {
        return builtinTypes_;
    }

    private DataTypeMap builtinTypes_ = new DataTypeMap();

    public final boolean getCanChangeAnything() {
        return canChangeAnything_;
    }

    public final boolean getCanRemoveAnything() {
        return canRemoveAnything_;
    }

    public final String getCompactXML() {
        return compactXML_;
    }

    /**
     * Unlike a direct map lookup, this getter throws UndefinedException for an unknown name
     * instead of returning null. The other single-item getters below follow the same pattern.
     */
    public ComplexType getComplexType(String qualifiedName) {
        final ComplexType result = getComplexTypes().get(qualifiedName);
        if (result == null) {
            throw UndefinedException.withMessage(CharBuffer.join3("Undefined complex type: ", qualifiedName, "."));
        }
        return result;
    }

    public final ComplexTypeMap getComplexTypes() {
        return complexTypes_;
    }

    private ComplexTypeMap complexTypes_ = new ComplexTypeMap();

    /**
     * Looks in lookupMethods_, not in dataMethods_, so a method present only in getDataMethods()
     * is reported as undefined here.
     */
    public DataMethod getDataMethod(String qualifiedName) {
        final DataMethod result = getLookupMethods().get(qualifiedName);
        if (result == null) {
            throw UndefinedException.withMessage(CharBuffer.join3("Undefined data method: ", qualifiedName, "."));
        }
        return result;
    }

    public final DataMethodMap getDataMethods() {
        return dataMethods_;
    }

    private DataMethodMap dataMethods_ = new DataMethodMap();

    public DataSchema getDataSchema(String namespace) {
        final DataSchema result = getDataSchemas().get(namespace);
        if (result == null) {
            throw UndefinedException.withMessage(CharBuffer.join3("Undefined data schema: ", namespace, "."));
        }
        return result;
    }

    public final DataSchemaMap getDataSchemas() {
        return dataSchemas_;
    }

    private DataSchemaMap dataSchemas_ = new DataSchemaMap();

    private EntitySetMap _tables;

    /**
     * The table map is computed from the entity sets by Map_copy_EntitySetMap on the first call
     * and cached in _tables. Later calls return the cached map without reading entitySets_ again,
     * so sets added afterwards do not show up here.
     */
    public EntitySetMap getDatabaseTables() {
        EntitySetMap result = _tables;
        if (result == null) {
            result = Map_copy_EntitySetMap.call(getEntitySets());
            _tables = result;
        }
        return (EntitySetMap) NullableObject.getValue(result);
    }

    public final EntityContainer getDefaultContainer() {
        return defaultContainer_;
    }

    private EntityContainer defaultContainer_;

    public final EntityContainerMap getEntityContainers() {
        return entityContainers_;
    }

    private EntityContainerMap entityContainers_ = new EntityContainerMap();

    /**
     * Tries the entity set map first and then lookupSets_, and throws only when neither holds the
     * name.
     */
    public EntitySet getEntitySet(String qualifiedName) {
        EntitySet result = getEntitySets().get(qualifiedName);
        if (result == null) {
            result = getLookupSets().get(qualifiedName);
        }

        if (result == null) {
            throw UndefinedException.withMessage(CharBuffer.join3("Undefined entity set: ", qualifiedName, "."));
        }

        return result;
    }

    public final EntitySetMap getEntitySets() {
        return entitySets_;
    }

    private EntitySetMap entitySets_ = new EntitySetMap();

    public EntityType getEntityType(String qualifiedName) {
        final EntityType result = getEntityTypes().get(qualifiedName);
        if (result == null) {
            throw UndefinedException.withMessage(CharBuffer.join3("Undefined entity type: ", qualifiedName, "."));
        }
        return result;
    }

    public final EntityTypeMap getEntityTypes() {
        return entityTypes_;
    }

    private EntityTypeMap entityTypes_ = new EntityTypeMap();

    public EnumType getEnumType(String qualifiedName) {
        final EnumType result = getEnumTypes().get(qualifiedName);
        if (result == null) {
            throw UndefinedException.withMessage(CharBuffer.join3("Undefined enum type: ", qualifiedName, "."));
        }
        return result;
    }

    public final EnumTypeMap getEnumTypes() {
        return enumTypes_;
    }

    private EnumTypeMap enumTypes_ = new EnumTypeMap();

    // getIndexedPaths(DataValue)

    private SortItemList getIndexedPaths(DataValue value) {
        // Turns a list of paths into sort items, one per DataPath entry, skipping any other kind
        // of value. A value that is not a list, including null, yields the shared
        // SortItemList.empty, which callers here only read.
        if (value instanceof DataValueList) {
            final DataValueList list = (DataValueList) value;
            final SortItemList returnedList = new SortItemList(list.length());
            final int c = list.length();
            for (int i = 0; i < c; ++i) {
                final DataValue model = list.get(i);
                if (model instanceof DataPath) {
                    returnedList.add(newSortItem((DataPath) model));
                }
            }
            return returnedList;
        }
        return SortItemList.empty;
    }

    public final boolean getLoadedFromCache() {
        return loadedFromCache_;
    }

    public final Object getLogger() {
        return logger_;
    }

    /**
     * Secondary method map consulted by getDataMethod.
     */
    public final DataMethodMap getLookupMethods() {
        return lookupMethods_;
    }

    private DataMethodMap lookupMethods_ = new DataMethodMap();

    /**
     * Secondary set map used as a fallback by getEntitySet. internalResolveEntity also looks up
     * sets here by "draft:" plus type name and by plain type name.
     */
    public final EntitySetMap getLookupSets() {
        return lookupSets_;
    }

    private EntitySetMap lookupSets_ = new EntitySetMap();

    public final EntitySetMap getLookupSingletons() {
        return lookupSingletons_;
    }

    private EntitySetMap lookupSingletons_ = new EntitySetMap();

    public final DataSchema getMainSchema() {
        return mainSchema_;
    }

    private DataSchema mainSchema_;

    public final boolean getModifiedInCache() {
        return modifiedInCache_;
    }

    public final String getOriginalText() {
        return originalText_;
    }

    /**
     * Returns a fresh list built under the lock, so callers can iterate it while other threads add
     * or remove owners. Entries whose reference comes back null are left out.
     */
    public ObjectList getOwners() {
        synchronized (this) {
            final ObjectList returnedList = new ObjectList();
            final CsdlOwnerList list = _owners;
            final int count = list.length();
            for (int i = 0; i < count; ++i) {
                final Object reference = list.get(i).getReference();
                if (reference != null) {
                    returnedList.add(reference);
                }
            }
            return returnedList;
        }
    }

    public final PathAnnotationsMap getPathAnnotations() {
        return pathAnnotations_;
    }

    private PathAnnotationsMap pathAnnotations_ = new PathAnnotationsMap();

    public final String getProxyVersion() {
        return proxyVersion_;
    }

    public final String getResolvedText() {
        return resolvedText_;
    }

    public SimpleType getSimpleType(String qualifiedName) {
        final SimpleType result = getSimpleTypes().get(qualifiedName);
        if (result == null) {
            throw UndefinedException.withMessage(CharBuffer.join3("Undefined simple type: ", qualifiedName, "."));
        }
        return result;
    }

    public final SimpleTypeMap getSimpleTypes() {
        return simpleTypes_;
    }

    private SimpleTypeMap simpleTypes_ = new SimpleTypeMap();

    /**
     * Same two-step lookup as getEntitySet, first the singletons and then lookupSingletons_.
     */
    public EntitySet getSingleton(String qualifiedName) {
        EntitySet result = getSingletons().get(qualifiedName);
        if (result == null) {
            result = getLookupSingletons().get(qualifiedName);
        }

        if (result == null) {
            throw UndefinedException.withMessage(CharBuffer.join3("Undefined singleton: ", qualifiedName, "."));
        }

        return result;
    }

    public final EntitySetMap getSingletons() {
        return singletons_;
    }

    private EntitySetMap singletons_ = new EntitySetMap();

    public final String getSourceFile() {
        return sourceFile_;
    }

    public final StringMap getTopAliases() {
        return topAliases_;
    }

    private StringMap topAliases_ = new StringMap();

    public final CsdlReferenceList getTopReferences() {
        return topReferences_;
    }

    private CsdlReferenceList topReferences_ = new CsdlReferenceList();

    public final DataSchemaList getTopSchemas() {
        return topSchemas_;
    }

    private DataSchemaList topSchemas_ = new DataSchemaList();

    public final int getVersionCode() {
        return versionCode_;
    }

    public final String getVersionText() {
        return versionText_;
    }

    public final StringMap getXmlNamespaces() {
        return xmlNamespaces_;
    }

    private StringMap xmlNamespaces_ = new StringMap();

    public final boolean hasGeneratedProxies() {
        return hasGeneratedProxies_;
    }

    public final boolean hasOpenEnumerations() {
        return hasOpenEnumerations_;
    }

    // hasTopReference(String)

    public boolean hasTopReference(String namespace) {
        // Scans every include of every top reference. This is how addVocabularyReference detects a
        // namespace that is already referenced.
        for (final CsdlReference r : getTopReferences()) {
            for (final CsdlReference.Include i : r.getIncludes()) {
                if (StringOperator.equal(i.getNamespace(), namespace)) {
                    return true;
                }
            }
        }
        return false;
    }

    // hasTopSchema(String)

    public boolean hasTopSchema(String namespace) {
        // Matches the namespace of each top schema with StringOperator.equal and returns on the
        // first hit.
        for (final DataSchema s : getTopSchemas()) {
            if (StringOperator.equal(s.getNamespace(), namespace)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pins the model in three layers: first every top-level map and list, then the maps inside
     * each data schema, then the nested parts of each definition. Those parts are annotations,
     * method parameters, structure-type property views, enum members and set and singleton
     * annotations. Returns this so the call can be chained after construction.
     */
    public CsdlDocument immortalize() {
        DataInternal.immortalizeMapAndValues(getTopAliases());
        DataInternal.immortalizeListAndItems(getTopReferences());
        DataInternal.immortalizeListAndItems(getTopSchemas());
        DataInternal.immortalizeMapAndValues(getDataSchemas());
        DataInternal.immortalizeMapAndValues(getDataMethods());
        DataInternal.immortalizeMapAndValues(getBuiltinTypes());
        DataInternal.immortalizeMapAndValues(getSimpleTypes());
        DataInternal.immortalizeMapAndValues(getEnumTypes());
        DataInternal.immortalizeMapAndValues(getComplexTypes());
        DataInternal.immortalizeMapAndValues(getEntityTypes());
        DataInternal.immortalizeMapAndValues(getEntitySets());
        DataInternal.immortalizeMapAndValues(getSingletons());
        DataInternal.immortalizeMapAndValues(getAnnotationTerms());
        DataInternal.immortalizeMapAndValues(getPathAnnotations());
        DataInternal.immortalizeMapAndValues(getEntityContainers());
        DataInternal.immortalizeMapAndValues(getXmlNamespaces());
        DataInternal.immortalizeMapAndValues(getLookupMethods());
        DataInternal.immortalizeMapAndValues(getLookupSets());
        DataInternal.immortalizeMapAndValues(getLookupSingletons());

        {
            // Each schema keeps its own maps, separate from the document-wide ones pinned above,
            // so they are pinned one schema at a time.
            final DataSchemaList l = getDataSchemas().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final DataSchema it = l.get(i);
                DataInternal.immortalizeMapAndValues(it.getDataMethods());
                DataInternal.immortalizeMapAndValues(it.getSimpleTypes());
                DataInternal.immortalizeMapAndValues(it.getEnumTypes());
                DataInternal.immortalizeMapAndValues(it.getComplexTypes());
                DataInternal.immortalizeMapAndValues(it.getEntityTypes());
                DataInternal.immortalizeMapAndValues(it.getEntitySets());
                DataInternal.immortalizeMapAndValues(it.getSingletons());
                DataInternal.immortalizeMapAndValues(it.getAnnotationTerms());
                DataInternal.immortalizeMapAndValues(it.getEntityContainers());
            }
        }

        {
            final DataMethodList l = getDataMethods().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final DataMethod me = l.get(i);
                immortalizeAnnotations(me.getAnnotations());
                DataInternal.immortalizeListAndItems(me.getParameters());
            }
        }

        {
            final ComplexTypeList l = getComplexTypes().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final ComplexType me = l.get(i);
                immortalizeAnnotations(me.getAnnotations());
                immortalizeProperties(me);
            }
        }

        {
            final EntityTypeList l = getEntityTypes().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final EntityType me = l.get(i);
                immortalizeAnnotations(me.getAnnotations());
                immortalizeProperties(me);
            }
        }

        {
            final EnumTypeList l = getEnumTypes().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                final EnumType me = l.get(i);
                immortalizeAnnotations(me.getAnnotations());
                immortalizeMembers(me);
            }
        }

        {
            final EntitySetList l = getEntitySets().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                immortalizeAnnotations(l.get(i).getAnnotations());
            }
        }

        {
            final EntitySetList l = getSingletons().values();
            final int c = l.length();
            for (int i = 0; i < c; ++i) {
                immortalizeAnnotations(l.get(i).getAnnotations());
            }
        }

        return this;
    }

    // immortalizeAnnotations(AnnotationMap)

    private void immortalizeAnnotations(AnnotationMap annotations) {
        DataInternal.immortalizeMapAndValues(annotations);

        final AnnotationList list = annotations.values();
        final int count = list.length();
        for (int i = 0; i < count; ++i) {
            final Annotation item = list.get(i);
            ObjectLifetime.immortalize(item.getExplicitValue());
        }
    }

    // immortalizeMembers(EnumType)

    private void immortalizeMembers(EnumType enumType) {
        // An enum type keeps its members both as a list and as a map, and each is pinned
        // separately.
        DataInternal.immortalizeListAndItems(enumType.getMemberList());
        DataInternal.immortalizeMapAndValues(enumType.getMemberMap());
    }

    // immortalizeProperties(StructureType)

    private void immortalizeProperties(StructureType structureType) {
        // A structure type offers many separate views of its properties, such as the array, map
        // and filtered lists, and each view is pinned on its own.
        DataInternal.immortalizeListAndItems(structureType.getPropertyList());
        ObjectLifetime.immortalize(structureType.getPropertyArray());
        ObjectLifetime.immortalize(structureType.getPropertyMap());
        ObjectLifetime.immortalize(structureType.getStreamProperties());
        ObjectLifetime.immortalize(structureType.getComplexProperties());
        ObjectLifetime.immortalize(structureType.getCollectionProperties());
        ObjectLifetime.immortalize(structureType.getPersistentProperties());
        ObjectLifetime.immortalize(structureType.getStructuralProperties());
        ObjectLifetime.immortalize(structureType.getNavigationProperties());
        ObjectLifetime.immortalize(structureType.getExtensionProperties());
    }

    // inheritAnnotations()

    public void inheritAnnotations() {
        // Copies annotations from each entity set's entity type onto the set, but only for terms
        // whose AppliesTo includes "EntitySet". Example: a term applicable to entity sets
        // annotated on type Product becomes visible on every set of Product.
        final EntitySetList l1 = getEntitySets().values();
        final int n1 = l1.length();
        for (int i1 = 0; i1 < n1; ++i1) {

            final EntitySet entitySet = l1.get(i1);
            final AnnotationMap entitySetAnnotations = entitySet.getAnnotations();
            final AnnotationMap.EntryList l2 = entitySet.getEntityType().getAnnotations().entries();
            final int n2 = l2.length();
            for (int i2 = 0; i2 < n2; ++i2) {

                final AnnotationMap.Entry entry = l2.get(i2);

                // Skip if term already exists
                final String term = entry.getKey();
                final Annotation entityTypeAnnotation = entry.getValue();

                if (entityTypeAnnotation.getTerm().getAppliesTo().includes("EntitySet")) {
                    // An annotation already on the set wins over the type's one. The same
                    // Annotation object is shared between type and set rather than rebuilt.
                    if (!entitySetAnnotations.has(term)) {
                        entitySetAnnotations.set(term, entityTypeAnnotation);
                    }
                }
            }
        }
    }

    // internalResolveEntity(EntityValue)

    void internalResolveEntity(EntityValue value) {
        // A resolved mark means the walk already finished this entity through another path, so the
        // same new entity would be created twice.
        if (value.isResolved()) {
            throw DataServiceException.withMessage(CharBuffer.join5("Entity with key ",
                    value.hasKey() ? value.getEntityKey().toString() : "\"missing key\"", " in entity set ",
                    value.getEntitySet().getQualifiedName(), " is contained in the entity chain multiple times. The entity can't be created multiple times. Once the entity gets created, it can be bound to other entities by using EntityValue's bindEntity method."));
        }

        else if (value.isResolving()) {
            // A resolving mark means the entity is still on the current recursion path. Example: A
            // links to B and B links back to A, so reaching A again while A is resolving reports a
            // cycle.
            throw DataServiceException.withMessage(CharBuffer.join5("Entity contains circular dependency. Parent and child entities are set mutually. The parent entity should not be set as child for entity with key ",
                    value.hasKey() ? value.getEntityKey().toString() : "\"missing key\"", " in entity set ",
                    value.getEntitySet().getQualifiedName(), "."));
        }

        value.setResolving(true);

        final EntityType entityType = value.getEntityType();

        EntitySet entitySet = value.getEntitySet();
        // An entity without a set gets one derived from its type. For a draft entity the "draft:"
        // plus qualified type name lookup is tried first, then the plain qualified type name.
        if (entitySet == EntitySet.undefined) {

            if (value.isDraft()) {
                entitySet = getLookupSets().get(CharBuffer.join2("draft:", entityType.getQualifiedName()));
            }

            else {
                entitySet = null;
            }

            if (entitySet == null) {
                entitySet = getLookupSets().get(entityType.getQualifiedName());
            }

            if (entitySet == null) {
                // The number of sets using this type only chooses which error is thrown. Zero
                // gives the no-set message, and any other count gives the multiple-sets message.
                int n = 0;
                final EntitySetList l1 = getEntitySets().values();
                final int n1 = l1.length();
                for (int i1 = 0; i1 < n1; ++i1) {
                    if (l1.get(i1).getEntityType() == entityType) {
                        ++n;
                    }
                }
                // The known set names from both maps are written to the debug console before the
                // exception is thrown.
                DebugConsole.error(CharBuffer.join3(CharBuffer.join4("Cannot resolve entity set for entity of type ",
                                entityType.getQualifiedName(),
                                "\nentitySets = ",
                                ObjectFunction.toString(getEntitySets().sortedKeys())),
                        "\nlookupSets = ",
                        ObjectFunction.toString(getLookupSets().sortedKeys())));
                if (n == 0) {
                    throw DataServiceException.withMessage(CharBuffer.join3("Entity of type ",
                            entityType.getQualifiedName(),
                            " has no associated entity set. Thus it cannot be created."));
                } else {
                    throw DataServiceException.withMessage(CharBuffer.join3("Entity of type ",
                            entityType.getQualifiedName(),
                            " has multiple assoicated entity sets. Specify the entity set which you would like to create the entity in. You can specify the entity set by calling .inSet(...) on the entity."));
                }
            }

            // The found set is assigned to the entity. The navigation loop below then uses the
            // set's path bindings.
            value.inSet(entitySet);
        }

        final PropertyList l2 = entityType.getNavigationProperties();
        final int n2 = l2.length();
        for (int i2 = 0; i2 < n2; ++i2) {

            final Property navProperty = l2.get(i2);
            if (value.hasDataValue(navProperty)) {
                // Only navigation properties with a path binding in this set are followed. A child
                // that has no set yet takes the bound target set, and a child with an explicit set
                // keeps it.
                final EntitySet set = entitySet.getPathBindings().get(navProperty.getName());
                if (set != null) {
                    if (navProperty.getType().isList()) {
                        final EntityValueList list = navProperty.getEntityList(value);
                        final int n3 = list.length();
                        for (int i3 = 0; i3 < n3; ++i3) {

                            final EntityValue child = list.get(i3);
                            if (child.getEntitySet() == EntitySet.undefined) {
                                child.setEntitySet(set);
                            }

                            // Recursion keeps the child's marks, so an entity reached twice is
                            // detected. resolveEntity clears the whole graph at the end.
                            internalResolveEntity(child);
                        }
                    }

                    else if (value.hasDataValue(navProperty)) {
                        final EntityValue child = navProperty.getNullableEntity(value);
                        if (child != null) {

                            if (child.getEntitySet() == EntitySet.undefined) {
                                child.setEntitySet(set);
                            }

                            internalResolveEntity(child);
                        }
                    }
                }
            }
        }

        // Both flags are updated here on success. If an exception is thrown partway through,
        // resolveEntity clears the marks afterwards.
        value.setResolving(false);
        value.setResolved(true);
    }

    /**
     * Removes the first entry whose reference matches the owner and stops there. An owner that was
     * never added is ignored.
     */
    public void removeOwner(Object owner) {
        synchronized (this) {
            final CsdlOwnerList list = _owners;
            final int count = list.length();
            for (int i = 0; i < count; ++i) {
                final CsdlOwner me = list.get(i);
                if (NullableObject.hasValue(me.getReference(), owner)) {
                    // found it
                    _owners.removeAt(i);
                    return;
                }
            }

            // not found
        }
    }

    // resolveEntity(EntityValue)

    public void resolveEntity(EntityValue value) {
        // LOCK
        {
            // The whole walk runs inside the root entity's lock. The finally block clears the
            // marks after a successful walk and after a thrown error alike, so the next resolve of
            // the same graph starts unmarked.
            value.withLock(() -> {
                try {
                    internalResolveEntity(value);
                } finally {
                    clearResolvedEntity(value);
                }
            });
        }
    }

    // setCanChangeAnything(boolean)

    public final void setCanChangeAnything(boolean value) {
        canChangeAnything_ = value;
    }

    // setCanRemoveAnything(boolean)

    public final void setCanRemoveAnything(boolean value) {
        canRemoveAnything_ = value;
    }

    public final void setCompactXML(String value) {
        compactXML_ = value;
    }

    public final void setDefaultContainer(EntityContainer value) {
        defaultContainer_ = value;
    }

    public final void setGeneratedProxies(boolean value) {
        hasGeneratedProxies_ = value;
    }

    public final void setLoadedFromCache(boolean value) {
        loadedFromCache_ = value;
    }

    public final void setLogger(Object value) {
        logger_ = value;
    }

    public final void setMainSchema(DataSchema value) {
        mainSchema_ = value;
    }

    public final void setModifiedInCache(boolean value) {
        modifiedInCache_ = value;
    }

    public final void setOpenEnumerations(boolean value) {
        hasOpenEnumerations_ = value;
    }

    public final void setOriginalText(String value) {
        originalText_ = value;
    }

    public final void setProxyVersion(String value) {
        proxyVersion_ = value;
    }

    public final void setResolvedText(String value) {
        resolvedText_ = value;
    }

    /**
     * The stored file name becomes the prefix of messages built by csdlException, so errors in
     * checkAnnotation name their source.
     */
    public final void setSourceFile(String value) {
        sourceFile_ = value;
    }

    public final void setVersionCode(int value) {
        versionCode_ = value;
    }

    public final void setVersionText(String value) {
        versionText_ = value;
    }

    private static CsdlOwner newOwner(Object reference_) {
        final CsdlOwner o = new CsdlOwner();
        o.setReference(reference_);
        return o;
    }

    /**
     * Builds the index for the ClientRegistrationSet default in applyAnnotations from its flag,
     * name and items.
     */
    private static EntitySet.Index newIndex(boolean unique_, String name_, SortItemList items_) {
        final EntitySet.Index o = new EntitySet.Index();
        o.setUnique(unique_);
        o.setName(name_);
        o.setItems(items_);
        return o;
    }

    /**
     * Wraps a path, or any query value, in a sort item without setting an order.
     */
    private static SortItem newSortItem(QueryValue value_) {
        final SortItem o = new SortItem();
        o.setValue(value_);
        return o;
    }

    /**
     * Maps each builtin vocabulary namespace to its default alias for addVocabularyReference. The
     * 32 entries fill the initial capacity exactly. Their prefixes decide which URI rule applies:
     * "Org.OData.", the vocabularies prefix, or the relative path for the cloud.server namespaces.
     */
    public final static StringMap builtinVocabularyNamespaces = new StringMap(32)
        .setThis("Org.OData.Aggregation.V1", "Aggregation")
        .setThis("Org.OData.Authorization.V1", "Authorization")
        .setThis("Org.OData.Capabilities.V1", "Capabilities")
        .setThis("Org.OData.Core.V1", "Core")
        .setThis("Org.OData.JSON.V1", "JSON")
        .setThis("Org.OData.Measures.V1", "Measures")
        .setThis("Org.OData.Repeatability.V1", "Repeatability")
        .setThis("Org.OData.Temporal.V1", "Temporal")
        .setThis("Org.OData.Validation.V1", "Validation")
        .setThis("com.sap.cloud.server.odata.cache.v1", "Cache")
        .setThis("com.sap.cloud.server.odata.cds.v1", "CDS")
        .setThis("com.sap.cloud.server.odata.http.v1", "HTTP")
        .setThis("com.sap.cloud.server.odata.jco.v1", "JCO")
        .setThis("com.sap.cloud.server.odata.openapi.v1", "OpenAPI")
        .setThis("com.sap.cloud.server.odata.proxy.v1", "Proxy")
        .setThis("com.sap.cloud.server.odata.security.v1", "Security")
        .setThis("com.sap.cloud.server.odata.sql.v1", "SQL")
        .setThis("com.sap.vocabularies.Analytics.v1", "Analytics")
        .setThis("com.sap.vocabularies.CodeList.v1", "CodeList")
        .setThis("com.sap.vocabularies.Common.v1", "Common")
        .setThis("com.sap.vocabularies.Communication.v1", "Communication")
        .setThis("com.sap.vocabularies.DataIntegration.v1", "DataIntegration")
        .setThis("com.sap.vocabularies.DirectEdit.v1", "DirectEdit")
        .setThis("com.sap.vocabularies.Graph.v1", "Graph")
        .setThis("com.sap.vocabularies.HTML5.v1", "HTML5")
        .setThis("com.sap.vocabularies.Hierarchy.v1", "Hierarchy")
        .setThis("com.sap.vocabularies.ODM.v1", "ODM")
        .setThis("com.sap.vocabularies.Offline.v1", "Offline")
        .setThis("com.sap.vocabularies.PDF.v1", "PDF")
        .setThis("com.sap.vocabularies.PersonalData.v1", "PersonalData")
        .setThis("com.sap.vocabularies.Session.v1", "Session")
        .setThis("com.sap.vocabularies.UI.v1", "UI");
}
