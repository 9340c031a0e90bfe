/*
 * Reads an Atom XML delta feed as a forward-only sequence of changes. fromStream rejects any
 * document whose root is not a feed, asks the data context to infer the requested entity set from
 * the feed's context attribute, and wraps the char stream, parser and context in a new stream.
 * Each call to next pulls the feed root's child elements through parseItem, which turns entry and
 * deleted-entry elements into entity values, link and deleted-link elements into changed links,
 * and delta, next and self links into AtomLink records. next stores link URLs on the stream and
 * keeps reading, stopping only at an entity or changed link or at the end of the feed. parseItem
 * pushes an expected entity set onto the context around each nested parse and pops it right after.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.ChangedLink;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.DeltaStream;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.ExpectedItem;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.QueryParser;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import com.sap.cloud.mobile.odata.xml.XmlParser;

/**
 * Holds the state that next and close share: the parser positioned inside the feed root, its char
 * stream, the data context, and a flag set once the feed root has no more children.
 */
public class AtomDeltaStream extends DeltaStream
{
    private AtomDeltaStream()
    {
        // Starts false so next keeps reading until the feed root's children run out.
        endElement = false;
    }

    @Override
    public void abort()
    {
        // Aborting has nothing to roll back here, so it is the same as closing.
        close();
    }

    @Override
    public void close()
    {
        // A second close returns early, so the char stream and the base class are closed only
        // once.
        if (isClosed())
            return;

        getCharStream().close();
        // Clears the current item so a closed stream exposes none.
        setDeltaItem(null);

        setClosed(true);

        super.close();
    }

    public static AtomDeltaStream fromStream(CharStream charStream, DataContext context)
    {
        // The root element is read up front, so a document that is not a feed is rejected before
        // any stream object exists.
        XmlParser atomStream = XmlParser.startDocument(charStream, false);

        XmlElement xmlElement = atomStream.getRootElement();
        if (StringOperator.notEqual(xmlElement.getLocalName(), "feed"))
        {
            throw AtomException.withMessage(CharBuffer.join3("Expected \"feed\" element, found \"", xmlElement.getLocalName(), "\"."));
        }

        // Infer the requested entity set from the feed's Context URL.
        Ignore.valueOf_boolean(context.inferEntitySet(xmlElement.getAttribute("context")));

        return AtomDeltaStream.create(charStream, context, atomStream);
    }

    /**
     * The three getters read the fields that create sets; each passes its field and the field's
     * name through CheckProperty.isDefined before casting.
     */
    private final XmlParser getAtomStream()
    {
        return (XmlParser)CheckProperty.isDefined(this, "atomStream", atomStream_);
    }

    private final CharStream getCharStream()
    {
        return (CharStream)CheckProperty.isDefined(this, "charStream", charStream_);
    }

    private final DataContext getDataContext()
    {
        return (DataContext)CheckProperty.isDefined(this, "dataContext", dataContext_);
    }

    @Override
    public boolean next()
    {
        // Returns false once closed, or once the end of the feed has been seen, without touching
        // the parser again.
        if (isClosed())
            return false;

        if (endElement)
            return false;

        XmlParser atomStream = getAtomStream();
        XmlElement xmlFeed = atomStream.getRootElement();
        boolean skipValue = true;
        while (true)
        {
            XmlElement xmlElement = atomStream.nextChildElement(xmlFeed, skipValue);
            if (xmlElement == null)
            {
                // Remembering the end lets later calls return false at once instead of reading
                // past the root.
                endElement = true;
                setDeltaItem(null);
                return false;
            }

            Object item = parseItem(xmlElement, getDataContext());
            // Unrecognised elements, and links with neither a known rel nor a source attribute,
            // come back null and are skipped.
            if (item == null)
                continue;

            // Feed-level links are recorded on the stream and the loop continues, so callers see
            // them only through the link properties, not as a delta item.
            if (item instanceof AtomLink)
            {
                AtomLink link = (AtomLink)item;
                switch (link.getType())
                {
                    case AtomLink.DELTA_LINK:
                        setDeltaLink(link.getUrl());
                        break;

                    case AtomLink.NEXT_LINK:
                        setNextLink(link.getUrl());
                        break;

                    case AtomLink.READ_LINK:
                        setReadLink(link.getUrl());
                        break;

                    default:
                        // createLink is given only the three constants above, so items from
                        // parseItem never reach this branch.
                        throw new UndefinedException();
                }
            }
            else
            {
                setDeltaItem(item);
                return true;
            }
        }
    }

    /**
     * Passes no fallback type, so an entry whose expected type is undefined stays undefined unless
     * its own context attribute names a set.
     */
    static Object parseItem(XmlElement xmlElement, DataContext context)
    {
        return parseItem(xmlElement, context, null);
    }

    /**
     * Classifies one feed child by local name and builds its item. Example: a link with rel next
     * yields an AtomLink of type NEXT_LINK and adds one to the expected set's followed-next
     * counter; a deleted-link with a source attribute yields a ChangedLink marked deleted.
     */
    static Object parseItem(XmlElement xmlElement, DataContext context, EntityType filterType)
    {
        // The type comes from the set on top of the expected stack, narrowed to the expected
        // derived type when that is an entity type; filterType is used only when neither gives a
        // defined type.
        ExpectedItem expectedItem = context.topExpected();
        EntitySet entitySet = expectedItem.getEntitySet();
        EntityType resolvedType = entitySet.getEntityType();
        StructureType derivedType = expectedItem.getDerivedType();
        if (derivedType instanceof EntityType)
            resolvedType = (EntityType)derivedType;

        if (resolvedType == EntityType.undefined && filterType != null)
            resolvedType = filterType;

        boolean isEntry = StringOperator.equal(xmlElement.getLocalName(), "entry");
        boolean isDeleted = !isEntry && StringOperator.equal(xmlElement.getLocalName(), "deleted-entry");
        if (!isEntry && !isDeleted)
        {
            boolean isLink = StringOperator.equal(xmlElement.getLocalName(), "link");
            boolean isGroupLink = !isLink && StringOperator.equal(xmlElement.getLocalName(), "deleted-link");
            if (!isLink && !isGroupLink)
                return null;

            String rel = xmlElement.getAttribute("rel");
            // Either rel value marks a delta link.
            if (NullableString.hasValue(rel, "delta") || NullableString.hasValue(rel, "http://docs.oasis-open.org/odata/ns/delta"))
            {
                String href = AtomValue.getRequiredAttribute(xmlElement, "href");
                // Each feed-level link URL goes through the context's maybeRelative before it is
                // stored.
                href = context.maybeRelative(href);
                return createLink(AtomLink.DELTA_LINK, NullableString.getValue(href));
            }
            else if (NullableString.hasValue(rel, "next"))
            {
                String href = AtomValue.getRequiredAttribute(xmlElement, "href");
                // Counted when the next link is read, whether or not the caller later follows it.
                context.topExpected().getEntitySet().getMetrics().getOnlineFollowedNextCount().add(1L);
                return createLink(AtomLink.NEXT_LINK, NullableString.getValue(context.maybeRelative(href)));
            }
            else if (NullableString.hasValue(rel, "self"))
            {
                String href = AtomValue.getRequiredAttribute(xmlElement, "href");
                return createLink(AtomLink.READ_LINK, NullableString.getValue(context.maybeRelative(href)));
            }

            String source = xmlElement.getAttribute("source");
            // A link with none of the rel values above and no source attribute is not a changed
            // link, so it is ignored.
            if (source == null)
                return null;

            String linkUrl = NullableString.getValue(source);
            ChangedLink result = new ChangedLink();
            if (isGroupLink)
                result.setDeleted(true);

            String linkContextName = xmlElement.getAttribute("context");
            // Without a context attribute the source set falls back to the expected set's name; a
            // given context is percent-decoded first.
            String sourceName = linkContextName == null ? context.topExpected().getEntitySet().getName() : StringFunction.percentDecode(linkContextName);
            if (StringFunction.endsWith(sourceName, "/$link"))
            {
                // Drops the 6-character '/$link' suffix, so 'Customers/$link' becomes 'Customers'.
                sourceName = StringFunction.substring(sourceName, 0, sourceName.length() - 6);
            }
            else if (StringFunction.endsWith(sourceName, "/$deleted-link"))
            {
                // Drops the 14-character '/$deleted-link' suffix; this suffix marks the link
                // deleted even when the element is named link.
                sourceName = StringFunction.substring(sourceName, 0, sourceName.length() - 14);
                result.setDeleted(true);
            }

            // Now 'sourceName' should be the name of the source entity-set with an optional query string.
            int hashPos = StringFunction.indexOf(sourceName, "#");
            if (hashPos != -1)
                sourceName = StringFunction.substring(sourceName, hashPos + 1);  // strip any Context URL

            sourceName = StringFunction.beforeFirst(sourceName, "(");  // strip any entity reference

            EntitySet source2 = context.getEntitySet(sourceName);
            EntityType sourceType = source2.getEntityType();
            String relationship = AtomValue.getRequiredAttribute(xmlElement, "relationship");
            String href = xmlElement.getAttribute("target");
            // The source set is on the expected stack only while the source URL is parsed, so its
            // key is read against that set; it is popped before the target set is pushed.
            context.pushExpected(source2);
            EntityValue sourceObject = QueryParser.parseCanonicalURL(linkUrl, context);
            context.popExpected();
            if (sourceObject == null)
                sourceObject = EntityValue.ofType(sourceType).inSet(source2);

            sourceObject = (EntityValue)NullableObject.getValue(sourceObject);
            // Both ends are marked not new because a link change refers to existing entities.
            sourceObject.setNew(false);

            Property sourceProperty = sourceType.getProperty(relationship);

            // For an added link, a collection-valued navigation property marks the change created
            // and a single-valued one updated; deleted links keep only the deleted flag.
            if (!result.isDeleted())
            {
                if (sourceProperty.getType().isEntityList())
                    result.setCreated(true);
                else
                    result.setUpdated(true);
            }

            // The target set is found through the source set's path bindings keyed by the
            // relationship name; without a binding the link cannot be resolved and an
            // AtomException is thrown.
            EntitySet targetSet = source2.getPathBindings().get(relationship);
            if (targetSet == null)
                throw AtomException.withMessage(CharBuffer.join4("Cannot determine target entity set for relationship '", relationship, "' with Context URL: ", linkContextName));

            EntitySet target = (EntitySet)NullableObject.getValue(targetSet);
            EntityType targetType = target.getEntityType();
            context.pushExpected(target);
            // The target attribute is optional; when it is absent the target is an empty entity of
            // the target type.
            EntityValue targetObject = href != null ? QueryParser.parseCanonicalURL(NullableString.getValue(href), context) : null;
            context.popExpected();
            if (targetObject == null)
                targetObject = EntityValue.ofType(targetType).inSet(target);

            targetObject = (EntityValue)NullableObject.getValue(targetObject);
            targetObject.setNew(false);

            sourceObject.setEntityID(linkUrl);
            // Entity IDs come from the raw URLs, so the target's ID is null when there was no
            // target attribute.
            targetObject.setEntityID(href);

            result.setSource(sourceObject);
            result.setSourceProperty(sourceProperty);
            result.setTarget(targetObject);

            return result;
        }
        else
        {
            // Check for a Context URL, which points to the requested entity set.
            EntitySet requestedSet = null;

            // An entry's own context attribute ending in '/$entity' names the set it belongs to
            // and takes precedence over the expected type.
            String linkContextName = xmlElement.getAttribute("context");
            if (linkContextName != null)
            {
                linkContextName = StringFunction.percentDecode(linkContextName);
                if (StringFunction.endsWith(linkContextName, "/$entity"))
                {
                    // Drops the 8-character '/$entity' suffix; with the '#' and '(' stripping
                    // below, 'base#Orders(5)/$entity' ends as 'Orders'.
                    linkContextName = StringFunction.substring(linkContextName, 0, linkContextName.length() - 8);

                    // Now 'linkContextName' is the name of the requested entity set only.
                    int hashPos = StringFunction.indexOf(linkContextName, "#");
                    if (hashPos != -1)
                        linkContextName = StringFunction.substring(linkContextName, hashPos + 1);  // strip any Context URL

                    linkContextName = StringFunction.beforeFirst(linkContextName, "(");  // strip any entity reference

                    // The Context URL indicates a valid requested entity set.
                    EntitySet requestedEntitySet = context.getEntitySet(linkContextName);
                    requestedSet = requestedEntitySet;
                }
            }

            if (isDeleted)
            {
                // A deleted entry carries only a ref; adding an id from it and an empty
                // content/properties pair gives it the same shape as an entry, so the
                // toEntityValue call below handles both.
                String refAttr = xmlElement.getRequiredAttribute("ref");
                xmlElement.addElement(XmlElement.withName("id").addText(refAttr));
                XmlElement propertiesElement = XmlElement.withName("properties");
                xmlElement.addElement(XmlElement.withName("content").addElement(propertiesElement));
                // We assume no metadata element (i.e., no name and type attribute), i.e., we assume default metadata.
            }

            EntityValue entity = null;

            if (requestedSet != null)
            {
                // The requested set stays on the expected stack only for this conversion.
                context.pushExpected(requestedSet);
                entity = AtomValue.toEntityValue(xmlElement, requestedSet.getEntityType(), context);
                context.popExpected();
            }
            else
            {
                entity = AtomValue.toEntityValue(xmlElement, resolvedType, context);
            }

            EntityValue entityObject = (EntityValue)NullableObject.getValue(entity);
            if (isDeleted)
            {
                entityObject.setDeleted(true);
                // A reason attribute of 'changed' sets the updated flag alongside deleted.
                if (NullableString.hasValue(xmlElement.getAttribute("reason"), "changed"))
                    entityObject.setUpdated(true);
            }

            // If the entity has no key, we try to extract the key properties from the entity ID.
            if (!entityObject.hasKey())
            {
                final String entityId = entityObject.getEntityID();
                final EntitySet entityObjectSet = entityObject.getEntitySet();

                // A missing key is recovered by parsing the entity ID as a canonical URL against
                // the entity's own set; this is skipped when there is no ID or the set is
                // undefined.
                if (entityId != null && entityObjectSet != EntitySet.undefined)
                {
                    context.pushExpected(entityObjectSet);

                    EntityValue parsedEntity = QueryParser.parseCanonicalURL(entityId, context);

                    context.popExpected();

                    // The key is copied only when the parsed entity has one, so an unparsable ID
                    // leaves the entity unchanged.
                    if (parsedEntity != null && parsedEntity.hasKey())
                        entityObject.copyKey(parsedEntity);
                }
            }
            return entityObject;
        }
    }

    private final void setAtomStream(XmlParser atomStream)
    {
        atomStream_ = atomStream;
    }

    private final void setCharStream(CharStream charStream)
    {
        charStream_ = charStream;
    }

    private final void setDataContext(DataContext dataContext)
    {
        dataContext_ = dataContext;
    }

    /**
     * The only way instances are made; the private constructor leaves these fields unset until the
     * setters run.
     */
    private static AtomDeltaStream create(CharStream charStream, DataContext dataContext, XmlParser atomStream)
    {
        AtomDeltaStream self = new AtomDeltaStream();
        self.setCharStream(charStream);
        self.setDataContext(dataContext);
        self.setAtomStream(atomStream);
        return self;
    }

    private static AtomLink createLink(int linkType, String url)
    {
        AtomLink link = new AtomLink();
        link.setType(linkType);
        link.setUrl(url);
        return link;
    }

    private XmlParser atomStream_;

    private CharStream charStream_;

    private DataContext dataContext_;

    /**
     * Set by next when the feed root has no more child elements and never cleared, so a finished
     * stream stays finished.
     */
    private boolean endElement;
}
