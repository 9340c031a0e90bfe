/*
 * Converts OData values to Atom XML documents and parses Atom XML back into OData values.
 * Formatting starts at entryDocument, feedDocument, formatDocument, formatCall or formatLink,
 * which build a root element and hand off to fromDataValue. fromDataValue switches on the value's
 * type code and recurses through fromEntityValue, fromComplexValue and the list formatters;
 * expandChildren writes navigation links with inline entries or references. Parsing runs the other
 * way, from toDataValue through toEntityValue, toComplexValue and the list parsers, with
 * toEntityValue pushing and popping the expected entity set on the DataContext around each
 * navigation link. The context's version code (400 and above meaning OData 4) and its bind option
 * bits control namespaces, attribute forms, which properties are written and whether links are
 * generated.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.BasicType;
import com.sap.cloud.mobile.odata.BinaryValue;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.ByteValue;
import com.sap.cloud.mobile.odata.ChangedLink;
import com.sap.cloud.mobile.odata.ChangedLinkList;
import com.sap.cloud.mobile.odata.CharValue;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.ComplexValue;
import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.CustomPath;
import com.sap.cloud.mobile.odata.CustomPathList;
import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.DataEquality;
import com.sap.cloud.mobile.odata.DataInternal;
import com.sap.cloud.mobile.odata.DataMethodCall;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.DataValueMap;
import com.sap.cloud.mobile.odata.DataVersion;
import com.sap.cloud.mobile.odata.DayTimeDuration;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.DoubleValue;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.EnumValue;
import com.sap.cloud.mobile.odata.ErrorResponse;
import com.sap.cloud.mobile.odata.ErrorResponseList;
import com.sap.cloud.mobile.odata.ExpectedItem;
import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.GuidValue;
import com.sap.cloud.mobile.odata.IntValue;
import com.sap.cloud.mobile.odata.IntegerValue;
import com.sap.cloud.mobile.odata.LocalDate;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.LongValue;
import com.sap.cloud.mobile.odata.Parameter;
import com.sap.cloud.mobile.odata.ParameterList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.QueryFormatter;
import com.sap.cloud.mobile.odata.QueryParser;
import com.sap.cloud.mobile.odata.ShortValue;
import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.StructureBase;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.UnsignedShort;
import com.sap.cloud.mobile.odata.YearMonthDuration;
import com.sap.cloud.mobile.odata.core.Base64Binary;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.DoubleConstant;
import com.sap.cloud.mobile.odata.core.FloatConstant;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.http.HttpAddress;
import com.sap.cloud.mobile.odata.xml.XmlAttributeList;
import com.sap.cloud.mobile.odata.xml.XmlDocument;
import com.sap.cloud.mobile.odata.xml.XmlDuration;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import com.sap.cloud.mobile.odata.xml.XmlElementList;
import com.sap.cloud.mobile.odata.xml.XmlNode;
import com.sap.cloud.mobile.odata.xml.XmlNodeList;

/**
 * A converter between OData values and their Atom XML representations.
 */
public abstract class AtomValue {
    // Atom elements
    
    static final String ENTRY = "entry";
    static final String FEED = "feed";
    static final String ID = "id";
    static final String AUTHOR = "author";
    static final String CONTENT = "content";
    static final String TITLE = "title";
    static final String SUMMARY = "summary";
    static final String UPDATED = "updated";

    // Atom attributes
    
    static final String HREF = "href";
    static final String REL = "rel";
    static final String SCHEME = "scheme";
    static final String TERM = "term";
    static final String TYPE = "type";
    static final String SRC = "src";
    static final String NAME = "name";
    
    // Atom Publishing Protocol link rel attributes
    
    static final String EDIT = "edit";
    static final String EDIT_MEDIA = "edit-media";
    static final String SELF = "self";
    static final String NEXT = "next";
    
    /**
     * Attribute names on the m:link and m:deleted-link elements that fromEntityList writes for
     * changed links in a delta feed.
     */
    static final String SOURCE = "source";
    static final String TARGET = "target";
    
    // OData Delta
    
    static final String DELETED_ENTRY = "deleted-entry";
    static final String DELETED_LINK = "deleted-link";
    static final String DELTA = "delta";
    static final String REASON = "reason";
    static final String RELATIONSHIP = "relationship";
    
    // OData Data Services
    
    static final String M_COUNT = "m:count";
    static final String M_DELETED_LINK = "m:deleted-link";
    static final String M_ELEMENT = "m:element";
    static final String M_INLINE = "m:inline";
    static final String M_REF = "m:ref";
    static final String M_TYPE = "m:type";
    static final String PROPERTIES = "properties";
    
    // OData Data Services v4
    
    static final String COUNT = "count";
    static final String INLINE = "inline";
    
    // OData Metadata
    
    static final String CONTEXT = "context";
    static final String ETAG = "etag";
    static final String LINK = "link";
    static final String M_CONTEXT = "m:context";
    static final String M_ETAG = "m:etag";
    static final String M_LINK = "m:link";
    static final String M_NULL = "m:null";
    
    // References and tombstones
    
    static final String D_URI = "d:uri";
    static final String T_DELETED_ENTRY = "t:deleted-entry";
    static final String REF = "ref";
    
    // MIME Types
    
    static final String ATOM_ENTRY = "application/atom+xml;type=entry";
    static final String ATOM_FEED = "application/atom+xml;type=feed";
    
    // Namespaces
    
    static final String NS_DELTA = "http://docs.oasis-open.org/odata/ns/delta";

    /**
     * Each prefix except the scheme ends in '/', so appending a property's encoded name gives the
     * rel of a link, and parsing strips the same prefix to recover the property name; the scheme
     * is matched whole against a category's scheme attribute.
     */
    static final String V3_EDIT_MEDIA = "http://schemas.microsoft.com/ado/2007/08/dataservices/edit-media/";
    static final String V3_MEDIARESOURCE = "http://schemas.microsoft.com/ado/2007/08/dataservices/mediaresource/";
    static final String V3_RELATED = "http://schemas.microsoft.com/ado/2007/08/dataservices/related/";
    static final String V3_SCHEME  = "http://schemas.microsoft.com/ado/2007/08/dataservices/scheme";

    /**
     * Version 4 counterparts of the prefixes above; every method chooses between the two sets by
     * comparing the context version code with 400.
     */
    static final String V4_EDIT_MEDIA = "http://docs.oasis-open.org/odata/ns/edit-media/";
    static final String V4_MEDIARESOURCE = "http://docs.oasis-open.org/odata/ns/mediaresource/";
    static final String V4_RELATED = "http://docs.oasis-open.org/odata/ns/related/";
    static final String V4_SCHEME = "http://docs.oasis-open.org/odata/ns/scheme";
    
    // Placeholder href for entities without a key
    
    static final String NO_KEY_HREF  = "https://tools.ietf.org/html/rfc4287#section-4.2.7.1";

    // Implementation
    
    private static ComplexType actualComplexType(XmlElement element, ComplexType type, DataContext context) {
        // Returns the given type unchanged when the element has no type attribute. With metadata
        // the name is resolved through the context and any lookup failure is rethrown as an
        // AtomException; without metadata the name is resolved relative to the given type, and the
        // given type is kept if nothing matches.
        String link = actualTypeName(element, TYPE);
        if (link != null) {
            if (context.hasMetadata()) {
                try {
                    type = context.getComplexType(link);
                } catch (RuntimeException e) {
                    throw AtomException.withCause(e);
                }
            } else {
                // Without metadata, look up the named type relative to the given type.
                ComplexType dataType = DataContext.findActualComplex(type, link);
                if (dataType != null) {
                    type = (ComplexType) NullableObject.getValue(dataType);
                }
            }
        }
        return type;
    }
    
    /**
     * Same resolution as actualComplexType but driven by the term attribute of an entry's category
     * element; toEntityValue calls it only after finding a category whose scheme matches the
     * version.
     */
    private static EntityType actualEntityType(XmlElement element, EntityType type, DataContext context) {
        String link = actualTypeName(element, TERM);
        if (link != null) {
            if (context.hasMetadata()) {
                try {
                    type = context.getEntityType(link);
                } catch (RuntimeException e) {
                    throw AtomException.withCause(e);
                }
            } else {
                // Without metadata, look up the named type relative to the given type.
                EntityType dataType = DataContext.findActualEntity(type, link);
                if (dataType != null) {
                    type = (EntityType) NullableObject.getValue(dataType);
                }
            }
        }
        return type;
    }
    
    /**
    * Attributes 'type' and 'term' may contain a value of the form "prefix#name".
    * The part up to and including '#' is removed.
    */
    private static String actualTypeName(XmlElement element, String attrName) {
        // Returns null when the attribute is absent. Only the first '#' is used, so "p#NS.Order"
        // yields "NS.Order" and "a#b#c" yields "b#c"; text without '#' is returned as it is.
        String link = element.getAttribute(attrName);
        if (link != null) {
            int hash = StringFunction.indexOf(link, "#");
            if (hash != -1) {
                link = StringFunction.substring(link, hash + 1);
            }
            return link;
        } else {
            return null;
        }
    }
    
    // Called by expandChildren, fromBasicList, fromComplexList, fromEntityList.
    private static void addCountAndLinks(XmlElement feed, Long count, String readLink, String nextLink) {
        // Each part is added only when present, always in the order count, self link, next link. A
        // count of 42 produces an m:count element with text "42"; a null count writes nothing.
        if (count != null) {
            long countVal = NullableLong.getValue(count);
            feed.addElement(XmlElement.withName(M_COUNT).addText(LongFunction.toString(countVal)));
        }
        if (readLink != null) {
            feed.addElement(XmlElement.withName(LINK)
                .addAttribute(REL, SELF)
                .addAttribute(HREF, readLink));
        }
        if (nextLink != null) {
            feed.addElement(XmlElement.withName(LINK)
                .addAttribute(REL, NEXT)
                .addAttribute(HREF, nextLink));
        }
    }
    
    /**
     * Does nothing unless the old or the new structure has dynamic properties. Every entry of the
     * new value's dynamic map becomes a "d:"-prefixed element, except that in update mode an entry
     * equal to the old value is skipped. Example: old {a:1, b:2}, new {a:1}, update true: b is set
     * to null in the map, a is skipped as unchanged, and b is written with m:null="true".
     */
    static void addDynamicProperties(XmlElement properties, StructureBase oldValue,
        StructureBase newValue, boolean update, DataContext context) {
        if ((oldValue != null && ((StructureBase) NullableObject.getValue(oldValue)).hasDynamicProperties()) ||
            newValue.hasDynamicProperties()) {
            // Format any dynamic properties.
            DataValueMap dmap = newValue.getDynamicProperties();
            // Removed names are found only in update mode with an old value; each name present in
            // the old map but missing from the new one is written into the map returned by
            // newValue.getDynamicProperties() as an explicit null.
            if (oldValue != null && ((StructureBase) NullableObject.getValue(oldValue)).hasDynamicProperties() && update) {
                // Check properties that were removed.
                StringList names = oldValue.getDynamicProperties().keys();
                int n = names.length();
                for (int i = 0; i < n; ++i) {
                    String name = names.get(i);
                    if (!dmap.has(name)) {
                        // Add an explicit null for each removed property.
                        dmap.set(name, null);
                    }
                }
            }
            DataValueMap.EntryList entries = dmap.entries();
            int n = entries.length();
            for (int i = 0; i < n; ++i) {
                DataValueMap.Entry entry = entries.get(i);
                String name = entry.getKey();
                DataValue value = entry.getValue();
                // Changed values are passed to prepareToPatch together with the old value before
                // being written, matching how fromEntityValue handles changed declared properties.
                if (update && oldValue != null) {
                    DataValue oldEntryValue = oldValue.getDynamicProperties().get(name);
                    if (DataEquality.singleton.equal(value, oldEntryValue)) {
                        continue;
                    } else {
                        context.prepareToPatch(value, oldEntryValue);
                    }
                }
                XmlElement entryElement = XmlElement.withName(CharBuffer.join2("d:", name));
                fromDataValue(entryElement, value, context);
                properties.addElement(entryElement);
            }
        }
    }
    
    /**
     * Returns the value untouched when DataInternal.checkETag accepts it and otherwise throws an
     * AtomException naming the rejected string; toEntityValue routes entry, media and stream
     * entity tags through it.
     */
    private static String checkEntityTag(String value) {
        if (!DataInternal.checkETag(value)) {
            throw AtomException.withMessage(CharBuffer.join2("Invalid ETag string: ", value));
        }
        return value;
    }

    /**
     * Fixes create to true and update to false, so expandChildren writes new items inline and, in
     * version 4, collects existing items as m:ref children of the inline feed.
     */
    private static void deepCreate(XmlElement properties, Property property, DataValue value, DataContext context,
        EntityValue entity) {
        expandChildren(properties, property, value, context, entity, true, false);
    }

    /**
     * Fixes update to true, so expandChildren writes references to a separate version 4 link and
     * warns about and skips items that are not references.
     */
    private static void deepUpdate(XmlElement properties, Property property, DataValue value, DataContext context,
        EntityValue entity) {
        expandChildren(properties, property, value, context, entity, false, true);
    }
    
    // Formatting
    
    /**
    * Formats an entity as XML document.
    * @param value the entity for which to create document
    * @param context determines the version of OData to use.
    * @return the new document
    */
    public static XmlDocument entryDocument(EntityValue value, DataContext context) {
        // The root gets the Atom default namespace plus the data and metadata namespaces for the
        // context's version before the entity is written into it.
        XmlElement entry = rootElement(ENTRY, context);
        fromEntityValue(entry, value, context);
        return newDocument(entry);
    }
    
    /**
     * Used by toDataValue for enum-typed elements; an unknown member name throws an AtomException
     * that names both the enum type and the text that was read.
     */
    private static EnumValue enumValue(EnumType type, String name) {
        EnumValue value = type.findMember(name);
        if (value == null) {
            throw AtomException.withMessage(
                CharBuffer.join4("Undefined enum member: ", type.getName(), ", ", name));
        }
        return value;
    }
    
    /**
    * Parses an Atom XML error response.
    * @param element an XML element describing the error
    * @param context determines the version of OData to use.
    * @return the parsed error response
    */
    public static ErrorResponse errorResponse(XmlElement element, DataContext context) {
        // Missing code or message give an empty string, while a missing target gives null. The
        // language comes from the lang attribute of the message element, or null when there is no
        // message. Each detail child is parsed by this same method, so nested details become
        // nested ErrorResponse objects, and an innererror element is kept only as its string form.
        ErrorResponse result = new ErrorResponse();
        XmlElement code = element.getElement("code");
        XmlElement message = element.getElement("message");
        XmlElement target = element.getElement("target");
        XmlElement details = element.getElement("details");
        result.setCode((code == null) ? "" : ((XmlElement) NullableObject.getValue(code)).getText());
        result.setMessage((message != null) ? ((XmlElement) NullableObject.getValue(message)).getText() : "");
        result.setLanguage((message == null) ? null
            : ((XmlElement) NullableObject.getValue(message)).getAttribute("lang"));
        result.setTarget((target != null) ? ((XmlElement) NullableObject.getValue(target)).getText() : null);
        if (details != null) {
            result.setDetails(new ErrorResponseList());
            XmlElementList elements = details.elementsNamed("detail");
            int n = elements.length();
            for (int i = 0; i < n; ++i) {
                XmlElement elem = elements.get(i);
                result.getDetails().add(errorResponse(elem, context));
            }
        }
        XmlElement innerError = element.getElement("innererror");
        if (innerError != null) {
            result.setInnerDetails(ObjectFunction.toString(innerError));
        }
        return result;
    }
    
    /**
     * Plain link mode: with both flags false, expandChildren treats every item as inline and
     * writes an empty m:inline for a null value.
     */
    private static void expandChildren(XmlElement properties, Property property,
        DataValue value, DataContext context, EntityValue entity) {
        expandChildren(properties, property, value, context, entity, false, false);
    }
    
    private static void expandChildren(XmlElement properties, Property property,
        DataValue value, DataContext context, EntityValue entity, boolean create) {
        expandChildren(properties, property, value, context, entity, create, false);
    }
    
    /**
     * createLink is true only when neither create nor update is requested, as in the call from
     * fromEntityValue under bind option bit 8. Three shapes are handled: a null value, a
     * collection, and a single entity. Each one appends link elements to the given parent, which
     * is the entry element in every caller shown here.
     */
    private static void expandChildren(XmlElement properties, Property property,
        DataValue value, DataContext context, EntityValue entity, boolean create, boolean update) {
        boolean createLink = (!create && !update);
        Ignore.valueOf_any(entity);
        int version = context.getVersionCode();
        // True if OData major version >= 4.
        boolean v4 = (version >= 400);
        String href;
        // A null navigation value is written only in link mode, as an entry-typed link that holds
        // an empty m:inline and is titled with the property type's name; in create or update mode
        // nothing is written.
        if (value == null) {
            if (createLink) {
                // The href is the owner's canonical URL followed by "/" and the encoded property
                // name: if formatCanonicalURL gives "Customers(1)" and the property is "Orders",
                // the href is "Customers(1)/Orders". Without a key or entity set, NO_KEY_HREF is
                // used instead.
                if (entity.hasKey() && entity.getEntitySet() != EntitySet.undefined) {
                    href = CharBuffer.join3(QueryFormatter.formatCanonicalURL(entity, context),
                        "/", property.getEncodedName());
                } else {
                    href = NO_KEY_HREF;
                }
                String relatedMime = (v4 ? V4_RELATED : V3_RELATED);
                properties.addElement(XmlElement.withName(LINK)
                    .addAttribute(REL, CharBuffer.join2(relatedMime, property.getEncodedName()))
                    .addAttribute(HREF, href)
                    .addAttribute(TYPE, ATOM_ENTRY)
                    .addAttribute(TITLE, property.getType().getName())
                    .addElement(XmlElement.withName("m:inline")));
            }
        } else if (property.isCollection()) {
            // A collection is written in up to three passes: a first scan decides what is needed,
            // a second writes inline entries into a feed, and a third writes references for the
            // items that were not inlined.
            EntityValueList items = Any_as_data_EntityValueList.cast(value);
            XmlElement /*@Nullable*/ inline = null;
            XmlElement /*@Nullable*/ refs = null;
            // Determine whether we need an inline feed and/or refs.
            boolean needInline = false;
            boolean needRefs = false;
            int n = items.length();
            for (int i = 0; i < n; ++i) {
                EntityValue item = items.get(i);
                if ((item.isNew() || (item.isLocal() && item.isCreated())) || createLink) { // ??? what about isUpdated, isDeleted
                    needInline = true;
                } else {
                    needRefs = true;
                }
            }
            // The feed link is written when any item is inline, in link mode, or in a version 4
            // deep create that has references, because those references are placed inside the same
            // inline feed.
            if (needInline || createLink || (v4 && create && needRefs)) {
                if (entity.hasKey() && entity.getEntitySet() != EntitySet.undefined) {
                    href = CharBuffer.join3(QueryFormatter.formatCanonicalURL(entity, context),
                        "/", property.getEncodedName());
                } else {
                    href = NO_KEY_HREF;
                }
                String relatedMime = (v4 ? V4_RELATED : V3_RELATED);
                XmlElement link = XmlElement.withName(LINK)
                    .addAttribute(REL, CharBuffer.join2(relatedMime, property.getEncodedName()))
                    .addAttribute(TYPE, ATOM_FEED)
                    .addAttribute(TITLE, property.getType().getItemType().getName())
                    .addAttribute(HREF, href);
                inline = XmlElement.withName(M_INLINE);
                XmlElement feed = XmlElement.withName(FEED);
                // Count, self and next links are copied from the list into the inline feed before
                // any entries, so they precede the entries in the output.
                addCountAndLinks(feed, items.getTotalCount(), items.getReadLink(), items.getNextLink());
                n = items.length();
                for (int i = 0; i < n; ++i) {
                    EntityValue item = items.get(i);
                    if ((item.isNew() || (item.isLocal() && item.isCreated())) || createLink) { // ??? what about isUpdated, isDeleted
                        XmlElement entry = XmlElement.withName(ENTRY);
                        fromEntityValue(entry, item, context);
                        feed.addElement(entry);
                    } else {
                        // In version 4, refs is pointed at this feed so that the third pass
                        // appends m:ref elements inside it rather than writing separate links.
                        if (v4) {
                            refs = feed;
                        }
                    }
                }
                inline.addElement(feed);
                link.addElement(inline);
                properties.addElement(link);
            }
            XmlElement /*@Nullable*/ link = null;
            // A version 4 deep update adds one feed-typed link whose href is the owner's read link
            // plus the property name; the third pass collects existing items into it as m:ref
            // children.
            if (v4 && update) {
                String relatedMime = (v4 ? V4_RELATED : V3_RELATED);
                link = XmlElement.withName(LINK)
                    .addAttribute(REL, CharBuffer.join2(relatedMime, property.getEncodedName()))
                    .addAttribute(HREF, CharBuffer.join3(QueryFormatter.formatReadLink(entity, context),
                        "/", property.getEncodedName()))
                    .addAttribute(TYPE, ATOM_FEED);
                properties.addElement(link);
            }
            // The third pass repeats the inline test from the first pass, so every item lands
            // either in the inline feed or on the reference path, never in both.
            n = items.length();
            for (int i = 0; i < n; ++i) {
                EntityValue item = items.get(i);
                if ((item.isNew() || (item.isLocal() && item.isCreated())) || createLink) {
                    // Handled the same as inline.
                } else {
                    // In update mode, an item that is not a reference, or a deleted item, is
                    // skipped with a warning naming the property and version, and nothing is
                    // written for it.
                    if (update && !item.isReference()) {
                        // Deep update of a collection-valued navigation property with this OData version
                        // is not supported. Report a warning and don't include the illegal item.
                        DebugConsole.warn(CharBuffer.join5(
                            "AtomValue: deep update is not supported for collection-valued navigation property (",
                            property.getQualifiedName(), ") with OData ",
                            DataVersion.asText(version), "."));
                    } else if (update && item.isDeleted()) {
                        // Unbinding an entity from a collection-valued navigation property with an update is
                        // not supported. Report a warning and don't include the illegal item.
                        DebugConsole.warn(CharBuffer.join7("AtomValue: update cannot unbind entity (",
                            item.getEntityType().getName(), ") from collection-valued navigation property (",
                            property.getQualifiedName(), ") with OData ", DataVersion.asText(version), "."));
                    } else {
                        // The entity ID of the referenced item goes into the inline feed when refs
                        // is set, else into the update link, else into a separate entry-typed link
                        // for each item. Example: a version 3 deep create with two existing items
                        // writes two separate link elements.
                        String ref = QueryFormatter.formatEntityID(item, context);
                        if (refs != null) {
                            refs.addElement(XmlElement.withName(M_REF).addText(ref));
                        } else if (link != null) {
                            link.addElement(XmlElement.withName(M_REF).addText(ref));
                        } else {
                            String relatedMime = (v4 ? V4_RELATED : V3_RELATED);
                            properties.addElement(XmlElement.withName(LINK)
                                .addAttribute(REL, CharBuffer.join2(relatedMime, property.getEncodedName()))
                                .addAttribute(HREF, ref)
                                .addAttribute(TYPE, ATOM_ENTRY)
                                .addAttribute(TITLE, property.getType().getItemType().getName()));
                        }
                    }
                }
            }
        } else {
            // Single-valued navigation: one link is built whose rel is the related prefix plus the
            // encoded property name, and it is either given an inline entry or pointed at the
            // referenced entity's ID.
            EntityValue item = Any_as_data_EntityValue.cast(value);
            String relatedMime = (v4 ? V4_RELATED : V3_RELATED);
            XmlElement link = XmlElement.withName(LINK)
                .addAttribute(REL, CharBuffer.join2(relatedMime, property.getEncodedName()));
            // The inline test is the same as for collection items; a qualifying entity is written
            // as a full entry inside m:inline, and the link's href is the owner-relative URL or
            // NO_KEY_HREF.
            if (item.isNew() || (item.isLocal() && item.isCreated()) || createLink) {
                if (entity.hasKey() && entity.getEntitySet() != EntitySet.undefined) {
                    href = CharBuffer.join3(QueryFormatter.formatCanonicalURL(entity, context),
                        "/", property.getEncodedName());
                } else {
                    href = NO_KEY_HREF;
                }
                link.addAttribute(HREF, href);
                XmlElement inline = XmlElement.withName(M_INLINE);
                XmlElement entry = XmlElement.withName(ENTRY);
                fromEntityValue(entry, item, context);
                inline.addElement(entry);
                link.addElement(inline);
            } else {
                // Both update checks return before the link is added to the parent, so a rejected
                // single-valued item leaves no link element at all rather than an empty one.
                if (update && !item.isReference()) {
                    // Deep update of a single-valued navigation property with this OData version
                    // is not supported. Report a warning and don't include the illegal item.
                    DebugConsole.warn(CharBuffer.join5(
                        "AtomValue: deep update is not supported for single-valued navigation property (",
                        property.getQualifiedName(), ") with OData ",
                        DataVersion.asText(version), "."));
                    return;
                }
                if (update && item.isDeleted()) {
                    // Unbinding an entity from a single-valued navigation property with an update is
                    // not supported. Report a warning and don't include the illegal item.
                    DebugConsole.warn(CharBuffer.join7("AtomValue: update cannot unbind entity (",
                        item.getEntityType().getName(), ") from single-valued navigation property (",
                        property.getQualifiedName(), ") with OData ", DataVersion.asText(version), "."));
                    return;
                }
                // Otherwise the link points at the related entity through its formatted entity ID,
                // with no inline content.
                link.addAttribute(HREF, QueryFormatter.formatEntityID(item, context));
            }
            // The type and title attributes are set last, after the href, so both the inline and
            // the reference shapes carry them.
            link.addAttribute(TYPE, ATOM_ENTRY);
            link.addAttribute(TITLE, property.getType().getName());
            properties.addElement(link);
        }
    }
    
    /**
    * Formats an entity list as XML document.
    * @param items the entity list for which to create document
    * @param context determines the version of OData to use.
    * @return the new document
    */
    public static XmlDocument feedDocument(EntityValueList items, DataContext context) {
        // Because the root is named "feed", rootElement also adds the feed's id, title, updated
        // and author header elements, taken from the context's expected entity set.
        XmlElement feed = rootElement(FEED, context);
        fromEntityList(feed, items, context);
        return newDocument(feed);
    }
    
    /**
    * Formats the parameter list for a function or action call.
    * @param call an OData method call
    * @param context determines the version of OData to use.
    * @return the new document
    */
    public static XmlDocument formatCall(DataMethodCall call, DataContext context) {
        // Generate a <parameters> element for the given call.
        XmlElement parameters = XmlElement.withName("parameters")
            .addAttribute("xmlns:d", "http://docs.oasis-open.org/odata/ns/data")
            .addAttribute("xmlns:m", "http://docs.oasis-open.org/odata/ns/metadata");
        // Parameters become child elements named by their plain parameter names, unlike
        // properties, which get a "d:" prefix. The namespaces declared on the parameters element
        // are the version 4 ones whatever the context's version, and each value goes through
        // fromDataValue, so a null parameter gets m:null.
        ParameterList params = call.getParameters();
        int n = params.length();
        for (int i = 0; i < n; ++i) {
            Parameter param = params.get(i);
            XmlElement propertyElem = XmlElement.withName(param.getName());
            fromDataValue(propertyElem, param.getValue(), context);
            parameters.addElement(propertyElem);
        }
        return newDocument(parameters);
    }
    
    /**
    * Formats the given value as an XML document.
    * @param value an OData value
    * @param context determines the version of OData to use.
    * @return the new document
    */
    public static XmlDocument formatDocument(DataValue value, DataContext context) {
        // Entity lists become feeds and single entities become entries. Any other value is written
        // into an m:value element without the Atom default namespace. A context URL is added only
        // from version 4 on, and for lists and entities only when an expected entity set is known.
        int version = context.getVersionCode();
        if (value instanceof EntityValueList) {
            EntityValueList items = (EntityValueList) value;
            XmlDocument doc = feedDocument(items, context);
            XmlElement root = doc.getRootElement();
            EntitySet expectedSet = context.topExpected().getEntitySet();
            // Formatting a context URL for OData v3 is not supported.
            if (expectedSet != EntitySet.undefined && version >= 400) {
                // With context path "Customers", a plain feed gets "$metadata#Customers" and a
                // delta feed gets "$metadata#Customers/$delta".
                String contextLink = CharBuffer.join2("$metadata#", expectedSet.getContextPath());
                contextLink = (items.isDelta()) ? CharBuffer.join2(contextLink, "/$delta") : contextLink;
                root.addAttribute(M_CONTEXT, contextLink);
            }
            return doc;
        } else if (value instanceof EntityValue) {
            XmlDocument doc = entryDocument((EntityValue) value, context);
            XmlElement root = doc.getRootElement();
            EntitySet expectedSet = context.topExpected().getEntitySet();
            // Formatting a context URL for OData v3 is not supported.
            if (expectedSet != EntitySet.undefined && version >= 400) {
                // An entry's context appends "/$entity" to the set path, so "Customers" gives
                // "$metadata#Customers/$entity".
                root.addAttribute(M_CONTEXT,
                    CharBuffer.join3("$metadata#", expectedSet.getContextPath(), "/$entity"));
            }
            return doc;
        } else {
            XmlElement root = rootElement("m:value", context, false);
            String itemTypeName = odataName(value.getDataType(), context);
            // A type name without a dot is prefixed with "Edm.", so a name such as "Int32" becomes
            // "Edm.Int32", while a qualified name such as "NS.Address" is kept; the result is
            // percent-encoded before being placed after "$metadata#".
            if (!StringFunction.includes(itemTypeName, ".")) {
                itemTypeName = CharBuffer.join2("Edm.", itemTypeName);
            }
            // Context URL for data services version 3 is not defined.
            if (version >= 400) {
                root.addAttribute(M_CONTEXT, CharBuffer.join2("$metadata#",
                    StringFunction.percentEncode(itemTypeName)));
            }
            fromDataValue(root, value, context);
            return newDocument(root);
        }
    }
    
    /**
    * Formats an OData entity reference as XML document.
    * @param value the entity for which to create document
    * @param context determines the version of OData to use.
    * @return the new document
    */
    public static XmlDocument formatLink(EntityValue value, DataContext context) {
        // Version 4 writes an m:ref element that carries the entity ID in its id attribute and the
        // context "$metadata#$ref"; earlier versions write a d:uri element whose text is the
        // entity ID.
        String href = QueryFormatter.formatEntityID(value, context);
        XmlElement root = (context.getVersionCode() >= 400)
            ?
            XmlElement.withName(M_REF)
            .addAttribute("xmlns:m", "http://docs.oasis-open.org/odata/ns/metadata")
            .addAttribute(M_CONTEXT, "$metadata#$ref")
            .addAttribute(ID, href)
            :
            XmlElement.withName(D_URI)
            .addAttribute("xmlns:d", "http://schemas.microsoft.com/ado/2007/08/dataservices")
            .addText(href);
        return newDocument((XmlElement) NullableObject.getValue(root));
    }
    
    /**
    * Formats a list of basic values into the given element.
    * @param element the destination XML element
    * @param list the list to format
    * @param context determines the version of OData to use.
    */
    public static void fromBasicList(XmlElement element, DataValueList list, DataContext context) {
        // Count and links come first, then the m:type attribute "Collection(item)" with no '#'
        // prefix for any version. Items are read with getNullable, so null items become m:element
        // children marked m:null.
        addCountAndLinks(element, list.getTotalCount(), list.getReadLink(), list.getNextLink());
        element.addAttribute(M_TYPE, CharBuffer.join3("Collection(",
            odataName(list.getDataType().getItemType(), context), ")"));
        int n = list.length();
        for (int i = 0; i < n; ++i) {
            DataValue itemValue = list.getNullable(i);
            XmlElement itemElement = XmlElement.withName(M_ELEMENT);
            fromDataValue(itemElement, itemValue, context);
            element.addElement(itemElement);
        }
    }
    
    /**
    * Formats a list of complex values into the given element.
    * @param element the destination XML element
    * @param list the list to format
    * @param context determines the version of OData to use.
    */
    public static void fromComplexList(XmlElement element, ComplexValueList list, DataContext context) {
        addCountAndLinks(element, list.getTotalCount(), list.getReadLink(), list.getNextLink());
        DataType type = list.getDataType().getItemType();
        // From version 4 the type gets a '#' prefix: an item type NS.Address gives
        // "#Collection(NS.Address)" in version 4 and "Collection(NS.Address)" before it.
        String modifier = (context.getVersionCode() >= 400) ? "#" : "";
        element.addAttribute(M_TYPE, CharBuffer.join4(modifier, "Collection(",
            Any_as_data_ComplexType.cast(type).getQualifiedName(), ")"));
        int n = list.length();
        for (int i = 0; i < n; ++i) {
            ComplexValue item = list.getNullable(i);
            XmlElement itemElement = XmlElement.withName(M_ELEMENT);
            fromComplexValue(itemElement, item, context);
            element.addElement(itemElement);
        }
    }
    
    /**
    * Formats a complex value into the given element.
    * @param element the destination XML element
    * @param value the complex value to format (or null)
    * @param context determines the version of OData to use.
    */
    public static void fromComplexValue(XmlElement element, ComplexValue value, DataContext context) {
        // A null value becomes an m:null marker on the element. Otherwise the type name is written
        // (with '#' from version 4), then each structural property that is not a stream and has a
        // value set, then any dynamic properties.
        if (value == null) {
            setNull(element);
        } else {
            ComplexValue oldValue = value.getOldComplex();
            ComplexType type  = value.getComplexType();
            int bindOptions = context.getBindOptions();
            // Bind option bits 2 or 4 select patch output: with an old copy of the value
            // available, only properties that differ from it are written.
            boolean offlineHTTP = (bindOptions & (2 | 4)) != 0;
            String modifier = (context.getVersionCode() >= 400) ? "#" : "";
            element.addAttribute(M_TYPE, CharBuffer.join2(modifier, type.getQualifiedName()));
            PropertyList dataProperties = type.getStructuralProperties();
            int n = dataProperties.length();
            for (int i = 0; i < n; ++i) {
                Property property = dataProperties.get(i);
                if (!property.isStream() && value.hasDataValue(property)) {
                    DataValue dataValue = value.getDataValue(property);
                    context.prepareToFormat(dataValue);
                    boolean include = true;
                    // Without an old copy every set property is written even in patch mode; a
                    // changed property is passed to prepareToPatch before it is formatted.
                    if (offlineHTTP && oldValue != null) {
                        DataValue oldDataValue = property.getOptionalValue(oldValue);
                        if (DataEquality.singleton.equal(dataValue, oldDataValue)) {
                            include = false;
                        } else {
                            context.prepareToPatch(dataValue, oldDataValue);
                        }
                    }
                    if (include) {
                        XmlElement propertyElement = XmlElement.withName(CharBuffer.join2("d:", property.getName()));
                        fromDataValue(propertyElement, dataValue, context);
                        // When the value is null and the type is not string (code 1), add the m:type attribute.
                        if (dataValue == null && property.getType().getCode() != 1) {
                            propertyElement.addAttribute(M_TYPE, odataName(property.getType(), context));
                        }
                        element.addElement(propertyElement);
                    }
                }
            }
            // Dynamic properties are compared with the old copy only in patch mode, the same mode
            // that filters declared properties above.
            addDynamicProperties(element, oldValue, value, offlineHTTP, context);
        }
    }
    
    /**
    * Formats a data value into the given element.
    * @param element the destination XML element
    * @param dataVal the value to format (or null)
    * @param context determines the version of OData to use.
    */
    public static void fromDataValue(XmlElement element, DataValue dataVal, DataContext context) {
        // A null value returns right after marking the element with m:null, so callers never see
        // both a type attribute and a null marker added here.
        if (dataVal == null) {
            setNull(element);
            return;
        }
        DataType dataType = dataVal.getDataType();
        int code = dataType.getCode();
        // The switch keys on the value's own type code, not on a declared property type, so a
        // subtype's code decides the output form; any code without a case throws a UsageException
        // naming the code.
        switch (code) {
            case 1:
                // String values carry no m:type attribute.
                element.addText(dataVal.toString());
                break;
            case 2:
                // Binary values are written as Base64 with m:type; the padding flag is true only
                // from version 4, so earlier versions get unpadded output.
                boolean pad = (context.getVersionCode() >= 400);
                element.addAttribute(M_TYPE, odataName(dataType, context));
                element.addText(Base64Binary.formatPadSafe(BinaryValue.unwrap(dataVal), true, pad));
                break;
            // Every code in this group is written as the value's toString text plus an m:type
            // attribute holding its OData type name.
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 13:
            case 14:
            case 17:
            case 18:
            case 20:
            case 21:
            case 22:
            case 23:
            case 45:
                element.addAttribute(M_TYPE, odataName(dataType, context));
                element.addText(dataVal.toString());
                break;
            // Float and double values use toString3 rather than toString for their text, each with
            // an m:type attribute.
            case 11:
                element.addAttribute(M_TYPE, odataName(dataType, context));
                element.addText(Any_as_data_FloatValue.cast(dataVal).toString3());
                break;
            case 12:
                element.addAttribute(M_TYPE, odataName(dataType, context));
                element.addText(Any_as_data_DoubleValue.cast(dataVal).toString3());
                break;
            case 19:
                element.addAttribute(M_TYPE, odataName(dataType, context));
                // For versions before 4 the time is converted into a DayTimeDuration built from
                // its hour, minute, second and nano fields; a time of 13:45:30 becomes a duration
                // of 13 hours, 45 minutes and 30 seconds. toDataValue reverses this through
                // parseTimeV3.
                if (context.getVersionCode() < 400) {
                    // Versions prior to 4.0 do not have a time type, so write the time as a duration.
                    LocalTime time = Any_as_data_LocalTime.cast(dataVal);
                    DayTimeDuration duration = DayTimeDuration.of(1, 0, time.getHour(),
                        time.getMinute(), time.getSecond(), time.getNano());
                    element.addText(duration.toString());
                } else {
                    element.addText(dataVal.toString());
                }
                break;
            // Geography and geometry codes get their m:type here, then GeoAtom writes the
            // coordinate content into the same element.
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                element.addAttribute(M_TYPE, odataName(dataType, context));
                GeoAtom.format(element, dataVal);
                break;
            // Structured values and lists recurse into the matching formatter, which adds its own
            // type attribute and child elements.
            case 43:
                fromComplexValue(element, Any_as_data_ComplexValue.cast(dataVal), context);
                break;
            case 44:
                fromEntityValue(element, Any_as_data_EntityValue.cast(dataVal), context);
                break;
            case 49:
                fromBasicList(element, Any_as_data_DataValueList.cast(dataVal), context);
                break;
            case 50:
                fromComplexList(element, Any_as_data_ComplexValueList.cast(dataVal), context);
                break;
            case 51:
                fromEntityList(element, Any_as_data_EntityValueList.cast(dataVal), context);
                break;
            // These codes are written as plain text with no m:type attribute.
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 62:
                element.addText(dataVal.toString());
                break;
            default:
                throw UsageException.withMessage(CharBuffer.join2("unexpected type code: ", IntFunction.toString(code)));
        }
    }

    /**
    * Formats a list of entities into the given feed element.
    * @param feed the destination XML element
    * @param items the entity list to format
    * @param context determines the version of OData to use.
    */
    public static void fromEntityList(XmlElement feed, EntityValueList items, DataContext context) {
        // Count, self and next links come first, then a delta link if the list has one, then one
        // element per item. In a delta list, each changed link follows the items as an m:link or
        // m:deleted-link element.
        int version = context.getVersionCode();
        addCountAndLinks(feed, items.getTotalCount(), items.getReadLink(), items.getNextLink());
        String deltaLink = items.getDeltaLink();
        if (deltaLink != null) {
            feed.addElement(XmlElement.withName(LINK)
                .addAttribute(REL, (version >= 400) ? NS_DELTA : DELTA)
                .addAttribute(HREF, deltaLink));
        }
        int n = items.length();
        for (int i = 0; i < n; ++i) {
            // getNullable lets a null item produce an entry marked m:null; such an item is never
            // replaced by a tombstone because the delta branch requires a non-null item.
            EntityValue item = items.getNullable(i);
            XmlElement entry = XmlElement.withName(ENTRY);
            fromEntityValue(entry, item, context);
            if (items.isDelta() && item != null) {
                // A deleted item's formatted entry is discarded and replaced by a t:deleted-entry
                // that carries its ID as ref. The when attribute is its delta time or else the
                // current time, and reason is "changed" if the item is also updated, otherwise
                // "deleted".
                if (item.isDeleted()) {
                    // An entry representing an entity deletion is represented as a tombstone.
                    String tombstone = "#" + item.getEntitySet().getContextPath() + "/$deleted-entry";
                    entry = XmlElement.withName(T_DELETED_ENTRY)
                        .addAttribute(M_CONTEXT, tombstone)
                        .addAttribute("ref", QueryFormatter.formatEntityID(item, context))
                        .addAttribute("when", (item.getDeltaTime() != null) ?
                            NullableObject.toString(item.getDeltaTime()) : GlobalDateTime.now().toString())
                        .addAttribute(REASON, item.isUpdated() ? "changed" : "deleted");
                } else {
                    entry.addAttribute(M_CONTEXT, CharBuffer.join3("#", item.getEntitySet().getContextPath(), "/$entity"));
                }
            }
            feed.addElement(entry);
        }
        if (items.isDelta()) {
            ChangedLinkList links = items.getChangedLinks();
            n = links.length();
            for (int i = 0; i < n; ++i) {
                ChangedLink link = links.get(i);
                EntityValue source = link.getSource();
                EntityValue target = link.getTarget();
                // The context of a changed link uses the source's resource path, not its context
                // path, with "/$deleted-link" or "/$link" appended; the target attribute is
                // written only when the target has a defined type and a key.
                XmlElement delta = XmlElement.withName(link.isDeleted() ? M_DELETED_LINK : M_LINK)
                    .addAttribute(M_CONTEXT,
                        CharBuffer.join3("$metadata#", source.getEntitySet().getResourcePath(),
                        link.isDeleted() ? "/$deleted-link" : "/$link"))
                    .addAttribute(SOURCE, QueryFormatter.formatEntityID(source, context))
                    .addAttribute(RELATIONSHIP, link.getSourceProperty().getName());
                if (target.getEntityType() != EntityType.undefined && target.hasKey()) {
                    delta.addAttribute(TARGET, QueryFormatter.formatEntityID(target, context));
                }
                feed.addElement(delta);
            }
        }
    }
    
    /**
    * Formats an entity into the given entry element.
    * @param entry the destination XML element
    * @param value the entity to format (or null)
    * @param context determines the version of OData to use.
    */
    public static void fromEntityValue(XmlElement entry, EntityValue value, DataContext context) {
        // Writes the entry's id, optional navigation links, properties, Atom header elements,
        // category, edit and self links, content and stream links in that order. A null entity
        // only marks the entry with m:null and returns.
        if (value == null) {
            setNull(entry);
            return;
        }
        int version = context.getVersionCode();
        int bindOptions = context.getBindOptions();
        // Bit 1 limits declared properties to keys; bits 2 or 4 enable patch-style output; bit 4
        // or bit 1 allows keys through in patch mode. Example: options 2 write only changed
        // non-key properties, while options 4 write keys plus changed properties.
        boolean formatKeys = (bindOptions & 1) != 0;
        boolean offlineHTTP = (bindOptions & (2 | 4)) != 0;
        boolean formatAllProps = formatKeys || (bindOptions & 4) != 0;
        EntityType type = value.getEntityType();
        CustomPathList paths = type.getCustomPaths();
        XmlElement idElement = XmlElement.withName(ID);
        // An explicit ID that is absolute or starts with "odata:" is written as is, and any other
        // explicit ID gets "odata:entry:". New or keyless entities get "odata:new". Otherwise the
        // canonical URL is used, so idString holds the URL without the prefix and later serves as
        // the fallback base for edit, self and media links.
        String idString = value.getEntityID();
        if (idString != null) {
            if (HttpAddress.isAbsolute(idString) ||
                StringFunction.startsWith(idString, "odata:")) {
                idElement.addText(idString);
            } else {
                idElement.addText(CharBuffer.join2("odata:entry:", idString));
            }
        } else if (value.isNew() || !value.hasKey()) {
            idElement.addText("odata:new");
        } else {
            idString = QueryFormatter.formatCanonicalURL(value, context);
            idElement.addText(CharBuffer.join2("odata:entry:", idString));
        }
        entry.addElement(idElement);
        // A media entity with a known media type uses that type on the content element; every
        // other entity gets "application/xml".
        XmlElement content = XmlElement.withName(CONTENT).addAttribute(TYPE,
            (type.isMedia() && value.getMediaStream().getMediaType() != null) ?
                NullableString.getValue(value.getMediaStream().getMediaType()) : "application/xml");
        XmlElement properties = XmlElement.withName("m:properties");
        EntityValue oldValue = value.getOldEntity();
        PropertyList tList = type.getPropertyList();
        // Bit 8 turns on link generation: the entity tag becomes an m:etag attribute, navigation
        // links are written for set navigation properties, and missing edit, self and stream links
        // fall back to idString.
        boolean createLinks = (bindOptions & 8) != 0;
        if (createLinks) {
            String etag = value.getEntityTag();
            if (etag != null) {
                entry.addAttribute(M_ETAG, etag);
            }
        }
        if (createLinks) {
            // For any navigation properties that have been initialized in the entity, add links.
            PropertyList navList = type.getNavigationProperties();
            int n = navList.length();
            for (int i = 0; i < n; ++i) {
                Property property = navList.get(i);
                // A navigation property is linked only if it has a value and appears in the type's
                // property list; properties marked server-only are skipped.
                if (value.hasDataValue(property) && tList.includes(property)) {
                    DataValue navValue = value.getDataValue(property);
                    boolean serverOnly = Any_as_data_NavigationProperty.cast(property).getServerOnly();
                    if (!serverOnly) {
                        expandChildren(entry, property, navValue, context, value);
                    }
                }
            }
        }
        int n = tList.length();
        for (int i = 0; i < n; ++i) {
            Property property = tList.get(i);
            if (value.hasDataValue(property)) {
                DataValue dataValue = value.getDataValue(property);
                context.prepareToFormat(dataValue);
                // Navigation values are written in deep create mode for new entities, or for local
                // created ones that offlineDeepCreate approves, skipping null values. Otherwise
                // they are written in deep update mode when patching an entity whose bindings
                // changed. The links are appended directly to the entry, not to m:properties.
                if (property.isNavigation()) {
                    // Navigation properties are written only for deep create or deep update.
                    if (value.hasDataValue(property)) {
                        if (value.isNew() || ((value.isLocal() && value.isCreated()) &&
                            DataInternal.offlineDeepCreate(value))) { // ??? what about isUpdated, isDeleted
                            if (dataValue != null) { // Don't attempt to deep create a null reference.
                                deepCreate(entry, property, dataValue, context, value);
                            }
                        } else if (offlineHTTP && value.hasChangedBindings() && dataValue != null) {
                            deepUpdate(entry, property, dataValue, context, value);
                        }
                    }
                } else if (!property.isStream()) {
                    // The checks run in a fixed order: key-only mode, then non-patch mode, then
                    // the key exclusion, then the old-copy requirement, then the comparison.
                    // Patching without an old copy throws only when a non-key property or allowed
                    // key actually reaches that check.
                    boolean include;
                    if (formatKeys) {
                        include = property.isKey(); // Include only the key values.
                    } else if (!offlineHTTP) {
                        include = true;
                    } else if (property.isKey() && !formatAllProps) {
                        include = false; // Exclude key values by default.
                    } else if (oldValue == null) {
                        throw UsageException.withMessage("Attempted to update (patch) an entity without 'old' values.");
                    } else {
                        // Always include the key values.
                        if (property.isKey()) {
                            include = true;
                        } else {
                            DataValue oldPropertyValue = property.getOptionalValue(oldValue);
                            // A property is written when it differs from the old copy under
                            // DataEquality; a changed value is passed to prepareToPatch first.
                            include = !DataEquality.singleton.equal(dataValue, oldPropertyValue);
                            if (include) {
                                context.prepareToPatch(dataValue, oldPropertyValue);
                            }
                        }
                    }
                    if (include) {
                        // A property with a custom path is also written into an Atom element, or
                        // into a child element of a container that is created once and reused.
                        // Local date-times are first converted with toGlobal(0). All attributes
                        // added by formatting are stripped from the Atom element, and unless the
                        // path keeps the value in content the property is left out of
                        // m:properties.
                        CustomPath path = property.getCustomPath();
                        if (path != null) {
                            if (dataValue instanceof LocalDateTime) {
                                dataValue = ((LocalDateTime)dataValue).toGlobal(0);
                            }
                            // Add to custom path.
                            XmlElement pathElement = null; // The inner element.
                            String child = path.getAtomChild();
                            if (child != null) {
                                XmlElement container = entry.getElement(path.getAtomElement());
                                if (container == null) {
                                    container = XmlElement.withName(path.getAtomElement()); // The container element.
                                    entry.addElement(container);
                                }
                                container = (XmlElement) NullableObject.getValue(container);
                                pathElement = XmlElement.withName(child);
                                fromDataValue(pathElement, dataValue, context);
                                container.addElement(pathElement);
                            } else {
                                pathElement = XmlElement.withName(path.getAtomElement());
                                fromDataValue(pathElement, dataValue, context);
                                entry.addElement(pathElement);
                            }
                            pathElement = (XmlElement) NullableObject.getValue(pathElement);
                            // Remove any attributes added while formatting the value.
                            if (pathElement.getAttributes().length() != 0) {
                                pathElement.setAttributes(new XmlAttributeList());
                            }
                            if (!path.getKeepInContent()) {
                                continue;
                            }
                        }
                        // Add normal data, or custom data and keeping on wire.
                        XmlElement propertyElement = XmlElement.withName(CharBuffer.join2("d:", property.getName()));
                        fromDataValue(propertyElement, dataValue, context);
                        // When the value is null and the type is not string (code 1), add the m:type attribute.
                        if (dataValue == null && property.getType().getCode() != 1) {
                            propertyElement.addAttribute(M_TYPE, odataName(property.getType(), context));
                        }
                        properties.addElement(propertyElement);
                    }
                }
            }
        }
        // Dynamic properties are added to m:properties after the declared ones, with change
        // filtering only in patch mode.
        addDynamicProperties(properties, oldValue, value, offlineHTTP, context);
        // Handle all the Atom elements.
        if (paths == null || entry.getElement(TITLE) == null) {
            entry.addElement(XmlElement.withName(TITLE)
                .addAttribute(TYPE, "text")
                .addText(type.getLocalName()));
        }
        if (paths == null || entry.getElement(AUTHOR) == null) {
            entry.addElement(XmlElement.withName(AUTHOR).addElement(XmlElement.withName(NAME)));
        }
        if (paths == null || entry.getElement(UPDATED) == null) {
            entry.addElement(XmlElement.withName(UPDATED).addText(GlobalDateTime.now().toString()));
        }
        // Version 4 writes the category term as "#" plus the qualified type name, and earlier
        // versions write the bare name; toEntityValue strips anything up to '#' when reading it
        // back.
        String scheme;
        if (version >= 400) {
            scheme = V4_SCHEME;
            entry.addElement(XmlElement.withName("category")
                .addAttribute(SCHEME, scheme)
                .addAttribute(TERM, CharBuffer.join2("#", type.getQualifiedName())));
        } else {
            scheme = V3_SCHEME;
            entry.addElement(XmlElement.withName("category").
                addAttribute(SCHEME, scheme).
                addAttribute(TERM, type.getQualifiedName()));
        }
        // The edit link is the entity's own edit link, or idString when links are generated; with
        // neither, no edit link is written.
        String link = value.getEditLink();
        if (link == null && createLinks) {
            link = idString;
        }
        if (link != null) {
            entry.addElement(XmlElement.withName(LINK).
                addAttribute(REL, EDIT).
                addAttribute(HREF, link));
        }
        // The self link takes the read link when one exists or when links are not generated.
        // Otherwise it keeps the edit link value from above, falling back to idString. Example:
        // link generation on, no read link, edit link "E" gives a self link of "E".
        String readLink = value.getReadLink();
        if (readLink != null || !createLinks) {
            link = readLink;
        }
        if (link == null && createLinks) {
            link = idString;
        }
        if (link != null) {
            entry.addElement(XmlElement.withName(LINK).
                addAttribute(REL, SELF).
                addAttribute(HREF, link));
        }
        // For media entities the edit-media link carries the media entity tag, and the content src
        // is the media read link, else the media edit link, else idString plus "/$value".
        // m:properties sits beside the content element rather than inside it, which is the layout
        // toEntityValue expects for media types.
        if (type.isMedia()) {
            String mediaLink = value.getMediaStream().getEditLink();
            if (mediaLink == null && createLinks) {
                mediaLink = CharBuffer.join2(idString, "/$value");
            }
            if (mediaLink != null) {
                XmlElement mediaElem = XmlElement.withName(LINK).
                    addAttribute(REL, EDIT_MEDIA).
                    addAttribute(HREF, mediaLink);
                String etag = value.getMediaStream().getEntityTag();
                if (etag != null) {
                    mediaElem.addAttribute(M_ETAG, etag);
                }
                entry.addElement(mediaElem);
            }
            String mediaReadLink = value.getMediaStream().getReadLink();
            if (mediaReadLink != null) {
                mediaLink = mediaReadLink;
            }
            content.addAttribute(SRC,
                NullableString.getValue(mediaLink == null ? CharBuffer.join2(idString, "/$value") : mediaLink));
            entry.addElement(content);
            entry.addElement(properties);
        } else {
            entry.addElement(content);
            content.addElement(properties);
        }
        // Handle stream property links.
        if (createLinks) {
            // Each stream property gets two links: a media resource link using the read link, and
            // an edit-media link using the edit link plus any entity tag. The edit link defaults
            // to idString + "/" + the encoded name, and the read link defaults to the edit link.
            String metaMime = (version >= 400) ? V4_EDIT_MEDIA : V3_EDIT_MEDIA ;
            String mediaMime = (version >= 400) ? V4_MEDIARESOURCE : V3_MEDIARESOURCE ;
            PropertyList streams = type.getStreamProperties();
            n = streams.length();
            for (int i = 0; i < n; ++i) {
                Property streamProperty = streams.get(i);
                String streamName = streamProperty.getEncodedName();
                StreamLink streamLink = value.getStreamLink(streamProperty);
                String mediaLinkString = streamLink.getEditLink();
                if (mediaLinkString == null) {
                    mediaLinkString = CharBuffer.join3(idString, "/", streamName);
                }
                String mediaEditLink = NullableString.getValue(mediaLinkString);
                mediaLinkString = streamLink.getReadLink();
                if (mediaLinkString == null) {
                    mediaLinkString = mediaEditLink;
                }
                String mediaSrc = NullableString.getValue(mediaLinkString);
                entry.addElement(XmlElement.withName(LINK).addAttribute(REL, CharBuffer.join2(mediaMime, streamName))
                    .addAttribute(TITLE, streamProperty.getName())
                    .addAttribute(HREF, mediaSrc));
                XmlElement metaElem =
                    XmlElement.withName(LINK).addAttribute(REL, CharBuffer.join2(metaMime, streamName))
                    .addAttribute(TITLE, streamProperty.getName())
                    .addAttribute(HREF, mediaEditLink);
                String etag = streamLink.getEntityTag();
                if (etag != null) {
                    metaElem.addAttribute(M_ETAG, etag);
                }
                entry.addElement(metaElem);
            }
        }
    }
    
    static String getOptionalAttribute(XmlElement element, String attributeName) {
        String value = element.getAttribute(attributeName);
        if (value != null) {
            return value;
        } else {
            return null;
        }
    }
    
    /**
     * Throws an AtomException naming both the attribute and the element when the attribute is
     * absent; parseLink and navigation link parsing depend on it for id and href.
     */
    static String getRequiredAttribute(XmlElement element, String attributeName) {
        String value = element.getAttribute(attributeName);
        if (value == null) {
            throw AtomException.withMessage(CharBuffer.join5(
                "Missing required attribute '", attributeName, "' in element '",
                element.getName(), "'"));
        }
        return value;
    }
    
    /**
     * A missing element counts as null, matching how toDataValue and the list parsers treat an
     * absent element like one marked null="true".
     */
    private static boolean isNull(XmlElement element) {
        if (element == null) {
            return true;
        } else {
            return NullableString.hasValue(element.getAttribute("null"), "true");
        }
    }
    
    /**
     * The flag passed as v3Name is true only below version 400, so the same type can get a
     * different name depending on the context version.
     */
    private static String odataName(DataType itemType, DataContext context) {
        int version = context.getVersionCode();
        boolean v3Name = version < 400; // True if OData major version < 4.
        return DataInternal.odataTypeName(itemType, version, v3Name, false);
    }
    
    /**
    * Parses Atom entity data in an XML document.
    * @param root the root XML element
    * @param type the structured type to use for parsing
    * @param context determines the version of OData to use.
    * @return the entity data parsed from the document (or null)
    */
    public static DataValue parseDocument(XmlElement root, DataType type, DataContext context) {
        // A missing root gives null instead of an exception; any other root is parsed against the
        // given type, so a root marked null also gives null.
        if (root == null) {
            return null;
        } else {
            return toDataValue(root, type, context);
        }
    }
    
    /**
    * Parses an entity link in an XML document.
    * @param link the root XML element
    * @param type the structured type to use for parsing
    * @param context determines the version of OData to use.
    * @return the referenced entity
    */
    public static EntityValue parseLink(XmlElement link, EntityType type, DataContext context) {
        // Before version 4 the link element's trimmed text is the reference; from version 4 the id
        // attribute is required. A reference starting with "$" is rejected, and the rest is
        // resolved against the context's expected entity set.
        int version = context.getVersionCode();
        EntitySet entitySet = context.topExpected().getEntitySet();
        String ref = null;
        if (version < 400) {
            // Versions prior to 4.0 do not include links per se.  Instead, they include only a simple reference.
            ref = StringFunction.trim(link.getText());
        } else {
            // Only require the id attribute of the m:ref element.  Ignore everything
            // else. ??? What if the m:ref contains some data too?
            ref = getRequiredAttribute(link, "id");
        }
        if (StringFunction.startsWith(ref, "$")) { // Is reference a Content-ID reference?
            // Content-ID references are not supported.
            throw AtomException.withMessage(CharBuffer.join3(
                "Invalid Content-ID reference in link: ", ref, "."));
        }
        return parseReference(ref, type, entitySet, context);
    }
    
    /**
    * Parses a list of entity links in an XML document.
    * @param root the root XML element
    * @param type the type to use for parsing
    * @param context determines the version of OData to use.
    * @return the parsed one-to-many link (not null)
    */
    public static EntityValueList parseLinks(XmlElement root, EntityType type, DataContext context) {
        // Every child element of the root is parsed as one link, in document order, into a list
        // typed with the given entity type.
        EntityValueList result = new EntityValueList().withItemType(type);
        XmlElementList items = root.getElements();
        for (int i = 0, n = items.length(); i < n; ++i) {
            XmlElement item = items.get(i);
            result.add(parseLink(item, type, context));
        }
        return result;
    }
    
    /**
     * Text ending in "Z", or with "+" or "-" at index 10 or later, is parsed as a global
     * date-time, normalized and converted to local time. Searching from index 10 skips the hyphens
     * of a yyyy-mm-dd date part. Any other text is parsed directly as a local date-time, and a
     * failed parse returns null.
     */
    private static LocalDateTime parseLocalDT(String text) {
        LocalDateTime result;
        if (StringFunction.endsWith(text, "Z") ||
            StringFunction.indexOf(text, "+", 10) != -1 ||
            StringFunction.indexOf(text, "-", 10) != -1) {
            GlobalDateTime global = GlobalDateTime.parse(text);
            if (global != null) {
                result = global.normalize().toLocal();
            } else {
                result = null;
            }
        } else {
            result = LocalDateTime.parse(text);
        }
        return result;
    }
    
    /**
    * Parses an entity reference.
    * @param ref the reference URL
    * @param type the entity type of the referenced entity
    * @param set the entity set of the referenced entity
    * @param context determines the version of OData to use.
    * @return the referenced entity
    */
    public static EntityValue parseReference(String ref, EntityType type, EntitySet set, DataContext context) {
        return parseReference(ref, type, set, context, false);
    }
    
    /**
    * Parses an entity reference.
    * @param ref the reference URL
    * @param type the entity type of the referenced entity
    * @param set the entity set of the referenced entity
    * @param context determines the version of OData to use.
    * @param deepFetch unused
    * @return the referenced entity
    */
    public static EntityValue parseReference(String ref, EntityType type, EntitySet set, DataContext context, boolean deepFetch) {
        // When the reference parses as a canonical URL, the resulting entity's read link is
        // reformatted from it, it is marked as a reference, and it gets the given set if it has
        // none. Otherwise a non-new reference entity of the given type and set is created whose
        // read link is the reference made relative where the context allows.
        Ignore.valueOf_boolean(deepFetch);
        EntityValue result = QueryParser.parseCanonicalURL(ref, context);
        if (result != null) {
            // Mark the parsed entity as a reference.
            result.setReadLink(QueryFormatter.formatCanonicalURL(result, context));
            result.setReference(true);
            if (result.getEntitySet() == EntitySet.undefined) {
                result.setEntitySet(set);
            }
            return result;
        } else {
            // We need to create an entity to represent the reference.
            result = EntityValue.ofType(type).inSet(set);
            result.setReadLink(context.maybeRelative(ref));
            result.setNew(false);
            result.setReference(true);
            return result;
        }
    }
    
    /**
     * Version 3 sends times as durations, so the text is parsed as a duration and converted to a
     * time; unparsable text gives null, which toDataValue reports as a parse failure.
     */
    private static LocalTime parseTimeV3(String text) {
        XmlDuration duration = XmlDuration.parse(text);
        return (duration != null) ? duration.toTime() : null;
    }
    
    /**
     * A missing type attribute gives STRING. "Collection(Edm.Int32)" is sliced from index 11 to
     * one before the end to "Edm.Int32", resolved recursively and wrapped in a list type. A
     * leading '#' is dropped and the rest resolved. A name with no dot is prefixed with "Edm."
     * before lookup. An unresolved name throws an AtomException.
     */
    private static DataType resolveOpenType(String text, DataContext context) {
        DataType itemType = BasicType.STRING;
        if (text != null) {
            if (StringFunction.startsWith(text, "Collection(") && StringFunction.endsWith(text, ")")) {
                // Resolve the item type of the collection.
                String item = StringFunction.slice(text, 11, -1);
                itemType = resolveOpenType(item, context);
                return DataType.listOf(itemType);
            }
            if (StringFunction.startsWith(text, "#")) {
                itemType = resolveOpenType(StringFunction.substring(text, 1), context);
            } else if (StringFunction.startsWith(text, "Edm.")) {
                itemType = context.resolveAnyType(text);
            } else if (StringFunction.includes(text, ".")) {
                itemType = context.resolveAnyType(text);
            } else {
                itemType = context.resolveAnyType(CharBuffer.join2("Edm.", text));
            }
            if (itemType == null) { // ??? I'm not sure we fail, it's open?
                throw AtomException.withMessage(CharBuffer.join2("Unknown data type: ", text));
            }
        }
        return itemType;
    }
    
    private static XmlElement rootElement(String localName, DataContext context) {
        return rootElement(localName, context, true);
    }
    
    /**
     * Version 3 and version 4 use different data and metadata namespace URIs. The gml prefix is
     * always declared, and the tombstone prefix only under bind option bit 0x400. A feed root also
     * gets id "odata:feed:" plus the expected set's context path, a title from the set name, the
     * current time as updated, and an empty author.
     */
    private static XmlElement rootElement(String localName, DataContext context, boolean atomNS) {
        int version = context.getVersionCode();
        XmlElement root = XmlElement.withName(localName);
        // Add the Atom namespace as default namespace.
        if (atomNS) {
            root.addAttribute("xmlns", "http://www.w3.org/2005/Atom");
        }
        // Add both Data Services and Metadata namespaces.
        if (version < 400) {
            root.addAttribute("xmlns:d", "http://schemas.microsoft.com/ado/2007/08/dataservices");
            root.addAttribute("xmlns:m", "http://schemas.microsoft.com/ado/2007/08/dataservices/metadata");
        } else {
            root.addAttribute("xmlns:d", "http://docs.oasis-open.org/odata/ns/data");
            root.addAttribute("xmlns:m", "http://docs.oasis-open.org/odata/ns/metadata");
        }
        // Add the geography namespace.
        root.addAttribute("xmlns:g", "http://www.opengis.net/gml");
        // Add tombstones namespace.
        int bindOptions = context.getBindOptions();
        if ((bindOptions & 0x400) != 0) {
            root.addAttribute("xmlns:t", "http://purl.org/atompub/tombstones/1.0");
        }
        // Feeds get the Atom header elements.
        if (StringOperator.equal(localName, "feed")) {
            EntitySet entitySet = context.topExpected().getEntitySet();
            String feedId = CharBuffer.join2("odata:feed:", entitySet.getContextPath());
            root.addElement(XmlElement.withName(ID).addText(feedId));
            root.addElement(XmlElement.withName(TITLE).addAttribute(TYPE, "text").addText(entitySet.getName()));
            root.addElement(XmlElement.withName(UPDATED).addText(GlobalDateTime.now().toString()));
            root.addElement(XmlElement.withName(AUTHOR).addElement(XmlElement.withName(NAME)));
        }
        return root;
    }
    
    /**
     * The attribute named "null" is checked first so that a repeated call does not add a second
     * m:null attribute.
     */
    private static void setNull(XmlElement element) {
        if (element.getAttribute("null") == null) {
            element.addAttribute(M_NULL, "true");
        }
    }
    
    // Implementation DataValue conversion
    
    /**
    * Converts the content of an XML element to a list of basic values.
    * @param root the XML element (possibly null)
    * @param dataType the type of the list to create
    * @param context determines the version of OData to use.
    * @return the list of basic data values (not null)
    */
    public static DataValueList toBasicList(XmlElement root, DataType dataType, DataContext context) {
        // A missing or null-marked root gives an empty list of the requested type, never null.
        // Otherwise the child node count is used as the list's initial size, count text that does
        // not parse as an int is ignored, every "element" child is parsed with the item type
        // (nulls kept), and only rel="next" links are read.
        if (root == null || isNull(root)) {
            return new DataValueList(0).withType(dataType);
        } else {
            DataValueList result = new DataValueList(root.getChildNodes().length()).withType(dataType);
            DataType itemType = dataType.getItemType();
            // Parse <count> element.
            XmlElement count = root.getElement("count");
            if (count != null) {
                Integer nullable = NumberParser.parseInt(count.getText());
                if (nullable != null) {
                    result.setTotalCount((long)NullableInt.getValue(nullable));
                }
            }
            // Parse <element> elements.
            XmlElementList items = root.elementsNamed("element");
            for (int i = 0, n = items.length(); i < n; ++i) {
                result.addNullable(toDataValue(items.get(i), itemType, context));
            }
            // Parse Atom <link> elements.
            XmlElementList links = root.elementsNamed(LINK);
            for (int i = 0, n = links.length(); i < n; ++i) {
                XmlElement link = links.get(i);
                String rel = link.getAttribute(REL);
                if (NullableString.hasValue(rel, NEXT)) {
                    String href = link.getAttribute(HREF);
                    if (href != null) {
                        result.setNextLink(context.maybeRelative(href));
                    }
                }
            }
            return result;
        }
    }

    /**
    * Converts the content of an XML element to a list of complex values.
    * @param root the XML element (possibly null)
    * @param dataType the type of the list to create
    * @param context determines the version of OData to use.
    * @return the list of complex values (not null)
    */
    public static ComplexValueList toComplexList(XmlElement root, DataType dataType, DataContext context) {
        // The list type is checked before the null test, so a wrong type throws even when the root
        // is absent; the remaining steps mirror toBasicList, with each item parsed as a complex
        // value.
        if (!dataType.isComplexList()) { // Precondition
            throw AtomException.withMessage(CharBuffer.join2("expected complex list type (parameter), found ",
                ObjectFunction.toString(dataType)));
        } else if (root == null || isNull(root)) {
            return new ComplexValueList(0).withType(dataType);
        } else { // ??? What about Content-ID and/or ReadURI attribute?
            ComplexValueList result = new ComplexValueList(root.getChildNodes().length()).withType(dataType);
            DataType itemType = dataType.getItemType();
            // Parse <count> element.
            XmlElement count = root.getElement("count");
            if (count != null) {
                Integer nullable = NumberParser.parseInt(count.getText());
                if (nullable != null) {
                    result.setTotalCount((long)NullableInt.getValue(nullable));
                }
            }
            // Parse <element> elements.
            XmlElementList items = root.elementsNamed("element");
            for (int i = 0, n = items.length(); i < n; ++i) {
                result.addNullable(toComplexValue(items.get(i), Any_as_data_ComplexType.cast(itemType), context));
            }
            // Parse Atom <link> elements.
            XmlElementList links = root.elementsNamed(LINK);
            for (int i = 0, n = links.length(); i < n; ++i) {
                XmlElement link = links.get(i);
                String rel = link.getAttribute(REL);
                if (NullableString.hasValue(rel, NEXT)) {
                    String href = link.getAttribute(HREF);
                    if (href != null) {
                        result.setNextLink(context.maybeRelative(href));
                    }
                }
            }
            return result;
        }
    }
    
    /**
    * Constructs a ComplexValue from the given element.
    * @param root the document element with which to parse content
    * @param type the type to use for parsing
    * @param context determines the version of OData to use.
    * @return the data value (or null)
    */
    public static ComplexValue toComplexValue(XmlElement root, ComplexType type, DataContext context) {
        // The actual type is resolved from the type attribute first. Each child whose local name
        // is a declared property is parsed with that property's type, and any other child becomes
        // a dynamic property typed by its type attribute, or a string when it has none.
        if (root == null || isNull(root)) {
            return null;
        } else {
            type = actualComplexType(root, type, context);
            ComplexValue result = ComplexValue.ofType(type);
            XmlElementList items = root.getElements();
            for (int i = 0, n = items.length(); i < n; ++i) {
                XmlElement current = items.get(i);
                String localName = current.getLocalName();
                Property property = type.getPropertyMap().
                    get(localName);
                if (property != null) {
                    DataType realType = property.getType();
                    result.setDataValue(property, toDataValue(current, realType, context));
                } else {
                    DataType realType = AtomValue.resolveOpenType(current.getAttribute(TYPE), context);
                    DataValue dynamicValue = toDataValue(current, realType, context);
                    result.getDynamicProperties().set(localName, dynamicValue);
                }
            }
            return result;
        }
    }
    
    /**
    * Constructs a data value as appropriate for a given typed element.
    * @param entry the document element with which to parse content
    * @param dataType the type to use for parsing
    * @param context determines the version of OData to use.
    * @return the data value (or null)
    */
    public static DataValue toDataValue(XmlElement entry, DataType dataType, DataContext context) {
        // Each case parses the element text or content into the value class for the declared type
        // code. A case that yields null, or a code with no case, falls through to cannotParse,
        // which throws with the text and type name, so a non-null element never gives a null
        // result.
        if (entry == null || isNull(entry)) {
            return null;
        } else {
            // Depending on data type, parse attributes and/or child elements.
            DataValue result = null;
            int code = dataType.getCode();
            switch (code) {
                case 1:
                    result = StringValue.of(entry.getText());
                    break;
                case 2:
                    result = BinaryValue.ofNullable(Base64Binary.parse(StringFunction.trim(entry.getText())));
                    break;
                case 3:
                    result = BooleanValue.ofNullable(SchemaFormat.parseBoolean(entry.getText()));
                    break;
                case 5:
                    result = ByteValue.ofNullable(SchemaFormat.parseByte(entry.getText()));
                    break;
                case 6:
                    result = ShortValue.ofNullable(SchemaFormat.parseShort(entry.getText()));
                    break;
                case 4:
                    result = CharValue.of(StringFunction.toChar(entry.getText()));
                    break;
                case 7:
                    result = IntValue.ofNullable(SchemaFormat.parseInt(entry.getText()));
                    break;
                case 8:
                    result = LongValue.ofNullable(SchemaFormat.parseLong(entry.getText()));
                    break;
                case 9:
                    result = IntegerValue.ofNullable(SchemaFormat.parseInteger(entry.getText()));
                    break;
                case 10:
                    result = DecimalValue.ofNullable(SchemaFormat.parseDecimal(entry.getText()));
                    break;
                case 11:
                    // Float and double accept the literals "INF", "-INF" and "NaN" before falling
                    // back to the schema number parser; any other unparsable text gives null and
                    // then the parse error below.
                    String value = entry.getText();
                    switch (value) {
                        case "INF":
                            result = FloatValue.of(FloatConstant.positiveInfinity());
                            break;
                        case "-INF":
                            result = FloatValue.of(FloatConstant.negativeInfinity());
                            break;
                        case "NaN":
                            result = FloatValue.of(FloatConstant.nan());
                            break;
                        default:
                            result = FloatValue.ofNullable(SchemaFormat.parseFloat(value));
                            break;
                    }
                    break;
                case 12:
                    value = entry.getText();
                    switch (value) {
                        case "INF":
                            result = DoubleValue.of(DoubleConstant.positiveInfinity());
                            break;
                        case "-INF":
                            result = DoubleValue.of(DoubleConstant.negativeInfinity());
                            break;
                        case "NaN":
                            result = DoubleValue.of(DoubleConstant.nan());
                            break;
                        default:
                            result = DoubleValue.ofNullable(SchemaFormat.parseDouble(value));
                            break;
                    }
                    break;
                case 13:
                    result = UnsignedByte.ofNullable(SchemaFormat.parseUnsignedByte(entry.getText()));
                    break;
                case 14:
                    result = UnsignedShort.ofNullable(SchemaFormat.parseUnsignedShort(entry.getText()));
                    break;
                case 17:
                    result = GuidValue.parse(entry.getText());
                    break;
                case 18:
                    result = LocalDate.parse(entry.getText());
                    break;
                case 19:
                    // Before version 4 times arrive as durations and go through parseTimeV3, which
                    // reverses the conversion made in fromDataValue.
                    if (context.getVersionCode() < 400) { // Versions prior to 4.0 do not have a time type.
                        result = parseTimeV3(entry.getText());
                    } else {
                        result = LocalTime.parse(entry.getText());
                    }
                    break;
                case 20:
                    // Local date-time text may carry a zone designator; parseLocalDT then
                    // normalizes the value and converts it to local time.
                    result = parseLocalDT(entry.getText());
                    break;
                case 21:
                    result = GlobalDateTime.parse(entry.getText());
                    break;
                // All of these codes are handed to GeoAtom with the declared type, which parses
                // the element's child content rather than its text.
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                    result = GeoAtom.parse(entry, dataType);
                    break;
                case 22:
                    result = DayTimeDuration.parse(entry.getText());
                    break;
                case 23:
                    result = YearMonthDuration.parse(entry.getText());
                    break;
                case 43:
                    result = toComplexValue(entry, Any_as_data_ComplexType.cast(dataType), context);
                    break;
                case 44:
                    result = toEntityValue(entry, Any_as_data_EntityType.cast(dataType), context);
                    break;
                case 45:
                    result = enumValue(Any_as_data_EnumType.cast(dataType), entry.getText());
                    break;
                case 49:
                    result = toBasicList(entry, dataType, context);
                    break;
                case 50:
                    result = toComplexList(entry, dataType, context);
                    break;
                case 51:
                    result = toEntityList(entry, dataType, context);
                    break;
                default:
                    break;
            }
            if (result == null) {
                throw AtomException.cannotParse(entry.getText(), dataType.getName());
            }
            return result;
        }
    }
    
    /**
    * Constructs an EntityValueList from the given feed element.
    * @param feed the feed element
    * @param dataType the type to use for parsing
    * @param context determines the version of OData to use.
    * @return the entity list (not null)
    */
    public static EntityValueList toEntityList(XmlElement feed, DataType dataType, DataContext context) {
        // The type check comes before the null test, and a missing feed gives an empty list. An
        // element not named "feed" throws. Each child is handed to AtomDeltaStream.parseItem,
        // which returns a feed link, a changed link, an entity or null. Null results are skipped
        // and any other kind throws.
        if (!dataType.isEntityList()) { // Precondition
            throw AtomException.withMessage(CharBuffer.join2("expected entity list type (parameter), found ",
                ObjectFunction.toString(dataType)));
        } else if (feed == null) {
            return new EntityValueList(0).withType(dataType);
        } else {
            if (StringOperator.notEqual(feed.getLocalName(), FEED)) {
                throw AtomException.withMessage(CharBuffer.join3(
                    "Expected 'feed' element, found '", feed.getLocalName(), "'."));
            }
            int version = context.getVersionCode();
            EntityValueList result = new EntityValueList().withType(dataType);
            // Parse the feed element.
            while (feed != null) {
                feed = (XmlElement) NullableObject.getValue(feed);
                // If feed has OData v4 context attribute, switch the expected EntitySet.
                if (version >= 400 && context.inferEntitySet(feed.getAttribute(CONTEXT))) {
                    result.withItemType(context.topExpected().getEntitySet().getEntityType());
                }
                // Parse each entry element.
                XmlElementList items = feed.getElements();
                for (int i = 0, n = items.length(); i < n; ++i) {
                    XmlElement item = items.get(i);
                    // Parse this item, possibly switch element, possibly switch expected entity type.
                    EntityType itemType = Any_as_data_EntityType.cast(dataType.getItemType());
                    Object parsed = AtomDeltaStream.parseItem(item, context, itemType);
                    if (parsed != null) {
                        if (parsed instanceof AtomLink) {
                            // Process feed links.
                            AtomLink link = (AtomLink)parsed;
                            // Feed link type 1 sets the delta link, type 2 the next link and type
                            // 3 the read link, each made relative where possible; any other type
                            // throws.
                            switch (link.getType()) {
                                case 1:
                                    result.setDeltaLink(context.maybeRelative(link.getUrl()));
                                    break;
                                case 2:
                                    result.setNextLink(context.maybeRelative(link.getUrl()));
                                    break;
                                case 3:
                                    result.setReadLink(context.maybeRelative(link.getUrl()));
                                    break;
                                default: throw new UndefinedException();
                            }
                        } else if (parsed instanceof ChangedLink) {
                            // Delta link found.
                            ChangedLink delta = (ChangedLink)parsed;
                            // The list still holds the shared empty changed-link list until the
                            // first changed link arrives, so a new list is installed first and the
                            // shared empty one is never added to.
                            if (result.getChangedLinks() == ChangedLinkList.empty) {
                                result.setChangedLinks(new ChangedLinkList());
                            }
                            result.getChangedLinks().add(delta);
                        } else if (parsed instanceof EntityValue) {
                            // Item found.
                            result.add((EntityValue)parsed);
                        } else  {
                            throw new UndefinedException();
                        }
                    }
                }
                // The count element is read after the entries; text that does not parse as an int
                // leaves the total count unset.
                XmlElement count = feed.getElement(COUNT);
                if (count != null) {
                    Integer nullable = NumberParser.parseInt(count.getText());
                    if (nullable != null) {
                        result.setTotalCount((long)NullableInt.getValue(nullable));
                    }
                }
                // Clearing feed ends the while loop, so each call parses exactly one feed element.
                feed = null;
            }
            return result;
        }
    }
    
    /**
    * Parses entity data in an XML element and constructs a new entity value.
    * @param root the entry (or deleted-entry) element with which to parse content
    * @param type the type to use for parsing
    * @param context determines the version of OData to use.
    * @return the new entity value (or null)
    */
    public static EntityValue toEntityValue(XmlElement root, EntityType type, DataContext context) {
        // Accepts "entry" or "deleted-entry". Requires an id element, a content element and a
        // properties element, each missing one giving an AtomException. Properties are read from
        // the root for media types and from content otherwise, mirroring fromEntityValue. Atom
        // links are then applied, and each navigation link is parsed with the expected set pushed
        // on the context.
        if (root == null) {
            return null;
        } else {
            if (StringOperator.notEqual(root.getLocalName(), ENTRY) &&
                StringOperator.notEqual(root.getLocalName(), DELETED_ENTRY)) {
                throw AtomException.withMessage(CharBuffer.join3(
                    "Expected 'entry' or 'deleted-entry' element, found '",
                    root.getLocalName(), "'."));
            }
            XmlElement category = null;
            XmlElement content = null;
            int version = context.getVersionCode();
            ExpectedItem expected = context.topExpected();
            EntitySet expectedSet = expected.getEntitySet();
            // The context attribute may change the expected set only when none is known; the
            // entity type then follows the new set, and a derived type on the expected item
            // overrides both.
            if (expectedSet == EntitySet.undefined && context.inferEntitySet(root.getAttribute(CONTEXT))) {
                // If the entity has v4 context, this switches the expected entity set.
                expected = context.topExpected();
                expectedSet = expected.getEntitySet();
                type = expectedSet.getEntityType();
            }
            // When parsing open types, the expected item may have defined a derived-type.
            StructureType derivedType = expected.getDerivedType();
            if (derivedType instanceof EntityType) {
                type = (EntityType)derivedType;
            }
            // Bind option bit 0x10000 turns off edit, self, media and stream link handling; those
            // rel values then fall through to the navigation prefix test and are ignored unless
            // they match it.
            boolean ignoreEditLinks = (context.getBindOptions() & 0x10000) != 0;
            String mime = (version >= 400) ? V4_RELATED : V3_RELATED;
            String mimeS = (version >= 400) ? V4_SCHEME : V3_SCHEME;
            String mimeM = (version >= 400) ? V4_EDIT_MEDIA : V3_EDIT_MEDIA;
            String mimeMedia = (version >= 400) ? V4_MEDIARESOURCE : V3_MEDIARESOURCE;
            // Find the category element (with the expected scheme) and the content element.
            XmlNodeList nodes = root.getChildNodes();
            int n = nodes.length();
            // Scans all child nodes and keeps the last category whose scheme matches the version
            // and the last content element; a category with another scheme is never used to change
            // the type.
            for (int i = 0; i < n; ++i) {
                XmlNode node = nodes.get(i);
                if (node instanceof XmlElement) {
                    XmlElement element = (XmlElement)node;
                    if (StringOperator.equal(element.getLocalName(), "category") &&
                        // Ignore category elements with the wrong scheme.
                        NullableString.hasValue(element.getAttribute(SCHEME), mimeS)) {
                        category = element;
                    }
                    if (StringOperator.equal(element.getLocalName(), CONTENT)) {
                        content = element;
                    }
                }
            }
            // The id element must be present.
            XmlElement idElement = root.getElement(ID);
            if (idElement == null) {
                throw AtomException.withMessage("atom entry missing id element");
            }
            idElement = (XmlElement) NullableObject.getValue(idElement);
            // Change the entity type if the term says so.
            if (category != null) {
                type = actualEntityType((XmlElement) NullableObject.getValue(category), type, context);
            }
            if (content == null) {
                throw AtomException.withMessage("atom entry missing content element");
            }
            content = (XmlElement) NullableObject.getValue(content);
            // Media entities carry their properties beside the content element rather than inside it.
            XmlElement outer = type.isMedia() ? root : content;
            XmlElement inner = outer.getElement(PROPERTIES);
            if (inner == null) {
                throw AtomException.withMessage(CharBuffer.join2(outer.getLocalName(), " element missing properties element"));
            }
            inner = (XmlElement) NullableObject.getValue(inner); // Must not be null.
            EntityValue result = EntityValue.ofType(type).inSet(expectedSet);
            // The "odata:entry:" prefix written by fromEntityValue is stripped, so
            // "odata:entry:Customers(1)" becomes "Customers(1)" before maybeRelative is applied.
            result.setEntityID(context.maybeRelative(StringFunction.removePrefix(idElement.getText(), "odata:entry:")));
            result.setEntityTag(checkEntityTag(root.getAttribute(ETAG)));
            if (type.isMedia()) {
                result.getMediaStream().setMediaType(content.getAttribute(TYPE));
                result.getMediaStream().setReadLink(context.maybeRelative(content.getAttribute(SRC)));
            }
            // Set the internal flags to a reasonable default.
            result.setSystemFlags(0);
            // Get child elements of the inner properties element.
            XmlElementList items = inner.getElements();
            // Iterate all the child properties elements and parse.
            for (int i = 0, max = items.length(); i < max; ++i) {
                XmlElement current = items.get(i);
                String localName = current.getLocalName();
                Property property = type.getPropertyMap().get(localName);
                // A child with a declared property name is parsed with that property's type; any
                // other child becomes a dynamic property typed from its type attribute, as in
                // toComplexValue.
                if (property != null) {
                    DataValue value = toDataValue(current, property.getType(), context);
                    result.setDataValue(property, value);
                } else {
                    // Open type.
                    DataType realType = AtomValue.resolveOpenType(current.getAttribute(TYPE), context);
                    DataValue dynamicValue = toDataValue(current, realType, context);
                    result.getDynamicProperties().set(localName, dynamicValue);
                }
            }
            // Custom-path properties that are not kept in content are read from their Atom
            // element, or from its named child, and overwrite any value parsed from m:properties;
            // a missing element or child leaves the property as it was.
            CustomPathList paths = type.getCustomPaths();
            if (paths != null) {
                for (int i = 0, n2 = paths.length(); i < n2; ++i) {
                    CustomPath path = paths.get(i);
                    if (!path.getKeepInContent()) {
                        // ??? What about a match on name only?
                        XmlElement pathElem = root.getElement(path.getAtomElement());
                        if (pathElem == null) {
                            continue;
                        }
                        String pathChild = path.getAtomChild();
                        if (pathChild != null) {
                            pathElem = ((XmlElement) NullableObject.getValue(pathElem)).getElement(pathChild);
                        }
                        if (pathElem == null) {
                            continue;
                        }
                        Property property = path.getMyProperty();
                        DataValue value = toDataValue(pathElem, property.getType(), context);
                        result.setDataValue(property, value);
                    }
                }
            }
            // Process all Atom Publishing Protocol elements.
            XmlElementList links = root.elementsNamed(LINK);
            for (int i = 0, i_max = links.length(); i < i_max; ++i) {
                XmlElement linkElem = links.get(i);
                String value = linkElem.getAttribute(REL);
                if (value != null) {
                    // Each recognized Atom link rel ends its iteration with continue, so only
                    // unrecognized rels reach the navigation test. Media resource and media edit
                    // rels have their prefix removed and the rest percent-decoded to name the
                    // stream property.
                    if (!ignoreEditLinks) {
                        if (StringOperator.equal(value, EDIT)) {
                            // Edit link.
                            result.setEditLink(context.maybeRelative(linkElem.getAttribute(HREF)));
                            continue;
                        } else if (StringOperator.equal(value, EDIT_MEDIA)) {
                            // Media links.
                            result.getMediaStream().setEntityTag(checkEntityTag(linkElem.getAttribute(ETAG)));
                            result.getMediaStream().setEditLink(context.maybeRelative(linkElem.getAttribute(HREF)));
                            continue;
                        } else if (StringOperator.equal(value, SELF)) { // Self link.
                            result.setReadLink(context.maybeRelative(linkElem.getAttribute(HREF)));
                            continue;
                        } else if (StringFunction.startsWith(value, mimeMedia)) { // Media resource link.
                            String propName = StringFunction.percentDecode(StringFunction.substring(value, mimeMedia.length()));
                            Property property = type.getProperty(propName);
                            result.getStreamLink(property).
                                setReadLink(context.maybeRelative(linkElem.getAttribute(HREF)));
                            continue;
                        } else if (StringFunction.startsWith(value, mimeM)) { // Media edit link.
                            String propName = StringFunction.percentDecode(StringFunction.substring(value, mimeM.length()));
                            Property property = type.getProperty(propName);
                            StreamLink mediaLink = result.getStreamLink(property);
                            // Get the href
                            String mediaLinkString = linkElem.getAttribute(HREF);
                            // Get the etag
                            String mediaET = linkElem.getAttribute(ETAG);
                            mediaET = checkEntityTag(mediaET);
                            // Now set fields in mediaLink
                            mediaLink.setEditLink(context.maybeRelative(mediaLinkString));
                            mediaLink.setEntityTag(mediaET);
                            continue;
                        }
                    }
                    // A navigation rel is the related prefix followed by the percent-encoded
                    // property name; names not found in the type's property map are ignored.
                    if (StringFunction.startsWith(value, mime)) {
                        // We have a navigation link.
                        String propName = StringFunction.percentDecode(StringFunction.substring(value, mime.length()));
                        Property property = type.getPropertyMap().get(propName);
                        if (property != null) {
                            // Determine the actual entityset allowed for this property.
                            EntitySet dataSet = Default_undefined_EntitySet.ifNull(
                                expectedSet.getPathBindings().get(property.getName()));
                            // The set bound to this property's path, or the undefined set when
                            // there is no binding, is pushed so that nested entries and references
                            // resolve against it, and it is popped once the link has been handled.
                            context.pushExpected(dataSet);
                            XmlElement inline = linkElem.getElement(INLINE);
                            if (inline != null) { // Inline link.
                                String href = context.maybeRelative(linkElem.getAttribute(HREF));
                                if (property.isCollection()) {
                                    EntityValueList navEntities = new EntityValueList().
                                        withType(property.getType());
                                    navEntities.setReadLink(href);
                                    XmlElement feed = inline.getElement(FEED);
                                    // An inline feed supplies a count, its entries parsed with the
                                    // item entity type, its ref elements parsed as references, and
                                    // a next link. Without a feed element the list is still
                                    // stored, with only its read link set.
                                    if (feed != null) {
                                        XmlElement count = feed.getElement(COUNT);
                                        if (count != null) {
                                            Integer nullable = NumberParser.parseInt(count.getText());
                                            if (nullable != null) {
                                                navEntities.setTotalCount((long)NullableInt.getValue(nullable));
                                            }
                                        }
                                        // Parse inline entity elements.
                                        XmlElementList entryElems = feed.elementsNamed(ENTRY);
                                        for (int j = 0, m = entryElems.length(); j < m; ++j) {
                                            // Context Entity Set and entity type are already switched.
                                            navEntities.addNullable(toEntityValue(entryElems.get(j),
                                                property.getItemEntityType(), context));
                                        }
                                        // Parse ref elements.
                                        XmlElementList refElems = feed.elementsNamed(REF);
                                        for (int j = 0, m = refElems.length(); j < m; ++j) {
                                            XmlElement ref = refElems.get(j); // Get ref element, containing url to entity.
                                            String url = ref.getText();
                                            navEntities.add(parseReference(url, property.getItemEntityType(),
                                                dataSet, context, true));
                                        }
                                        // Parse next links of the inline feed.
                                        XmlElementList links2 = feed.elementsNamed(LINK);
                                        for (int j = 0, m = links2.length(); j < m; ++j) {
                                            XmlElement link = links2.get(j);
                                            String rel = link.getAttribute(REL);
                                            if (NullableString.hasValue(rel, NEXT)) {
                                                navEntities.setNextLink(context.maybeRelative(link.getAttribute(HREF)));
                                            }
                                        }
                                    }
                                    property.setEntityList(result, navEntities);
                                } else { // Single-valued.
                                    // An inline entry becomes the property's entity with the
                                    // link's href as read link. An empty m:inline sets null only
                                    // for nullable properties, and otherwise leaves the property
                                    // unset.
                                    XmlElement entry = inline.getElement(ENTRY);
                                    if (entry != null) {
                                        EntityValue navEntity = (EntityValue) NullableObject.getValue(
                                            toEntityValue(entry, property.getEntityType(), context));
                                        // ??? Store "ETag" here too?
                                        navEntity.setReadLink(href);
                                        property.setEntity(result, navEntity);
                                    } else if (property.isNullable()) {
                                        property.setNullableEntity(result, null);
                                    }
                                }
                            } else {
                                // Without inline content the href is required. Version 4
                                // collections read ref children into a new list. Earlier versions
                                // mark the existing list as a reference and copy in the read link
                                // parsed from the href. A single-valued property gets a reference
                                // entity.
                                String href = getRequiredAttribute(linkElem, HREF);
                                if (property.isCollection()) {
                                    if (version >= 400) {
                                        // Navigation url for collection-only.
                                        EntityValueList navEntities = new EntityValueList().
                                            withType(property.getType());
                                        navEntities.setReadLink(href);
                                        // Parse ref elements.
                                        XmlElementList refElems = linkElem.elementsNamed(REF);
                                        for (int j = 0, m = refElems.length(); j < m; ++j) {
                                            XmlElement ref = refElems.get(j); // Get ref element, containing url to entity.
                                            String url = ref.getText();
                                            navEntities.add(parseReference(url, property.getItemEntityType(),
                                                dataSet, context, true));
                                        }
                                        property.setEntityList(result, navEntities);
                                    } else {
                                        EntityType navType = (property.isCollection()) ? property.getItemEntityType() : property.getEntityType();
                                        // Before v4, only the read link of the collection is recorded.
                                        EntityValue navEntity = parseReference(href, navType, dataSet, context, true);
                                        EntityValueList collection = property.getEntityList(result);
                                        collection.setReference(true);
                                        collection.setReadLink(navEntity.getReadLink());
                                    }
                                } else {
                                    property.setEntity(result, parseReference(href, property.getEntityType(), dataSet, context, true));
                                }
                            }
                            context.popExpected();
                        }
                    }
                }
            }
            // The snapshot is taken only after every property, link and flag has been set.
            result.takeSnapshot();
            return result;
        }
    }

    /**
     * Wraps an already built root element in a new XmlDocument; every formatting entry point ends
     * here.
     */
    private static XmlDocument newDocument(XmlElement root) {
        XmlDocument doc = new XmlDocument();
        doc.setRootElement(root);
        return doc;
    }
}
