/*
 * Builds the URL text of OData requests: canonical, edit, read and ID links of entities, entity
 * key predicates, resource paths of queries and method calls, and the query options that follow
 * them. format is the main entry point. It collects each query option as a fragment that starts
 * with a separator character and turns the first '&' into '?'. It then puts the resource path or
 * method call in front and appends the parameter aliases held by the context. Literal values from
 * every part pass through formatDataValue, whose output depends on the context's version code and
 * bind options. Several methods set bit 0x100 in the context's bind options around key or
 * parameter formatting and clear it again, so the context is shared, changing state for the length
 * of a call.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.Base16Binary;
import com.sap.cloud.mobile.odata.core.Base64Binary;
import com.sap.cloud.mobile.odata.core.BooleanFunction;
import com.sap.cloud.mobile.odata.core.ByteFunction;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.DecimalFunction;
import com.sap.cloud.mobile.odata.core.DoubleFunction;
import com.sap.cloud.mobile.odata.core.FloatFunction;
import com.sap.cloud.mobile.odata.core.GUID;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntegerFunction;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.ShortFunction;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonValue;

/**
 * Holder of static formatting methods; each takes the DataContext it reads the version and bind
 * options from, and some also change its bind options or register aliases in it.
 */
public abstract class QueryFormatter {

    // relative URL, without the context service root
    public static String formatCanonicalURL(EntityValue entity, DataContext context) {
        // Delegates with useServiceRoot false, so the result starts at the entity set path.
        return formatCanonicalURL(entity, context, false);
    }

    // useServiceRoot = false, ignore context service root and return relative URL
    public static String formatCanonicalURL(
            EntityValue entity,
            DataContext context,
            boolean useServiceRoot) {

        // A canonical URL already stored on the entity is returned as is, ahead of everything
        // else, even when useServiceRoot is true.
        String canonI = entity.get_canon();
        if (canonI != null) {
            return canonI;
        }

        EntitySet entitySet = entity.getEntitySet();
        EntityType entityType = entity.getEntityType();
        // The caller's bind options are saved so they can be put back once the key predicate has
        // been written in path mode.
        int oldBindOptions = context.getBindOptions();

        String serviceRoot = useServiceRoot ? context.getServiceRoot() : "";
        // The bind option with value 8 selects the entity set's context path instead of its
        // encoded path.
        String entitySetPath = context.getBindOption(8)
            ? entitySet.getContextPath() : entitySet.getEncodedPath();

        // format the key values for use in a URL path
        context.setBindOptions(oldBindOptions | 0x100);

        // A new entity with a nonzero system key is dumped to the debug console with a stack trace
        // and passed to Assert.error; the message names the key and the entity type.
        if (entity.isNew() && entity.getSystemKey() != 0) {
            String message = CharBuffer.join4(
                CharBuffer.join2("BUG! EntityValue.isNew == true and EntityValue.systemKey == ",
                    LongFunction.toString(entity.getSystemKey())),
                " (", entityType.getName(), ")"
            );
            DebugConsole.dumpStack(message);
            Assert.error(message);
        }

        // Initial buffer capacity is both prefixes plus 12 characters for the key predicate.
        int urlLen = serviceRoot.length() + entitySetPath.length() + 12;
        CharBuffer urlBuffer = new CharBuffer(urlLen);
        if (serviceRoot.length() != 0) {
            urlBuffer.append(serviceRoot);
        }
        if (entitySetPath.length() != 0) {
            urlBuffer.append(entitySetPath);
        }
        // Appends nothing for a singleton, "($n)" for a positive system key, or else the entity's
        // key property values; see appendKeyPredicate.
        appendKeyPredicate(urlBuffer, entity, context);
        String canon = urlBuffer.toString();

        // restore old option value
        context.setBindOptions(oldBindOptions);
        return NullableString.getValue(canon);
    }

    // leading separator, such as '&', is defined by format...() methods
    public static String format(DataQuery query, DataContext context) {
        // A query that carries its own URL skips all formatting, including the parameter aliases.
        String custURL = query.getUrl();
        if (custURL != null) {
            return custURL;
        }

        int version = context.getVersionCode();
        char seper = '&';
        // Each fragment helper returns either "" or text that starts with the separator, so
        // joining them gives, for example, "&$select=Name&$top=5". The order of these calls fixes
        // the order of options in the URL: select, expand, filter, search, custom options,
        // orderby, skip/top, inline count, then apply.
        String formatQ = formatSelect(query, context, seper);
        formatQ = CharBuffer.join2(formatQ, formatExpand(query, context, seper));
        formatQ = CharBuffer.join2(formatQ, formatFilter(query, context, seper));
        formatQ = CharBuffer.join2(formatQ, formatSearch(query, context, seper));
        formatQ = CharBuffer.join2(formatQ, formatCustom(query, context, seper));
        formatQ = CharBuffer.join2(formatQ, formatOrderBy(query, context, seper));
        formatQ = CharBuffer.join2(formatQ, formatSkipTop(query, context, seper));
        formatQ = CharBuffer.join2(formatQ, formatInlineCount(query, context, seper));
        formatQ = CharBuffer.join2(formatQ, formatAggregation(query, context, seper));
        // The first separator becomes '?', so the example above turns into "?$select=Name&$top=5".
        // An empty option string stays empty.
        if (StringFunction.startsWith(formatQ, "&")) {
            String head = "?";
            String tail = StringFunction.substring(formatQ, 1);
            formatQ = CharBuffer.join2(head, tail);
        }

        EntitySet entitySet = query.getEntitySet();
        String formatS = "";
        DataMethodCall call = query.getMethodCall();
        if (call == null) {  // not a function call
            if (entitySet == null) {
                // A query with neither an entity set nor a method call has no resource path, so
                // the result holds only options and aliases.
                ;   // leave empty
            }
            else if (query.getCountOnly()) {
                EntitySet contextSet = entitySet;
                EntityKey key = query.getEntityKey();
                String pKeys = "";

                // A key given for a singleton set is ignored, because a singleton is addressed by
                // its name alone.
                if ((key != null) && !contextSet.isSingleton()) {
                    // format the key values for use in a URL path
                    context.setBindOptions(context.getBindOptions() | 0x100);
                    pKeys = formatEntityKey(key, contextSet.getEntityType(), context);
                    // Only bit 0x100 is cleared afterwards, so the bit ends up cleared even if the
                    // caller had set it before.
                    context.setBindOptions(context.getBindOptions() & ~0x100);
                }
                String url = CharBuffer.join2(contextSet.getEncodedPath(), pKeys);
                DataPath propPath = query.getPropertyPath();
                if (propPath != null) {
                    EntityType eType = contextSet.getEntityType();
                    // When the property path is the media property of a media entity type,
                    // "/$value" is written instead of the property name.
                    if (eType.isMedia() && propPath.isProperty(eType.getMediaProperty())) {
                        url = CharBuffer.join2(url, "/$value");
                    }
                    else {
                        url = CharBuffer.join3(url, "/", formatDataPath(propPath, context));
                    }
                }
                StructureType derivedS = query.getDerivedType();
                if (derivedS != null) {
                    String tQName = derivedS.getQualifiedName();
                    // A derived type adds a type-cast segment holding the percent-encoded
                    // qualified name, for example "People/NS.Employee/$count".
                    url = CharBuffer.join3(url, "/", StringFunction.percentEncode(tQName));
                }
                url = CharBuffer.join2(url, "/$count");
                formatS = url;
            }
            else {
                EntitySet contextSet = entitySet;
                EntityKey key = query.getEntityKey();
                String pKeys = "";

                if ((key != null) && !contextSet.isSingleton()) {
                    // format the key values for use in a URL path
                    context.setBindOptions(context.getBindOptions() | 0x100);
                    pKeys = formatEntityKey(key, contextSet.getEntityType(), context);
                    context.setBindOptions(context.getBindOptions() & ~0x100);
                }
                String url = CharBuffer.join2(contextSet.getEncodedPath(), pKeys);
                DataPath propPath = query.getPropertyPath();
                String propS = null;
                if (propPath != null) {
                    EntityType eType = contextSet.getEntityType();
                    // Non-media property paths become a path segment; the media property is
                    // handled further down as "/$value".
                    if (!eType.isMedia() || !propPath.isProperty(eType.getMediaProperty())) {
                        propS = formatDataPath(propPath, context);
                    }
                }
                if (propS != null) {
                    url = CharBuffer.join3(url, "/", propS);
                }
                if (propPath != null) {
                    EntityType eType = contextSet.getEntityType();
                    if (eType.isMedia() && propPath.isProperty(eType.getMediaProperty())) {
                        url = CharBuffer.join2(url, "/$value");
                    }
                }

                // The type cast is written after the property or $value segment, for example
                // "Orders(1)/NS.Special".
                StructureType derivedS = query.getDerivedType();
                if (derivedS != null) {
                    String tQName = derivedS.getQualifiedName();
                    url = CharBuffer.join3(url, "/", StringFunction.percentEncode(tQName));
                }
                formatS = url;
            }
        }
        else {
            // A method call replaces the resource path with the call URL built by formatCall.
            formatS = formatCall(query, call, context);
            // before v4 the call parameters already start the query string
            if (version < 400 && call.getParameters().length() != 0
                && (version <= 200 || !NullableString.hasValue(call.getMethod().getHttpMethod(), "POST"))
                && StringFunction.startsWith(formatQ, "?")) {
                // This condition matches the one in formatCall that writes parameters as
                // "?name=value". In that case the option string's leading '?' becomes '&', so
                // "Fn?a=1" is followed by "&$top=5".
                formatQ = CharBuffer.join2("&", StringFunction.substring(formatQ, 1));
            }
        }

        // Note:  'formatS' and all options do not include the service root prefix
        DataValueMap aliasesI = context.getAliasValues();
        // Aliases are read only after the path and every option have been formatted; those steps
        // include every formatDataValue call that may register a string through context.addAlias.
        if (aliasesI != null) {
            CharBuffer aliasesC = new CharBuffer();
            String q = "?";
            String eS = "&";
            DataValueMap.EntryList aEntries = aliasesI.entries();

            for (int ix = 0, limit = aEntries.length(); ix < limit; ++ix) {
                DataValueMap.Entry entryI = aEntries.get(ix);
                String key = entryI.getKey();
                DataValue value = entryI.getValue();
                // '?' leads the first alias only when there are no options; otherwise each alias
                // is joined with '&', for example "?$top=5&@p1='a'".
                String prefix = ((aliasesC.getLength() == 0) && (formatQ.length() == 0)) ? q : eS;

                aliasesC.add(prefix.charAt(0));
                aliasesC.add('@');
                aliasesC.append(key);
                aliasesC.add('=');

                // Alias values are formatted with the context's current bind options, so they are
                // not in path mode unless the caller set bit 0x100.
                String valueS = formatDataValue(value, context);
                aliasesC.append(valueS);
            }
            String aliasesS = aliasesC.toString();
            formatS = CharBuffer.join3(formatS, formatQ, aliasesS);
        }
        else {
            formatS = CharBuffer.join2(formatS, formatQ);
        }
        return formatS;
    }

    /**
     * Turns a DataPath into URL text by one of three routes: an entity set with an optional key
     * predicate, explicit segments joined by '/', or the parent path (recursively) followed by a
     * lambda variable, a declared property or a dynamic property name.
     */
    static String formatDataPath(DataPath path, DataContext context) {
        String formatS = null;
        EntitySet entitySet = path.getEntitySet();

        if (entitySet != null) {
            EntityKey key = path.getEntityKey();
            String pKeys = "";

            if ((key != null) && !entitySet.isSingleton()) {
                // format the key values for use in a URL path
                context.setBindOptions(context.getBindOptions() | 0x100);
                pKeys = formatEntityKey(key, entitySet.getEntityType(), context);
                context.setBindOptions(context.getBindOptions() & ~0x100);
            }

            // Entity-set paths ignore segments and parents, for example "Customers('A1')".
            formatS = CharBuffer.join2(entitySet.getEncodedPath(), pKeys);
        }
        else if (path.hasSegments() && (path.getPathSegments().length() != 0)) {
            StringList segments = path.getPathSegments();
            CharBuffer urlBuffer = new CharBuffer();

            for (int ix = 0, limit = segments.length(); ix < limit; ++ix) {
                String segment = segments.get(ix);

                if (urlBuffer.getLength() != 0) {
                    urlBuffer.add('/');
                }
                // Each segment is percent-encoded on its own, so the '/' separators stay literal.
                urlBuffer.append(StringFunction.percentEncode(segment));
            }
            formatS = urlBuffer.toString();
        }
        else {
            DataPath parentPath = path.getParentPath();
            String parentS = "";

            if (parentPath != null) {
                // The parent's text plus '/' becomes the prefix, so parent "Orders(1)" and
                // property "Items" give "Orders(1)/Items".
                parentS = formatDataPath(parentPath, context);
                parentS = CharBuffer.join2(parentS, "/");
            }

            String lambdaVarName = path.getLambdaVariable();

            if (lambdaVarName != null) {
                // The lambda variable name is written verbatim, without percent-encoding.
                formatS = CharBuffer.join2(parentS, lambdaVarName);
            }
            else {
                Property definedProperty = path.getDefinedProperty();

                if (definedProperty != null) {
                    Integer itemIndex = path.getItemIndex();
                    String indexS = null;

                    // An index is written only for list-typed properties; index 2 on "Items" gives
                    // "Items(2)".
                    if ((itemIndex != null) && definedProperty.getDataType().isList()) {
                        indexS = NullableInt.toString(path.getItemIndex());
                        indexS = CharBuffer.join2(CharBuffer.join2("(", indexS), ")");
                    }

                    EntityKey entityKey = path.getEntityKey();
                    String entityS = null;

                    // A key is written only for entity-list properties, using the item entity
                    // type's key properties and the context's current bind options.
                    if ((entityKey != null) && definedProperty.getDataType().isEntityList()) {
                        EntityKey key = (EntityKey) NullableObject.getValue(path.getEntityKey());

                        entityS = formatEntityKey(key, definedProperty.getItemEntityType(), context);
                    }

                    String name = StringFunction.percentEncode(definedProperty.getName());
                    String keyS = "";

                    // When both an index and a key apply, the index wins and the key is dropped.
                    if (indexS != null) {
                        keyS = indexS;
                    }
                    else if (entityS != null) {
                        keyS = entityS;
                    }
                    formatS = CharBuffer.join3(parentS, name, keyS);
                }
                else {
                    String dynProp = path.getDynamicProperty();

                    if (dynProp != null) {
                        formatS = StringFunction.percentEncode(dynProp);
                        formatS = CharBuffer.join2(parentS, formatS);
                    }
                    else {
                        // A path with none of these parts cannot be written and raises
                        // UndefinedException.
                        throw new UndefinedException();
                    }
                }
            }
        }
        return formatS;
    }

    /**
     * Writes a value as OData literal text. Query-building nodes (properties, paths, aliases,
     * wrapped values and types) are handled first by their Java class. Other values are handled by
     * their data type code, with older literal forms for version codes up to 300.
     */
    public static String formatDataValue(DataValue value, DataContext context) {
        int version = context.getVersionCode();
        // prefixLit holds for version codes up to 300 and selects forms such as 5L, 1.5M, X'..'
        // and guid'..'; newer versions get bare literals.
        boolean prefixLit = version <= 300;

        if (value == null) {
            // A missing value becomes the literal null.
            return "null";
        }

        if (value instanceof Property) {
            // Properties, paths, aliases, wrapped values and types return before the bind options
            // are read, so path mode and the quoting options do not affect them.
            return ((Property) value).urlString();
        }
        else if (value instanceof DataPath) {
            return formatDataPath((DataPath) value, context);
        }
        else if (value instanceof QueryAlias) {
            // An alias reference is "@" plus its percent-encoded name, for example "@p1".
            return CharBuffer.join2("@", StringFunction.percentEncode(((QueryAlias) value).getAlias()));
        }
        else if (value instanceof QueryValue) {
            return formatDataValue(((QueryValue) value).unwrap(), context);
        }
        else if (value instanceof QueryType) {
            DataType dType = ((QueryType) value).getDataType();
            return formatDataType(dType, context);
        }

        int bindOptions = context.getBindOptions();
        // pathMode is bit 0x100, which the key and parameter writers set while they produce path
        // text.
        boolean pathMode = (bindOptions & 0x100) != 0;
        // Strings are replaced by aliases only when both path mode and the bind option with value
        // 128 are set.
        boolean aliasInPath = pathMode && context.getBindOption(128);
        DataType dType = value.getDataType();
        int dCode = dType.getCode();

        // except for query expressions, non-boolean and non-numeric values may be written as quoted text
        if (dCode != 65 && dCode != 66 && dCode != 67
            && context.getBindOption(16777216) && !dType.isBoolean() && !dType.isNumber()) {
            // Codes 65, 66 and 67 are left to the switch, where they are cast to filter,
            // function-call and operator-call nodes. Under bind option 16777216, every other
            // non-boolean, non-numeric value is written as its toString text in single quotes.
            return singleQuotedText(value.toString());
        }

        switch (dCode) {
            case 1: // string
                String str = StringValue.unwrap(value);
                boolean withAlias = false;

                // If the string contains any character from the context's avoid-in-paths set, it
                // is registered through addAlias and written as "@" plus the returned name;
                // otherwise it is quoted.
                if (aliasInPath) {
                    String unsafeChars = context.getAvoidInPaths();
                    if (unsafeChars != null) {
                        withAlias = StringFunction.includesAny(str, unsafeChars);
                    }
                }
                return withAlias ? CharBuffer.join2("@", context.addAlias(value))
                    : singleQuotedText(str);

            case 46: // list
                // A list value is shared as a DataValueList and passed back through this method.
                return formatDataValue(DataValueList.share(Any_as_data_ListBase.cast(value)), context);

            case 43:
            case 49:
            case 50:
                // These type codes are turned into JSON and percent-encoded; see jsonInURL.
                return jsonInURL(value, context);

            case 45: // enum
                // An enum is written as the type name followed by the quoted value text, so type
                // Color with value Red gives Color'Red'; neither part is percent-encoded.
                return CharBuffer.join4(dType.getName(), "'", value.toString(), "'");

            case 2: // binary
                byte[] bytes = BinaryValue.unwrap(value);
                // Binary is hex inside X'..' up to version 300; later versions use padded base64
                // inside binary'..'.
                if (prefixLit) {
                    return CharBuffer.join3("X'", Base16Binary.format(bytes), "'");
                }
                else {
                    return CharBuffer.join3("binary'",
                        Base64Binary.formatPadSafe(bytes, true, true), "'");
                }

            case 3: // boolean
                boolean booleanV = BooleanValue.unwrap(value);
                return BooleanFunction.toString(booleanV);

            case 5: // byte
                byte byteV = ByteValue.unwrap(value);
                return ByteFunction.toString(byteV);

            case 4: // char
                char charV = CharValue.unwrap(value);
                // A single character is written as a one-character quoted string.
                return singleQuotedText(CharFunction.toString(charV));

            case 7: // int
                int intV = IntValue.unwrap(value);
                return IntFunction.toString(intV);

            case 8: // long
                long longV = LongValue.unwrap(value);
                // Long values get the suffix L, and integer and decimal values the suffix M, only
                // up to version 300: long 5 gives "5L" in version 300 and "5" in version 400.
                return CharBuffer.join2(LongFunction.toString(longV), prefixLit ? "L" : "");

            case 6: // short
                short shortV = ShortValue.unwrap(value);
                return ShortFunction.toString(shortV);

            case 13: // unsigned byte
                int uByteV = UnsignedByte.unwrap(value);
                return IntFunction.toString(uByteV);

            case 14: // unsigned short
                int uShortV = UnsignedShort.unwrap(value);
                return IntFunction.toString(uShortV);

            case 9: // integer
                return CharBuffer.join2(IntegerFunction.toString(IntegerValue.unwrap(value)), prefixLit ? "M" : "");

            case 10: // decimal
                return CharBuffer.join2(DecimalFunction.toString(DecimalValue.unwrap(value)), prefixLit ? "M" : "");

            case 11: // float
                float singleV = FloatValue.unwrap(value);
                // NaN and infinities use the value's toString3 text with no suffix. Finite values
                // are percent-encoded and get the suffix F (D for double) up to version 300.
                if (FloatFunction.isNaN(singleV) || FloatFunction.isInfinite(singleV)) {
                    return Any_as_data_FloatValue.cast(value).toString3();
                }
                else {
                    return CharBuffer.join2(StringFunction.percentEncode(FloatFunction.toString(singleV)),
                        prefixLit ? "F" : "");
                }

            case 12: // double
                double doubleV = DoubleValue.unwrap(value);
                if (DoubleFunction.isNaN(doubleV) || DoubleFunction.isInfinite(doubleV)) {
                    return Any_as_data_DoubleValue.cast(value).toString3();
                }
                else {
                    return CharBuffer.join2(StringFunction.percentEncode(DoubleFunction.toString(doubleV)),
                        prefixLit ? "D" : "");
                }

            case 17: // guid
                GUID guidV = Any_as_data_GuidValue.cast(value).getValue();
                String uuid = guidV.toString36();
                // Up to version 300 the toString36 text is wrapped in guid'..'; later versions
                // write it bare.
                return prefixLit ? CharBuffer.join3("guid'", uuid, "'") : uuid;

            case 18: // date
                LocalDate dateV = Any_as_data_LocalDate.cast(value);
                String dateS = dateV.toString();
                return prefixLit ? CharBuffer.join3("date'", dateS, "'") : dateS;

            case 19: // time of day
                LocalTime timeV = Any_as_data_LocalTime.cast(value);
                // Up to version 300 the time of day becomes a DayTimeDuration built from its hour,
                // minute, second and nanosecond, wrapped in time'..'; later versions write the
                // plain time text.
                String timeS = prefixLit
                    ? DayTimeDuration.of(1, 0, timeV.getHour(), timeV.getMinute(), timeV.getSecond(), timeV.getNano()).toString()
                    : timeV.toString();
                // The time text is percent-encoded only in path mode; in query options it is
                // written as is. The date-time cases below follow the same rule.
                timeS = pathMode ? StringFunction.percentEncode(timeS) : timeS;
                return prefixLit ? CharBuffer.join3("time'", timeS, "'") : timeS;

            case 20: // date time
                LocalDateTime dateTimeV = Any_as_data_LocalDateTime.cast(value);
                String dateTimeS = dateTimeV.toString();
                dateTimeS = pathMode ? StringFunction.percentEncode(dateTimeS) : dateTimeS;
                // datetime'..' and datetimeoffset'..' wrap the text only up to version 300.
                return prefixLit ? CharBuffer.join3("datetime'", dateTimeS, "'") : dateTimeS;

            case 21: // date time offset
                GlobalDateTime globalTimeV = Any_as_data_GlobalDateTime.cast(value);
                String globalTimeS = globalTimeV.toString();
                globalTimeS = pathMode ? StringFunction.percentEncode(globalTimeS) : globalTimeS;
                return prefixLit ? CharBuffer.join3("datetimeoffset'", globalTimeS, "'") : globalTimeS;

            case 22: { // duration
                DayTimeDuration durationV = Any_as_data_DayTimeDuration.cast(value);
                String durationS = durationV.toString();
                // Durations are always quoted: time'..' up to version 300 and duration'..'
                // afterwards.
                String q2 = prefixLit ? "time'" : "duration'";
                return CharBuffer.join3(q2, durationS, "'");
            }

            case 65:
                // A filter node is written as the value it wraps.
                return formatDataValue(Any_as_data_QueryFilter.cast(value).getValue(), context);

            case 66:
                return formatQueryFunction(Any_as_data_QueryFunctionCall.cast(value), context);

            case 67:
                return formatQueryOperator(Any_as_data_QueryOperatorCall.cast(value), context);

            default:
                // Values whose code matches no case are checked by class; geometry and geography
                // values become percent-encoded WKT inside geometry'..' or geography'..'.
                if (value instanceof GeometryValue) {
                    GeometryValue g = (GeometryValue) value;
                    String text = g.formatWKT(true);
                    return CharBuffer.join3("geometry'", StringFunction.percentEncode(text), "'");
                }
                else if (value instanceof GeographyValue) {
                    GeographyValue g = (GeographyValue) value;
                    String text = g.formatWKT(true);
                    return CharBuffer.join3("geography'", StringFunction.percentEncode(text), "'");
                }
                else {
                    // Any other type raises DataQueryException naming both the type and the value.
                    throw DataQueryException.withMessage(CharBuffer.join3(
                        CharBuffer.join2("Cannot format: type = ", ObjectFunction.toString(dType)),
                        ", value = ", ObjectFunction.toString(value)));
                }
        }
    }

    // relative URL, unless the entity has an edit link
    public static String formatEditLink(EntityValue entity, DataContext context) {
        String linkI = entity.getEditLink();
        if (linkI != null) {
            return linkI;
        }
        else {
            // Without an edit link the canonical URL is built, so the result is relative.
            return formatCanonicalURL(entity, context);
        }
    }

    // relative URL, unless the entity has an entity ID
    public static String formatEntityID(EntityValue entity, DataContext context) {
        String linkI = entity.getEntityID();
        // Without an entity ID the canonical URL is built, so the result is relative.
        return (linkI != null) ? linkI : formatCanonicalURL(entity, context);
    }

    /**
     * Writes an EntityKey for the given entity type, looking up each key property by name in the
     * key's map, in the order of the type's key properties.
     */
    public static String formatEntityKey(EntityKey key, EntityType entityType, DataContext context) {
        CharBuffer urlBuffer = new CharBuffer();

        PropertyList keyProps = entityType.getKeyProperties();
        // key values as separate path segments
        if (context.getBindOption(4194304)) {
            for (int ix = 0, limit = keyProps.length(); ix < limit; ++ix) {
                Property prop = keyProps.get(ix);
                urlBuffer.add('/');

                DataValue value = key.getMap().get(prop.getName());
                if (value == null) {
                    // A key property missing from the map throws through undefinedKeyProperty, so
                    // no partial key is returned.
                    undefinedKeyProperty(prop);
                }
                else {
                    urlBuffer.append(value.toString());
                }
            }
        }
        else {
            urlBuffer.add('(');
            int fKeyCount = keyProps.length();
            for (int ix = 0; ix < fKeyCount; ++ix) {
                Property prop = keyProps.get(ix);
                if (ix > 0) {
                    urlBuffer.add(',');
                }

                DataValue value = key.getMap().get(prop.getName());
                if (value == null) {
                    undefinedKeyProperty(prop);
                }
                else {
                    // A single-property key writes just the value, "(5)"; composite keys write
                    // encoded name=value pairs, "(OrderID=1,Item=2)".
                    if (fKeyCount != 1) {
                        urlBuffer.append(prop.getEncodedName());
                        urlBuffer.add('=');
                    }
                    urlBuffer.append(formatDataValue(value, context));
                }
            }
            urlBuffer.add(')');
        }
        return urlBuffer.toString();
    }

    /**
     * Writes the $expand option. Before version 400, nested expansions are flattened into slash
     * paths: Orders with nested Items gives "Orders,Orders/Items". From version 400,
     * formatExpandItem writes each item together with its nested options.
     */
    static String formatExpand(DataQuery query, DataContext context, char separator) {
        int version = context.getVersionCode();
        ExpandItemList expandItems = query.getExpandItems();
        // A null list is treated as empty, so no option is written.
        expandItems = Default_empty_ExpandItemList.ifNull(expandItems); // default
        if (expandItems.length() == 0) {
            return "";
        }

        boolean firstE = true;
        CharBuffer urlBuffer = new CharBuffer();

        urlBuffer.add(separator);
        urlBuffer.append("$expand=");

        for (int ix = 0, limit = expandItems.length(); ix < limit; ++ix) {
            ExpandItem expItem = expandItems.get(ix);
            String comma = firstE ? "" : ",";
            firstE = false;

            urlBuffer.append(comma);
            if (version < 400) {
                StringList paths = new StringList();
                v3ExpandPaths(expItem, paths, "");
                String joined = paths.join(",");
                urlBuffer.append(joined);
            }
            else {
                urlBuffer.append(formatExpandItem(expItem, context));
            }
        }

        return urlBuffer.toString();
    }

    /**
     * Writes one expand item for version 400 and later: its path, then, if it has a query, that
     * query's options in parentheses separated by ';', for example
     * "Orders($select=ID;$expand=Items;$top=3)".
     */
    static String formatExpandItem(ExpandItem expandItem, DataContext context) {
        CharBuffer urlBuffer = new CharBuffer();
        DataPath path = expandItem.getPath();
        DataQuery expQuery = expandItem.getQuery();

        urlBuffer.append(formatDataPath(path, context));

        if (expQuery != null) {
            boolean firstP = true;
            CharBuffer qBuffer = new CharBuffer();
            SelectItemList selItems = expQuery.getSelectItems();

            selItems = Default_empty_SelectItemList.ifNull(selItems); // default
            if (selItems.length() != 0) {
                // $select is written without a leading separator; every later option starts with
                // ';'.
                qBuffer.append("$select=");
                for (int ix = 0, limit = selItems.length(); ix < limit; ++ix) {
                    SelectItem selItem = selItems.get(ix);
                    String comma = firstP ? "" : ",";
                    firstP = false;

                    qBuffer.append(comma);
                    qBuffer.append(formatSelectItem(selItem, context));
                }
            }
            ExpandItemList expItems = expQuery.getExpandItems();

            expItems = Default_empty_ExpandItemList.ifNull(expItems); // default
            if (expItems.length() != 0) {
                firstP = true;
                // Nested items call formatExpandItem again, so nesting of any depth is written
                // inline.
                qBuffer.append(";$expand=");

                for (int ix = 0, limit = expItems.length(); ix < limit; ++ix) {
                    ExpandItem subItem = expItems.get(ix);
                    String comma = firstP ? "" : ",";
                    firstP = false;

                    qBuffer.append(comma);
                    qBuffer.append(formatExpandItem(subItem, context));
                }
            }
            // Unlike the top level, nested options include $pagesize but not $apply, and they
            // appear in this order.
            qBuffer.append(formatFilter(expQuery, context, ';'));
            qBuffer.append(formatSearch(expQuery, context, ';'));
            qBuffer.append(formatCustom(expQuery, context, ';'));
            qBuffer.append(formatOrderBy(expQuery, context, ';'));
            qBuffer.append(formatPageSize(expQuery, context, ';'));
            qBuffer.append(formatSkipTop(expQuery, context, ';'));
            qBuffer.append(formatInlineCount(expQuery, context, ';'));

            if (qBuffer.getLength() != 0) {
                urlBuffer.add('(');
                String qbString = qBuffer.toString();
                // Without a $select, the first option's leading ';' is dropped, so the parenthesis
                // opens directly on an option name.
                if (qbString.charAt(0) == ';') {
                    qbString = qbString.substring(1);
                }
                urlBuffer.append(qbString);
                urlBuffer.add(')');
            }
        }
        return urlBuffer.toString();
    }

    static String formatFilter(DataQuery query, DataContext context, char separator) {
        QueryFilter filter = query.getQueryFilter();

        if (filter == null) {
            return "";
        }
        CharBuffer urlBuffer = new CharBuffer();

        urlBuffer.add(separator);
        urlBuffer.append("$filter=");
        // The filter goes through formatDataValue; operator calls come out in parentheses, for
        // example "&$filter=(Price%20gt%205)".
        urlBuffer.append(formatDataValue(filter, context));
        return urlBuffer.toString();
    }

    // leading separator, such as '&', is defined by format...() methods
    static String formatCustom(DataQuery query, DataContext context, char separator) {
        Ignore.valueOf_any(context);
        StringMap custom = query.getCustomOptions();
        if (custom == null) {
            return "";
        }
        CharBuffer optionsC = new CharBuffer();
        StringMap.EntryList cEntries = custom.entries();
        int cLen = cEntries.length();

        // Each custom option is written as separator, encoded name, '=' and encoded value, for
        // example "&mode=fast"; an empty map writes nothing.
        for (int ix = 0; ix < cLen; ++ix) {
            StringMap.Entry entry = cEntries.get(ix);
            String key = entry.getKey();
            String value = entry.getValue();

            optionsC.add(separator);
            optionsC.append(StringFunction.percentEncode(key));
            optionsC.add('=');
            optionsC.append(StringFunction.percentEncode(value));
        }
        return optionsC.toString();
    }

    /**
     * Maps a data type to its Edm type name, wrapping list types recursively, so a list of int
     * gives "Collection(Edm.Int32)".
     */
    static String formatDataType(DataType dataType, DataContext context) {
        if (dataType.isList()) {
            DataType itemType = dataType.getItemType();
            return CharBuffer.join3("Collection(",
                formatDataType(itemType, context), ")");
        }
        String typeS = null;
        int version = context.getVersionCode();
        int dCode = dataType.getCode();

        // Some codes share a name: char and string both give Edm.String, and integer and decimal
        // both give Edm.Decimal. Duration and time of day depend on the version, and codes not
        // listed fall back to the type's own name.
        switch (dCode) {
            case 2:
                typeS = "Edm.Binary";
                break;
            case 3:
                typeS = "Edm.Boolean";
                break;
            case 5:
                typeS = "Edm.SByte";
                break;
            case 4:
                typeS = "Edm.String";
                break;
            case 18:
                typeS = "Edm.Date";
                break;
            case 20:
                typeS = "Edm.DateTime";
                break;
            case 21:
                typeS = "Edm.DateTimeOffset";
                break;
            case 10:
                typeS = "Edm.Decimal";
                break;
            case 12:
                typeS = "Edm.Double";
                break;
            case 22:
                typeS = (version >= 400) ? "Edm.Duration" : "Edm.Time";
                break;
            case 11:
                typeS = "Edm.Single";
                break;
            case 17:
                typeS = "Edm.Guid";
                break;
            case 7:
                typeS = "Edm.Int32";
                break;
            case 9:
                typeS = "Edm.Decimal";
                break;
            case 8:
                typeS = "Edm.Int64";
                break;
            case 6:
                typeS = "Edm.Int16";
                break;
            case 1:
                typeS = "Edm.String";
                break;
            case 19:
                typeS = version >= 400 ? "Edm.TimeOfDay" : "Edm.Time";
                break;
            case 13:
                typeS = "Edm.Byte";
                break;
            default:
                typeS = dataType.getName();
                break;
        }

        return typeS;
    }

    // relative URL, unless the entity has a read or edit link
    public static String formatReadLink(EntityValue entity, DataContext context) {
        String linkI = entity.getReadLink();
        if (linkI != null) {
            return linkI;
        }
        else {
            // The fallback chain is read link, then edit link, then canonical URL.
            return formatEditLink(entity, context);
        }
    }

    // leading separator, such as '&', is defined by format...() methods
    static String formatSearch(DataQuery query, DataContext context, char separator) {
        Ignore.valueOf_any(context);
        // Null and empty search text both produce no option.
        String expression = StringDefault.emptyIfNull(query.getSearchText());
        if (expression.length() == 0) {
            return "";
        }
        CharBuffer bufferC = new CharBuffer();
        bufferC.add(separator);
        // The search text is percent-encoded and wrapped in parentheses, for example
        // "&$search=(blue)".
        bufferC.append("$search=(");
        bufferC.append(StringFunction.percentEncode(expression));
        bufferC.add(')');
        return bufferC.toString();
    }

    // leading separator, such as '&', is defined by format...() methods
    static String formatSelect(DataQuery query, DataContext context, char separator) {
        SelectItemList selectItems = query.getSelectItems();
        selectItems = Default_empty_SelectItemList.ifNull(selectItems); // default
        // $select is written when there are explicit items or when key or all selection is
        // flagged.
        if ((selectItems.length() == 0)
            && !query.getAllSelected() && !query.getKeySelected()) {
            return "";
        }

        boolean firstS = true;
        CharBuffer urlBuffer = new CharBuffer();

        urlBuffer.add(separator);
        urlBuffer.append("$select=");

        for (int ix = 0, limit = selectItems.length(); ix < limit; ++ix) {
            SelectItem selItem = selectItems.get(ix);
            String comma = firstS ? "" : ",";
            firstS = false;

            urlBuffer.append(comma);
            urlBuffer.append(formatSelectItem(selItem, context));
        }
        if (query.getKeySelected()) {
            // With key selection, the required entity set's key properties are added as select
            // items after the explicit ones; a key that is already among the items appears twice.
            EntitySet entitySet = query.getRequiredEntitySet();
            EntityType entityType = entitySet.getEntityType();
            PropertyList keyProps = entityType.getKeyProperties();

            for (int ix = 0, limit = keyProps.length(); ix < limit; ++ix) {
                String comma = firstS ? "" : ",";
                firstS = false;

                Property keyProp = keyProps.get(ix);
                SelectItem key = SelectItem.of(keyProp);

                urlBuffer.append(comma);
                urlBuffer.append(formatSelectItem(key, context));
            }
        }
        if (query.getAllSelected()) {
            // '*' comes last, so key ID with all selected gives "&$select=ID,*".
            urlBuffer.append(firstS ? "" : ",");
            urlBuffer.add('*');
        }
        return urlBuffer.toString();
    }

    static String formatSelectItem(SelectItem selectItem, DataContext context) {
        Ignore.valueOf_any(context);
        DataPath path = selectItem.getPath();
        return formatDataPath(path, context);
    }

    static String formatInlineCount(DataQuery query, DataContext context, char separator) {
        if (query.getCountInline()) {
            int version = context.getVersionCode();
            // Version 400 and later writes $count=true; earlier versions write
            // $inlinecount=allpages.
            return version < 400 ? CharBuffer.join2(CharFunction.toString(separator), "$inlinecount=allpages")
                : CharBuffer.join2(CharFunction.toString(separator), "$count=true");
        }
        return "";
    }

    // leading separator, such as '&', is defined by format...() methods
    static String formatSkipTop(DataQuery query, DataContext context, char separator) {
        Ignore.valueOf_any(context);
        Integer skipI = query.getSkipCount();
        Integer topI = query.getTopCount();

        if ((skipI == null) && (topI == null)) {
            return "";
        }
        CharBuffer urlBuffer = new CharBuffer();
        // Skip comes before top, so skip 10 with top 5 gives "&$skip=10&$top=5"; zero values are
        // still written.
        if (skipI != null) {
            int tnc = NullableInt.getValue(skipI);
            urlBuffer.add(separator);
            urlBuffer.append("$skip=");
            urlBuffer.append(IntFunction.toString(tnc));
        }
        if (topI != null) {
            int tnc = NullableInt.getValue(topI);
            urlBuffer.add(separator);
            urlBuffer.append("$top=");
            urlBuffer.append(IntFunction.toString(tnc));
        }
        return urlBuffer.toString();
    }

    // leading separator, such as '&', is defined by format...() methods
    static String formatOrderBy(DataQuery query, DataContext context, char separator) {
        SortItemList orderItems = query.getSortItems();
        // A null sort list is treated like an empty one, which writes nothing.
        int oLen = (orderItems == null) ? 0 : ((SortItemList) NullableObject.getValue(orderItems)).length();
        if (oLen == 0) {
            return "";
        }
        orderItems = (SortItemList) NullableObject.getValue(orderItems);
        CharBuffer urlBuffer = new CharBuffer();

        urlBuffer.add(separator);
        urlBuffer.append("$orderby=");

        for (int ix = 0; ix < oLen; ++ix) {
            SortItem orderItem = orderItems.get(ix);
            QueryValue node = orderItem.getValue();
            SortOrder order = orderItem.getOrder();

            if (ix > 0) {
                urlBuffer.add(',');
            }
            urlBuffer.append(formatDataValue(node, context));
            // Only descending order adds "%20desc"; ascending items add nothing after the value.
            if (order == SortOrder.DESCENDING) {
                urlBuffer.append("%20desc");
            }
        }
        return urlBuffer.toString();
    }

    /**
     * Writes $pagesize; in this class only formatExpandItem uses it.
     */
    static String formatPageSize(DataQuery query, DataContext context, char separator) {
        Ignore.valueOf_any(context);
        Integer pageSizeI = query.getPageSize();
        if (pageSizeI == null) {
            return "";
        }
        CharBuffer urlBuffer = new CharBuffer();
        urlBuffer.add(separator);
        urlBuffer.append("$pagesize=");
        urlBuffer.append(NullableInt.toString(pageSizeI));
        return urlBuffer.toString();
    }

    static String formatAggregation(DataQuery query, DataContext context, char seper) {
        int version = context.getVersionCode();
        // $apply is written only from version 400; earlier versions return "" and leave out
        // transforms and groupings.
        if (version < 400) {
            return "";
        }
        boolean first = true;
        TransformValueList transform = query.getTransformValues();
        transform = Default_empty_TransformValueList.ifNull(transform);
        GroupTransform groupBy = query.getGroupTransform();
        if ((transform.length() == 0) && (groupBy == null)) {
            return "";
        }
        CharBuffer urlBuffer = new CharBuffer();
        urlBuffer.add(seper);
        urlBuffer.append("$apply=");
        if (groupBy != null) {
            // The group is rebuilt as a new GroupTransform: the first grouping path goes through
            // GroupTransform.groupBy and later paths are added to its grouping list. The group's
            // own transforms and then the query's transform values are added to it, so the query's
            // transforms end up inside the groupby, for example
            // "$apply=groupby((A,B),aggregate(...))".
            GroupTransform adaptedGroupBy = null;
            first = true;
            PropertyPathList grouping = groupBy.getGroupingPaths();
            for (int ix = 0, limit = grouping.length(); ix < limit; ++ix) {
                PropertyPath groupI = grouping.get(ix);
                if (first) {
                    adaptedGroupBy = GroupTransform.groupBy(groupI);
                    first = false;
                }
                else {
                    GroupTransform maybeGB = adaptedGroupBy;
                    PropertyPathList groupingP = maybeGB.getGroupingPaths();
                    groupingP.add(groupI);
                }
            }
            // With no grouping paths, nothing is written after "$apply=".
            if (adaptedGroupBy != null) {
                TransformValueList pre = groupBy.getTransformValues();
                if (pre != null) {
                    for (int ix = 0, limit = pre.length(); ix < limit; ++ix) {
                        TransformValue valueI = pre.get(ix);
                        adaptedGroupBy.transform(valueI);
                    }
                }
                for (int ix = 0, limit = transform.length(); ix < limit; ++ix) {
                    TransformValue valueI = transform.get(ix);
                    adaptedGroupBy.transform(valueI);
                }
                String formatted = formatTransformValue(adaptedGroupBy, context);
                urlBuffer.append(formatted);
            }
        }
        else {
            // Without grouping, the transforms are chained with '/', for example
            // "filter(...)/aggregate(...)".
            for (int ix = 0, limit = transform.length(); ix < limit; ++ix) {
                TransformValue valueI = transform.get(ix);
                if (!first) {
                    urlBuffer.append("/");
                }
                first = false;
                String formatted = formatTransformValue(valueI, context);
                urlBuffer.append(formatted);
            }
        }
        return urlBuffer.toString();
    }

    /**
     * Writes one transformation according to its class, then appends each of its chained items
     * after '/', recursively.
     */
    static String formatTransformValue(TransformValue transform, DataContext context) {
        CharBuffer buffer = new CharBuffer();
        boolean first = true;

        // aggregate(...)
        if (transform instanceof AggregateValue) {
            AggregateValue aValue = (AggregateValue) transform;
            if (aValue.getAggregateExpressionList().length() > 0) {
                AggregateExpressionList aList = aValue.getAggregateExpressionList();
                for (int ix = 0, limit = aList.length(); ix < limit; ++ix) {
                    AggregateExpression aExpression = aList.get(ix);
                    if (first) {
                        buffer.append("aggregate(");
                    }

                    // special case for count
                    if (aExpression.isCount()) {
                        String sep = first ? "" : ",";
                        first = false;
                        buffer.append(sep);
                        buffer.append("$count%20");
                        String alias = CharBuffer.join2("as%20", aExpression.getAlias());
                        buffer.append(alias);
                    }
                    else {
                        // A value expression with value Amount, a method named sum and alias Total
                        // gives "Amount%20with%20sum%20as%20Total"; a navigation path Sales wraps
                        // this as "Sales(...)".
                        DataValue value = aExpression.getValue();
                        if (value != null) {
                            String sep = first ? "" : ",";
                            first = false;
                            buffer.append(sep);

                            // navigation path wraps the aggregated value
                            PropertyPath navPath = aExpression.getNavigationPath();
                            if (navPath != null) {
                                String navPathS = navPath.toPath().toString();
                                navPathS = CharBuffer.join2(navPathS, "(");
                                buffer.append(navPathS);
                            }

                            String avS = formatDataValue(value, context);
                            buffer.append(avS);

                            AggregateMethod aggregateMethod = aExpression.getMethod();
                            if (aggregateMethod != null) {
                                String methodSuffix = CharBuffer.join2("%20with%20", aggregateMethod.getName());
                                buffer.append(methodSuffix);
                            }

                            String alias = aExpression.getAlias();
                            if (alias != null) {
                                alias = CharBuffer.join2("%20as%20", alias);
                                buffer.append(alias);
                            }

                            if (navPath != null) {
                                buffer.append(")");
                            }

                        }
                    }

                    // Each from clause follows its expression as "%20from%20" plus the path, with
                    // an optional "%20with%20" and the method name.
                    AggregateFromList aFLists = aExpression.getAggregateFromList();
                    for (int i = 0, length = aFLists.length(); i < length; i++) {
                        AggregateFrom aFrom = aFLists.get(i);

                        buffer.append("%20from%20");
                        String fpS = formatDataValue(aFrom.getPropertyPath(), context);
                        buffer.append(fpS);

                        AggregateMethod aggregateMethod = aFrom.getMethod();
                        if (aggregateMethod != null) {
                            String methodSuffix = CharBuffer.join2("%20with%20", aggregateMethod.getName());
                            buffer.append(methodSuffix);
                        }
                    }
                }

                // The closing parenthesis is added once, after all expressions.
                buffer.append(")");
            }
        }

        // groupby((paths),transforms)
        else if (transform instanceof GroupTransform) {
            GroupTransform gValue = (GroupTransform) transform;
            // Grouping paths go in inner parentheses; the first transform follows after ',' and
            // the rest after '/', giving "groupby((A,B),t1/t2)".
            buffer.append("groupby(");
            buffer.append("(");
            boolean firstG = true;
            PropertyPathList pathList = gValue.getGroupingPaths();
            for (int ix = 0, limit = pathList.length(); ix < limit; ++ix) {
                PropertyPath pathIndex = pathList.get(ix);
                if (!firstG) {
                    buffer.append(",");
                }
                firstG = false;
                String pathP = formatDataValue(pathIndex, context);
                buffer.append(pathP);
            }
            buffer.append(")");

            TransformValueList tList = gValue.getTransformValues();
            if (tList != null) {
                for (int i = 0, length = tList.length(); i < length; i++) {
                    TransformValue tValue = tList.get(i);
                    String gValueP;
                    if (first) {
                        buffer.append(",");
                        first = false;
                    }
                    else {
                        buffer.append("/");
                    }
                    gValueP = formatTransformValue(tValue, context);

                    buffer.append(gValueP);
                }
            }

            buffer.append(")");
        }

        // name(amount,value)
        else if (transform instanceof AmountTransform) {
            AmountTransform aValue = (AmountTransform) transform;
            String name = aValue.getName();
            // The transform name is followed by the amount and the value, so name N, amount 3 and
            // value Price give "N(3,Price)".
            name = CharBuffer.join2(name, "(");
            buffer.append(name);
            String amount = formatDataValue(aValue.getAmount(), context);
            amount = CharBuffer.join2(amount, ",");
            buffer.append(amount);
            String concatH = formatDataValue(aValue.getValue(), context);
            concatH = CharBuffer.join2(concatH, ")");
            buffer.append(concatH);
        }

        // filter(...)
        else if (transform instanceof FilterTransform) {
            FilterTransform filter = (FilterTransform) transform;
            String qText = formatDataValue(filter.getQueryFilter(), context);
            // A filter text that already starts with '(', as operator calls do, is not wrapped
            // again, so it becomes "filter(Price%20gt%205)".
            if (!StringFunction.startsWith(qText, "(")) {
                qText = CharBuffer.join3("(", qText, ")");
            }
            qText = CharBuffer.join2("filter", qText);

            buffer.append(qText);
        }

        // expand(path[,expand or filter])
        else if (transform instanceof ExpandTransform) {
            ExpandTransform expValue = (ExpandTransform) transform;
            buffer.append("expand(");
            String property = formatDataValue(expValue.getPropertyPath(), context);
            buffer.append(property);

            // A nested expand takes precedence over the filter; when both are set only the expand
            // is written.
            if (expValue.getExpandItem() != null || expValue.getFilter() != null) {
                buffer.append(",");
                ExpandTransform expandTr = expValue.getExpandItem();
                if (expandTr != null) {
                    String expS = formatTransformValue(expandTr, context);
                    buffer.append(expS);
                }
                else {
                    FilterTransform filterTr = expValue.getFilter();
                    if (filterTr != null) {
                        String filterS = formatTransformValue(filterTr, context);
                        buffer.append(filterS);
                    }
                }
            }
            buffer.append(")");
        }

        // Chained items follow the main part, each after '/', and each is written by this same
        // method.
        TransformValueList items = transform.getItems();
        for (int i = 0, length = items.length(); i < length; i++) {
            TransformValue values = items.get(i);

            buffer.append("/");
            String valueS = formatTransformValue(values, context);
            buffer.append(valueS);
        }

        return buffer.toString();
    }


    /**
     * Writes the key predicate of an entity: nothing for a singleton, "($n)" for a positive system
     * key, otherwise the same forms as formatEntityKey but with values read from the entity's own
     * properties.
     */
    private static void appendKeyPredicate(
            CharBuffer urlBuffer,
            EntityValue entity,
            DataContext context) {

        EntitySet entitySet = entity.getEntitySet();

        if (entitySet.isSingleton()) {
            return;
        }

        long systemKey = entity.getSystemKey();
        // A system key of 42 gives "($42)"; zero or negative keys fall through to the key
        // properties.
        if (systemKey > 0) {
            urlBuffer.add('(');
            urlBuffer.add('$');
            urlBuffer.append(LongFunction.toString(systemKey));
            urlBuffer.add(')');
            return;
        }

        EntityType entityType = entity.getEntityType();
        PropertyList keyProps = entityType.getKeyProperties();

        // key values as separate path segments
        if (context.getBindOption(4194304)) {
            for (int ix = 0, limit = keyProps.length(); ix < limit; ++ix) {
                Property property = keyProps.get(ix);
                urlBuffer.add('/');

                // In segment mode the value's toString text is used without formatDataValue, as in
                // formatEntityKey.
                DataValue value = entity.getOptionalValue(property);
                if (value == null) {
                    undefinedKeyProperty(property);
                }
                else {
                    urlBuffer.append(value.toString());
                }
            }
        }
        else {
            urlBuffer.add('(');
            int keyCount = keyProps.length();
            for (int ix = 0; ix < keyCount; ++ix) {
                Property property = keyProps.get(ix);
                if (ix > 0) {
                    urlBuffer.add(',');
                }

                DataValue value = entity.getOptionalValue(property);
                if (value == null) {
                    undefinedKeyProperty(property);
                }
                else {
                    // A single-property key writes just the value; composite keys write encoded
                    // name=value pairs.
                    if (keyCount != 1) {
                        urlBuffer.append(property.getEncodedName());
                        urlBuffer.add('=');
                    }
                    String valueS = formatDataValue(value, context);
                    urlBuffer.append(valueS);
                }
            }
            urlBuffer.add(')');
        }
    }

    /**
     * Builds the URL of a function or action call: the binding target for bound methods, the
     * percent-encoded resource path of the method, then the parameters unless the method uses
     * POST.
     */
    static String formatCall(
            DataQuery query,
            DataMethodCall call,
            DataContext context) {

        int version = context.getVersionCode();
        // legacyFunction (version 200 and below) writes parameters even for POST; adFunction
        // (version 400 and above) selects the parenthesized parameter list.
        boolean legacyFunction = (version <= 200);
        boolean adFunction = (version >= 400);

        CharBuffer urlBuffer = new CharBuffer();
        EntitySet entitySet = query.getEntitySet();
        EntityKey entityKey = query.getEntityKey();
        DataMethod callM = call.getMethod();
        ParameterList parames = call.getParameters();

        // header part
        if (callM.isBound()) {
            // Bound methods are prefixed by the entity set path with an optional key predicate and
            // offline key, or by the query's resource path, followed by '/'.
            if (entitySet != null) {
                urlBuffer.append(entitySet.getEncodedPath());
                // entity key
                if (entityKey != null) {
                    // The key is written in path mode, and bit 0x100 is cleared again afterwards.
                    context.setBindOptions(context.getBindOptions() | 0x100);
                    String entityKeyS = formatEntityKey(entityKey, entitySet.getEntityType(), context);
                    context.setBindOptions(context.getBindOptions() & ~0x100);

                    urlBuffer.append(entityKeyS);
                }
                Long entityKeyOfflEnt = query.getOfflineKey();
                // An offline key of 7 adds "($7)" after any key predicate.
                if (entityKeyOfflEnt != null) {
                    long keyLong = NullableLong.getValue(entityKeyOfflEnt);
                    urlBuffer.append("($");
                    urlBuffer.append(LongFunction.toString(keyLong));
                    urlBuffer.add(')');
                }
                urlBuffer.add('/');
            }
            else {
                ResourcePath path = query.getResourcePath();
                if (path != null) {
                    DataPath dataPath = path.getDataPath();
                    if (dataPath != null) {
                        urlBuffer.append(formatDataPath(dataPath, context));
                    }
                    urlBuffer.add('/');
                }
            }
        }

        // function name and parameter list
        urlBuffer.append(StringFunction.percentEncode(callM.getResourcePath()));

        // no parameter for POST mode unless legacy
        if (!NullableString.hasValue(callM.getHttpMethod(), "POST") || legacyFunction) {
            // From version 400 parameters appear as "Fn(a=1,b='x')", and as "Fn()" when there are
            // none. Earlier versions write "Fn?a=1&b='x'" and append nothing when there are no
            // parameters.
            if (adFunction) {
                urlBuffer.add('(');
            }
            boolean firstP = true;

            for (int ix = 0, limit = parames.length(); ix < limit; ++ix) {
                Parameter callP = parames.get(ix);
                String name = callP.getName();

                if (firstP) {
                    firstP = false;    // not first any more
                    if (!adFunction) urlBuffer.append("?");
                }
                else if (adFunction) {
                    urlBuffer.append(",");
                }
                else {
                    urlBuffer.append("&");
                }
                urlBuffer.append(StringFunction.percentEncode(name));
                urlBuffer.add('=');

                if (adFunction) {
                    // Parameters for version 400 and later sit inside the path, so they are
                    // formatted in path mode; earlier versions use the current bind options.
                    context.setBindOptions(context.getBindOptions() | 0x100);
                    String paramVal = formatDataValue(callP.getValue(), context);
                    context.setBindOptions(context.getBindOptions() & ~0x100);
                    urlBuffer.append(paramVal);
                }
                else {
                    String paramVal = formatDataValue(callP.getValue(), context);
                    urlBuffer.append(paramVal);
                }
            }
            if (adFunction) {
                urlBuffer.add(')');
            }
        }
        return urlBuffer.toString();
    }


    /**
     * @param value text to quote
     * @return percent encoded text formatted as single quoted string
     */
    private static String singleQuotedText(String value) {
        // After percent-encoding, any %27 is replaced by two apostrophes, so encoded text
        // "O%27Neil" ends up as "'O''Neil'".
        String encoded = StringFunction.percentEncode(value);
        encoded = StringFunction.replaceAll(encoded, "%27", "''");
        String result = CharBuffer.join3("'", encoded, "'");
        return result;
    }


    /**
     * Adds the v3 expand path of the item, and those of its nested expand items, to "into".
     *
     * @param expression  expand item to format
     * @param into  collected expand paths
     * @param parentExpand  path of the enclosing expand item, or empty
     */
    private static void v3ExpandPaths(
            ExpandItem expression,
            StringList into,
            String parentExpand) {
        // Each path is formatted with a new conversion context, not the caller's, so the caller's
        // bind options and aliases do not affect expand paths before version 400.
        DataContext workingContext = DataContext.forConversionToString();
        String thisExpandS = formatDataPath(expression.getPath(), workingContext);
        if (parentExpand.length() != 0) {
            // A nested path is prefixed with its parent's full path.
            thisExpandS = CharBuffer.join3(parentExpand, "/", thisExpandS);
        }
        into.add(thisExpandS);

        DataQuery query = expression.getQuery();
        if (query != null) {
            ExpandItemList subItems = query.getExpandItems();
            subItems = Default_empty_ExpandItemList.ifNull(subItems);
            if (subItems.length() != 0) {
                for (int ix = 0, limit = subItems.length(); ix < limit; ++ix) {
                    ExpandItem iExpression = subItems.get(ix);
                    // This item's full path is passed on as the parent, so three levels give
                    // "Orders/Items/Product".
                    v3ExpandPaths(iExpression, into, thisExpandS);
                }
            }
        }
    }

    private static String jsonInURL(DataValue value, DataContext context) {
        // The value is turned into JSON using the context, and the JSON text is percent-encoded so
        // it can sit in the URL.
        JsonElement json = JsonValue.fromDataValue(value, context);
        String jsonS = json.toString();
        return StringFunction.percentEncode(jsonS);
    }

    /**
     * Always throws an UndefinedException naming the property's qualified name; callers rely on
     * this to stop before writing an incomplete key.
     */
    private static void undefinedKeyProperty(Property property) {
        String message = CharBuffer.join3("Undefined value for property ",
            property.getQualifiedName(), " - cannot format entity key!");
        throw UndefinedException.withMessage(message);
    }

    /**
     * Writes a query function as its name followed by the formatted arguments in parentheses; zero
     * to three arguments are supported and any other count throws UndefinedException.
     */
    static String formatQueryFunction(QueryFunctionCall call, DataContext context) {
        int version = context.getVersionCode();
        QueryFunction function = call.getQueryFunction();
        int functionC = function.getCode();
        String functionS = function.getName();
        DataValueList args = call.getCallArguments();
        int aLen = args.length();

        switch (aLen) {
            case 0: {
                return CharBuffer.join2(functionS, "()");
            }

            case 1: {
                String argS = formatDataValue(args.get(0), context);
                return CharBuffer.join4(functionS, "(", argS, ")");
            }

            case 2: {
                DataValue arg0 = args.get(0);
                DataValue arg1 = args.get(1);

                // before v4, function code 1 is written as substringof with swapped arguments
                if ((functionC == 1) && (version < 400)) {
                    functionS = "substringof";
                    DataValue swap = arg0;
                    arg0 = arg1;
                    arg1 = swap;
                }

                String arg0S = formatDataValue(arg0, context);
                String arg1S = formatDataValue(arg1, context);

                // in v2 and v3, the second argument of function code 27 is quoted
                if (functionC == 27) {
                    // The quoting applies only when the version code is exactly 200 or 300; an
                    // argument formatted as X becomes 'X'.
                    if ((version == 200) || (version == 300)) {
                        arg1S = CharBuffer.join3("'", arg1S, "'");
                    }
                }
                return CharBuffer.join6(functionS, "(", arg0S, ",", arg1S, ")");
            }

            case 3: {
                DataValue arg0 = args.get(0);
                DataValue arg1 = args.get(1);
                DataValue arg2 = args.get(2);
                String arg0S = formatDataValue(arg0, context);
                String arg1S = formatDataValue(arg1, context);
                String arg2S = formatDataValue(arg2, context);
                return CharBuffer.join8(functionS, "(", arg0S, ",", arg1S, ",", arg2S, ")");
            }

            default: {
                throw new UndefinedException();
            }
        }
    }

    /**
     * Writes an operator call. Codes 16 and 17 take a fixed three-argument lambda shape; other
     * operators are unary or binary, in parentheses with percent-encoded spaces.
     */
    static String formatQueryOperator(QueryOperatorCall call, DataContext context) {
        QueryOperator operator = call.getQueryOperator();
        String operatorS = operator.getName();
        DataValueList args = call.getCallArguments();
        int oCode = operator.getCode();
        int aLen;

        // operator codes 16 and 17: value/name(path:expression)
        if ((oCode == 16) || (oCode == 17)) {
            // Exactly three arguments are read: the collection, the lambda variable path and the
            // body, giving "arg0/name(var:body)".
            DataValue arg0 = args.get(0);
            DataPath arg1 = Any_as_data_DataPath.cast(args.get(1));
            DataValue arg2 = args.get(2);

            String arg0S = formatDataValue(arg0, context);
            String arg1S = formatDataPath(arg1, context);
            String arg2S = formatDataValue(arg2, context);

            return CharBuffer.join8(arg0S, "/", operator.getName(), "(", arg1S, ":", arg2S, ")");
        }

        aLen = args.length();
        switch (aLen) {
            case 1: {
                DataValue arg0 = args.getNullable(0);
                // Unary operators give "(name%20arg)", except code 10, which has no space:
                // "(namearg)".
                String sSpace = (operator.getCode() == 10) ? "" : "%20";
                String arg0S = formatDataValue(arg0, context);
                return CharBuffer.join5("(", operatorS, sSpace, arg0S, ")");
            }

            case 2: {
                DataValue arg0 = args.getNullable(0);
                DataValue arg1 = args.getNullable(1);
                String arg0S = formatDataValue(arg0, context);
                String arg1S = formatDataValue(arg1, context);

                // Binary operators are written infix, so name eq with Price and 5 gives
                // "(Price%20eq%205)".
                return CharBuffer.join7("(", arg0S, "%20", operatorS, "%20", arg1S, ")");
            }
        }
        // Operators with any other number of arguments cannot be written and raise
        // UndefinedException.
        throw new UndefinedException();
    }
}
