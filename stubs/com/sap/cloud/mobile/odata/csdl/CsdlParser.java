// Stands in for the SAP mobile SDK class com.sap.cloud.mobile.odata.csdl.CsdlParser (not in the tree):
// parses OData CSDL metadata (EDMX 1.0 with OData V2 DataServices, and the EDMX 4.0 subset the tree's
// own documents use) into a CsdlDocument. Written from its callers in the tree, on the tree's XML parser.
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.Annotation;
import com.sap.cloud.mobile.odata.AnnotationMap;
import com.sap.cloud.mobile.odata.AnnotationTerm;
import com.sap.cloud.mobile.odata.BasicType;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.ByteValue;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.ComplexTypeList;
import com.sap.cloud.mobile.odata.CustomPathList;
import com.sap.cloud.mobile.odata.DataInternal;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.DataMethodMetrics;
import com.sap.cloud.mobile.odata.DataMetric;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.DataSchemaList;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DoubleValue;
import com.sap.cloud.mobile.odata.EntityContainer;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetMetrics;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityTypeList;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.IntValue;
import com.sap.cloud.mobile.odata.IntegerValue;
import com.sap.cloud.mobile.odata.LongValue;
import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.Parameter;
import com.sap.cloud.mobile.odata.ParameterList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyArray;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.PropertyMap;
import com.sap.cloud.mobile.odata.ShortValue;
import com.sap.cloud.mobile.odata.SimpleType;
import com.sap.cloud.mobile.odata.StreamProperty;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.StringSet;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.StructuralProperty;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.LoggerFactory;
import com.sap.cloud.mobile.odata.xml.XmlAttribute;
import com.sap.cloud.mobile.odata.xml.XmlAttributeList;
import com.sap.cloud.mobile.odata.xml.XmlDocument;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import com.sap.cloud.mobile.odata.xml.XmlElementList;
import com.sap.cloud.mobile.odata.xml.XmlException;
import com.sap.cloud.mobile.odata.xml.XmlParser;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CsdlParser {
    private static final Logger logger = LoggerFactory.getLogger("sap.xs.odata.csdl");

    private static final String METADATA_NS = "http://schemas.microsoft.com/ado/2007/08/dataservices/metadata";

    private int csdlOptions_ = 0;
    private boolean logWarnings_ = true;
    private boolean traceRequests_ = false;
    private String serviceName_;
    private CsdlFetcher csdlFetcher_;
    private XmlElementList includeReferences_;
    private XmlElementList includeElements_;
    private DataSchemaList includeSchemas_;

    // State of the parse in progress.
    private CsdlDocument doc;
    private String sourceFile;
    private int versionCode;
    private boolean top;
    private StringMap aliases;
    private Map<String, AnnotationTerm> xmlTerms;
    private Map<StructureType, XmlElement> typeElements;
    private Set<StructureType> completed;
    private Set<StructureType> completing;
    private Map<String, LegacyAssociation> associations;

    public CsdlParser() {
    }

    public final int getCsdlOptions() {
        return csdlOptions_;
    }

    public final void setCsdlOptions(int value) {
        csdlOptions_ = value;
    }

    public final boolean getLogWarnings() {
        return logWarnings_;
    }

    public final void setLogWarnings(boolean value) {
        logWarnings_ = value;
    }

    public final boolean getTraceRequests() {
        return traceRequests_;
    }

    public final void setTraceRequests(boolean value) {
        traceRequests_ = value;
    }

    public final String getServiceName() {
        return serviceName_;
    }

    public final void setServiceName(String value) {
        serviceName_ = value;
    }

    public final CsdlFetcher getCsdlFetcher() {
        return csdlFetcher_;
    }

    public final void setCsdlFetcher(CsdlFetcher value) {
        csdlFetcher_ = value;
    }

    /** References (edmx:Reference elements) added to every parsed document, or null. */
    public final XmlElementList getIncludeReferences() {
        return includeReferences_;
    }

    public final void setIncludeReferences(XmlElementList value) {
        includeReferences_ = value;
    }

    /** Schema elements parsed along with every document's own schemas, or null. */
    public final XmlElementList getIncludeElements() {
        return includeElements_;
    }

    public final void setIncludeElements(XmlElementList value) {
        includeElements_ = value;
    }

    /** Already parsed schemas whose definitions are added to every parsed document, or null. */
    public final DataSchemaList getIncludeSchemas() {
        return includeSchemas_;
    }

    public final void setIncludeSchemas(DataSchemaList value) {
        includeSchemas_ = value;
    }

    private boolean option(int flag) {
        return (csdlOptions_ & flag) != 0;
    }

    /**
     * Parse CSDL text. The url names the source in messages. A document that is not well-formed
     * XML or not valid CSDL throws CsdlException.
     */
    public CsdlDocument parse(String text, String url) {
        return parseText(text, url, true);
    }

    /**
     * Parse CSDL text embedded in generated proxy classes; serviceSchema is the namespace of the
     * service's main schema, which must be in the document.
     */
    public CsdlDocument parseInProxy(String text, String serviceSchema) {
        final CsdlDocument result = parseText(text, null, true);
        final DataSchema main = result.getDataSchemas().get(serviceSchema);
        if (main == null) {
            throw CsdlException.unknownSchema(serviceSchema);
        }
        result.setMainSchema(main);
        return result;
    }

    /**
     * Collect from a (client) metadata document the references and the schema elements carrying
     * any of the given annotation terms, into getIncludeReferences and getIncludeElements, so that
     * later parses merge them into the service's document.
     */
    public void mergeDefinitionsFrom(String text, String url, StringSet annotationTerms) {
        final XmlElement root = parseXml(text, url);
        if (includeReferences_ == null) {
            includeReferences_ = new XmlElementList();
        }
        if (includeElements_ == null) {
            includeElements_ = new XmlElementList();
        }
        final StringMap localAliases = new StringMap();
        for (final XmlElement reference : root.elementsNamed("Reference")) {
            includeReferences_.add(reference);
            for (final XmlElement include : reference.elementsNamed("Include")) {
                final String alias = attr(include, "Alias");
                if (alias != null) {
                    localAliases.set(alias, required(include, "Namespace"));
                }
            }
        }
        for (final XmlElement services : root.elementsNamed("DataServices")) {
            for (final XmlElement schema : services.elementsNamed("Schema")) {
                final XmlElement selected = XmlElement.withName(schema.getName());
                final XmlAttributeList attributes = schema.getAttributes();
                for (int i = 0; i < attributes.length(); i++) {
                    final XmlAttribute a = attributes.get(i);
                    selected.addAttribute(a.getName(), a.getValue());
                }
                for (final XmlElement child : schema.getElements()) {
                    for (final XmlElement annotation : child.elementsNamed("Annotation")) {
                        final String term = required(annotation, "Term");
                        final String alias = beforeLastDot(term);
                        final String ns = localAliases.get(alias);
                        final String full = ns == null ? term : ns + "." + afterLastDot(term);
                        if (annotationTerms.has(term) || annotationTerms.has(full)) {
                            selected.addElement(child);
                            break;
                        }
                    }
                }
                if (selected.getElements().length() != 0) {
                    includeElements_.add(selected);
                }
            }
        }
    }

    /**
     * An exception for an invalid element, with the source file and line in the message.
     */
    public CsdlException errorWithElement(XmlElement element, String message) {
        final String full = where(element) + message;
        if (!option(CsdlOption.DISABLE_LOGGING_OF_ERRORS)) {
            logger.error(full);
        }
        return CsdlException.withElement(element, full);
    }

    public void warn(String message) {
        if (logWarnings_ && !option(CsdlOption.DISABLE_LOGGING_OF_WARNINGS)) {
            logger.warn(message);
        }
    }

    /**
     * The CSDL model kept here holds no local snapshot definitions, so there is nothing to add.
     */
    public static void addLocalSnapshots(CsdlParser parser, CsdlDocument document) {
    }

    /** Give a new entity set its own download and request metrics. */
    public static void createEntitySetMetrics(EntitySet set) {
        final String c = set.getQualifiedName();
        final EntitySetMetrics m = set.getMetrics();
        m.setDeltaDownloadBytes(DataMetric.deltaDownloadBytes(c));
        m.setDeltaDownloadBytes_gzip(DataMetric.deltaDownloadBytes_gzip(c));
        m.setDeltaDownloadRows(DataMetric.deltaDownloadRows(c));
        m.setDeltaDownloadTime(DataMetric.deltaDownloadTime(c));
        m.setInitialDownloadBytes(DataMetric.initialDownloadBytes(c));
        m.setInitialDownloadBytes_gzip(DataMetric.initialDownloadBytes_gzip(c));
        m.setInitialDownloadRows(DataMetric.initialDownloadRows(c));
        m.setInitialDownloadTime(DataMetric.initialDownloadTime(c));
        m.setOfflineCreateEntityTime(DataMetric.timeInstance(c, "offlineCreateEntityTime"));
        m.setOfflineDeleteEntityTime(DataMetric.timeInstance(c, "offlineDeleteEntityTime"));
        m.setOfflineExecuteQueryTime(DataMetric.timeInstance(c, "offlineExecuteQueryTime"));
        m.setOfflineQueryResultRows(DataMetric.rowInstance(c, "offlineQueryResultRows"));
        m.setOfflineUpdateEntityTime(DataMetric.timeInstance(c, "offlineUpdateEntityTime"));
        m.setOnlineCreateEntityTime(DataMetric.timeInstance(c, "onlineCreateEntityTime"));
        m.setOnlineCreateLinkTime(DataMetric.timeInstance(c, "onlineCreateLinkTime"));
        m.setOnlineDeleteEntityTime(DataMetric.timeInstance(c, "onlineDeleteEntityTime"));
        m.setOnlineDeleteLinkTime(DataMetric.timeInstance(c, "onlineDeleteLinkTime"));
        m.setOnlineExecuteQueryTime(DataMetric.timeInstance(c, "onlineExecuteQueryTime"));
        m.setOnlineFollowedNextCount(DataMetric.linkInstance(c, "onlineFollowedNextCount"));
        m.setOnlineHttpResponseTime(DataMetric.timeInstance(c, "onlineHttpResponseTime"));
        m.setOnlineQueryResultBytes(DataMetric.byteInstance(c, "onlineQueryResultBytes"));
        m.setOnlineQueryResultBytes_gzip(DataMetric.byteInstance(c, "onlineQueryResultBytes_gzip"));
        m.setOnlineQueryResultRows(DataMetric.rowInstance(c, "onlineQueryResultRows"));
        m.setOnlineReadEntityTime(DataMetric.timeInstance(c, "onlineReadEntityTime"));
        m.setOnlineUpdateEntityTime(DataMetric.timeInstance(c, "onlineUpdateEntityTime"));
        m.setOnlineUpdateLinkTime(DataMetric.timeInstance(c, "onlineUpdateLinkTime"));
        m.setSqlCreateEntityTime(DataMetric.timeInstance(c, "sqlCreateEntityTime"));
        m.setSqlDeleteEntityTime(DataMetric.timeInstance(c, "sqlDeleteEntityTime"));
        m.setSqlDeltaDownloadRows(DataMetric.rowInstance(c, "sqlDeltaDownloadRows"));
        m.setSqlDeltaDownloadTime(DataMetric.timeInstance(c, "sqlDeltaDownloadTime"));
        m.setSqlExecuteQueryTime(DataMetric.timeInstance(c, "sqlExecuteQueryTime"));
        m.setSqlInitialDownloadRows(DataMetric.rowInstance(c, "sqlInitialDownloadRows"));
        m.setSqlInitialDownloadTime(DataMetric.timeInstance(c, "sqlInitialDownloadTime"));
        m.setSqlQueryResultRows(DataMetric.rowInstance(c, "sqlQueryResultRows"));
        m.setSqlReadEntityTime(DataMetric.timeInstance(c, "sqlReadEntityTime"));
        m.setSqlUpdateEntityTime(DataMetric.timeInstance(c, "sqlUpdateEntityTime"));
    }

    private static void createDataMethodMetrics(DataMethod method) {
        final String c = method.getQualifiedName();
        final DataMethodMetrics m = method.getMetrics();
        m.setOnlineExecuteMethodTime(DataMetric.timeInstance(c, "onlineExecuteMethodTime"));
        m.setOnlineMethodResultBytes(DataMetric.byteInstance(c, "onlineMethodResultBytes"));
        m.setOnlineMethodResultBytes_gzip(DataMetric.byteInstance(c, "onlineMethodResultBytes_gzip"));
        m.setSqlExecuteMethodTime(DataMetric.timeInstance(c, "sqlExecuteMethodTime"));
    }

    //
    // Document
    //

    private CsdlDocument parseText(String text, String url, boolean isTop) {
        doc = new CsdlDocument();
        sourceFile = url;
        top = isTop;
        aliases = new StringMap();
        xmlTerms = new HashMap<>();
        typeElements = new HashMap<>();
        completed = new HashSet<>();
        completing = new HashSet<>();
        associations = new HashMap<>();
        doc.setSourceFile(url);
        if (option(CsdlOption.RETAIN_ORIGINAL_TEXT)) {
            doc.setOriginalText(text);
        }
        final XmlElement root = parseXml(text, url);
        if (!"Edmx".equals(root.getLocalName())) {
            throw errorWithElement(root, "Expected root element edmx:Edmx, found " + root.getName() + ".");
        }
        final String version = required(root, "Version");
        final List<XmlElement> schemas = new ArrayList<>();
        final XmlElementList references = new XmlElementList();
        if (includeReferences_ != null) {
            references.addAll(includeReferences_);
        }
        references.addAll(root.elementsNamed("Reference"));
        XmlElement services = null;
        for (final XmlElement child : root.getElements()) {
            if ("DataServices".equals(child.getLocalName())) {
                if (services != null) {
                    throw errorWithElement(child, "Duplicate edmx:DataServices element.");
                }
                services = child;
            }
        }
        if (services == null) {
            if (version.startsWith("1.")) {
                throw errorWithElement(root, "Missing edmx:DataServices element.");
            }
        } else {
            schemas.addAll(toList(services.elementsNamed("Schema")));
        }
        if (includeElements_ != null) {
            schemas.addAll(toList(includeElements_));
        }
        if (version.startsWith("1.")) {
            final String dsv = services.getAttribute("DataServiceVersion");
            versionCode = dsv != null && dsv.startsWith("3") ? 300 : dsv != null && dsv.startsWith("1") ? 100 : 200;
            doc.setVersionText(dsv == null ? "2.0" : dsv);
        } else if (version.startsWith("4.")) {
            versionCode = "4.0".equals(version) ? 400 : 401;
            doc.setVersionText(version);
        } else {
            throw errorWithElement(root, "Unsupported edmx:Edmx Version=\"" + version + "\".");
        }
        doc.setVersionCode(versionCode);
        collectNamespaces(root);
        for (final XmlElement reference : references) {
            readReference(reference);
        }
        if (includeSchemas_ != null) {
            for (final DataSchema schema : includeSchemas_) {
                addSchemaContents(schema, doc);
            }
        }
        for (final XmlElement schema : schemas) {
            declareSchema(schema);
        }
        for (final XmlElement schema : schemas) {
            defineAssociations(schema);
        }
        for (final XmlElement schema : schemas) {
            defineStructures(schema);
        }
        for (final XmlElement schema : schemas) {
            defineContainers(schema);
        }
        finish();
        return doc;
    }

    private XmlElement parseXml(String text, String url) {
        if (text == null) {
            throw CsdlException.withMessage(prefix(url) + "Missing CSDL text.");
        }
        try {
            // Documents compacted with xmlc definitions (as the SDK's built-in ones are) are
            // expanded by the XML parser itself.
            final XmlParser.Options options = new XmlParser.Options();
            options.setDecompress(true);
            final XmlDocument xml = XmlParser.parseDocument(CharStream.fromString(text), false, options);
            xml.resolveNamespaces();
            return xml.getRootElement();
        } catch (XmlException e) {
            final String message = prefix(url) + "Invalid CSDL XML: " + e.getMessage();
            if (!option(CsdlOption.DISABLE_LOGGING_OF_ERRORS)) {
                logger.error(message);
            }
            throw CsdlException.withCauseAndMessage(e, message);
        }
    }

    private void collectNamespaces(XmlElement element) {
        final XmlAttributeList attributes = element.getAttributes();
        for (int i = 0; i < attributes.length(); i++) {
            final XmlAttribute a = attributes.get(i);
            if ("xmlns".equals(a.getPrefix())) {
                doc.getXmlNamespaces().set(a.getLocalName(), a.getValue());
            }
        }
        for (final XmlElement child : element.getElements()) {
            if (!"EntityType".equals(child.getLocalName())) {
                collectNamespaces(child);
            }
        }
    }

    private void readReference(XmlElement element) {
        final CsdlReference reference = new CsdlReference();
        final String uri = required(element, "Uri");
        reference.setUri(uri);
        reference.setVersion(versionCode);
        final CsdlReference.IncludeList includes = new CsdlReference.IncludeList();
        for (final XmlElement child : element.elementsNamed("Include")) {
            final CsdlReference.Include include = new CsdlReference.Include();
            final String namespace = required(child, "Namespace");
            include.setNamespace(namespace);
            final String alias = attr(child, "Alias");
            include.setAlias(alias);
            if (alias != null) {
                aliases.set(alias, namespace);
                if (top) {
                    doc.getTopAliases().set(namespace, alias);
                }
            }
            includes.add(include);
            fetchReference(uri, namespace);
        }
        reference.setIncludes(includes);
        if (top) {
            doc.getTopReferences().add(reference);
        }
    }

    private void fetchReference(String uri, String namespace) {
        final CsdlFetcher fetcher = csdlFetcher_;
        if (fetcher == null || doc.getDataSchemas().has(namespace) || fetcher.ignore(uri, namespace)) {
            return;
        }
        final boolean standard = namespace.startsWith("Org.OData.");
        final boolean external = uri.contains("://");
        if ((standard && option(CsdlOption.IGNORE_STANDARD_REFERENCES))
                || (!standard && external && option(CsdlOption.IGNORE_EXTERNAL_REFERENCES))
                || (!standard && !external && option(CsdlOption.IGNORE_INTERNAL_REFERENCES))
                || !fetcher.accept(uri, namespace)) {
            return;
        }
        final String text = fetcher.fetch(uri, namespace);
        if (text == null) {
            throw CsdlException.cannotFetch(uri);
        }
        final CsdlParser child = new CsdlParser();
        child.setCsdlOptions(csdlOptions_ & ~CsdlOption.SYNTHESIZE_TARGET_SETS);
        child.setLogWarnings(logWarnings_);
        child.setCsdlFetcher(fetcher);
        final CsdlDocument referenced = child.parseText(text, uri, false);
        for (final DataSchema schema : referenced.getDataSchemas().values()) {
            doc.getDataSchemas().set(schema.getNamespace(), schema);
            addSchemaContents(schema, doc);
        }
    }

    private static void addSchemaContents(DataSchema schema, CsdlDocument into) {
        for (final AnnotationTerm t : schema.getAnnotationTerms().values()) {
            into.getAnnotationTerms().set(t.getQualifiedName(), t);
        }
        for (final SimpleType t : schema.getSimpleTypes().values()) {
            into.getSimpleTypes().set(t.getQualifiedName(), t);
        }
        for (final EnumType t : schema.getEnumTypes().values()) {
            into.getEnumTypes().set(t.getQualifiedName(), t);
        }
        for (final ComplexType t : schema.getComplexTypes().values()) {
            into.getComplexTypes().set(t.getQualifiedName(), t);
        }
        for (final EntityType t : schema.getEntityTypes().values()) {
            into.getEntityTypes().set(t.getQualifiedName(), t);
        }
        for (final DataMethod m : schema.getDataMethods().values()) {
            into.getDataMethods().set(m.getQualifiedName(), m);
            into.getLookupMethods().set(m.getQualifiedName(), m);
        }
    }

    //
    // Schemas: names first, so that types may refer to each other in any order.
    //

    private DataSchema schemaOf(XmlElement element) {
        return doc.getDataSchemas().getRequired(required(element, "Namespace"));
    }

    private void declareSchema(XmlElement element) {
        final String namespace = required(element, "Namespace");
        CsdlIdentifier.checkNamespace(this, element, "Namespace", namespace);
        DataSchema schema = doc.getDataSchemas().get(namespace);
        if (schema != null) {
            // Included (client-only) definitions may add to a schema of the document.
            if (includeElements_ == null || !includeElements_.includes(element)) {
                throw errorWithElement(element, "Duplicate schema namespace \"" + namespace + "\".");
            }
        } else {
            schema = new DataSchema();
            schema.setNamespace(namespace);
            schema.setSourceLine(element.getLineNumber());
            final String alias = attr(element, "Alias");
            if (alias != null) {
                schema.setAlias(alias);
                aliases.set(alias, namespace);
            }
            readAnnotations(element, schema.getAnnotations());
            doc.getDataSchemas().set(namespace, schema);
            if (top) {
                doc.getTopSchemas().add(schema);
            }
        }
        for (final XmlElement child : element.getElements()) {
            final String kind = child.getLocalName();
            if (option(CsdlOption.TRACE_PARSING_OF_ELEMENTS)) {
                logger.debug(where(child) + "Parsing " + kind + " " + child.getAttribute("Name"));
            }
            if ("Annotation".equals(kind) || "EntityContainer".equals(kind) || "Using".equals(kind)) {
                continue;
            }
            // In this stub, EnumType, TypeDefinition, Term, Function and Action elements take this
            // branch, so they are dropped with a warning and never become enum types, simple
            // types, annotation terms or data methods. The SDK's CsdlParser reads them into the
            // schema, which is how OData V4 enum types and bound or unbound operations reach
            // generated proxies.
            if (!"EntityType".equals(kind) && !"ComplexType".equals(kind) && !"Association".equals(kind)) {
                warn(where(child) + "Schema element " + child.getName() + " is not kept.");
                continue;
            }
            final String name = required(child, "Name");
            CsdlIdentifier.check(this, child, "Name", name);
            final String qualified = namespace + "." + name;
            if ("EntityType".equals(kind) || "ComplexType".equals(kind)) {
                checkUnique(child, qualified);
                final StructureType type;
                if ("EntityType".equals(kind)) {
                    final EntityType entityType = new EntityType();
                    entityType.setSubtypes(new EntityTypeList());
                    entityType.setCustomPaths(new CustomPathList());
                    doc.getEntityTypes().set(qualified, entityType);
                    schema.getEntityTypes().set(qualified, entityType);
                    type = entityType;
                } else {
                    final ComplexType complexType = new ComplexType();
                    complexType.setSubtypes(new ComplexTypeList());
                    doc.getComplexTypes().set(qualified, complexType);
                    schema.getComplexTypes().set(qualified, complexType);
                    type = complexType;
                }
                type.setLocalName(name);
                type.setQualifiedName(qualified);
                type.setSourceLine(child.getLineNumber());
                type.setAbstract("true".equals(attr(child, "Abstract")));
                type.setOpenType("true".equals(attr(child, "OpenType")));
                typeElements.put(type, child);
            } else if ("Association".equals(kind)) {
                final LegacyAssociation association = new LegacyAssociation();
                association.setLocalName(name);
                association.setQualifiedName(qualified);
                doc.getAssociations().set(qualified, association);
                associations.put(qualified, association);
            }
        }
    }

    private void checkUnique(XmlElement element, String qualified) {
        if (doc.getEntityTypes().has(qualified) || doc.getComplexTypes().has(qualified)) {
            throw errorWithElement(element, "Duplicate type name \"" + qualified + "\".");
        }
    }

    private void defineAssociations(XmlElement element) {
        final String namespace = required(element, "Namespace");
        for (final XmlElement child : element.elementsNamed("Association")) {
            defineAssociation(child, namespace);
        }
    }

    private void defineAssociation(XmlElement element, String namespace) {
        final LegacyAssociation association = associations.get(namespace + "." + required(element, "Name"));
        final XmlElementList ends = element.elementsNamed("End");
        if (ends.length() != 2) {
            throw errorWithElement(element, "Association " + association.getQualifiedName() + " must have two End elements.");
        }
        for (int i = 0; i < 2; i++) {
            final XmlElement end = ends.get(i);
            final String type = qualify(required(end, "Type"));
            final String role = required(end, "Role");
            final String multiplicity = required(end, "Multiplicity");
            if (!"1".equals(multiplicity) && !"0..1".equals(multiplicity) && !"*".equals(multiplicity)) {
                throw errorWithElement(end, "Invalid Multiplicity=\"" + multiplicity + "\".");
            }
            if (i == 0) {
                association.setFirstType(type);
                association.setFirstRole(role);
                association.setFirstZero("0..1".equals(multiplicity));
                association.setFirstMany("*".equals(multiplicity));
            } else {
                association.setSecondType(type);
                association.setSecondRole(role);
                association.setSecondZero("0..1".equals(multiplicity));
                association.setSecondMany("*".equals(multiplicity));
            }
        }
        final XmlElement constraint = element.getElement("ReferentialConstraint");
        if (constraint != null) {
            final XmlElement principal = constraint.getElement("Principal");
            final XmlElement dependent = constraint.getElement("Dependent");
            if (principal == null || dependent == null) {
                throw errorWithElement(constraint, "ReferentialConstraint needs a Principal and a Dependent element.");
            }
            association.setPrincipalRole(required(principal, "Role"));
            association.setDependentRole(required(dependent, "Role"));
            final XmlElementList from = dependent.elementsNamed("PropertyRef");
            final XmlElementList to = principal.elementsNamed("PropertyRef");
            if (from.length() != to.length()) {
                throw errorWithElement(constraint, "ReferentialConstraint has unmatched PropertyRef elements.");
            }
            final StringMap constraints = new StringMap();
            for (int i = 0; i < from.length(); i++) {
                constraints.set(required(from.get(i), "Name"), required(to.get(i), "Name"));
            }
            association.setReferentialConstraints(constraints);
        }
    }

    //
    // Entity and complex types
    //

    private void defineStructures(XmlElement element) {
        final String namespace = required(element, "Namespace");
        for (final XmlElement child : element.getElements()) {
            final String kind = child.getLocalName();
            if ("EntityType".equals(kind)) {
                completeStructure(doc.getEntityTypes().getRequired(namespace + "." + required(child, "Name")));
            } else if ("ComplexType".equals(kind)) {
                completeStructure(doc.getComplexTypes().getRequired(namespace + "." + required(child, "Name")));
            }
        }
    }

    private void completeStructure(StructureType type) {
        if (completed.contains(type)) {
            return;
        }
        final XmlElement element = typeElements.get(type);
        if (!completing.add(type)) {
            throw errorWithElement(element, "Type " + type.getQualifiedName() + " inherits from itself.");
        }
        final boolean isEntity = type instanceof EntityType;
        final PropertyList properties = new PropertyList();
        final String baseName = attr(element, "BaseType");
        StructureType base = null;
        if (baseName != null) {
            final String qualified = qualify(baseName);
            base = isEntity ? doc.getEntityTypes().get(qualified) : doc.getComplexTypes().get(qualified);
            if (base == null) {
                throw errorWithElement(element, "Unknown BaseType=\"" + baseName + "\".");
            }
            if (typeElements.containsKey(base)) {
                completeStructure(base);
            }
            properties.addAll(base.getPropertyList());
            if (isEntity) {
                ((EntityType) type).setSupertype((EntityType) base);
                if (((EntityType) base).getSubtypes() != null) {
                    ((EntityType) base).getSubtypes().add((EntityType) type);
                }
            } else {
                ((ComplexType) type).setSupertype((ComplexType) base);
                if (((ComplexType) base).getSubtypes() != null) {
                    ((ComplexType) base).getSubtypes().add((ComplexType) type);
                }
            }
        }
        final PropertyMap map = new PropertyMap();
        for (final Property p : properties) {
            map.set(p.getName(), p);
        }
        for (final XmlElement child : element.getElements()) {
            final String kind = child.getLocalName();
            final Property property;
            if ("Property".equals(kind)) {
                property = readProperty(child);
            } else if ("NavigationProperty".equals(kind)) {
                if (!isEntity && versionCode < 400) {
                    throw errorWithElement(child, "NavigationProperty is not allowed in a complex type.");
                }
                property = readNavigationProperty(child);
            } else {
                continue;
            }
            property.setOwningType(type.getQualifiedName());
            if (map.has(property.getName())) {
                throw errorWithElement(child, "Duplicate property \"" + property.getName() + "\" in type " + type.getQualifiedName() + ".");
            }
            map.set(property.getName(), property);
            properties.add(property);
        }
        if (isEntity) {
            final EntityType entityType = (EntityType) type;
            if ("true".equals(element.getAttribute("HasStream"))) {
                addMediaProperty(entityType);
            } else if (base != null && ((EntityType) base).isMedia()) {
                entityType.setMedia(true);
                entityType.setMediaProperty(((EntityType) base).getMediaProperty());
            }
            final XmlElement key = element.getElement("Key");
            if (key != null) {
                final PropertyList keys = new PropertyList();
                for (final XmlElement ref : key.elementsNamed("PropertyRef")) {
                    final String name = required(ref, "Name");
                    final Property property = map.get(name);
                    if (property == null || !property.isStructural()) {
                        throw errorWithElement(ref, "Key property \"" + name + "\" is not a property of " + type.getQualifiedName() + ".");
                    }
                    property.setKey(true);
                    keys.add(property);
                }
                entityType.setKeyProperties(keys);
            } else if (base != null) {
                entityType.setKeyProperties(((EntityType) base).getKeyProperties());
            } else if (!type.isAbstract()) {
                throw errorWithElement(element, "Missing Key in entity type " + type.getQualifiedName() + ".");
            }
        }
        setProperties(type, properties, map);
        readAnnotations(element, type.getAnnotations());
        completing.remove(type);
        completed.add(type);
    }

    private void addMediaProperty(EntityType type) {
        final StreamProperty media = new StreamProperty();
        media.setName("media");
        media.setType(DataType.forCode(DataType.BYTE_STREAM));
        media.setOwningType(type.getQualifiedName());
        media.setId(DataInternal.MEDIA_PROPERTY_ID);
        final Property tag = new StructuralProperty();
        tag.setName("mediaEntityTag");
        tag.setType(BasicType.STRING);
        tag.setNullable(true);
        tag.setId(DataInternal.MEDIA_PROPERTY_ETAG_ID);
        final Property mediaType = new StructuralProperty();
        mediaType.setName("mediaType");
        mediaType.setType(BasicType.STRING);
        mediaType.setNullable(true);
        mediaType.setId(DataInternal.MEDIA_PROPERTY_TYPE_ID);
        media.setEntityTag(tag);
        media.setMediaType(mediaType);
        type.setMedia(true);
        type.setMediaProperty(media);
    }

    private static void setProperties(StructureType type, PropertyList all, PropertyMap map) {
        final PropertyArray array = new PropertyArray(all.length(), null);
        final PropertyList structural = new PropertyList();
        final PropertyList navigation = new PropertyList();
        final PropertyList streams = new PropertyList();
        final PropertyList complex = new PropertyList();
        final PropertyList collections = new PropertyList();
        final PropertyList persistent = new PropertyList();
        for (int i = 0; i < all.length(); i++) {
            final Property p = all.get(i);
            if (p.getOwningType().equals(type.getQualifiedName())) {
                p.setId(i);
            }
            array.set(i, p);
            if (p.isNavigation()) {
                navigation.add(p);
            } else if (p.isStream()) {
                streams.add(p);
            } else {
                structural.add(p);
                if (p.getType().isComplex() || p.getType().isComplexList()) {
                    complex.add(p);
                }
                if (p.getType().isList()) {
                    collections.add(p);
                }
                if (p.isPersistent()) {
                    persistent.add(p);
                }
            }
        }
        type.setPropertyList(all);
        type.setPropertyMap(map);
        type.setJsonFieldMap(map);
        type.setPropertyArray(array);
        type.setStructuralProperties(structural);
        type.setNavigationProperties(navigation);
        type.setStreamProperties(streams);
        type.setComplexProperties(complex);
        type.setCollectionProperties(collections);
        type.setPersistentProperties(persistent);
        DataInternal.setStructuralPropertyIDs(type);
    }

    private Property readProperty(XmlElement element) {
        final String name = required(element, "Name");
        CsdlIdentifier.check(this, element, "Name", name);
        final DataType type = decimalOrInteger(element, resolveType(element, required(element, "Type")));
        final Property property = type.isStream() ? new StreamProperty() : new StructuralProperty();
        property.setName(name);
        property.setType(type);
        property.setSourceLine(element.getLineNumber());
        property.setNullable(!"false".equals(attr(element, "Nullable")));
        property.setUnicode(!"false".equals(attr(element, "Unicode")));
        property.setMaxLength(facet(element, "MaxLength"));
        property.setPrecision(facet(element, "Precision"));
        property.setScale(facet(element, "Scale"));
        property.setSrid(facet(element, "SRID"));
        if ("true".equals(attr(element, "FixedLength"))) {
            property.setMinLength(property.getMaxLength());
        }
        final String defaultValue = attr(element, "DefaultValue");
        if (defaultValue != null) {
            property.setDefaultValue(parseValue(element, type, defaultValue));
        }
        if ("Fixed".equals(attr(element, "ConcurrencyMode"))) {
            property.setOptimistic(true);
        }
        readAnnotations(element, property.getAnnotations());
        return property;
    }

    private Property readNavigationProperty(XmlElement element) {
        final String name = required(element, "Name");
        CsdlIdentifier.check(this, element, "Name", name);
        final NavigationProperty property;
        final String relationship = attr(element, "Relationship");
        if (relationship != null) {
            final LegacyNavigationProperty legacy = new LegacyNavigationProperty();
            final String fromRole = required(element, "FromRole");
            final String toRole = required(element, "ToRole");
            legacy.setRelationship(qualify(relationship));
            legacy.setFromRole(fromRole);
            legacy.setToRole(toRole);
            final LegacyAssociation association = associations.get(legacy.getRelationship());
            if (association == null) {
                throw errorWithElement(element, "Unknown Relationship=\"" + relationship + "\".");
            }
            final boolean toFirst = toRole.equals(association.getFirstRole());
            if (!toFirst && !toRole.equals(association.getSecondRole())) {
                throw errorWithElement(element, "Unknown ToRole=\"" + toRole + "\" in association " + association.getQualifiedName() + ".");
            }
            final EntityType target = requiredEntityType(element, toFirst ? association.getFirstType() : association.getSecondType());
            final boolean many = toFirst ? association.getFirstMany() : association.getSecondMany();
            final boolean zero = toFirst ? association.getFirstZero() : association.getSecondZero();
            legacy.setType(many ? DataType.listOf(target) : target);
            legacy.setNullable(zero || many);
            if (fromRole.equals(association.getDependentRole())) {
                legacy.setReferentialConstraints(association.getReferentialConstraints());
            }
            property = legacy;
        } else {
            property = new NavigationProperty();
            final String typeName = required(element, "Type");
            final boolean many = typeName.startsWith("Collection(");
            final String itemName = many ? typeName.substring(11, typeName.length() - 1) : typeName;
            final EntityType target = "Edm.EntityType".equals(itemName) ? EntityType.abstractBase : requiredEntityType(element, qualify(itemName));
            property.setType(many ? DataType.listOf(target) : target);
            property.setNullable(!"false".equals(attr(element, "Nullable")));
            property.setPartnerPath(attr(element, "Partner"));
            property.setContainsTarget("true".equals(attr(element, "ContainsTarget")));
            final StringMap constraints = new StringMap();
            for (final XmlElement c : element.elementsNamed("ReferentialConstraint")) {
                constraints.set(required(c, "Property"), required(c, "ReferencedProperty"));
            }
            if (constraints.size() != 0) {
                property.setReferentialConstraints(constraints);
            }
        }
        property.setName(name);
        property.setSourceLine(element.getLineNumber());
        readAnnotations(element, property.getAnnotations());
        return property;
    }

    private EntityType requiredEntityType(XmlElement element, String qualified) {
        final EntityType type = doc.getEntityTypes().get(qualified);
        if (type == null) {
            throw errorWithElement(element, "Unknown entity type \"" + qualified + "\".");
        }
        return type;
    }

    //
    // Function imports and entity containers
    //

    private DataMethod readMethod(XmlElement element, String name, String qualified, boolean isFunction) {
        final DataMethod method = new DataMethod();
        method.setLocalName(name);
        method.setQualifiedName(qualified);
        method.setResourcePath(name);
        method.setSourceLine(element.getLineNumber());
        method.setFunction(isFunction);
        method.setAction(!isFunction);
        final ParameterList parameters = new ParameterList();
        for (final XmlElement p : element.elementsNamed("Parameter")) {
            final Parameter parameter = new Parameter();
            parameter.setName(required(p, "Name"));
            parameter.setType(decimalOrInteger(p, resolveType(p, required(p, "Type"))));
            parameter.setNullable(!"false".equals(attr(p, "Nullable")));
            parameter.setMaxLength(facet(p, "MaxLength"));
            parameter.setPrecision(facet(p, "Precision"));
            parameter.setScale(facet(p, "Scale"));
            final String mode = attr(p, "Mode");
            parameter.setMode("Out".equals(mode) ? Parameter.MODE_OUT : "InOut".equals(mode) ? Parameter.MODE_IN_OUT : Parameter.MODE_IN);
            readAnnotations(p, parameter.getAnnotations());
            parameters.add(parameter);
        }
        method.setParameters(parameters);
        readAnnotations(element, method.getAnnotations());
        createDataMethodMetrics(method);
        return method;
    }

    private void defineContainers(XmlElement element) {
        final DataSchema schema = schemaOf(element);
        final XmlElementList containers = element.elementsNamed("EntityContainer");
        for (final XmlElement child : containers) {
            final String name = required(child, "Name");
            EntityContainer container = doc.getEntityContainers().get(schema.getNamespace() + "." + name);
            if (container == null) {
                container = new EntityContainer();
                container.setLocalName(name);
                container.setQualifiedName(schema.getNamespace() + "." + name);
                container.setSourceLine(child.getLineNumber());
                final String isDefault = child.getAttribute("IsDefaultEntityContainer");
                container.setDefault(versionCode >= 400 || "true".equals(isDefault)
                        || (isDefault == null && doc.getDefaultContainer() == null && containers.length() == 1));
                doc.getEntityContainers().set(container.getQualifiedName(), container);
                schema.getEntityContainers().set(container.getQualifiedName(), container);
                if (container.isDefault() && doc.getDefaultContainer() == null) {
                    doc.setDefaultContainer(container);
                    if (doc.getMainSchema() == null) {
                        doc.setMainSchema(schema);
                    }
                }
            }
            for (final XmlElement setElement : child.getElements()) {
                final String kind = setElement.getLocalName();
                if ("EntitySet".equals(kind) || "Singleton".equals(kind)) {
                    readEntitySet(setElement, container, schema, "Singleton".equals(kind));
                } else if ("FunctionImport".equals(kind) && versionCode < 400) {
                    readMethodImport(setElement, container, schema);
                } else if (!"AssociationSet".equals(kind) && !"Annotation".equals(kind)) {
                    warn(where(setElement) + "Container element " + setElement.getName() + " is not kept.");
                }
            }
            for (final XmlElement setElement : child.elementsNamed("AssociationSet")) {
                readAssociationSet(setElement, container);
            }
            for (final XmlElement setElement : child.getElements()) {
                if ("EntitySet".equals(setElement.getLocalName()) || "Singleton".equals(setElement.getLocalName())) {
                    final EntitySet set = container.getEntitySets().has(required(setElement, "Name"))
                            ? container.getEntitySets().get(required(setElement, "Name"))
                            : container.getSingletons().get(required(setElement, "Name"));
                    for (final XmlElement binding : setElement.elementsNamed("NavigationPropertyBinding")) {
                        final String target = required(binding, "Target");
                        EntitySet targetSet = container.getEntitySets().get(target);
                        if (targetSet == null) {
                            targetSet = container.getSingletons().get(target);
                        }
                        if (targetSet == null) {
                            throw errorWithElement(binding, "Unknown navigation binding Target=\"" + target + "\".");
                        }
                        set.getPathBindings().set(required(binding, "Path"), targetSet);
                    }
                }
            }
            readAnnotations(child, container.getAnnotations());
        }
    }

    private EntitySet readEntitySet(XmlElement element, EntityContainer container, DataSchema schema, boolean singleton) {
        final String name = required(element, "Name");
        CsdlIdentifier.check(this, element, "Name", name);
        final EntityType type = requiredEntityType(element, qualify(required(element, singleton ? "Type" : "EntityType")));
        final EntitySet set = new EntitySet();
        set.setLocalName(name);
        set.setEntityType(type);
        set.setSingleton(singleton);
        set.setTargetPath(container.getQualifiedName() + "/" + name);
        set.setQualifiedName(set.getTargetPath());
        set.setResourcePath(container.isDefault() ? name : container.getLocalName() + "." + name);
        set.setSourceLine(element.getLineNumber());
        readAnnotations(element, set.getAnnotations());
        createEntitySetMetrics(set);
        if (singleton) {
            if (container.getSingletons().has(name)) {
                throw errorWithElement(element, "Duplicate singleton \"" + name + "\".");
            }
            container.getSingletons().set(name, set);
            doc.getSingletons().set(set.getQualifiedName(), set);
            schema.getSingletons().set(set.getQualifiedName(), set);
            doc.getLookupSingletons().set(set.getResourcePath(), set);
            schema.getLookupSingletons().set(name, set);
        } else {
            if (container.getEntitySets().has(name)) {
                throw errorWithElement(element, "Duplicate entity set \"" + name + "\".");
            }
            container.getEntitySets().set(name, set);
            doc.getEntitySets().set(set.getQualifiedName(), set);
            schema.getEntitySets().set(set.getQualifiedName(), set);
            doc.getLookupSets().set(set.getResourcePath(), set);
            schema.getLookupSets().set(name, set);
            type.setCountSets(type.getCountSets() + 1);
        }
        return set;
    }

    private void readAssociationSet(XmlElement element, EntityContainer container) {
        final String name = required(element, "Name");
        final String associationName = qualify(required(element, "Association"));
        final LegacyAssociation association = associations.get(associationName);
        if (association == null) {
            throw errorWithElement(element, "Unknown Association=\"" + associationName + "\".");
        }
        final XmlElementList ends = element.elementsNamed("End");
        if (ends.length() != 2) {
            throw errorWithElement(element, "AssociationSet " + name + " must have two End elements.");
        }
        final LegacyAssociationSet set = new LegacyAssociationSet();
        set.setLocalName(name);
        set.setQualifiedName(container.getQualifiedName() + "/" + name);
        set.setAssociation(association);
        for (int i = 0; i < 2; i++) {
            final XmlElement end = ends.get(i);
            final String setName = required(end, "EntitySet");
            final EntitySet entitySet = container.getEntitySets().get(setName);
            if (entitySet == null) {
                throw errorWithElement(end, "Unknown EntitySet=\"" + setName + "\".");
            }
            String role = attr(end, "Role");
            if (role == null) {
                role = i == 0 ? association.getFirstRole() : association.getSecondRole();
            }
            if (role.equals(association.getFirstRole())) {
                set.setFirstSet(entitySet);
                set.setFirstRole(role);
            } else if (role.equals(association.getSecondRole())) {
                set.setSecondSet(entitySet);
                set.setSecondRole(role);
            } else {
                throw errorWithElement(end, "Unknown Role=\"" + role + "\" in association " + associationName + ".");
            }
        }
        if ("".equals(set.getFirstRole()) || "".equals(set.getSecondRole())) {
            throw errorWithElement(element, "AssociationSet " + name + " must name both roles of " + associationName + ".");
        }
        doc.getAssociationSets().set(set.getQualifiedName(), set);
        bindAssociationEnd(set.getFirstSet(), set.getSecondSet(), association.getQualifiedName(), set.getFirstRole());
        bindAssociationEnd(set.getSecondSet(), set.getFirstSet(), association.getQualifiedName(), set.getSecondRole());
    }

    private static void bindAssociationEnd(EntitySet from, EntitySet to, String association, String fromRole) {
        for (final Property p : from.getEntityType().getNavigationProperties()) {
            if (p instanceof LegacyNavigationProperty) {
                final LegacyNavigationProperty nav = (LegacyNavigationProperty) p;
                if (nav.getRelationship().equals(association) && nav.getFromRole().equals(fromRole)) {
                    from.getPathBindings().set(nav.getName(), to);
                }
            }
        }
    }

    private void readMethodImport(XmlElement element, EntityContainer container, DataSchema schema) {
        final String name = required(element, "Name");
        final String httpMethod = element.getAttribute("HttpMethod");
        final DataMethod method = readMethod(element, name, container.isDefault() ? name : container.getLocalName() + "." + name,
                httpMethod == null || "GET".equals(httpMethod));
        method.setHttpMethod(httpMethod == null ? "GET" : httpMethod);
        method.setResourcePath(method.getQualifiedName());
        final String returnType = attr(element, "ReturnType");
        if (returnType != null) {
            method.setReturnType(resolveType(element, returnType));
        }
        final String setName = attr(element, "EntitySet");
        if (setName != null) {
            final EntitySet set = container.getEntitySets().get(setName);
            if (set == null) {
                throw errorWithElement(element, "Unknown EntitySet=\"" + setName + "\".");
            }
            method.setEntitySet(set);
        }
        method.setTargetPath(container.getQualifiedName() + "/" + name);
        container.getDataMethods().set(name, method);
        doc.getDataMethods().set(method.getQualifiedName(), method);
        doc.getLookupMethods().set(method.getQualifiedName(), method);
        doc.getLookupMethods().set(method.getTargetPath(), method);
        schema.getDataMethods().set(method.getQualifiedName(), method);
        schema.getLookupMethods().set(name, method);
    }

    //
    // Annotations
    //

    private void readAnnotations(XmlElement element, AnnotationMap into) {
        if (!option(CsdlOption.IGNORE_XML_ANNOTATIONS)) {
            final XmlAttributeList attributes = element.getAttributes();
            for (int i = 0; i < attributes.length(); i++) {
                final XmlAttribute a = attributes.get(i);
                final String ns = a.getNamespaceURI();
                if (ns == null || !a.hasPrefix() || "xmlns".equals(a.getPrefix()) || "xml".equals(a.getPrefix()) || METADATA_NS.equals(ns)) {
                    continue;
                }
                final Annotation annotation = new Annotation();
                annotation.setTerm(xmlTerm(a.getName()));
                annotation.setExplicitValue(StringValue.of(a.getValue()));
                annotation.setSourceFile(sourceFile);
                annotation.setSourceLine(element.getLineNumber());
                into.set(a.getName(), annotation);
            }
        }
        if (!option(CsdlOption.IGNORE_EDM_ANNOTATIONS)) {
            for (final XmlElement child : element.elementsNamed("Annotation")) {
                readAnnotation(child, into);
            }
        }
    }

    private AnnotationTerm xmlTerm(String attributeName) {
        AnnotationTerm term = xmlTerms.get(attributeName);
        if (term == null) {
            term = new AnnotationTerm();
            term.setLocalName(attributeName);
            term.setQualifiedName(attributeName);
            term.setXmlAttribute(attributeName);
            term.setType(BasicType.STRING);
            term.setNullable(true);
            term.setInferred(true);
            xmlTerms.put(attributeName, term);
        }
        return term;
    }

    private void readAnnotation(XmlElement element, AnnotationMap into) {
        final String termName = qualify(required(element, "Term"));
        DataValue value = null;
        DataType valueType = BasicType.BOOLEAN;
        final String[] kinds = {"String", "Bool", "Int", "Decimal", "Float", "EnumMember", "Path", "PropertyPath", "NavigationPropertyPath"};
        String kind = null;
        for (final String k : kinds) {
            final String text = attr(element, k);
            if (text == null) {
                final XmlElement child = element.getElement(k);
                if (child != null) {
                    kind = k;
                    value = constant(element, k, child.getText());
                    break;
                }
            } else {
                kind = k;
                value = constant(element, k, text);
                break;
            }
        }
        if (value != null) {
            valueType = value.getDataType();
        } else if (kind == null && element.getElements().length() == 0) {
            value = BooleanValue.of(true);
        }
        AnnotationTerm term = doc.getAnnotationTerms().get(termName);
        if (term == null) {
            if (option(CsdlOption.IGNORE_UNDEFINED_TERMS)) {
                return;
            }
            if (option(CsdlOption.WARN_ABOUT_UNDEFINED_TERMS)) {
                warn(where(element) + "Undefined annotation term " + termName + ".");
            }
            term = new AnnotationTerm();
            term.setLocalName(afterLastDot(termName));
            term.setQualifiedName(termName);
            term.setType(valueType);
            term.setNullable(true);
            term.setInferred(true);
            doc.getAnnotationTerms().set(termName, term);
        }
        if (value == null && kind == null && element.getElements().length() != 0) {
            warn(where(element) + "Annotation " + termName + " has an expression this parser does not keep.");
        }
        final Annotation annotation = new Annotation();
        annotation.setTerm(term);
        annotation.setExplicitValue(value);
        annotation.setSourceFile(sourceFile);
        annotation.setSourceLine(element.getLineNumber());
        final String qualifier = attr(element, "Qualifier");
        annotation.setQualifier(qualifier);
        into.set(qualifier == null ? termName : termName + "#" + qualifier, annotation);
    }

    private DataValue constant(XmlElement element, String kind, String text) {
        switch (kind) {
            case "String":
            case "EnumMember":
            case "Path":
            case "PropertyPath":
            case "NavigationPropertyPath":
                return StringValue.of(text);
            case "Bool":
                return BooleanValue.of("true".equals(text.trim()));
            case "Int":
                final long number = parseLong(element, kind, text);
                return number == (int) number ? IntValue.of((int) number) : LongValue.of(number);
            default:
                try {
                    return "Decimal".equals(kind) ? DecimalValue.of(new BigDecimal(text.trim())) : DoubleValue.of(Double.parseDouble(text.trim()));
                } catch (NumberFormatException e) {
                    throw errorWithElement(element, "Invalid " + kind + "=\"" + text + "\".");
                }
        }
    }

    //
    // Finishing touches: lookups by type, partners, synthesized target sets.
    //

    private void finish() {
        for (final EntitySet set : doc.getEntitySets().values()) {
            final EntityType type = set.getEntityType();
            if (type.getCountSets() == 1) {
                doc.getLookupSets().set(type.getQualifiedName(), set);
                doc.getDataSchemas().getRequired(beforeLastDot(set.getTargetPath().substring(0, set.getTargetPath().indexOf('/'))))
                        .getLookupSets().set(type.getLocalName(), set);
            }
        }
        for (final LegacyAssociation association : associations.values()) {
            setPartners(association);
        }
        if (doc.getMainSchema() == null && doc.getTopSchemas().length() != 0) {
            doc.setMainSchema(doc.getTopSchemas().get(doc.getTopSchemas().length() - 1));
        }
        if (option(CsdlOption.SYNTHESIZE_TARGET_SETS)) {
            CsdlContainment.addTargetSets(doc);
        }
        doc.applyAnnotations();
    }

    private void setPartners(LegacyAssociation association) {
        final LegacyNavigationProperty onFirst = legacyNavigation(association, association.getFirstType(), association.getFirstRole());
        final LegacyNavigationProperty onSecond = legacyNavigation(association, association.getSecondType(), association.getSecondRole());
        if (onFirst != null && onSecond != null) {
            onFirst.setPartnerPath(onSecond.getName());
            onSecond.setPartnerPath(onFirst.getName());
            association.setFirstPartner(onFirst.getName());
            association.setSecondPartner(onSecond.getName());
        }
    }

    private LegacyNavigationProperty legacyNavigation(LegacyAssociation association, String typeName, String fromRole) {
        final EntityType type = doc.getEntityTypes().get(typeName);
        if (type == null) {
            return null;
        }
        for (final Property p : type.getNavigationProperties()) {
            if (p instanceof LegacyNavigationProperty) {
                final LegacyNavigationProperty nav = (LegacyNavigationProperty) p;
                if (nav.getRelationship().equals(association.getQualifiedName()) && nav.getFromRole().equals(fromRole)) {
                    return nav;
                }
            }
        }
        return null;
    }

    //
    // Types, names, values and facets
    //

    private DataType resolveType(XmlElement element, String name) {
        if (name.startsWith("Collection(") && name.endsWith(")")) {
            return DataType.listOf(resolveType(element, name.substring(11, name.length() - 1)));
        }
        final DataType builtin = edmType(name);
        if (builtin != null) {
            return builtin;
        }
        final String qualified = qualify(name);
        DataType type = doc.getComplexTypes().get(qualified);
        if (type == null) {
            type = doc.getEntityTypes().get(qualified);
        }
        if (type == null) {
            // Because this stub drops EnumType and TypeDefinition elements when it declares
            // schemas, the enum and simple types found here come only from getIncludeSchemas or
            // fetched references. The document's own definitions are never among them, unlike in
            // the SDK's parser.
            type = doc.getEnumTypes().get(qualified);
        }
        if (type == null) {
            type = doc.getSimpleTypes().get(qualified);
        }
        if (type == null) {
            throw errorWithElement(element, "Unknown type \"" + name + "\".");
        }
        return type;
    }

    private DataType edmType(String name) {
        if (!name.startsWith("Edm.")) {
            return null;
        }
        switch (name.substring(4)) {
            case "String": return BasicType.STRING;
            case "Binary": return BasicType.BINARY;
            case "Boolean": return BasicType.BOOLEAN;
            case "Byte": return BasicType.UNSIGNED_BYTE;
            case "SByte": return BasicType.BYTE;
            case "Int16": return BasicType.SHORT;
            case "Int32": return BasicType.INT;
            case "Int64": return BasicType.LONG;
            case "Decimal": return BasicType.DECIMAL;
            case "Single": return BasicType.FLOAT;
            case "Double": return BasicType.DOUBLE;
            case "Guid": return BasicType.GUID_VALUE;
            case "Date": return BasicType.LOCAL_DATE;
            case "DateTime": return BasicType.LOCAL_DATE_TIME;
            case "DateTimeOffset": return BasicType.GLOBAL_DATE_TIME;
            case "Time": return BasicType.LOCAL_TIME;
            case "TimeOfDay": return BasicType.LOCAL_TIME;
            case "Duration": return BasicType.DAY_TIME_DURATION;
            case "Stream": return DataType.forCode(DataType.BYTE_STREAM);
            case "Geography": return BasicType.GEOGRAPHY_VALUE;
            case "GeographyPoint": return BasicType.GEOGRAPHY_POINT;
            case "GeographyMultiPoint": return BasicType.GEOGRAPHY_MULTI_POINT;
            case "GeographyLineString": return BasicType.GEOGRAPHY_LINE_STRING;
            case "GeographyMultiLineString": return BasicType.GEOGRAPHY_MULTI_LINE_STRING;
            case "GeographyPolygon": return BasicType.GEOGRAPHY_POLYGON;
            case "GeographyMultiPolygon": return BasicType.GEOGRAPHY_MULTI_POLYGON;
            case "GeographyCollection": return BasicType.GEOGRAPHY_COLLECTION;
            case "Geometry": return BasicType.GEOMETRY_VALUE;
            case "GeometryPoint": return BasicType.GEOMETRY_POINT;
            case "GeometryMultiPoint": return BasicType.GEOMETRY_MULTI_POINT;
            case "GeometryLineString": return BasicType.GEOMETRY_LINE_STRING;
            case "GeometryMultiLineString": return BasicType.GEOMETRY_MULTI_LINE_STRING;
            case "GeometryPolygon": return BasicType.GEOMETRY_POLYGON;
            case "GeometryMultiPolygon": return BasicType.GEOMETRY_MULTI_POLYGON;
            case "GeometryCollection": return BasicType.GEOMETRY_COLLECTION;
            case "PrimitiveType": return DataType.forCode(DataType.EDM_PRIMITIVE);
            case "Untyped": return DataType.forCode(DataType.EDM_UNTYPED);
            case "EntityType": return EntityType.abstractBase;
            case "ComplexType": return ComplexType.abstractBase;
            case "AnnotationPath": return DataType.forCode(DataType.ANNOTATION_PATH);
            case "PropertyPath": return DataType.forCode(DataType.PROPERTY_PATH);
            case "NavigationPropertyPath": return DataType.forCode(DataType.NAVIGATION_PATH);
            case "AnyPropertyPath": return DataType.forCode(DataType.PROPERTY_PATH);
            case "ModelElementPath": return DataType.forCode(DataType.PATH);
            default: return null;
        }
    }

    /**
     * Edm.Decimal with scale 0, or with no Scale (unless DEFAULT_VARIABLE_SCALE is set), holds
     * integers: its values are IntegerValue, as the converters and the proxies read them.
     */
    private DataType decimalOrInteger(XmlElement element, DataType type) {
        if (type.getCode() != DataType.DECIMAL) {
            return type;
        }
        final String scale = attr(element, "Scale");
        final boolean zero = scale == null ? !option(CsdlOption.DEFAULT_VARIABLE_SCALE) : "0".equals(scale.trim());
        return zero ? BasicType.INTEGER : type;
    }

    /** Replace a leading schema alias (e.g. "Self." or "Core.") with its namespace. */
    private String qualify(String name) {
        final int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return name;
        }
        final String namespace = aliases.get(name.substring(0, dot));
        return namespace == null ? name : namespace + name.substring(dot);
    }

    private DataValue parseValue(XmlElement element, DataType type, String text) {
        try {
            switch (type.getCode()) {
                case DataType.STRING: return StringValue.of(text);
                case DataType.BOOLEAN: return BooleanValue.of("true".equals(text.trim()));
                case DataType.BYTE: return ByteValue.of(Byte.parseByte(text.trim()));
                case DataType.SHORT: return ShortValue.of(Short.parseShort(text.trim()));
                case DataType.INT: return IntValue.of(Integer.parseInt(text.trim()));
                case DataType.UNSIGNED_BYTE: return UnsignedByte.of(Integer.parseInt(text.trim()));
                case DataType.LONG: return LongValue.of(Long.parseLong(text.trim()));
                case DataType.INTEGER: return IntegerValue.of(new BigInteger(text.trim()));
                case DataType.DECIMAL: return DecimalValue.of(new BigDecimal(text.trim()));
                case DataType.FLOAT: return FloatValue.of(Float.parseFloat(text.trim()));
                case DataType.DOUBLE: return DoubleValue.of(Double.parseDouble(text.trim()));
                default:
                    warn(where(element) + "Default value \"" + text + "\" of type " + type.getName() + " is not kept.");
                    return null;
            }
        } catch (NumberFormatException e) {
            throw errorWithElement(element, "Invalid value \"" + text + "\" for type " + type.getName() + ".");
        }
    }

    private long parseLong(XmlElement element, String attribute, String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            throw errorWithElement(element, "Invalid " + attribute + "=\"" + text + "\".");
        }
    }

    /** A numeric facet; absent, "max" and "variable" give 0 (unspecified). */
    private int facet(XmlElement element, String name) {
        final String text = attr(element, name);
        if (text == null || text.equalsIgnoreCase("max") || text.equalsIgnoreCase("variable") || text.equalsIgnoreCase("floating")) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            final String message = where(element) + "Invalid " + name + "=\"" + text + "\".";
            if (option(CsdlOption.STRICT_FACET_WARNINGS)) {
                throw errorWithElement(element, "Invalid " + name + "=\"" + text + "\".");
            }
            if (!option(CsdlOption.DISABLE_FACET_WARNINGS)) {
                warn(message);
            }
            return 0;
        }
    }

    /** An unprefixed (CSDL) attribute, or null. */
    private static String attr(XmlElement element, String name) {
        final XmlAttributeList attributes = element.getAttributes();
        for (int i = 0; i < attributes.length(); i++) {
            final XmlAttribute a = attributes.get(i);
            if (name.equals(a.getName())) {
                return a.getValue();
            }
        }
        return null;
    }

    private String required(XmlElement element, String name) {
        final String value = attr(element, name);
        if (value == null) {
            throw errorWithElement(element, "Missing required attribute " + name + " in element " + element.getName() + ".");
        }
        return value;
    }

    private String where(XmlElement element) {
        return prefix(sourceFile) + (element.getLineNumber() == 0 ? "" : "line " + element.getLineNumber() + ": ");
    }

    private String prefix(String file) {
        if (file == null || file.length() == 0) {
            return "";
        }
        final String shown = option(CsdlOption.LOG_WITH_UNQUALIFIED_FILE_NAMES) ? file.substring(file.lastIndexOf('/') + 1) : file;
        return shown + ": ";
    }

    private static String beforeLastDot(String name) {
        final int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(0, dot);
    }

    private static String afterLastDot(String name) {
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static List<XmlElement> toList(XmlElementList list) {
        final List<XmlElement> result = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            result.add(list.get(i));
        }
        return result;
    }
}
