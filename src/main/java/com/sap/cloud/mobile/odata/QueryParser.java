package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.Base16Binary;
import com.sap.cloud.mobile.odata.core.Base64Binary;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.DoubleConstant;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntDefault;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.NullableDouble;
import com.sap.cloud.mobile.odata.core.NullableFloat;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.http.HttpAddress;
import com.sap.cloud.mobile.odata.json.JsonElement;
import com.sap.cloud.mobile.odata.json.JsonValue;
import com.sap.cloud.mobile.odata.xml.XmlDuration;

import java.math.BigDecimal;

/**
 * Parser for OData URLs.
 *
 * <p>The utility class <code>QueryParser</code> is responsible for converting an OData URL into a {@link
 * DataQuery} object, which is a structural representation of the URL.</p>
 *
 */
public class QueryParser {

    /**
     * Operator and keyword names that need a space on each side: dropBadWhiteSpace keeps a space
     * token next to any of them, and parseValue only treats a name as a binary operator when a
     * space token surrounds it. The 21 passed to the constructor equals the number of names added.
     */
    private static final StringSet twoRWSEmbracedName = new StringSet(21)
        .addThis("eq")
        .addThis("ne")
        .addThis("lt")
        .addThis("le")
        .addThis("gt")
        .addThis("ge")
        .addThis("in")
        .addThis("has")
        .addThis("and")
        .addThis("or")
        .addThis("OR")
        .addThis("AND")
        .addThis("add")
        .addThis("sub")
        .addThis("mul")
        .addThis("div")
        .addThis("divby")
        .addThis("mod")
        .addThis("as")
        .addThis("with")
        .addThis("from");

    /**
     * Names after which a space token is kept, so the operand that follows stays separated from
     * them.
     */
    private static final StringSet oneRWSOnRightName = new StringSet(2)
        .addThis("not")
        .addThis("NOT");

    /**
     * Sort directions before which a space token is kept; parseOrderBy depends on that space to
     * split 'Name desc' into an expression and a direction.
     */
    private static final StringSet oneRWSOnLeftName = new StringSet(2)
        .addThis("asc")
        .addThis("desc");

    /**
     * Constructs and initializes a new instance of <code>QueryParser</code>.
     *
     * @param context the data context with service metadata
     */
    public QueryParser(DataContext context) {
        this.context = context;
    }

    /**
     * The data context with service metadata.
     */
    private DataContext context;

    /**
     * Type of the function parameter whose argument is being parsed. parseFunctionCall sets it
     * before each argument and resets it to null afterwards, and parseJSON needs it to convert a
     * JSON literal, guessing a type only for simple arrays when it is null.
     */
    private DataType expectedType;
    private QueryTokenLists expandMore = QueryTokenLists.empty;
    /**
     * Set only on the parser that parseExpand creates for a nested option list such as
     * 'Nav($filter=...;$top=2)', where ';' as well as '&' ends an option in rangeOf and takeOut.
     */
    private boolean isNested = false;
    /**
     * Lambda variable bindings in force while a lambda body is parsed; parseValue looks up the
     * first segment of each path here before the entity type. Starts as the shared
     * DataValueMap.empty, which parseLambda swaps for its own map before the first write.
     */
    private DataValueMap variableMap = DataValueMap.empty;

    /**
     * Every parsing step reads metadata, the version code, bind options and the expected
     * entity-set stack through this getter, which passes the field and its name to
     * CheckProperty.isDefined.
     */
    private DataContext getContext() {
        return (DataContext) CheckProperty.isDefined(this, "context", context);
    }

    /**
     * Apply amount transformation utility.
     */

    private double amountToDouble(DataValue amount, QueryTokenList tokens) {
        // Widens a Byte, Short, Int or Double amount to double for the sum and percent transforms;
        // any other value type, including Long and Decimal, throws with the transform tokens in
        // the message. A literal 50 is parsed as ByteValue 50 and comes out as 50.0.
        if (amount instanceof ByteValue) {
            return ByteValue.unwrap((ByteValue)amount);
        }
        else if (amount instanceof ShortValue) {
            return ShortValue.unwrap((ShortValue)amount);
        }
        else if (amount instanceof IntValue) {
            return IntValue.unwrap((IntValue)amount);
        }
        else if (amount instanceof DoubleValue) {
            return DoubleValue.unwrap((DoubleValue)amount);
        }
        else {
            throw DataQueryException.withMessage("Apply query is invalid, amount transform expects a numeric value as the first parameter: " + appendTokens(tokens)).safe();
        }
    }

    /**
     * Count variant for topcount and bottomcount: only Byte, Short and Int amounts are accepted,
     * so a count written as 5 (ByteValue) works while 5.0, which parseValue reads as a
     * DecimalValue, throws.
     */
    private int amountToInt(DataValue amount, QueryTokenList tokens) {
        if (amount instanceof ByteValue) {
            return ByteValue.unwrap((ByteValue)amount);
        }
        else if (amount instanceof ShortValue) {
            return ShortValue.unwrap((ShortValue)amount);
        }
        else if (amount instanceof IntValue) {
            return IntValue.unwrap((IntValue)amount);
        }
        else {
            throw DataQueryException.withMessage("Apply query is invalid, amount transform expects a numeric value as the first parameter: " + appendTokens(tokens)).safe();
        }
    }

    /**
     * Joins tokens into a string, for use in error messages.
     *
     * @param tokens tokens to be joined
     *
     * @return the joined string
     */
    private String appendTokens(QueryTokenList tokens) {
        return tokens.join();
    }

    /**
     * Converts a value to another type expected by a given context.
     *
     * <p>If the value is already of a given data type then it will be simply returned. Otherwise numeric values
     * are converted to the expected numeric type, while aliases and values of derived complex or entity types are
     * returned unchanged.</p>
     *
     * @param value the value to be converted
     * @param expectedType the expected data type to convert to
     * @param expectedName the expected name context
     * @param expectedKind the expected kind context
     *
     * @return the converted value
     *
     * @throws DataQueryException if conversion is not possible
     */
    private DataValue convertValue(DataValue value, DataType expectedType, String expectedName, String expectedKind) {
        DataValue result;
        // A null value, such as an alias that has no entry in the alias map, converts to null.
        if (value == null) {
            result = null;
        }
        else if (value.getDataType() == expectedType) {
            result = value;
        }
        else {
            // Each listed numeric type code selects the matching QueryNumber getter and value
            // wrapper, so a ByteValue 5 passed where the code is 7 comes back as IntValue 5;
            // out-of-range or non-numeric input is left to QueryNumber.
            switch (expectedType.getCode()) {
            case 5: result = ByteValue.of(QueryNumber.getByte(value)); break;
            case 6: result = ShortValue.of(QueryNumber.getShort(value)); break;
            case 7: result = IntValue.of(QueryNumber.getInt(value)); break;
            case 8: result = LongValue.of(QueryNumber.getLong(value)); break;
            case 9: result = IntegerValue.of(QueryNumber.getInteger(value)); break;
            case 10: result = DecimalValue.of(QueryNumber.getDecimal(value)); break;
            case 11: result = FloatValue.of(QueryNumber.getFloat(value)); break;
            case 12: result = DoubleValue.of(QueryNumber.getDouble(value)); break;
            case 13: result = UnsignedByte.of(QueryNumber.getInt(value)); break;
            default:
                // Aliases pass through unchanged and are replaced by their values in parse once
                // the query string has defined them.
                if (value instanceof QueryAlias) {
                    result = (QueryAlias)value;
                }
                else {
                    var valueType = value.getDataType();
                    // A value of a derived complex or entity type is accepted where its base type
                    // is expected; any other mismatch throws naming both types.
                    if (valueType instanceof ComplexType && expectedType instanceof ComplexType &&
                        ((ComplexType)valueType).inheritsFrom((ComplexType)expectedType)) {
                        result = value;
                    }
                    else if (valueType instanceof EntityType && expectedType instanceof EntityType &&
                        ((EntityType)valueType).inheritsFrom((EntityType)expectedType)) {
                        result = value;
                    }
                    else {
                        throw DataQueryException.withMessage("Expected value of type "
                            + expectedType.getName()
                            + " for "
                            + expectedKind
                            + " "
                            + expectedName
                            + ", found value of type "
                            + value.getDataType().getName()
                        ).safe();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Drop bad white space utility.
     *
     * @param tokens the tokens to drop bad white space from
     *
     * @return tokens without bad white space
     */
    private QueryTokenList dropBadWhiteSpace(QueryTokenList tokens) {
        // Builds a second list without the spaces that carry no meaning but returns it only when
        // at least one space was dropped, otherwise the input list itself. Outside search values a
        // space survives when the next token is an operator name or asc/desc, or the previous
        // token is an operator name or not/NOT: in 'Price gt 5' both spaces stay, while in 'f( a
        // )' both are dropped.
        int count = tokens.length();
        boolean drop = false;
        var goodTokens = new QueryTokenList();
        for (int index = 0; index < count; index += 1) {
            var token = tokens.get(index);
            // A name ending in 'search' starts a search value whose spaces separate search words,
            // so they are kept except right after '(' or '=' or right before ')'; the value runs
            // to the next '&' or the last token.
            if (token.isName() && StringFunction.endsWith(token.getText(), "search")) {
                goodTokens.add(token);
                index += 1;
                int index2 = index;
                while (index2 < count) {
                    token = tokens.get(index2);
                    if (token.hasSymbol('&') || index2 == count - 1) {
                        index = index2;
                        break;
                    }
                    else if (token.isSpace()) {
                        boolean drop2 = false;
                        int p1 = index2 + 1, p2 = index2 - 1;
                        if (p1 < count && tokens.get(p1).hasSymbol(')')) {
                            drop2 = true;
                        }
                        else if (p2 >= 0 && (tokens.get(p2).hasSymbol('(') || tokens.get(p2).hasSymbol('='))) {
                            drop2 = true;
                        }

                        if (drop2) {
                            drop = true;
                        }
                        else {
                            goodTokens.add(token);
                        }
                    }
                    else {
                        goodTokens.add(token);
                    }
                    index2 += 1;
                }

                // Stepping back one lets the outer loop's increment land on the '&' or last token
                // found above, so that token goes through the ordinary rules instead of being
                // skipped or added twice.
                index -= 1;
            }
            else if (token.isSpace()) {
                boolean drop2 = false;
                int p1 = index + 1, p2 = index - 1;
                if (p1 < count && tokens.get(p1).isName() && (twoRWSEmbracedName.has(tokens.get(p1).getText()) || oneRWSOnLeftName.has(tokens.get(p1).getText()))) {
                    drop2 = false;
                }
                else if (p2 >= 0 && tokens.get(p2).isName() && (twoRWSEmbracedName.has(tokens.get(p2).getText()) || oneRWSOnRightName.has(tokens.get(p2).getText()))) {
                    drop2 = false;
                }
                else {
                    drop2 = true;
                }

                if (drop2) {
                    drop = true;
                }
                else {
                    goodTokens.add(token);
                }
            }
            else {
                goodTokens.add(token);
            }
        }

        // Callers may therefore get back the very list they passed in when no space had to go.
        if (drop) {
            return goodTokens;
        }
        else {
            return tokens;
        }
    }

    /**
     * Finds a close parenthesis in a token list.
     *
     * @param tokens the tokens to be searched
     * @param start the starting index
     * @param count the end index (exclusive) of tokens to be searched
     *
     * @return the index of the closing parenthesis
     *
     * @throws DataQueryException if there is no such parenthesis
     */
    private int findCloseParen(QueryTokenList tokens, int start, int count) {
        // Expects tokens[start] to be '(': depth rises at each '(' and the index where it falls
        // back to zero is returned. For '( a ) or ( b )' with start 0 the result is 2, which
        // parseValue compares with count - 1 to see whether the whole range is wrapped in one
        // pair.
        int index = start;
        int paren = 0;
        while (index < count) {
            QueryToken token = tokens.get(index);
            if (token.hasSymbol('(')) {
                paren += 1;
            }
            else if (token.hasSymbol(')')) {
                paren -= 1;
                if (paren == 0) {
                    return index;
                }
            }
            index += 1;
        }

        // Reaching count with the group still open throws and lists the tokens searched.
        throw DataQueryException.withMessage("Missing closing parentheses: " + appendTokens(tokens.slice(start, count))).safe();
    }

    /**
     * Depth-first search through expand items and their nested queries for the item whose full
     * path equals fullPath. V3 expand paths are stored relative to their parent, so each level
     * rebuilds the full path by prefixing parentPath and a slash: an item Items nested under
     * Orders is compared as 'Orders/Items'. Returns null when nothing matches or the list is null.
     */
    private ExpandItem findExpand(String fullPath, String parentPath, ExpandItemList expandItems) {
        if (expandItems != null) {
            int expandCount = expandItems.length();
            for (int expandIndex = 0; expandIndex < expandCount; expandIndex += 1) {
                ExpandItem expandItem = expandItems.get(expandIndex);
                DataPath expandPath = expandItem.getPath();
                String fullExpandPath = CharBuffer.join2(parentPath.length() == 0 ? "" : CharBuffer.join2(parentPath, "/"),
                    ObjectFunction.toString(expandPath));
                if (StringOperator.equal(fullExpandPath, fullPath)) {
                    return expandItem;
                }

                DataQuery subQuery = expandItem.getQuery();
                if (subQuery != null) {
                    ExpandItem item = findExpand(fullPath, fullExpandPath, subQuery.getExpandItems());
                    if (item != null) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Infers the entity set addressed by a URL, such as a context URL or a resource path.
     *
     * @param url the URL
     * @param context the data context with service metadata
     *
     * @return the entity set, or null if it cannot be inferred
     */
    public static EntitySet inferEntitySet(String url, DataContext context) {
        // Any RuntimeException from tokenizing or lookup is logged and turned into a null result.
        try {
            QueryParser parser = new QueryParser(context);
            // For a context URL only the fragment names the set, e.g. '$metadata#Customers' leaves
            // 'Customers'.
            int hashIndex = StringFunction.indexOf(url, "#");
            String path;
            if (hashIndex != -1) {
                path = StringFunction.slice(url, hashIndex + 1);
            }
            else {
                path = url;
            }
            // Only one of the listed markers at the end is cut off, at the last '/$':
            // 'Customers(1)/$entity' becomes 'Customers(1)', while other '/$' suffixes stay and
            // usually make inference fail.
            int suffixIndex = StringFunction.lastIndexOf(path, "/$");
            boolean hasSuffix = suffixIndex != -1 && (StringFunction.endsWith(path, "/$delta")
                || StringFunction.endsWith(path, "/$entity") || StringFunction.endsWith(path, "/$link")
                || StringFunction.endsWith(path, "/$deletedEntity") || StringFunction.endsWith(path, "/$deleted-entry")
                || StringFunction.endsWith(path, "/$deletedLink") || StringFunction.endsWith(path, "/$deleted-link"));
            var tokens = parser.tokenize(hasSuffix ? StringFunction.slice(path, 0, suffixIndex) : path, 0);
            int count = tokens.length();
            // The first token must name an entity set; a lone name is the set itself.
            if (count >= 1) {
                var first = tokens.get(0);
                if (first.isName()) {
                    EntitySet entitySet = context.getOptionalEntitySet(first.getText());
                    if (entitySet != null) {
                        if (count == 1) {
                            return entitySet;
                        }
                        // A following group counts only when it closes the path and the set is not
                        // a singleton: 'Customers(1)' gives 4 tokens and the set, while
                        // 'Customers(1)/Orders(2)' has a ')' at index 3 before the last one and
                        // gives null.
                        if (count >= 3 && tokens.get(1).hasSymbol(OPEN)) {
                            int last = count - 1;
                            if (tokens.get(last).hasSymbol(CLOSE) && !entitySet.isSingleton()) {
                                // a key predicate must not be followed by further path segments
                                boolean nested = false;
                                for (int index = 2; index < last; index += 1) {
                                    if (tokens.get(index).hasSymbol(CLOSE)) {
                                        nested = true;
                                    }
                                }
                                if (!nested) {
                                    return entitySet;
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (RuntimeException e) {
            DebugConsole.warn("Error occurred while inferring entity set for URL: " + url, e);
        }
        return null;
    }

    private static DataQuery createQuery(Object context) {
        DataQuery result = new DataQuery();
        result.setRequestContext(context);
        return result;
    }

    private static QueryToken createToken(String value, int type) {
        QueryToken result = new QueryToken();
        result.setText(value);
        result.setType(type);
        return result;
    }

    private static ExpandItem createExpandItem(DataPath path) {
        ExpandItem result = new ExpandItem();
        result.setPath(path);
        return result;
    }

    private static Parameter createParameter(boolean nullable, String name, DataType type, DataValue value) {
        Parameter result = new Parameter();
        result.setNullable(nullable);
        result.setName(name);
        result.setType(type);
        result.setValue(value);
        return result;
    }

    private static SortItem createSortItem(QueryValue value, SortOrder order) {
        SortItem result = new SortItem();
        result.setValue(value);
        result.setOrder(order);
        return result;
    }

    /**
     * The parameter list passed in starts empty in every caller here and is filled in place
     * through getParameters by parseFunctionCall or parseFunctionCallV3.
     */
    private static DataMethodCall createMethodCall(DataMethod method, ParameterList paramtersList) {
        DataMethodCall result = new DataMethodCall();
        result.setMethod(method);
        result.setParameters(paramtersList);
        return result;
    }

    private static SelectItem createSelectItem(DataPath path) {
        SelectItem result = new SelectItem();
        result.setPath(path);
        return result;
    }

    private static QueryAlias createAlias(String alias) {
        QueryAlias result = new QueryAlias();
        result.setAlias(alias);
        return result;
    }

    /**
     * Characters a token occupies beyond its first when it starts with '%': an escape such as
     * '%2C' is 3 characters, so callers add this 2 to the usual 1. Callers use it after matching
     * either the literal character or its whole escape.
     */
    private int percentWidth(char c) {
        return c == '%' ? 2 : 0;
    }

    /**
     * Checks if a character is valid to start a name.
     *
     * @param c the character
     *
     * @return true if the character is valid to start a name
     */
    private boolean isNameStart(char c) {
        // ASCII letters, '_', '$' (as in $filter) and every character from 128 up may start a
        // name; digits may not, so '5x' lexes as the number 5 followed by the name x.
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c == '_' || c >= 128) || c == '$';
    }

    /**
     * Checks if a character is valid to continue a name.
     *
     * @param c the character
     *
     * @return true if the character is valid to continue a name
     */
    private boolean isNamePart(char c) {
        // Continuation characters add digits and '.', so 'NS.Type' and 'Address2' are single name
        // tokens.
        return (c >= '0' && c <= '9') || isNameStart(c) || c == '.';
    }

    private boolean isNamePartAt(int pos, String text) {
        // Same test as isNamePart, but a percent escape with both hex digits present is decoded
        // first: '%41' gives 4 * 16 + 1 = 65, the letter A. A '%' without two following characters
        // stays '%' and fails the test.
        char c = text.charAt(pos);
        if (c == '%') {
            int count = text.length();
            if (pos + 2 < count) {
                int v1 = Base16Binary.getCharAsInt(text.charAt(pos + 1)) * 16;
                int v2 = Base16Binary.getCharAsInt(text.charAt(pos + 2));
                c = (char)((v1 + v2) & 0xffff);
            }
        }
        return isNamePart(c);
    }

    /**
     * Counterpart of isNameStart that decodes '%XY' in the same way, so an encoded letter can open
     * a name.
     */
    private boolean isNameStartAt(int pos, String text) {
        char c = text.charAt(pos);
        if (c == '%') {
            int count = text.length();
            if (pos + 2 < count) {
                int v1 = Base16Binary.getCharAsInt(text.charAt(pos + 1)) * 16;
                int v2 = Base16Binary.getCharAsInt(text.charAt(pos + 2));
                c = (char)((v1 + v2) & 0xffff);
            }
        }
        return isNameStart(c);
    }

    /**
     * Literal characters matched by tokenize; those with an escaped form below are also accepted
     * in that form, while '-', '&' and '=' are matched only literally.
     */
    private static final char AT = '@';
    private static final char COMMA = ',';
    private static final char COLON = ':';
    private static final char EQ = '=';
    private static final char SPACE = ' ';
    private static final char TAB = '\t';
    private static final char SQUOTE = '\'';

    private static final char PERCENT = '%';
    private static final char PLUS = '+';
    private static final char SEMI = ';';
    private static final char STAR = '*';
    private static final char OPEN = '(';
    private static final char CLOSE = ')';
    private static final char SLASH = '/';

    private static final char AMP = '&';

    /**
     * Percent-encoded forms matched with StringFunction.startsWith at the current position; the
     * double-quote and backslash forms are used only by jsonInURL to track strings inside JSON.
     */
    private static final String PERCENT_AT = "%40";
    private static final String PERCENT_COMMA = "%2C";
    private static final String PERCENT_COLON = "%3A";
    private static final String PERCENT_SQUOTE = "%27";
    private static final String PERCENT_DQUOTE = "%22";
    private static final String PERCENT_SPACE = "%20";
    private static final String PERCENT_TAB = "%09";
    private static final String PERCENT_BACKSLASH = "%5C";

    private static final String PERCENT_PLUS = "%2B";
    private static final String PERCENT_SEMI = "%3B";
    private static final String PERCENT_STAR = "%2A";
    private static final String PERCENT_OPEN = "%28";
    private static final String PERCENT_CLOSE = "%29";
    private static final String PERCENT_SLASH = "%2F";
    /**
     * Encoded '[' ']' '{' '}' that open and close a JSON literal; a literal bracket or brace has
     * no branch in tokenize and throws as an unexpected character.
     */
    private static final String BEGIN_ARRAY = "%5B";
    private static final String END_ARRAY = "%5D";
    private static final String BEGIN_OBJECT = "%7B";
    private static final String END_OBJECT = "%7D";

    /**
     * Returns the JSON text from start through the close marker that brings the nesting depth back
     * to zero, or through the end of url if that never happens. Markers inside a string (between
     * encoded double quotes) are not counted, and an encoded backslash skips the character after
     * it, so an escaped quote does not end the string. For '%5B1,2%5D&x' from 0 the result is
     * '%5B1,2%5D'.
     */
    private String jsonInURL(int start, String url, String open, String close) {
        int pos = start;
        int len = url.length();
        int paren = 0;
        boolean str = false;

        while (pos < len) {
            if (StringFunction.startsWith(url, open, pos) && !str) {
                paren += 1;
                // Move to the marker's last character; the increment at the bottom of the loop
                // then steps past it.
                pos += open.length() - 1;
            }
            else if (StringFunction.startsWith(url, close, pos) && !str) {
                paren -= 1;
                if (paren == 0) {
                    // Depth zero: move just past the closing marker and stop.
                    pos += close.length();
                    break;
                }
                pos += close.length() - 1;
            }
            else if (str && StringFunction.startsWith(url, PERCENT_BACKSLASH, pos)) {
                // Skip the three-character escape, then two more if the escaped character is
                // itself percent-encoded; with the loop increment the escaped character is
                // consumed whole.
                pos += 3;
                if (StringFunction.startsWith(url, "%", pos)) {
                    pos += 2;
                }
            }
            else {
                if (StringFunction.startsWith(url, PERCENT_DQUOTE, pos)) {
                    str = !str;
                }
            }
            pos += 1;
        }

        // IntMath.min keeps the slice inside the string when a marker took pos past its end.
        return StringFunction.slice(url, start, IntMath.min(pos, len));
    }

    /**
     * Checks if a string has a hexadecimal GUID literal starting at some given index.
     *
     * @param str the string to be checked
     * @param start the starting index
     * @return true if the given string has a GUID
     */
    private boolean isGuidValue(String str, int start){
        // Needs 36 characters from start; a '-' is allowed only at offsets 8, 13, 18 and 23, and
        // every other character must be a hex digit.
        int count = str.length();

        if(count - start < 36) return false;
        for(int i = 0; i < 36; i++) {
            char c = str.charAt(start + i);
            if(c == '-') {
                if(i != 8 && i != 13 && i != 18 && i != 23) {
                    return false;
                }
            } else if(!CharFunction.isHexDigit(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Makes a token of type 3, the type tokenize gives to names containing a slash, after
     * rejecting any empty segment, so 'Orders//Items' throws instead of producing an empty
     * property name.
     */
    private QueryToken createPathToken(String str) {
        var tokens = StringList.split(str, "/");
        int count = tokens.length();
        for (int i = 0; i < count; i += 1) {
            if (tokens.get(i).length() == 0) throw DataQueryException.withMessage("Invalid path expression: " + str).safe();
        }
        return createToken(str, 3);
    }

    /**
     * Takes the tokens inside the first parenthesized group.
     *
     * @param tokens the tokens to check
     *
     * @return the tokens inside the parentheses, or null if the group is not closed
     */
    private QueryTokenList takeParanthesis(QueryTokenList tokens) {
        // Returns the tokens strictly between the first '(' and its matching ')'. Callers pass a
        // slice starting at a transform name, so for 'filter(a)/...' the result is [a], and they
        // advance by its length plus 2 for the parentheses before their own loop increment.
        int count = tokens.length();
        int paren = 0;
        for (int index = 0; index < count; index += 1) {
            if (tokens.get(index).hasSymbol(OPEN)) {
                paren += 1;
                int start = index + 1;
                for (int index2 = start; index2 < count; index2 += 1) {
                    var token = tokens.get(index2);
                    if (token.hasSymbol(OPEN)) {
                        paren += 1;
                    }
                    else if (token.hasSymbol(CLOSE)) {
                        paren -= 1;
                    }
                    // Checked after every token, so an empty group '()' returns an empty list as
                    // soon as its ')' is reached.
                    if (paren == 0) {
                        return tokens.slice(start, index2);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Tokenizes a string
     *
     * @param str the string to be tokenized
     * @param start the starting index
     *
     * @return the token list
     */
    private QueryTokenList tokenize(String str, int start) {
        // Scans left to right with one branch per token kind; each branch leaves start on the last
        // character it used, so the shared increment at the end of the loop moves to the next
        // token. Types passed to createToken are 1 for names, 2 numbers, 3 slash paths, 4 strings,
        // 5 symbols, 6 spaces, 7 GUIDs and 8 JSON.
        QueryTokenList tokens = new QueryTokenList();
        int count = str.length();
        while (start < count) {
            char c = str.charAt(start);
            // A run of spaces and tabs, literal or as %20 and %09 in any mix, becomes one ' '
            // token; start is left on the run's last character.
            if (c == SPACE || StringFunction.startsWith(str, PERCENT_SPACE, start) || c == TAB || StringFunction.startsWith(str, PERCENT_TAB, start)) {
                int index2 = start + percentWidth(c) + 1;
                while (index2 < count) {
                    char c2 = str.charAt(index2);
                    if (c2 == SPACE || StringFunction.startsWith(str, PERCENT_SPACE, index2) || c2 == TAB || StringFunction.startsWith(str, PERCENT_TAB, index2)) {
                        index2 += percentWidth(c2) + 1;
                    }
                    else {
                        break;
                    }
                }

                tokens.add(createToken(" ", 6));
                start = index2 - 1;
            }
            else if (c == '-' || c == AMP || c == EQ) {
                tokens.add(createToken(CharFunction.toString(c), 5));
            }
            else if (c == AT || StringFunction.startsWith(str, PERCENT_AT, start)) {
                tokens.add(createToken("@", 5));
                start += percentWidth(c);
            }
            else if (c == COLON || StringFunction.startsWith(str, PERCENT_COLON, start)) {
                tokens.add(createToken(":", 5));
                start += percentWidth(c);
            }
            else if (c == COMMA || StringFunction.startsWith(str, PERCENT_COMMA, start)) {
                tokens.add(createToken(",", 5));
                start += percentWidth(c);
            }
            else if (c == PLUS || StringFunction.startsWith(str, PERCENT_PLUS, start)) {
                tokens.add(createToken("+", 5));
                start += percentWidth(c);
            }
            else if (c == SEMI || StringFunction.startsWith(str, PERCENT_SEMI, start)) {
                tokens.add(createToken(";", 5));
                start += percentWidth(c);
            }
            else if (c == STAR || StringFunction.startsWith(str, PERCENT_STAR, start)) {
                tokens.add(createToken("*", 5));
                start += percentWidth(c);
            }
            else if (c == SLASH || StringFunction.startsWith(str, PERCENT_SLASH, start)) {
                tokens.add(createToken("/", 5));
                start += percentWidth(c);
            }
            else if (c == OPEN || StringFunction.startsWith(str, PERCENT_OPEN, start)) {
                tokens.add(createToken("(", 5));
                start += percentWidth(c);
            }
            else if (c == CLOSE || StringFunction.startsWith(str, PERCENT_CLOSE, start)) {
                tokens.add(createToken(")", 5));
                start += percentWidth(c);
            }
            else if (c == SQUOTE || StringFunction.startsWith(str, PERCENT_SQUOTE, start)) {
                int index2 = start + percentWidth(c);
                CharBuffer buf = new CharBuffer();
                while (index2 + 1 < count) {
                    char c2 = str.charAt(++index2);
                    if (c2 == SQUOTE || StringFunction.startsWith(str, PERCENT_SQUOTE, index2)) {
                        index2 += percentWidth(c2);
                        if (index2 + 1 < count && (str.charAt(index2 + 1) == SQUOTE || StringFunction.startsWith(str, PERCENT_SQUOTE, index2 + 1))) {
                            index2 += percentWidth(str.charAt(index2 + 1)) + 1;
                            buf.add(SQUOTE);
                        }
                        else {
                            break;
                        }
                    }
                    else {
                        buf.add(c2);
                    }
                }
                tokens.add(createToken(StringFunction.percentDecode(buf.toString()), 4));
                // start is left on the closing quote, which the loop increment then steps past.
                start = index2;
            }
            else if (CharFunction.isHexDigit(c) && isGuidValue(str, start)) {
                tokens.add(createToken(StringFunction.slice(str, start, start + 36), 7));
                // 35 plus the loop increment covers all 36 characters.
                start += 35;
            }
            else if (CharFunction.isDigit(c)) {
                int index2 = start;
                boolean hasExp = false;
                var buf = new CharBuffer();
                while (start < count) {
                    char c2 = str.charAt(start);
                    if (CharFunction.isDigit(c2) || c2 == '.' || c2 == 'e' || c2 == 'E' ||
                        ((c2 == PLUS || StringFunction.startsWith(str, PERCENT_PLUS, start)) && hasExp) || ((c2 == '-') && (index2 == start || hasExp))) {
                        index2 = start + percentWidth(c2);
                        hasExp = hasExp || (c2 == 'e' || c2 == 'E');
                        start = index2 + 1;
                        // An encoded plus is stored as '+' so the collected text is a plain
                        // numeric string.
                        buf.add(c2 == PERCENT ? PLUS : c2);
                    }
                    else {
                        break;
                    }
                }
                var value = buf.toString();
                // Collected text that SchemaFormat.parseDouble rejects throws here rather than in
                // a later stage.
                if (SchemaFormat.parseDouble(value) == null) {
                    throw DataQueryException.withMessage("Invalid numeric literal: " + value).safe();
                }
                tokens.add(createToken(value, 2));
                // start goes back to the last consumed character; the loop above had already moved
                // past it.
                start = index2;
            }
            else if (isNameStartAt(start, str)) {
                boolean path = false;
                CharBuffer buf = new CharBuffer();
                buf.add(c);
                int index2 = start;
                if (c == PERCENT) {
                    buf.add(str.charAt(start+1));
                    index2 = start+2;
                    buf.add(str.charAt(start+2));
                }
                for (int i = index2+1; i < count; i++) {
                    char c2 = str.charAt(i);
                    boolean slash = c2 == SLASH || (c2 == PERCENT && i + 2 < count && str.charAt(i + 1) == '2' && CharFunction.toUpperCase(str.charAt(i + 2)) == 'F');
                    path = path || slash;
                    if (isNamePartAt(i, str) || slash) {
                        buf.add(c2);
                        if (c2 == PERCENT) {
                            buf.add(str.charAt(i+1));
                            i++;
                            buf.add(str.charAt(i+1));
                        }
                    }
                    else {
                        // token ends at a character that cannot be part of a name
                        break;
                    }
                }
                start += buf.getLength() - 1;
                if (start + 1 < count && buf.get(buf.getLength() - 1) == SLASH && (str.charAt(start+1) == STAR || StringFunction.startsWith(str, PERCENT_STAR, start + 1))) {
                    buf.add(STAR);
                    start += percentWidth(str.charAt(start+1)) + 1;
                }
                var value = StringFunction.percentDecode(buf.toString());

                QueryToken token;
                // Any slash makes it a path token whose segments createPathToken checks; otherwise
                // it is a plain name.
                if (path) {
                    token = createPathToken(value);
                }
                else {
                    token = createToken(value, 1);
                }
                tokens.add(token);
            }
            else if (StringFunction.startsWith(str, BEGIN_ARRAY, start)) {
                String value = jsonInURL(start, str, BEGIN_ARRAY, END_ARRAY);
                tokens.add(createToken(value, 8));
                start += value.length() - 1;
            }
            else if (StringFunction.startsWith(str, BEGIN_OBJECT, start)) {
                String value = jsonInURL(start, str, BEGIN_OBJECT, END_OBJECT);
                tokens.add(createToken(value, 8));
                start += value.length() - 1;
            }
            else {
                // Anything else, such as a literal double quote, bracket or control character, is
                // rejected.
                throw DataQueryException.withMessage("Unexpected query character: " + CharFunction.unicodePlus(c)).safe();
            }
            start += 1;
        }

        // Spaces stay in the list until this pass because whether one matters depends on the
        // tokens on both sides of it.
        return dropBadWhiteSpace(tokens);
    }

    /**
     * Helper method to ensure a given condition is <code>true</code> or else raise an
     * appropriate exception during query parsing.
     *
     * @param condition a predicate
     *
     */
    private void mustBeTrue(boolean condition) {
        // Throws a plain DataQueryException; every caller here wraps its uses in a try block that
        // replaces it with a message naming the query option.
        if (!condition) {
            throw DataQueryException.withMessage("Condition is not true");
        }
    }

    /**
     * Parses a URL including request path and query string returning a {@link DataQuery}.
     *
     * @param path the request path as string
     * @param query the query string or an empty string
     *
     * @return the data query
     *
     * @throws DataQueryException if the URL cannot be parsed
     */
    public DataQuery parse(String path, String query) {
        var result = createQuery(getContext());
        // The path goes first because it fixes the entity set and any method call that query
        // options and V3 function parameters are read against.
        if (path != null && path.length() != 0) {
            parseRequestPath(result, path);
        }
        if (query != null && query.length() != 0) {
            parseQueryString(result, query);
        }
        // Alias substitution waits until both parts are parsed because key predicates and
        // parameters in the path can refer to '@name' values defined only in the query string. For
        // 'Customers(@id)?@id=5' the key first holds a QueryAlias, then ByteValue 5 converted to
        // the key property's type.
        var entityKey = result.getEntityKey();
        if (entityKey != null) {
            var aliasValues = result.getAliasValues();
            var entitySet = result.getEntitySet();
            var map = entityKey.getMap();
            var entries = map.entries();
            int count = entries.length();
            for (int index = 0; index < count; index += 1) {
                var entry = entries.get(index);
                var predicateKey = entry.getKey();
                var predicateValue = entry.getValue();

                if (predicateValue instanceof QueryAlias) {
                    var alias = ((QueryAlias)predicateValue);
                    DataValue value;
                    // Without an alias map or an entity set the key value becomes null rather than
                    // staying an alias.
                    if (aliasValues != null && entitySet != null) {
                        var property = entitySet.getEntityType().getProperty(predicateKey);
                        value = convertValue(aliasValues.get(alias.getAlias()), property.getType(), property.getName(), "property");
                    }
                    else {
                        value = null;
                    }
                    map.set(predicateKey, value);
                }
            }
        }
        var methodCall = result.getMethodCall();
        if (methodCall != null) {
            var aliasValues = result.getAliasValues();
            var paramters = methodCall.getParameters();
            int count = paramters.length();
            for (int index = 0; index < count; index += 1) {
                var parameter = paramters.get(index);
                var predicateValue = parameter.getValue();
                if (predicateValue instanceof QueryAlias) {
                    QueryAlias alias = (QueryAlias)predicateValue;
                    // With no alias map the parameter becomes null; an alias absent from the map
                    // is looked up as null and also converts to null.
                    DataValue value = aliasValues != null ? convertValue(aliasValues.get(alias.getAlias()), parameter.getType(), parameter.getName(), "parameter") : null;
                    parameter.setValue(value);
                }
            }
        }
        return result;
    }

    private AggregateValue parseAggregate(QueryTokenList tokens) {
        if (tokens == null) {
            throw DataQueryException.withMessage("Aggregate query is invalid, no paranthesis for aggregate " + appendTokens((QueryTokenList) NullableObject.getValue(tokens))).safe();
        }

        // Each comma-separated item is 'value with method as Alias', optionally wrapped as
        // 'Nav(...)', or '$count as Alias'. For 'Amount with sum as Total' the tokens are Amount,
        // ' ', with, ' ', sum, ' ', as, ' ', Total, so the value comes from before index 2 - 1,
        // the method from 2 + 2 and the alias from 6 + 2.
        var aggregateList = QueryTokenLists.split(tokens, 5, ",");
        var resultList = new AggregateExpressionList();
        int aggregateCount = aggregateList.length();
        for (int aggregateIndex = 0; aggregateIndex < aggregateCount; aggregateIndex += 1) {
            var list = aggregateList.get(aggregateIndex);
            // A '(' as the second token marks a navigation prefix such as 'Items(Amount with sum
            // as Total)', which must name a collection-valued navigation property of the current
            // entity set's type.
            var isNavigationPath = StringOperator.equal(list.get(1).getText(), "(");
            Property navigationProperty = null;
            if (isNavigationPath) {
                var token = list.get(0);
                if (!(token.getType() == 3 || token.getType() == 1))
                    throw DataQueryException.withMessage("Aggregate query is invalid, invalid navigation path: " + appendTokens(tokens)).safe();

                navigationProperty = getContext().topExpected().getEntitySet().getEntityType().getProperty(token.getText());
                if (!(navigationProperty.isNavigation() && navigationProperty.getDataType().isList() && navigationProperty.getDataType().getItemType() instanceof EntityType))
                    throw DataQueryException.withMessage("Aggregate query is invalid, navigation path cannot be resolved to a navigation property with a type of a list of entity types: " + appendTokens(tokens)).safe();
            }

            var withIndexList = list.match(createToken("with", 1));
            DataValue withValue = null;
            AggregateMethod method = AggregateMethod.custom("");
            if (withIndexList.length() > 0) {
                // The value inside a navigation prefix is resolved against the set the property
                // binds to, pushed for this parse and popped right after.
                if (navigationProperty != null) {
                    var entitySet = getContext().topExpected().getEntitySet();
                    entitySet = entitySet.getBinding(entitySet.getEntityType().getProperty(navigationProperty.toPath().toString()).getName());
                    getContext().pushExpected(entitySet);
                }

                // The slice skips the name and '(' of a navigation prefix and stops before the
                // space that precedes 'with'.
                withValue = parseValue(list.slice(navigationProperty == null ? 0 : 2, withIndexList.get(0)-1));
                method = AggregateMethod.custom(list.get(withIndexList.get(0)+2).getText());

                if (navigationProperty != null) {
                    getContext().popExpected();
                }
            }

            // The alias is required; the token two past 'as' is taken, stepping over the space.
            var asIndexList = list.match(createToken("as", 1));
            String aliasValue;
            if (asIndexList.length() > 0) {
                aliasValue = list.get(asIndexList.get(0)+2).getText();
            }
            else {
                throw DataQueryException.withMessage("Aggregate query is invalid, alias must be declared: " + appendTokens(tokens)).safe();
            }

            AggregateExpression expression;
            if (withValue != null) {
                expression = AggregateExpression.createWithNavigationPath(withValue, method, aliasValue, navigationProperty);
            }
            else {
                // Without 'with' the only accepted form is exactly '$count as Alias'.
                var countTokens = list.slice(0, asIndexList.get(0) - 1);
                if (!(countTokens.length() == 1 && countTokens.get(0).getType() == 1 && StringOperator.equal(countTokens.get(0).getText(), "$count")))
                    throw DataQueryException.withMessage("Aggregate query is invalid: " + appendTokens(tokens)).safe();

                expression = AggregateExpression.count(NullableString.getValue(aliasValue));
            }

            // A missing 'as' has already thrown, so this always picks the 'as' position, and
            // 'from' clauses are searched from there.
            var startIndex = asIndexList.length() == 0 ? withIndexList.length() == 0 ? 0 : withIndexList.get(0) : asIndexList.get(0);
            parseAggregateFrom(expression, list.slice(startIndex));

            resultList.add(expression);
        }
        return AggregateValue.createWithExpressionList(resultList);
    }

    /**
     * Each 'from' clause supplies the single token two past it as a property path, plus an
     * optional method name two past the 'with' that tokens.match finds from that 'from' position:
     * 'as Total from Customer with average' adds Customer with the method average.
     */
    private void parseAggregateFrom(AggregateExpression expression, QueryTokenList tokens) {
        var fromIndexList = tokens.match(createToken("from", 1), false);
        int length = fromIndexList.length();
        for (int count = 0; count < length; count += 1) {
            var fromIndex = fromIndexList.get(count);
            var fromValue = parseValue(tokens.slice(fromIndex+2, fromIndex+3));
            var withIndexList = tokens.match(createToken("with", 1), true, Integer.valueOf(fromIndex));
            AggregateMethod method = null;
            if (withIndexList.length() != 0) {
                var token = tokens.get(withIndexList.get(0)+2) ;
                // A non-name token after 'with' leaves the method null.
                if (token.getType() == 1) {
                    method = AggregateMethod.custom(token.getText());
                }
            }

            if (fromValue instanceof PropertyPath) {
                expression.from((PropertyPath)fromValue, method);
            }
            else {
                throw DataQueryException.withMessage("Aggregate from value could not be resolved as property path " + appendTokens(tokens)).safe();
            }
        }
    }

    private AmountTransform parseAmountTransform(QueryTokenList tokens, String name) {
        // Expects exactly two arguments, an amount and the value to rank by: topcount(5,Amount)
        // gives TopTransform.count(5, Amount). Count variants need a Byte, Short or Int amount;
        // sum and percent variants also take a Double, so toppercent(50,Amount) uses 50.0.
        var params = QueryTokenLists.split(tokens, 5, ",");
        if (params.length() != 2) {
            throw DataQueryException.withMessage("Apply query is invalid, amount transform expects 2 parameters: " + appendTokens(tokens)).safe();
        }

        DataValue left = parseValue(params.get(0));
        DataValue right = parseValue(params.get(1));

        // The second argument is checked before the first, so when both are null the message names
        // the second.
        if(right == null) {
            throw DataQueryException.withMessage("Apply query is invalid, amount transform's second argument could not be parsed: " + appendTokens(tokens)).safe();
        }
        else if(left == null) {
            throw DataQueryException.withMessage("Apply query is invalid, amount transform's first argument could not be parsed: " + appendTokens(tokens)).safe();
        }
        else if (StringOperator.equal(name, "topcount")) {
            return TopTransform.count(amountToInt(left, tokens), right);
        }
        else if (StringOperator.equal(name, "topsum")) {
            return TopTransform.sum(amountToDouble(left, tokens), right);
        }
        else if (StringOperator.equal(name, "toppercent")) {
            return TopTransform.percent(amountToDouble(left, tokens), right);
        }
        else if (StringOperator.equal(name, "bottomcount")) {
            return BottomTransform.count(amountToInt(left, tokens), right);
        }
        else if (StringOperator.equal(name, "bottomsum")) {
            return BottomTransform.sum(amountToDouble(left, tokens), right);
        }
        else if (StringOperator.equal(name, "bottompercent")) {
            return BottomTransform.percent(amountToDouble(left, tokens), right);
        }
        else {
            throw DataQueryException.withMessage("Apply query is invalid, unknown amount transform: " + appendTokens(tokens)).safe();
        }
    }

    /**
     * start is the index of '(' and count that of the matching ')'; arguments are split at commas
     * outside nested parentheses and each is parsed with one leading and one trailing space token
     * trimmed. For 'f(a,g(b,c))' only the first comma splits, giving a and g(b,c); 'f()' leaves
     * tokenCount equal to count and yields no arguments.
     */
    private DataValueList parseArguments(QueryTokenList tokens, int start, int count) {
        var arguments = new DataValueList();
        int scope = 0, index = 0, tokenCount = 0;
        index = start + 1;
        tokenCount = index;
        while (index < count) {
            var token = tokens.get(index);
            // Only symbol tokens affect nesting or splitting; a comma inside a quoted literal is
            // already part of a string token.
            if (token.getType() == 5) {
                if (token.hasSymbol(OPEN)) {
                    scope += 1;
                }
                else if (token.hasSymbol(CLOSE)) {
                    scope -= 1;
                    // A ')' with no open partner inside the range throws at once.
                    if (scope < 0) {
                        throw DataQueryException.withMessage("Unexpected left parenthesis in argument list: " + appendTokens(tokens.slice(start, count))).safe();
                    }
                }
                else if (scope <= 0 && token.hasSymbol(COMMA)) {
                    int p1 = tokenCount;
                    if (p1 < index && tokens.get(p1).isSpace()) p1 += 1;
                    int p2 = p1 < index && tokens.get(index - 1).isSpace() ? index - 1 : index;
                    var param = parseValue(tokens, p1, p2);
                    // addNullable keeps a null-literal argument in its position.
                    arguments.addNullable(param);
                    tokenCount = index + 1;
                }
            }
            index += 1;
        }
        // The last argument has no comma after it and is parsed here.
        if (tokenCount < count) {
            int p1 = tokenCount;
            if (p1 < index && tokens.get(p1).isSpace()) p1 += 1;
            int p2 = p1 < index && tokens.get(index - 1).isSpace() ? index - 1 : index;
            var param = parseValue(tokens, p1, p2);
            arguments.addNullable(param);
        }
        // Parentheses still open at the end of the range also throw.
        if ((scope) > 0) {
            throw DataQueryException.withMessage("Unexpected right parenthesis in argument list: " + appendTokens(tokens.slice(start, count))).safe();
        }

        return arguments;
    }

    /**
     * Parse an entry-ID into an entity value
     *
     * @param url
     *              a Entry-ID
     * @param context
     *              the data context with service metadata
     *
     * @return an entity value
     */
    public static EntityValue parseEntityID(String url, DataContext context) {
        return parseCanonicalURL(url, context);
    }

    /**
     * Parse a canonical URL into an entity value
     *
     * @param url the canonical URL
     * @param context the data context with service metadata
     *
     * @return an entity value or null if the URL cannot be parsed
     */
    public static EntityValue parseCanonicalURL(String url, DataContext context) {
        try {
            String relativeUrl;
            // The 'odata:entry:' prefix is 12 characters; an entry ID with it is handled like the
            // URL that follows.
            if (StringFunction.startsWith(url, "odata:entry:")) {
                relativeUrl = StringFunction.slice(url, 12);
            }
            else {
                relativeUrl = url;
            }
            // When the bind option tested here is set, keys may also follow the expected set's
            // path as slash-separated segments, one per key property in declaration order: with
            // keys OrderID and Line, '.../Orders/10/2' sets OrderID from '10' and Line from '2'.
            // Each segment goes through tokenize and parseValue, so '10' becomes ByteValue 10.
            boolean optEntry = context.getBindOption(4194304);
            if(optEntry) {
                EntitySet entitySet = context.topExpected().getEntitySet();
                String entitySetPath = entitySet.getEncodedPath();
                // The set's encoded path may sit anywhere in the URL; only the text after its
                // first occurrence is read.
                int entitySetIndex = StringFunction.indexOf(relativeUrl, entitySetPath);
                if(entitySetIndex >= 0) {
                    String stringAfterEntitySet = StringFunction.slice(relativeUrl, entitySetIndex + entitySetPath.length());
                    if(StringFunction.startsWith(stringAfterEntitySet, "/")) {
                        EntityType entityType = entitySet.getEntityType();

                        PropertyList keyProperties = entityType.getKeyProperties();
                        StringList keyValuesStr = StringList.split(StringFunction.slice(stringAfterEntitySet, 1), "/");
                        int propertyCount = keyProperties.length();
                        // A segment count different from the key count falls through to the
                        // general path parsing below.
                        if(keyValuesStr.length() == propertyCount) {
                            EntityValue entity = EntityValue.ofType(entityType).inSet(entitySet);
                            QueryParser optParser = new QueryParser(context);

                            for (int index = 0; index < propertyCount; index += 1) {
                                Property property = keyProperties.get(index);
                                DataValue dataValue = optParser.parseValue(optParser.tokenize(keyValuesStr.get(index), 0), 0);
                                entity.setDataValue(property, dataValue);
                            }
                            return entity;
                        }
                    }
                }
            }
            // Otherwise the URL is made relative to the service and parsed as a request path; only
            // a path containing '(' can yield an entity here, so any other URL reaches the final
            // throw and the method returns null.
            String relativeURL = context.makeRelative(relativeUrl);
            if (relativeURL == null) {
                throw DataQueryException.withMessage("Cannot convert to relative URL: " + relativeUrl).safe();
            }
            if (StringFunction.includesChar(relativeURL, '(')) {
                var parser = new QueryParser(context);
                var query = parser.parse(relativeURL, null);
                var propertyPath = query.getPropertyPath();
                // A path that goes on to a property addresses that property rather than the
                // entity, so null is returned.
                if(propertyPath != null) {
                    return null;
                }
                var entitySet = query.getEntitySet();
                var entityKey = query.getEntityKey();
                if(entitySet != null) {
                    EntityValue ob = EntityValue.ofType(entitySet.getEntityType()).inSet(entitySet);
                    // The entity is marked not new because it is identified by the URL's key
                    // rather than created by the caller.
                    ob.setNew(false);
                    if(entityKey != null) {
                        return ob.withKey(entityKey);
                    } else if(entitySet.isSingleton()) {
                        return ob;
                    } else if(StringFunction.includes(relativeUrl, "(lodata_sys_eid=")) {
                        return null;
                    } else {
                        throw DataQueryException.withMessage("Cannot find key predicate after entity set name in resource path: " + relativeUrl).safe();
                    }
                }
            }

            throw DataQueryException.withMessage("Cannot find entity set or singleton name in resource path: " + relativeUrl).safe();
        }
        catch (RuntimeException e) {
            DebugConsole.warn("Cannot parse canonical URL: " + url, e, true);
            return null;
        }
    }

    /**
     * Moves custom query options into a StringMap on result and returns the query string without
     * them. A parameter is custom when its decoded key has neither '@' nor '$' and its decoded
     * value has no '='; everything else is kept in order. '$top=5&mode=fast' stores mode=fast and
     * returns '$top=5'.
     */
    private String parseCustom(DataQuery result, String query) {
        var parameters = StringList.split(query, "&");
        var custom = new StringList(parameters.length());
        var customKeyValues = (StringMap)null;

        int count = parameters.length();
        for (int index = 0; index < count; index += 1) {
            var p = parameters.get(index);
            var separator = StringFunction.indexOf(p, "=");
            if (separator != -1) {
                var key = StringFunction.percentDecode(StringFunction.slice(p, 0, separator));
                if (StringFunction.indexOf(key, "@") == -1 && StringFunction.indexOf(key, "$") == -1) {
                    // drop a leading ?
                    if (StringFunction.startsWith(key, "?")) {
                        key = StringFunction.slice(key, 1);
                    }

                    var valueTmp = StringFunction.percentDecode(StringFunction.slice(p, separator + 1));
                    var checkDouble = StringFunction.indexOf(valueTmp, "=");
                    if (checkDouble == -1) {
                        if (customKeyValues == null) customKeyValues = new StringMap();
                        customKeyValues.set(key, valueTmp);
                    }
                    else {
                        // A value with '=' inside stays in the query string for the tokenizer.
                        custom.add(p);
                    }
                }
                else {
                    custom.add(p);
                }
            }
            else {
                custom.add(p);
            }
        }

        // null is stored when no custom option was found.
        result.setCustomOptions(customKeyValues);

        if (customKeyValues == null) {
            return query; // avoid unnecessary string operations
        }
        else {
            return custom.join("&");
        }
    }

    private ExpandItemList parseExpand(DataQuery result, QueryTokenList tokens) {
        var context = getContext();
        var isV3 = context.getVersionCode() < 400;
        var expandItemList = new ExpandItemList();
        var items = new ExpandItemList();
        var list = QueryTokenLists.split(tokens, 5, ",");

        var more = expandMore;
        if (!more.isEmpty()) {
            // The empty token list sent when only deferred items exist splits into one empty item,
            // which is removed so it does not count as an empty expand.
            if (list.length() == 1 && list.first().isEmpty()) {
                list.clear();
            }
            list.addAll(more);
        }

        // Duplicates are recognised by their token text and the first occurrence is kept:
        // 'Orders,Orders' yields one item.
        var seen = new StringSet();
        var expands = list.copy();
        list = new QueryTokenLists(list.length());

        int length = expands.length();
        for (int i = 0; i < length; i += 1) {
            var expandList = expands.get(i);
            var expandString = expandList.toString();
            if (!seen.has(expandString)) {
                list.add(expandList);
                seen.add(expandString);
            }
        }

        // Add parent paths
        if (isV3) {
            // Repeated until a pass adds nothing: each pass adds the missing parent of every
            // single-path item, and items added during a pass are checked in the next. 'A/B/C'
            // adds 'A/B' in the first pass and 'A' in the second.
            while (true) {
                boolean done = true;
                int length2 = list.length();
                for (int i = 0; i < length2; i += 1) {
                    var expand = list.get(i);
                    if (expand.length() == 1) {
                        var newExpandItem = expand.single();
                        if (newExpandItem.isPath()) {
                            var parentIndex = StringFunction.lastIndexOfChar(newExpandItem.getText(), '/');
                            if (parentIndex != -1) {
                                var parentExpandName = StringFunction.slice(newExpandItem.getText(), 0, parentIndex);
                                int count = list.length();
                                var found = false;
                                for (int i2 = 0; i2 < count; i2 += 1) {
                                    var expand2 = list.get(i2);
                                    if (expand2 != expand) {
                                        if (expand2.length() == 1) {
                                            var expandName2 = expand2.single().getText();
                                            if (StringOperator.equal(expandName2, parentExpandName)) {
                                                found = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Parents are added as path tokens, type 3, so later passes and
                                // parseValue treat them like paths from the URL.
                                if (!found) {
                                    list.add(new QueryTokenList().addThis(createToken(parentExpandName, 3)));
                                    done = false;
                                }
                            }
                        }
                    }
                }
                if (done) {
                    break;
                }
            }
        }

        // An expand with no items at all is an error.
        var fail = list.length() == 0;
        if (!fail) {
            // sortByPath fixes the processing order; the V3 nesting below only finds a parent that
            // was processed before its child.
            list.sortByPath();
            int length2 = list.length();
            for (int i = 0; i < length2; i += 1) {
                var expand = list.get(i);

                int expLen = expand.length();
                if (expLen == 0) {
                    fail = true;
                    break;
                }

                boolean count = false;
                if (expand.length() == 1) {
                    var token = expand.get(0);
                    // '$value' expands the media property, and only for a media entity type.
                    if (token.hasName("$value")) {
                        EntityType entityType = result.getRequiredEntitySet().getEntityType();

                        if (entityType.isMedia()) {
                            items.add(ExpandItem.of(entityType.getMediaProperty()));
                            continue;
                        }
                        else {
                            throw DataQueryException.withMessage("Cannot expand $value for non-media entity type.").safe();
                        }
                    }
                    else if (StringFunction.endsWith(token.getText(), "/$count")) {
                        count = true;
                        token.setText(StringFunction.slice(token.getText(), 0, -"/$count".length()));
                    }
                }

                // paren0 is the first '(' after the path and paren1 a ')' that is the last token;
                // both are needed for 'Nav($filter=...;$top=2)' to count as nested options.
                var paren0 = -1;
                var paren1 = -1;
                for (int expand2 = 0; expand2 < expLen; expand2 += 1) {
                    var token = expand.get(expand2);
                    if (token.hasSymbol(OPEN) && expand2 > 0 && paren0 == -1) {
                        paren0 = expand2;
                    }
                    else if (token.hasSymbol(CLOSE) && expand2 == expLen - 1) {
                        paren1 = expand2;
                    }
                }

                boolean isFilterApply = paren0 != -1 && paren1 != -1;

                var queryTokens = expand.slice(0, isFilterApply ? paren0 : expLen);
                // The path is resolved against the entity set on top of the context's expected
                // stack.
                var queryValue = parseValue(queryTokens);
                if (queryValue instanceof DataPath) {
                    var expandPath = (DataPath) queryValue;

                    var expandItem = createExpandItem(expandPath);

                    // parse the nested query options of the expand item
                    if (isFilterApply) {
                        var filterTokens = expand.slice(paren0 + 1, paren1);
                        // Nested options are parsed by a separate parser with isNested set, so ';'
                        // separates options, into a query over the set the navigation property
                        // binds to.
                        var expandParser = new QueryParser(getContext());
                        expandParser.isNested = true;
                        var expandEntitySet = result.getRequiredEntitySet().getBinding(expandItem.toRequiredProperty().getName());
                        var filter = createQuery(context).from(expandEntitySet);
                        expandParser.parseQueryStringTokens(filter, filterTokens);
                        expandItem.setQuery(filter);
                    }

                    // V3 only logic
                    var expandExisted = false;
                    // In V3 a path with a parent, such as 'Orders/Items', is attached to the
                    // already built item whose path has one segment fewer and, with a slash
                    // appended, is a prefix of it; such a child goes into expandItemList but not
                    // into the returned items.
                    if (isV3 && expandPath.getParentPath() != null) {
                        var fullPath = expandPath.toString();
                        int expandSegmentCount = expandPath.getSegmentCount();
                        var expandProperty = expandPath.getDefinedProperty();

                        int expandItemListLength = expandItemList.length();
                        for (int idx = 0; idx < expandItemListLength; idx += 1) {
                            var testExpandItem = expandItemList.get(idx);
                            int testExpandSegmentCount = testExpandItem.getPath().getSegmentCount();
                            var testExpandProperty = testExpandItem.getPath().getDefinedProperty();

                            if (expandSegmentCount == testExpandSegmentCount + 1 && expandProperty != null && testExpandProperty != null) {
                                var parentPath = CharBuffer.join2(testExpandItem.getPath().toString(), "/");
                                if (StringFunction.startsWith(fullPath, parentPath)) {
                                    testExpandItem.getRequiredQuery().addExpandItem(expandItem);
                                    expandExisted = true;
                                    break;
                                }
                            }
                        }
                    }

                    expandItemList.add(expandItem);
                    if (!expandExisted) items.add(expandItem);

                    // Default_new_DataQuery.ifNull supplies a new query when the item has none, so
                    // the count flag can be set on it.
                    if (count) {
                        var subQuery = Default_new_DataQuery.ifNull(expandItem.getQuery());
                        subQuery.setCountOnly(true);
                        expandItem.setQuery(subQuery);
                    }
                }
                else {
                    fail = true;
                    break;
                }
            }

            // After nesting, V3 paths are made relative to their parents; findExpand rebuilds full
            // paths from the nesting when select items are moved below.
            if (isV3) {
                int count = expandItemList.length();
                for (int index = 0; index < count; index += 1) {
                    var newExpandItem = expandItemList.get(index);
                    newExpandItem.getPath().clearParentPath();
                }
            }
        }


        if (fail) {
            throw DataQueryException.withMessage("Invalid $expand tokens: " + appendTokens(tokens)).safe();
        }

        // update the v3 select to include expandItems
        if (isV3) {
            // Each V3 select item with a parent path, like 'Orders/Date', moves into the select
            // list of the expand item for 'Orders', creating its query and select list when
            // absent; a select item whose parent is not expanded throws. Items without a parent
            // path stay at the top.
            var select = Default_empty_SelectItemList.ifNull(result.getSelectItems());
            var newSelect = new SelectItemList(select.length());
            int count = select.length();
            for (int index = 0; index < count; index += 1) {
                var item = select.get(index);
                var itemPath = item.getPath();
                var itemParentPath = itemPath.getParentPath();
                var itemProperty = itemPath.getDefinedProperty();

                if (itemParentPath != null && itemProperty != null) {
                    var itemExpand = findExpand(itemParentPath.toString(), "", items);
                    if (itemExpand != null) {
                        var itemQuery = Default_new_DataQuery.ifNull(itemExpand.getQuery());
                        itemExpand.setQuery(itemQuery);

                        var itemQuerySelect = Default_new_SelectItemList.ifNull(itemQuery.getSelectItems());
                        itemQuery.setSelectItems(itemQuerySelect);

                        itemQuerySelect.add(SelectItem.of(itemProperty));
                    }
                    else {
                        throw DataQueryException.withMessage("No provided expand item supports select item: " + ObjectFunction.toString(itemPath)).safe();
                    }
                }
                else {
                    newSelect.add(item);
                }
            }
            result.setSelectItems(newSelect);
        }

        return items;
    }

    /**
     * Takes expand(Nav), expand(Nav,filter(...)) or expand(Nav,expand(...)). Nav must be an
     * entity-list navigation property of the current entity set; its bound set is pushed while the
     * second argument is parsed, so paths there resolve against the target type, and popped before
     * each successful return.
     */
    private ExpandTransform parseExpandTransform(QueryTokenList tokens) {
        var params = QueryTokenLists.split(tokens, 5, ",");
        if (params.length() == 1 || params.length() == 2) {
            // The first value shall be a NavigationPropertyPath
            DataValue dataValue = parseValue(params.get(0));
            PropertyPath navigationValue;

            if (dataValue == null) {
                throw DataQueryException.withMessage("Apply query is invalid, expand transform expects a navigation property as its first parameter " + appendTokens(tokens)).safe();
            }
            else if (dataValue instanceof PropertyPath) {
                navigationValue = ((PropertyPath)dataValue);
            }
            else {
                throw DataQueryException.withMessage("Apply query is invalid, expand transform expects a navigation property as its first parameter " + appendTokens(tokens)).safe();
            }

            EntitySet entitySet = getContext().topExpected().getEntitySet();
            String propertyName = navigationValue.toPath().toString();
            Property property = entitySet.getEntityType().getProperty(propertyName);

            if (property.isNavigation() && property.getDataType().isEntityList())  {
                EntitySet expandEntitySet = entitySet.getBinding(property.getName());
                getContext().pushExpected(expandEntitySet);

                // The second argument must parse to exactly one transform, an expand or a filter;
                // anything else throws.
                if (params.length() == 2) {
                    var apply = params.get(1);
                    String value = apply.get(0).getText();

                    if (StringOperator.equal(value, "filter") || StringOperator.equal(value, "expand")) {

                        TransformValueList transformValues = parseTransformValues(apply);
                        if (transformValues.length() == 1) {
                            TransformValue transformValue = transformValues.get(0);
                            if (transformValue instanceof ExpandTransform) {
                                ExpandTransform transform = (ExpandTransform)transformValue;
                                getContext().popExpected();
                                return ExpandTransform.withExpand(navigationValue, transform);
                            }
                            else if (transformValue instanceof FilterTransform) {
                                FilterTransform transform = (FilterTransform)transformValue;
                                getContext().popExpected();
                                return ExpandTransform.withFilter(navigationValue, transform);
                            }
                        }
                    }

                    throw DataQueryException.withMessage("Apply query is invalid, expand transform expects 1 expand or filter transform as its second parameter " + appendTokens(tokens)).safe();
                }
                else {
                    getContext().popExpected();
                }

                return ExpandTransform.create(navigationValue);
            }
            else {
                throw DataQueryException.withMessage("Apply query is invalid, expand transform could not resolve to an entity list typed navigation property " + appendTokens(tokens)).safe();
            }
        }
        else {
            throw DataQueryException.withMessage("Apply query is invalid, expand transform expects 1 or 2 parameters: " + appendTokens(tokens)).safe();
        }

    }

    /**
     * $filter Utility.
     *
     * @param tokens the tokens
     *
     * @return the query filter
     */
    private QueryFilter parseFilter(QueryTokenList tokens) {
        // A filter expression that parses to null, as the null literal does, is rejected.
        DataValue value = parseValue(tokens);
        if (value == null) {
            throw DataQueryException.withMessage("Invalid $filter tokens: " + appendTokens(tokens)).safe();
        }
        else {
            return QueryFilter.from(value);
        }
    }

    private int parseFormat(QueryTokenList tokens) {
        // Matching is on the lowercased, joined option text. An 'application/...' format with
        // ';odata.metadata=full' or ';metadata=full' sets bind option bit 0x20 and
        // 'ieee754compatible=true' sets 0x4000 on the shared context, before the code is chosen: 1
        // when 'atom' appears, else 2 for 'json', else 3 for 'html', tested in that order.
        String format = StringFunction.toLowerCase(tokens.join());
        if (StringFunction.includes(format, "application/") && (StringFunction.includes(format, ";odata.metadata=full") || StringFunction.includes(format, ";metadata=full"))) {
            var options = getContext().getBindOptions();
            options = options | 0x20;
            getContext().setBindOptions(options);
        }

        if (StringFunction.includes(format, "ieee754compatible=true")) {
            var options = getContext().getBindOptions();
            options = options | 0x4000;
            getContext().setBindOptions(options);
        }

        if (StringFunction.includes(format, "atom")) {
            return 1;
        }
        else if (StringFunction.includes(format, "json")) {
            return 2;
        }
        else if (StringFunction.includes(format, "html")) {
            return 3;
        }
        else {
            throw DataQueryException.withMessage("Unsupported result format: " + appendTokens(tokens)).safe();
        }
    }

    /**
     * Parses V4 arguments 'name=value,...' from between the call's parentheses into a map, then
     * walks the method's declared parameters in order, converting each argument to the declared
     * type. The first declared parameter of a bound method is the binding parameter and is
     * skipped, since the preceding path segment supplies it. For f(x=1) the argument parses as
     * ByteValue 1 and is converted to x's type.
     */
    private void parseFunctionCall(DataQuery result, QueryTokenList paramTokens) {
        var methodCall = (DataMethodCall) NullableObject.getValue(result.getMethodCall());
        var method = methodCall.getMethod();
        var params = method.getParameters();
        var callParams = methodCall.getParameters();

        var list = QueryTokenLists.split(paramTokens, 5, ",");
        var paramMap = new DataValueMap();
        // Empty parentheses are accepted only for a method without parameters.
        boolean skipParenCheck = list.isEmpty() || list.length() == 1 && list.get(0).isEmpty();
        boolean fail = skipParenCheck && params.length() != 0;
        if (!fail && params.length() != 0) {
            int length = list.length();
            for (int pos = 0; pos < length; pos += 1) {
                var expr = list.get(pos);
                // Each argument needs at least a name, '=' and one value token.
                if(expr.length() < 3 || !expr.get(0).isName() || !expr.get(1).hasSymbol('=')) {
                    fail = true;
                    break;
                }
                String paramName = expr.get(0).getText();
                var paramTokens2 = expr.slice(2, expr.length());
                int pcount = params.length();
                for (int pos2 = 0; pos2 < pcount; pos2 += 1) {
                    Parameter parameter = params.get(pos2);
                    if (StringOperator.equal(parameter.getName(), paramName)) {
                        // The matching parameter's type stays in expectedType while the argument
                        // is parsed, so a JSON literal such as an array can be converted, and is
                        // cleared right after.
                        expectedType = parameter.getType();
                        break;
                    }
                }
                // '@alias' arguments become QueryAlias values that parse resolves once the query
                // string is read.
                paramMap.set(paramName, parseValueAllowAlias(paramTokens2));
                expectedType = null;
            }
        }
        if (fail) {
            throw DataQueryException.withMessage("Unsupported function call: "
                + method.getName()
                + "("
                + appendTokens(paramTokens)
                + ")"
            ).safe();
        }

        int length = params.length();
        boolean first = true;
        for (int pos = 0; pos < length; pos += 1) {
            var parameter = params.get(pos);
            if (!first || !method.isBound()) {
                var paramName = parameter.getName();
                // A declared parameter with no argument throws, naming it.
                if (paramMap.has(paramName)) {
                    DataValue value = paramMap.get(paramName);
                    value = convertValue(value, parameter.getType(), parameter.getName(), "parameter");
                    callParams.add(createParameter(parameter.isNullable(), paramName, parameter.getType(), value));
                }
                else {
                    throw DataQueryException.withMessage("Missing parameter: "
                        + paramName
                        + " in "
                        + method.getName()
                        + "("
                        + appendTokens(paramTokens)
                        + ")"
                    ).safe();
                }
            }
            first = false;
        }
    }

    /**
     * V3 passes function arguments as query options, so paramTokens are the query tokens left
     * after the system options were taken out, split at '&' into 'name=value' pairs. Every
     * declared parameter must appear, and unlike parseFunctionCall no binding parameter is
     * skipped.
     */
    private void parseFunctionCallV3(DataQuery result, QueryTokenList paramTokens) {
        var methodCall = (DataMethodCall) NullableObject.getValue(result.getMethodCall());
        var method = methodCall.getMethod();
        var callParams = methodCall.getParameters();

        var params = QueryTokenLists.split(paramTokens, 5, "&");
        var paramMap = new DataValueMap();
        var fail = params.length() == 0;
        if (!fail) {
            int length = params.length();
            for (int pos = 0; pos < length; pos += 1) {
                var expr = params.get(pos);
                if (expr.length() < 3 || !expr.get(0).isName() || !expr.get(1).hasSymbol('=')) {
                    fail = true;
                    break;
                }
                String paramName = expr.get(0).getText();
                var paramTokens2 = expr.slice(2, expr.length());
                paramMap.set(paramName, parseValueAllowAlias(paramTokens2));
            }
        }
        if (fail) {
            throw DataQueryException.withMessage("Unsupported function call: "
                + method.getName()
                + "?"
                + appendTokens(paramTokens)
            ).safe();
        }

        // Scan through method parameters
        var dataMethodParams = method.getParameters();
        int length = dataMethodParams.length();
        for (int pos = 0; pos < length; pos += 1) {
            var parameter = dataMethodParams.get(pos);
            var paramName = parameter.getName();
            if (paramMap.has(paramName)) {
                DataValue value = paramMap.get(paramName);
                value = convertValue(value, parameter.getType(), parameter.getName(), "parameter");
                callParams.add(createParameter(parameter.isNullable(), paramName, parameter.getType(), value));
            }
            else {
                throw DataQueryException.withMessage("Missing parameter: "
                    + paramName
                    + " in "
                    + method.getName()
                    + "?"
                    + appendTokens(paramTokens)
                ).safe();
            }
        }
    }

    private GroupTransform parseGroupBy(QueryTokenList tokens) {
        if (tokens == null) {
            throw DataQueryException.withMessage("GroupBy query is invalid, no matching paranthesis: " + appendTokens((QueryTokenList) NullableObject.getValue(tokens))).safe();
        }
        else {
            // tokens are the contents of groupby(...): the parenthesised property list, optionally
            // followed by ',' and more transforms. For groupby((Name,Category/Id),aggregate($count
            // as N)) the list is Name , Category/Id, 3 tokens, and the rest starts 3 + 3 tokens
            // in, after '(', the list, ')' and ','.
            QueryTokenList groupList = takeParanthesis(tokens);
            if (groupList == null) {
                throw DataQueryException.withMessage("GroupBy query does not contain grouping properies: " + appendTokens(tokens)).safe();
            }

            int groupListLength = groupList.length();
            GroupTransform transform = null;
            for (int index = 0; index < groupListLength; index += 1) {
                QueryToken token = groupList.get(index);
                // Only name and path tokens are parsed, so the commas in the list are skipped, and
                // only those resolving to property paths become grouping paths.
                if (token.getType() == 1 || token.getType() == 3) {
                    var newList = new QueryTokenList();
                    newList.add(token);

                    DataValue value = parseValue(newList);
                    if (value instanceof PropertyPath) {
                        if (transform == null) {
                            transform = GroupTransform.groupBy((PropertyPath)value);
                        }
                        else {
                            transform.getGroupingPaths().add((PropertyPath)value);
                        }
                    }
                }
            }

            if (transform == null) {
                throw DataQueryException.withMessage("No grouping path could be resolved: " + appendTokens(tokens)).safe();
            }
            else if (tokens.length() > groupList.length() + 3) {
                transform.transformList(parseTransformValues(tokens.slice(groupList.length() + 3)));
            }

            return transform;
        }
    }

    /**
     * Parse a JSON value when it shows up as part of URL request path or query string.
     *
     * @param raw the raw token
     *
     * @return a data value
     *
     * @throws DataQueryException if the JSON cannot be parsed
     */
    private DataValue parseJSON(String raw) {
        // Decodes the JSON text and converts it with JsonValue.toDataValue against expectedType.
        // Without an expected type only a top-level array is handled, its item type guessed from
        // the first character after '[': 't' or 'f' boolean, '-' or a digit double, a double quote
        // or 'n' string; '[]' is the empty list and anything else throws. Every failure, including
        // the one thrown here, is rethrown through DataQueryException.withCause.
        try {
            DataContext context = getContext();
            String s = StringFunction.percentDecode(raw);
            var type = expectedType;
            if (type == null && StringFunction.startsWith(s, "[") && StringFunction.endsWith(s, "]")) {
                if (s.length() == 2) {
                    return DataValueList.empty;
                }

                char c = s.charAt(1);
                if (c == 't' || c == 'f') {
                    type = DataType.listOf(BasicType.BOOLEAN);
                }
                else if (c == '-' || CharFunction.isDigit(c)) {
                    type = DataType.listOf(BasicType.DOUBLE);
                }
                else if (c == '"' || c == 'n') {
                    type = DataType.listOf(BasicType.STRING);
                }
            }

            if (type == null) {
                throw DataQueryException.withMessage("Cannot parse JSON in URL without knowing the expected type!").safe();
            }

            return JsonValue.toDataValue(JsonElement.parse(s), type, context);
        }
        catch (RuntimeException e) {
            throw DataQueryException.withCause(e);
        }
    }

    /**
     * Parses key predicate tokens into an entity key.
     *
     * @param type the entity type
     * @param tokens the tokens representing a key predicate
     *
     * @return the entity key
     *
     * @throws DataQueryException if the tokens cannot be parsed
     */
    private EntityKey parseKeyPredicate(EntityType type, QueryTokenList tokens) {
        // Accepts one bare value for a single-property key, as in 'Customers(5)', or
        // comma-separated 'name=value' pairs, as in 'Orders(OrderID=1,Line=2)'; any value may be
        // an '@alias'. Names are then checked against the type's properties, falling back to the
        // key property list, must be key properties, and are converted to their types; the number
        // of distinct names must equal the number of key properties.
        var keyMap = new DataValueMap();
        var list = QueryTokenLists.split(tokens, 5, ",");
        var keyProperties = type.getKeyProperties();
        int propertyCount = keyProperties.length();
        boolean composite = propertyCount > 1;
        boolean fail = list.length() == 0;
        if (!fail) {
            int length = list.length();
            for (int pos = 0; pos < length; pos += 1) {
                var nextList = list.get(pos);
                // A composite key needs at least a name, '=' and a value per part; a single key
                // needs one token.
                if (nextList.length() < (composite ? 3 : 1)) {
                    fail = true;
                    break;
                }

                String propertyName;
                if (nextList.length() >= 3 && nextList.get(0).isName() && nextList.get(1).hasSymbol('=')) {
                    propertyName = nextList.get(0).getText();
                    nextList = nextList.slice(2, nextList.length());
                }
                else if (propertyCount > 1) {
                    throw DataQueryException.withMessage("Entity type '" + type.getName() + "' requires a compound key predicate, but found: " + appendTokens(nextList)).safe();
                }
                else {
                    propertyName = keyProperties.get(0).getName();
                }

                keyMap.set(propertyName, parseValueAllowAlias(nextList));
            }
        }
        if (fail) {
            throw DataQueryException.withMessage("Unsupported key predicate: "
                + type.getName()
                + "("
                + appendTokens(tokens)
                + ")"
            ).safe();
        }

        var key = new EntityKey();
        var entries = keyMap.entries();
        int count = entries.length();
        for (int index = 0; index < count; index += 1) {
            var entry = entries.get(index);
            var name = entry.getKey();
            var value = entry.getValue();
            var entityProperty = type.getPropertyMap().get(name);

            if (entityProperty == null) {
                var properties = type.getKeyProperties();
                int propertyCount2 = properties.length();
                for (int position = 0; position < propertyCount2; position += 1) {
                    Property property = properties.get(position);
                    if (StringOperator.equal(property.getName(), name)) {
                        entityProperty = property;
                        break;
                    }
                }
            }

            if (entityProperty != null) {
                if (entityProperty.isKey()) {
                    value = convertValue(value, entityProperty.getType(), entityProperty.getName(), "property");
                    key.withProperty(entityProperty, value);
                }
                else {
                    throw DataQueryException.withMessage("Key predicate: property '" + name + "' is not a key property!").safe();
                }
            }
            else {
                throw DataQueryException.withMessage("Key predicate: property '" + name + "' does not exist!").safe();
            }
        }
        if (keyMap.size() != propertyCount) {
            throw DataQueryException.withMessage("Key predicate (" + appendTokens(tokens) + ") is not valid for entity type '" + type.getName() + "'.").safe();
        }

        return key;
    }

    /**
     * Parses a lambda expression into a query filter. Supported lambda expression functions include <code>any</code>
     * and <code>all</code>.
     *
     * @param tokens the tokens representing a lambda expression
     *
     * @return the query filter
     *
     * @throws DataQueryException if the tokens cannot be parsed
     */
    private QueryFilter parseLambda(QueryTokenList tokens) {
        // tokens are 'Path/any' or 'Path/all', '(', a variable, ':', the body and ')'. The path
        // without its suffix is resolved as the collection, then the variable is bound to
        // DataPath.lambda so body paths starting with it resolve through variableMap. For
        // 'Orders/any(o:o/Amount gt 100)' the collection is Orders, the variable o and the body
        // 'o/Amount gt 100'.
        int tokenCount = tokens.length();
        var pathToken = tokens.first();
        var parenToken0 = tokens.get(1);
        var parenToken1 = tokens.last();

        // checks are already done.
        Assert.isTrue(pathToken.isPath(),
            "/build/workspace/odata-core/src/main/xs/data/query/QueryParser.xs:3302:9");
        Assert.isTrue(parenToken0.hasSymbol(OPEN),
            "/build/workspace/odata-core/src/main/xs/data/query/QueryParser.xs:3303:9");
        Assert.isTrue(parenToken1.hasSymbol(CLOSE),
            "/build/workspace/odata-core/src/main/xs/data/query/QueryParser.xs:3304:9");

        var startTokens = tokens.slice(2, tokenCount - 1);
        if (startTokens.length() < 3 || !startTokens.first().isName() || !startTokens.get(1).hasSymbol(':')) {
            throw DataQueryException.withMessage("Invalid lambda expression: " + appendTokens(tokens)).safe();
        }

        // select either ALL or ANY
        var pathTokenText = pathToken.getText();
        // Both suffixes are 4 characters long, which the slice that removes them from the shared
        // path token relies on.
        var isAny = StringFunction.endsWith(pathTokenText, "/any");
        var isAll = !isAny && StringFunction.endsWith(pathTokenText, "/all");
        Assert.isTrue(isAny || isAll,
            "/build/workspace/odata-core/src/main/xs/data/query/QueryParser.xs:3315:9");

        // Remove the lambda suffix
        pathToken.setText(StringFunction.slice(pathTokenText, 0, -4));
        var pathTokens = new QueryTokenList().addThis(pathToken);
        var queryValue = Any_as_data_QueryValue.cast(parseValue(pathTokens));

        var lambdaVar = startTokens.first().getText();
        var lambdaValue = DataPath.lambda(lambdaVar);
        var filterTokens = startTokens.slice(2);

        // Evaluate the rest of expression with the lambdaValue
        var currValue = variableMap.get(lambdaVar);
        // The shared empty map is replaced before the first write.
        if (variableMap == DataValueMap.empty) {
            variableMap = new DataValueMap();
        }
        variableMap.set(lambdaVar, lambdaValue);
        var filterValue = parseValue(filterTokens);
        if (filterValue == null) {
            throw DataQueryException.withMessage("Invalid lambda expression (non-null filter is required): " + appendTokens(tokens)).safe();
        }

        var queryFilter = QueryFilter.from(filterValue);
        if (isAny) {
            queryFilter = queryValue.any(lambdaValue, queryFilter);
        }
        else {
            queryFilter = queryValue.all(lambdaValue, queryFilter);
        }

        variableMap.remove(lambdaVar);
        if (currValue != null) {
            variableMap.set(lambdaVar, currValue);
        }

        return queryFilter;
    }

    /**
     * $orderby Utility.
     *
     * @param tokens the tokens
     *
     * @return the sort item list
     */
    private SortItemList parseOrderBy(QueryTokenList tokens) {
        // Each comma-separated group is an expression optionally followed by a space and asc or
        // desc; 'Name desc' is Name, ' ', desc, so count drops by 2 to leave Name. Without a
        // direction the order is ascending. A direction with fewer than three tokens or no space
        // before it, or an expression that parses to null, makes the whole option fail.
        var sortItems = new SortItemList();

        var groups = QueryTokenLists.split(tokens, 5, ",");
        boolean fail = groups.length() == 0;
        if (!fail) {
            int length = groups.length();
            for (int index = 0; index < length; index += 1) {
                var group = groups.get(index);
                if (group.length() == 0) {
                    fail = true;
                    break;
                }

                var order = SortOrder.ASCENDING;
                var count = group.length();
                var lastToken = group.get(count - 1);
                if (lastToken.hasName("asc")) {
                    order = SortOrder.ASCENDING;
                    if (count < 3) {
                        fail = true;
                        break;
                    }
                    count -= 2;
                    if (!group.get(count).isSpace()) {
                        fail = true;
                        break;
                    }
                }
                else if (lastToken.hasName("desc")) {
                    order = SortOrder.DESCENDING;
                    if (count < 3) {
                        fail = true;
                        break;
                    }
                    count -= 2;
                    if (!group.get(count).isSpace()) {
                        fail = true;
                        break;
                    }
                }

                var dataValue = parseValue(group.slice(0, count));
                QueryValue value;
                if (dataValue == null) {
                    fail = true;
                    value = null;
                }
                else {
                    value = QueryValue.wrap(dataValue);
                }
                if (!fail) sortItems.add(createSortItem(value, order));
            }
        }

        if (fail) {
            throw DataQueryException.withMessage("Invalid $orderby tokens: " + appendTokens(tokens)).safe();
        }
        else {
            return sortItems;
        }
    }

    /**
     * Parses a request property path represented as a list of path strings such as <code>Prop/Nested/Value</code>
     * into a property path and assigns this path to a given data query.
     *
     * @param result the data query object
     * @param path the list of path strings
     *
     * @throws DataQueryException if the property path is invalid
     */
    private void parsePropertyPath(DataQuery result, StringList path) {
        DataContext context = getContext();
        EntityType entityType = result.getRequiredEntitySet().getEntityType();

        String name = path.get(0);
        // A first segment containing '.' is taken as a derived entity type name from the CSDL
        // document; an unknown name throws.
        if (StringFunction.includesChar(name, '.')){
            EntityType derivedType = context.getCsdlDocument().getEntityTypes().get(name);
            if (derivedType == null){
                throw DataQueryException.withMessage("Unknown derived entity type (" + name + ") in resource path.").safe();
            }
            else {
                result.setDerivedType(derivedType);
                path.removeAt(0);
                if (path.length() == 0){
                    return;
                }
            }
        }

        DataPath value = parsePropertyPathSegment(name, entityType);
        path.removeAt(0);
        int count = path.length();

        // Each later segment is resolved against the type of the previous defined property when
        // that type is complex or entity; otherwise the segment becomes a dynamic property.
        for (int index = 0; index < count ; index += 1) {
            name = path.get(index);
            var prop = value.getDefinedProperty();
            StructureType type = null;
            if (prop != null && (prop.getType().isComplex() || prop.getType().isEntity())){
                type = Any_as_data_StructureType.cast(prop.getType());
            }
            value = parsePropertyPathSegment(name, type, value);
        }

        result.setPropertyPath(value);
    }

    /**
     * Parses a property path segment such as <code>Property</code> or <code>Collection(keyValue)</code> considering
     * also a given structure for dynamic property access.
     *
     * @param stringValue the property path segment
     * @param structureType the structure type which may include this property path segment
     *
     * @return the data path value with either the defined or the dynamic property
     *
     * @throws DataQueryException if the property path segment is not valid for the given structure type
     */
    private DataPath parsePropertyPathSegment(String stringValue, StructureType structureType) {
        return parsePropertyPathSegment(stringValue, structureType, null);
    }

    /**
     * Parses a property path segment such as <code>Property</code> or <code>Collection(keyValue)</code> considering
     * also a given structure for dynamic property access.
     *
     * @param stringValue the property path segment
     * @param structureType the structure type which may include this property path segment
     * @param parent the parent path
     *
     * @return the data path value with either the defined or the dynamic property
     *
     * @throws DataQueryException if the property path segment is not valid for the given structure type
     */
    private DataPath parsePropertyPathSegment(String stringValue, StructureType structureType, DataPath parent) {
        // Splits 'Name(predicate)' at the first '(' and first ')'; a missing or empty pair throws.
        // A name the structure type defines gives a defined path, extended from parent when one is
        // given, and a predicate is then allowed only on an entity-list property, where it is
        // parsed as a key of the item type: 'Items(3)' yields Items with key 3. Otherwise,
        // including a null structureType, the whole segment text becomes a dynamic property.
        int predicatePos = StringFunction.indexOf(stringValue, "(");
        int postcatePos = StringFunction.indexOf(stringValue, ")");
        String predicate = null;
        if (predicatePos != -1) {
            if (postcatePos > predicatePos + 1) {
                predicate = StringFunction.slice(stringValue, predicatePos + 1, postcatePos);
            }
            else {
                throw DataQueryException.withMessage("Invalid property path segment " + stringValue).safe();
            }
        }
        String name = predicatePos == -1 ? stringValue : StringFunction.slice(stringValue, 0, predicatePos);

        DataPath result;
        if (structureType != null && structureType.getPropertyMap().has(name)) {
            var property = structureType.getProperty(name);
            result = parent == null ? DataPath.of(property) : parent.path(property);
            if (predicate != null) {
                var propertyType = property.getDataType();
                if (propertyType.isEntityList()) {
                    var entityType = Any_as_data_EntityType.cast(propertyType.getItemType());
                    var tokens = tokenize(predicate, 0);
                    result = result.withKey(parseKeyPredicate(entityType, tokens));
                }
                else {
                    throw DataQueryException.withMessage("Invalid property path segment " + stringValue + ". Path should have an entity list type.").safe();
                }
            }
        }
        else {
            // Assume dynamic property for anything else
            result = parent == null ? DataPath.ofDynamic(stringValue) : parent.dynamicPath(stringValue);
        }

        return result;
    }

    /**
     * Parses a URL query string, applying the query options to a data query.
     *
     * @param result the data query to build
     * @param query the query string
     *
     * @throws DataQueryException if the query string includes unsupported query options
     */
    private void parseQueryString(DataQuery result, String query) {
        // The raw query is stored before normalising. Custom options are taken out first, except
        // for a V3 method call, whose arguments are themselves query options and must reach
        // parseFunctionCallV3; a leading '?' is skipped by starting the tokenizer at 1.
        final int version = getContext().getVersionCode();
        result.setQueryString(query);
        var normQuery = StringFunction.percentNormal(query);
        if (result.getMethodCall() == null || version >= 400) {
            normQuery = parseCustom(result, normQuery);
        }
        var tokens = tokenize(normQuery, StringFunction.startsWith(normQuery, "?") ? 1 : 0);
        parseQueryStringTokens(result, tokens);
    }

    /**
     * Parses tokens of a URL query string, applying the query options to a data query.
     *
     * @param result the data query to build
     * @param tokens the query tokens
     *
     * @throws DataQueryException if the query string includes unsupported query options
     */
    private void parseQueryStringTokens(DataQuery result, QueryTokenList tokens) {
        // Each system option is taken out of tokens by name, removing it and its separator, so
        // what remains is only V3 function arguments and '@alias' definitions; anything else left
        // at the end throws. Options are applied in a fixed order: $format first, as it can change
        // bind options, then, with the entity set pushed as expected set, $select before $expand,
        // $filter, $orderby and $apply, the set being popped before the numeric options.
        final int version = getContext().getVersionCode();
        final boolean isV4 = version >= 400;
        final boolean isV3 = !isV4;

        var format = takeOut("$format", tokens);
        var select = takeOut("$select", tokens);
        var expand = takeOut("$expand", tokens);
        var filter = takeOut("$filter", tokens);
        var orderBy = takeOut("$orderby", tokens);
        // V4 uses $count and V3 $inlinecount for the same inline-count flag.
        var count = takeOut(isV4 ? "$count" : "$inlinecount", tokens);
        var pageSize = takeOut("$pagesize", tokens);
        var deltaToken = takeOut("$deltatoken", tokens);
        // '!deltatoken' is looked up only when '$deltatoken' is absent.
        if (deltaToken == null) deltaToken = takeOut("!deltatoken", tokens);
        var skipToken = takeOut("$skiptoken", tokens);
        var skip = takeOut("$skip", tokens);
        var top = takeOut("$top", tokens);
        var apply = takeOut("$apply", tokens);

        if (format != null) result.setDataFormat(parseFormat(format));

        // EntitySet.undefinedIfNull pushes EntitySet.undefined when no set is known, and
        // parseValue then throws on any property path.
        getContext().pushExpected(EntitySet.undefinedIfNull(result.getEntitySet()));

        var path = result.getPropertyPath();
        if (path != null) {
            path = path.toPath();
            var pathPropertu = path.getDefinedProperty();
            // When the request path ends in a single navigation property, such as
            // 'Customers(1)/Orders', options apply to the navigation target, so its bound set
            // replaces the pushed one.
            if (pathPropertu != null && path.getParentPath() == null && pathPropertu.isNavigation()) {
                var bindingSet = getContext().topExpected().getEntitySet();
                bindingSet = bindingSet.getBinding(pathPropertu.getName());
                getContext().popExpected();
                getContext().pushExpected(bindingSet);
            }
        }

        if (select != null) result.setSelectItems(parseSelect(result, select));

        if (expand == null && !expandMore.isEmpty()) {
            var expandTokens = QueryTokenList.empty; // a sentinel value to send it into parseExpand
            expand = expandTokens;
        }
        if (expand != null) {
            var resultItems = parseExpand(result, expand);
            result.setExpandItems(resultItems);
        }

        if (filter != null) result.setQueryFilter(parseFilter(filter));

        if (orderBy != null) result.setSortItems(parseOrderBy(orderBy));

        if (apply != null) result.setTransformValues(parseTransformValues(apply));

        getContext().popExpected();

        // $count accepts 'true' in V4, 'allpages' in V3, or 'false'; any other form, including
        // more than one token, gives the 'Unsupported $count value' error.
        if (count != null) {
            try {
                mustBeTrue(count.length() == 1);
                var countToken = count.get(0);
                mustBeTrue(countToken.isName());
                var isTrue = isV4 && StringOperator.equal(countToken.getText(), "true");
                isTrue = isTrue || isV3 && StringOperator.equal(countToken.getText(), "allpages");
                var isFalse = StringOperator.equal(countToken.getText(), "false");
                mustBeTrue(isTrue || isFalse);
                result.setCountInline(isTrue);
            }
            catch(RuntimeException e) {
                Ignore.valueOf_error(e);
                throw DataQueryException.withMessage("Unsupported $count value: " + appendTokens(count)).safe();
            }
        }

        // $pagesize must be one number token that NumberParser.parseInt accepts.
        if (pageSize != null) {
            try {
                mustBeTrue(pageSize.length() == 1);
                var pageSizeToken = pageSize.get(0);
                mustBeTrue(pageSizeToken.isNumber());
                var pageSizeValue = NumberParser.parseInt(pageSizeToken.getText());
                mustBeTrue(pageSizeValue != null);
                result.setPageSize(NullableInt.getValue(pageSizeValue));
            }
            catch(RuntimeException e) {
                Ignore.valueOf_error(e);
                throw DataQueryException.withMessage("Unsupported $pagesize value: " + appendTokens(pageSize)).safe();
            }
        }

        if (deltaToken != null) {
            result.setDeltaToken(appendTokens(deltaToken));
        }
        else if (isV3) {
            var options = result.getCustomOptions();
            if (options != null) {
                var optionValue = options.get("!deltatoken");
                if (optionValue != null) {
                    result.setDeltaToken(optionValue);
                    Ignore.valueOf_boolean(options.remove("!deltatoken"));
                    if (options.size() == 0) {
                        result.setCustomOptions(null);
                    }
                }
            }
        }

        // The skip token is kept as the joined token text.
        if (skipToken != null) {
            try {
                String skipCount = skipToken.join();
                result.setSkipToken(skipCount);
            }
            catch(RuntimeException e) {
                Ignore.valueOf_error(e);
                throw DataQueryException.withMessage("Unsupported $skiptoken value: " + appendTokens(skipToken)).safe();
            }
        }

        if (skip != null) {
            try {
                mustBeTrue(skip.length() == 1);
                var skipValueToken = skip.get(0);
                mustBeTrue(skipValueToken.isNumber());
                // A number for which SchemaFormat.parseInt returns null becomes -1 and so fails
                // the >= 0 check, as does a negative value.
                var skipCount = IntDefault.ifNull(SchemaFormat.parseInt(skipValueToken.getText()), -1);
                mustBeTrue(skipCount >= 0);
                result.setSkipCount(skipCount);
            }
            catch(RuntimeException e) {
                Ignore.valueOf_error(e);
                throw DataQueryException.withMessage("Unsupported $skip value: " + appendTokens(skip)).safe();
            }
        }

        if (top != null) {
            try {
                mustBeTrue(top.length() == 1);
                var topToken = top.get(0);
                mustBeTrue(topToken.isNumber());
                var topCount = IntDefault.ifNull(SchemaFormat.parseInt(topToken.getText()), -1);
                mustBeTrue(topCount >= 0);
                result.setTopCount(topCount);
            }
            catch(RuntimeException e) {
                Ignore.valueOf_error(e);
                throw DataQueryException.withMessage("Unsupported $top value: " + appendTokens(top)).safe();
            }
        }

        // In V3 the remaining tokens are the function's arguments; they are consumed here and
        // cleared.
        if (result.getMethodCall() != null && isV3) {
            parseFunctionCallV3(result, tokens);
            tokens.clear();
        }

        // parse parameter aliases
        while (true) {
            boolean isAmp = tokens.length() > 0 && tokens.get(0).hasSymbol(AMP);
            int offset = isAmp ? 1 : 0;
            if (tokens.length() + offset < 4) break;
            var token0 = tokens.get(0 + offset);
            var token1 = tokens.get(1 + offset);
            var token2 = tokens.get(2 + offset);

            // if this looks like an alias remove the alias and its value.
            if (token0.hasSymbol(AT) && token1.isName() && token2.hasSymbol(EQ)) {
                tokens.removeAt(0 + offset);
                var aliasName = token1.getText();
                var onToken = takeOut(aliasName, tokens);
                var dataValue = parseValue((QueryTokenList) NullableObject.getValue(onToken));
                var map = result.getAliasValues();
                if (map == null) {
                    map = new DataValueMap();
                    result.setAliasValues(map);
                }
                map.set(aliasName, dataValue);
            }
            else {
                break;
            }
        }

        result.adjustItems(version);

        // Anything not consumed by an option, a V3 argument list or an alias definition is an
        // error.
        if (tokens.length() != 0) {
            throw DataQueryException.withMessage("Unexpected query tokens: " + appendTokens(tokens)).safe();
        }
    }

    /**
     * Parses a URL request path.
     *
     * @param result the data query to build
     * @param path the string of request path to be parsed
     *
     * @throws DataQueryException if the URL includes an unsupported request path
     */
    private void parseRequestPath(DataQuery result, String path) {
        result.setRequestPath(path);

        // '/$count' at the end makes the query count-only and is removed before tokenizing.
        if (StringFunction.endsWith(path, "/$count")) {
            result.setCountOnly(true);
            path = StringFunction.slice(path, 0, -"/$count".length());
        }
        String normPath = StringFunction.percentNormal(StringFunction.startsWith(path, "/") ? StringFunction.slice(path, 1) : path);
        // allow a version prefix such as 'odata:4.0/'
        if (normPath.length() >= 10 && StringFunction.startsWith(normPath, "odata:") && CharFunction.isDigit(normPath.charAt(6)) && normPath.charAt(7) == '.' && CharFunction.isDigit(normPath.charAt(8)) && normPath.charAt(9) == '/') {
            // The three characters after 'odata:' are parsed as the version, so
            // 'odata:4.0/Customers' sets the version from '4.0' and leaves 'Customers'; a prefix
            // with nothing after it leaves nothing to parse.
            getContext().setVersionCode(DataVersion.parse(StringFunction.slice(normPath, 6, 9)));
            normPath = StringFunction.slice(normPath, 10);
            if (normPath.length() == 0) {
                return;
            }
        }

        var tokens = tokenize(normPath, 0);
        parseRequestPathTokens(result, tokens);
    }

    /**
     * Parses request path tokens of an URL, applying the request path portion to a data query.
     *
     * @param result the data query to build
     * @param tokens the path tokens
     *
     * @throws DataQueryException if the URL includes an unsupported request path
     */
    private void parseRequestPathTokens(DataQuery result, QueryTokenList tokens) {
        // Recognises, in order: a Content-ID reference, which is rejected; a trailing segment
        // after 'Set(key)/' that is a bound method or a derived type and property path; a
        // derived-type suffix on a keyless set path; then the leading name as a function or action
        // import or as an entity set with an optional key group. Anything else ends in the
        // 'Unsupported request path' error.
        DataContext context = getContext();
        final boolean isV4 = context.getVersionCode() >= 400;
        String bound = null;

        QueryTokenList boundArgs = QueryTokenList.empty;
        StringList parts = StringList.empty;

        // first handle bound method calls like EntitySet(key)/Namespace.Method(...)
        int count = tokens.length();
        if(count == 1){
            final var token0 = tokens.get(0);
            // let's reject Content-ID urls /$n or /$n/...
            if((token0.isName() || token0.isPath()) && StringFunction.startsWith(token0.getText(), "$")){
                var value = StringFunction.slice(token0.getText(), 1);
                final int sep = StringFunction.indexOf(value, "/");
                StringList prop = StringList.empty;
                if(sep != -1){
                    /* discard property path after Content-ID. useless. */
                    prop = StringList.split(StringFunction.slice(value, sep + 1), "/");
                    value = StringFunction.slice(value, 0, sep);
                }

                throw DataQueryException.withMessage("Invalid Content-ID reference: " + token0.getText()).safe();
            }
        }
        // Six tokens is the shortest 'Set ( key ) / segment' form.
        if(count >= 6){
            final var tName = tokens.get(0);
            final var tParen0 = tokens.get(1);
            if(tName.isName() && tParen0.hasSymbol(OPEN)){

                // The removal below takes tCount + 1 tokens off the end, which assumes exactly one
                // '/' token precedes the returned segment tokens.
                final var functionTokens = tokens.after(5, "/");
                int tCount = functionTokens.length();

                if(tCount > 0 && (functionTokens.get(0).isName() || functionTokens.get(0).isPath())) {
                    int remainTokenCount = count - tCount - 1;

                    String name = functionTokens.get(0).getText();
                    if (functionTokens.get(0).isName()) {
                        boolean isQualified = StringFunction.includes(name, ".");

                        // a qualified name that is not a structure type, or an unknown property, is treated as a bound method
                        if ((isQualified && !context.hasStructureType(name)) || (!isQualified && result.getEntitySet() != null && result.getEntityKey() != null && !((EntitySet) NullableObject.getValue(result.getEntitySet())).getEntityType().getPropertyMap().has(name))) {
                            // Arguments of a bound function are taken from between its parentheses
                            // when the segment ends in ')'.
                            if (tCount >= 4 && functionTokens.get(1).hasSymbol(OPEN) && functionTokens.get(tCount-1).hasSymbol(CLOSE)) {
                                boundArgs = functionTokens.slice(2, -1);
                            }
                            bound = name;
                        }
                    }

                    if (bound == null) {
                        // Otherwise the trailing tokens are rejoined and split at '/', so
                        // 'Customers(1)/NS.VIP/Address' gives the parts 'NS.VIP' and 'Address' for
                        // the derived type and property path handling below.
                        parts = StringList.split(functionTokens.join(), "/");
                    }

                    // chomp the trailing segments and the separating '/' off the end
                    tokens.removeRange(remainTokenCount, count);
                    count = tokens.length();
                }
            }
        }

        if (count > 0) {
            var token = tokens.get(0);

            // check for a request path that includes the entity type.
            if (token.isPath() && parts.length() == 0) {
                String potentialEntitySet = StringFunction.beforeFirst(token.getText(), "/");
                String potentialEntityType = StringFunction.afterFirst(token.getText(), "/");
                if (context.getCsdlDocument().getEntityTypes().has(potentialEntityType)) {
                    token.setType(1);
                    token.setText(potentialEntitySet);
                    parts = new StringList().addThis(potentialEntityType);
                }
            }

            if (token.isName()) {
                // A function or action import: with '(...)' following, the arguments are parsed V4
                // style; in V4 a function without parentheses fails, and otherwise the method call
                // is the whole result.
                if (context.getCsdlDocument().getLookupMethods().has(token.getText())) {
                    // a function without trailing parentheses is only allowed for V3 and for actions
                    boolean fail = false;
                    var method = context.getDataMethod(token.getText());
                    result.setMethodCall(createMethodCall(method, new ParameterList()));
                    if (count >= 1) {
                        if (count > 1 && tokens.get(1).hasSymbol(OPEN) && tokens.get(count - 1).hasSymbol(CLOSE)) {
                            parseFunctionCall(result, tokens.slice(2, -1));
                        }
                        else if (isV4 && !method.isAction()) {
                            fail = true;
                        }
                    }
                    if(!fail){
                        return;
                    }
                }
                else if (context.getCsdlDocument().getLookupSets().has(token.getText())) {
                    EntitySet entitySet = context.getEntitySet(token.getText());
                    EntityType entityType = entitySet.getEntityType();
                    result.setEntitySet(entitySet);

                    boolean fail = false;
                    if (count > 1) {
                        if (tokens.get(1).hasSymbol(OPEN) && tokens.get(count - 1).hasSymbol(CLOSE)) {
                            var newEntitySet = (EntitySet) NullableObject.getValue(result.getEntitySet());
                            boolean ok = false;
                            // 'Set($123)' with exactly four tokens is an offline key: the digits
                            // after '$' are parsed as a long and stored instead of a key
                            // predicate.
                            if (count == 4 && tokens.get(2).isName() && StringFunction.startsWith(tokens.get(2).getText(), "$")) {
                                String stringNumber = tokens.get(2).getText();
                                Long offlineKey = NumberParser.parseLong(StringFunction.slice(stringNumber, 1));
                                if (offlineKey != null) {
                                    result.setOfflineKey(NullableLong.getValue(offlineKey));
                                    ok = true;
                                }
                            }
                            // A 'lodata_sys_eid' group of exactly seven tokens is accepted without
                            // producing a key.
                            if (count == 7 && tokens.get(2).isName() && StringOperator.equal(tokens.get(2).getText(), "lodata_sys_eid")) {
                                ok = true;
                            }

                            if (!ok) {
                                result.setEntityKey(parseKeyPredicate(newEntitySet.getEntityType(), tokens.slice(2, -1)));
                            }
                        }
                        else {
                            fail = true;
                        }
                    }

                    if (!fail) {
                        if (bound != null) {
                            // Bound methods are looked up by the entity type's qualified name,
                            // '/', and the method name.
                            String methodName = entityType.getQualifiedName() + "/" + bound;

                            var methodRef = context.getCsdlDocument().getLookupMethods().get(methodName);
                            if (methodRef == null) {
                                throw DataQueryException.withMessage("Undefined bound method: " + methodName);
                            }
                            var method = (DataMethod) NullableObject.getValue(methodRef);
                            result.setMethodCall(createMethodCall(method, new ParameterList()));
                            if (boundArgs.length() != 0) {
                                // Only functions take arguments in the path; an action given any
                                // throws.
                                if (method.isFunction()) {
                                    parseFunctionCall(result, boundArgs);
                                }
                                else {
                                    throw DataQueryException.withMessage("Bound action parameters must appear in request content, not in request path.").safe();
                                }
                            }
                        }

                        // parse derived type in request path
                        if (parts.length() != 0) {
                            String qualifiedTypeName = parts.first();
                            if (StringFunction.includes(qualifiedTypeName, ".")) {
                                var derivedType = context.getCsdlDocument().getEntityTypes().get(qualifiedTypeName);
                                if (derivedType != null) {
                                    result.setDerivedType(derivedType);
                                    parts.removeAt(0);
                                }
                            }
                        }

                        // parse property path in request path which should include at least a single property
                        if (parts.length() != 0) {
                            parsePropertyPath(result, parts);
                        }

                        return;
                    }
                }
            }
        }

        throw DataQueryException.withMessage("Unsupported request path: " + appendTokens(tokens)).safe();
    }

    /**
     * $select utility.
     *
     * @param result the data query to build
     * @param tokens the tokens
     *
     * @return the select item list
     */
    private SelectItemList parseSelect(DataQuery result, QueryTokenList tokens) {
        final boolean isV4 = getContext().getVersionCode() >= 400;
        final boolean isV3 = !isV4;

        var selectItem = new SelectItemList();
        var list = QueryTokenLists.split(tokens, 5, ",");

        boolean fail = list.length() == 0;
        if (!fail) {
            list.sortByPath();
            int tokenCount = list.length();
            for (int index = 0; index < tokenCount; index += 1) {
                var newToken = list.get(index);
                var count = newToken.length();
                if (count == 0) {
                    fail = true;
                    break;
                }

                if (count == 1) {
                    var token = newToken.get(0);
                    if (token.hasSymbol('*')) {
                        result.selectAll();
                        continue;
                    }
                    else if (isV3 && token.isPath() && StringFunction.endsWith(token.getText(), "/*")) {
                        // drop the expand as a select item and defer it until later
                        var more = expandMore;
                        if (more.isEmpty()) {
                            more = new QueryTokenLists();
                            expandMore = more;
                        }
                        token.setText(StringFunction.slice(token.getText(), 0, -2));
                        more.add(newToken);
                        continue;
                    }
                }

                var dataPath = parseValue(newToken);
                if (dataPath instanceof DataPath ) {
                    selectItem.add(createSelectItem((DataPath)dataPath));
                }
                else {
                    fail = true;
                    break;
                }
            }
        }
        if (fail) {
            throw DataQueryException.withMessage("Invalid $select tokens: " + appendTokens(tokens)).safe();
        }

        return selectItem;
    }

    /**
     * Parses the transformations of an $apply query option.
     *
     * @param tokens the transform tokens
     *
     * @return the transform values
     */
    private TransformValueList parseTransformValues(QueryTokenList tokens) {
        // Walks a '/'-separated chain of transforms, each a name followed by a parenthesised
        // argument list: aggregate, groupby, filter, expand and the six top and bottom amount
        // transforms. For 'filter(Amount gt 5)/groupby((Name))' it adds a FilterTransform and then
        // a GroupTransform; any other token except '/' throws.
        var list = tokens;
        int count = list.length();
        var result = new TransformValueList();

        int index = 0;
        while (index < count) {
            var token = list.get(index);
            var value = token.getText();
            if (StringOperator.equal(value, "aggregate")) {
                if (!list.get(index+1).hasSymbol(OPEN)) {
                    throw DataQueryException.withMessage("Aggregate query is invalid, no open paranthesis: " + appendTokens(tokens)).safe();
                }

                var aggregateTokens = takeParanthesis(list.slice(index));
                if (aggregateTokens != null) {
                    var transform = parseAggregate(aggregateTokens);
                    result.add(transform);
                    // Skip the argument tokens and both parentheses; the shared increment below
                    // then steps past the ')'.
                    index += aggregateTokens.length() + 2;
                }
            }
            else if (StringOperator.equal(value, "groupby")) {
                if (!list.get(index+1).hasSymbol(OPEN)) {
                    throw DataQueryException.withMessage("Apply query is invalid, no paranthesis: " + appendTokens(tokens)).safe();
                }

                var groupTokens = takeParanthesis(list.slice(index));
                if (groupTokens != null) {
                    var transform = parseGroupBy(groupTokens);
                    result.add(transform);
                    index += groupTokens.length() + 2;
                }
            }
            else if (StringOperator.equal(value, "topcount") ||
                     StringOperator.equal(value, "topsum") ||
                     StringOperator.equal(value, "toppercent") ||
                     StringOperator.equal(value, "bottomcount") ||
                     StringOperator.equal(value, "bottomsum") ||
                     StringOperator.equal(value, "bottompercent")) {

                if (!list.get(index+1).hasSymbol(OPEN)) {
                    throw DataQueryException.withMessage("Apply query is invalid, no paranthesis: " + appendTokens(tokens)).safe();
                }

                var filterList = takeParanthesis(list.slice(index));
                if (filterList != null) {
                    var transform = parseAmountTransform(filterList, value);
                    result.add(transform);
                    index += filterList.length() + 2;
                }
            }
            else if (StringOperator.equal(value, "filter")) {
                if (!list.get(index+1).hasSymbol(OPEN)) {
                    throw DataQueryException.withMessage("Apply query is invalid, no paranthesis: " + appendTokens(tokens)).safe();
                }

                var filterTokens = takeParanthesis(list.slice(index));
                if (filterTokens != null) {
                    QueryFilter filter = parseFilter(filterTokens);
                    result.add(FilterTransform.of(filter));
                    index += filterTokens.length() + 2;
                }
            }
            else if (StringOperator.equal(value, "expand")) {
                if (!list.get(index+1).hasSymbol(OPEN)) {
                    throw DataQueryException.withMessage("Apply query is invalid, no paranthesis: " + appendTokens(tokens)).safe();
                }

                var expandTokens = takeParanthesis(list.slice(index));
                if (expandTokens != null) {
                    ExpandTransform transform = parseExpandTransform(expandTokens);
                    result.add(transform);
                    index += expandTokens.length() + 2;
                }
            }
            else if (StringOperator.notEqual(value, "/")) {
                throw DataQueryException.withMessage("Apply query is invalid, unknown transform: " + appendTokens(tokens)).safe();
            }

            index += 1;
        }

        return result;
    }

    /**
     * Parses a URL including request path and query string returning a {@link DataQuery}.
     *
     * <p>This utility will prefix the string with a host if it detects a relative path. The resulting query
     * retains the URL as given.</p>
     *
     * @param url the full url
     *
     * @return the data query
     *
     * @throws DataQueryException if the URL cannot be parsed
     */
    public DataQuery parseURL(String url) {
        try {
            var inputURL = url;
            // Allow specifying relative URLs by prefixing host
            if (HttpAddress.isRelative(inputURL)) inputURL = CharBuffer.join2("http://host/", inputURL);
            HttpAddress address = HttpAddress.parse(inputURL);
            var result = parse(address.getPath(), address.getQuery());

            return result.withURL(url);
        }
        catch(RuntimeException e) {
            if (e instanceof DataQueryException) {
                throw e;
            } else {
                throw DataQueryException.withCause(e);
            }
        }
    }

    /**
     * Parses a string as OData data value. The value type is inferred from the format of the string.
     *
     * @param tokens the tokens of OData instance value
     *
     * @return the data value
     *
     * @throws DataQueryException if the tokens do not represent a parsable value from OData URL
     */
    private DataValue parseValue(QueryTokenList tokens) {
        return parseValue(tokens, 0, Integer.MAX_VALUE);
    }

    /**
     * Parses tokens as OData data value. The value type is inferred from the format of the string.
     *
     * @param tokens the list of tokens of OData instance value
     * @param start start offset inclusive
     *
     * @return the data value
     *
     * @throws DataQueryException if the tokens do not represent a parsable value from OData URL
     */
    private DataValue parseValue(QueryTokenList tokens, int start) {
        return parseValue(tokens, start, Integer.MAX_VALUE);
    }

    /**
     * Parses tokens as OData data value. The value type is inferred from the format of the string.
     *
     * @param tokens the list of tokens of OData instance value
     * @param start start offset inclusive
     * @param end end offset exclusive
     *
     * @return the data value
     *
     * @throws DataQueryException if the tokens do not represent a parsable value from OData URL
     */
    private DataValue parseValue(QueryTokenList tokens, int start, int end) {
        // Parses tokens[start, end) by trying forms in a fixed order: a single-token literal or
        // path, a number with a type suffix, a type-prefixed string literal, a fully parenthesised
        // expression, a date or time written as numbers and separators, an operator expression, a
        // function call and a lambda. An empty range throws, naming the tokens before it.
        int count = IntMath.min(end, tokens.length());
        final int version = getContext().getVersionCode();
        final int tokenCount = count - start;
        if (tokenCount == 0) {
            throw DataQueryException.withMessage("Missing query expression after: " + appendTokens(tokens.slice(0, start))).safe();
        }

        int position = start;
        var token = tokens.get(position);
        if (tokenCount == 1) {
            if (token.isNull()) {
                return null;
            }
            else if (token.isBoolean()) {
                return BooleanValue.of(token.isTrue());
            }
            else if (token.isNumber()) {
                var ts = StringFunction.toLowerCase(token.getText());
                var e = SchemaFormat.toDouble(token.getText());
                if (StringFunction.indexOf(ts, "e") != -1) {
                    return DoubleValue.of(e);
                }
                else if (StringFunction.indexOf(ts, ".") != -1) {
                    return DecimalValue.of(SchemaFormat.toDecimal(ts));
                }
                else {
                    if (NumberParser.isByte(ts)) return ByteValue.of((byte)(int)e);
                    if (NumberParser.isShort(ts)) return ShortValue.of((short)(int)e);
                    if (NumberParser.isInt(ts)) return IntValue.of((int)e);
                    // Long and Decimal are parsed from the text rather than from e, because a
                    // double cannot hold every long value exactly.
                    if (NumberParser.isLong(ts)) return LongValue.of(SchemaFormat.toLong(ts));
                    return DecimalValue.of(SchemaFormat.toDecimal(ts));
                }
            }
            else if (token.isString()) {
                return StringValue.of(token.getText());
            }
            else if (token.isPath() || token.isName()) {
                String value = token.getText();

                // NaN and INF are matched before any entity set is needed, so they work without
                // one.
                if (StringOperator.equal(value, "NaN")) return DoubleValue.of(DoubleConstant.nan());
                if (StringOperator.equal(value, "INF")) return DoubleValue.of(DoubleConstant.positiveInfinity());

                var entitySet = getContext().topExpected().getEntitySet();

                // Paths need an entity set pushed by parseQueryStringTokens or another caller;
                // EntitySet.undefined means none was.
                if (entitySet == EntitySet.undefined) {
                    throw DataQueryException.withMessage("There is no entity set context for evaluation of path '" + token.getText() + "'").safe();
                }

                var evaluatedPath = (DataPath)null;
                var entityType = entitySet.getEntityType();
                // Segments are resolved one by one: the first against lambda variables, then the
                // entity type, then as dynamic when the type is open; a later segment resolves to
                // a defined property only when its parent is an entity or entity-list property,
                // and otherwise becomes a dynamic segment.
                var parts = StringList.split(value, "/");

                int partCount = parts.length();
                for (int index = 0; index < partCount; index += 1) {
                    String propertyName = parts.get(index);
                    if (evaluatedPath == null) {
                        var localValue = variableMap.get(propertyName);
                        if (localValue != null) {
                            evaluatedPath = Any_as_data_DataPath.cast(localValue);
                        }
                        else {
                            var property = entityType.getPropertyMap().get(propertyName);
                            if (property != null) {
                                evaluatedPath = DataPath.of(property);
                            }
                            else if (entityType.isOpenType()) {
                                evaluatedPath = DataPath.ofDynamic(propertyName);
                            }
                            else {
                                throw DataQueryException.withMessage("Entity type '"
                                    + entityType.getName()
                                    + "' does not have a property named '"
                                    + token.getText()
                                    + "'"
                                ).safe();
                            }
                        }
                    }
                    else {
                        var parentPath = (DataPath) NullableObject.getValue(evaluatedPath);
                        var parentProperty = parentPath.getDefinedProperty();
                        var property = (Property)null;
                        if (parentProperty != null) {
                            var parentType = parentProperty.getType();
                            if (parentType.isEntity() || parentType.isEntityList()) {
                                if (parentType.isList()) {
                                    parentType = parentType.getItemType();
                                }
                                var parentEntityType = Any_as_data_EntityType.cast(parentType);
                                property = parentEntityType.getPropertyMap().get(propertyName);
                            }
                        }
                        if (property != null) {
                            evaluatedPath = parentPath.path(property);
                        }
                        else {
                            evaluatedPath = parentPath.dynamicPath(propertyName);
                        }
                    }
                }

                return evaluatedPath;
            }
            else if(token.isGuid()) {
                return GuidValue.parse(token.getText());
            }
            else if(token.isJson()) {
                return parseJSON(token.getText());
            }
            else {
                throw DataQueryException.withMessage("Unexpected value token: " + ObjectFunction.toString(token)).safe();
            }
        }

        // A number followed by one name is a typed literal: '3.5f' is FloatValue 3.5, '10L'
        // LongValue 10, '2.5m' a decimal and '1d' a double; any other suffix falls through to the
        // forms below.
        if (position + 2 == count && token.isNumber() && tokens.get(position + 1).isName()) {
            var ts = token.getText();
            var next = tokens.get(position + 1);
            if (next.hasName("f") || next.hasName("F")) {
                var value = SchemaFormat.parseFloat(ts);
                if (value == null) throw DataQueryException.cannotParse(ts, "float");
                return FloatValue.of(NullableFloat.getValue(value));
            }
            if (next.hasName("d") || next.hasName("D")) {
                var value = SchemaFormat.parseDouble(ts);
                if (value == null) throw DataQueryException.cannotParse(ts, "double");
                return DoubleValue.of(NullableDouble.getValue(value));
            }
            if (next.hasName("l") || next.hasName("L")) {
                var value = SchemaFormat.parseLong(ts);
                if (value == null) throw DataQueryException.cannotParse(ts, "long");
                return LongValue.of(NullableLong.getValue(value));
            }
            if (next.hasName("m") || next.hasName("M")) {
                BigDecimal value = SchemaFormat.parseDecimal(ts);
                if (value == null) throw DataQueryException.cannotParse(ts, "decimal");
                return DecimalValue.of(value);
            }
        }

        // A name followed by a string is a typed literal. V3 and earlier read the X, date,
        // timeofday, datetime, datetimeoffset, time and guid prefixes, V4 reads binary and
        // duration, and geography and geometry take WKT text in any version; any other prefix must
        // resolve to an enum type, as in NS.Color'Red', whose member named by the string is
        // returned.
        if (position + 2 == count && token.isName() && tokens.get(position + 1).isString()) {
            var schemaString = tokens.get(position + 1).getText();
            if (version <= 300) {
                if (token.hasName("X")) { // base16Binary
                    var val = Base16Binary.parse(schemaString);
                    if (val == null) throw DataQueryException.cannotParse(schemaString, "base16Binary");
                    return BinaryValue.of(val);
                }
                if (token.hasName("date")) {
                    var val = LocalDate.parse(schemaString);
                    if (val == null) throw DataQueryException.cannotParse(schemaString, "LocalDate");
                    return val;
                }
                if (token.hasName("timeofday")) {
                    var val = LocalTime.parse(schemaString);
                    if (val == null) throw DataQueryException.cannotParse(schemaString, "LocalTime");
                    return val;
                }
                if (token.hasName("datetime")) {
                    var val = LocalDateTime.parse(schemaString);
                    if (val == null) throw DataQueryException.cannotParse(schemaString, "LocalDateTime");
                    return val;
                }
                if (token.hasName("datetimeoffset")) {
                    var val = GlobalDateTime.parse(schemaString);
                    if (val == null) throw DataQueryException.cannotParse(schemaString, "GlobalDateTime");
                    return val;
                }
                if (token.hasName("time")) {
                    var val = XmlDuration.parse(schemaString);
                    if (val != null) {
                        var time = val.toTime();
                        if (time != null) return time;
                    }
                    throw DataQueryException.cannotParse(schemaString, "LocalTime(xs:duration)");
                }
                if (token.hasName("guid")) {
                    var val = GuidValue.parse(schemaString);
                    if (val == null) throw DataQueryException.cannotParse(schemaString, "GuidValue");
                    return val;
                }
            }
            if (version >= 400) {
                if (token.hasName("binary")) {
                    var val = Base64Binary.parse(schemaString);
                    if (val == null) throw DataQueryException.cannotParse(schemaString, "base64Binary");
                    return BinaryValue.of(val);
                }
                if (token.hasName("duration")) {
                    var val = DayTimeDuration.parse(schemaString);
                    if (val == null) throw DataQueryException.cannotParse(schemaString, "DayTimeDuration");
                    return val;
                }
            }
            if (token.hasName("geography")){
                try {
                    return GeographyValue.parseAnyWKT(schemaString, true);
                }
                catch(RuntimeException e) {
                    throw DataQueryException.withCause(e);
                }
            }
            if (token.hasName("geometry")){
                try {
                    return GeometryValue.parseAnyWKT(schemaString, true);
                }
                catch(RuntimeException e) {
                    throw DataQueryException.withCause(e);
                }
            }
            {
                var type = getContext().resolveAnyType(token.getText());
                if (type == null) {
                    throw DataQueryException.withMessage("Unknown type '" + token.getText() + "' cannot be used to qualify literal '" + schemaString + "'").safe();
                }

                if (type instanceof EnumType) {
                    return ((EnumType)type).getMember(schemaString);
                }
                else {
                    throw DataQueryException.withMessage("Data type '" + type.getName() + "' cannot be used to qualify literal '" + schemaString + "'").safe();
                }
            }
        }

        // A range wrapped in a single pair of parentheses is parsed without them; '(a) eq (b)' is
        // not, since its first ')' closes before the end.
        if (token.hasSymbol('(') && findCloseParen(tokens, start, count) + 1 == count) {
            return parseValue(tokens, start + 1, count - 1);
        }

        // Dates and times arrive as several tokens: '2024-01-15T10:30:00Z' is 2024, '-', 01, '-',
        // 15, the name T10, ':', 30, ':', 00 and the name Z. Eleven tokens ending in Z give a
        // GlobalDateTime, fourteen with a '+hh:mm' or '-hh:mm' offset also do, ten give a
        // LocalDateTime, and just the first five a LocalDate.
        if (token.isNumber()) {
            if (position + 4 < count && tokens.get(position + 1).hasSymbol('-') && tokens.get(position + 2).isNumber() && tokens.get(position + 3).hasSymbol('-') && tokens.get(position + 4).isNumber()) {
                if (position + 9 < count && tokens.get(position + 5).isName() && StringFunction.startsWith(tokens.get(position + 5).getText(), "T") && tokens.get(position + 6).hasSymbol(':') && tokens.get(position + 7).isNumber() && tokens.get(position + 8).hasSymbol(':') && tokens.get(position + 9).isNumber()) {
                    boolean withZone = false;
                    if (position + 13 < count) {
                        var next = tokens.get(position + 10);
                        withZone = (next.hasSymbol('+') || next.hasSymbol('-')) && tokens.get(position + 11).isNumber() && tokens.get(position + 12).hasSymbol(':') && tokens.get(position + 13).isNumber() && position + 14 == count;
                    }

                    if (withZone) {
                        String str = tokens.slice(position, count).join();
                        GlobalDateTime val = GlobalDateTime.parse(str);
                        if (val == null) throw DataQueryException.cannotParse(str, "GlobalDateTime");
                        return val;
                    }
                    else if (position + 11 == count && tokens.get(position + 10).hasName("Z")) {
                        String str = tokens.slice(position, count).join();
                        GlobalDateTime val = GlobalDateTime.parse(str);
                        if (val == null) throw DataQueryException.cannotParse(str, "GlobalDateTime");
                        return val;
                    }
                    else if (position + 10 == count) {
                        String str = tokens.slice(position, count).join();
                        LocalDateTime val = LocalDateTime.parse(str);
                        if (val == null) throw DataQueryException.cannotParse(str, "LocalDateTime");
                        return val;
                    }
                }
                if (position + 5 == count) {
                    String str = tokens.slice(position, count).join();
                    LocalDate val = LocalDate.parse(str);
                    if (val == null) throw DataQueryException.cannotParse(str, "LocalDate");
                    return val;
                }
            }
            else if (position + 4 < count && tokens.get(position + 1).hasSymbol(':') && tokens.get(position + 2).isNumber() && tokens.get(position + 3).hasSymbol(':') && tokens.get(position + 4).isNumber()) {
                String str = tokens.slice(position, count).join();
                LocalTime val = LocalTime.parse(str);
                if (val == null) throw DataQueryException.cannotParse(str, "LocalTime");
                return val;
            }
        }

        // Operator search at nesting depth zero. A named operator counts only with a space token
        // on each side and at least one token beyond each space, and '-' only as the first token
        // with something after it. The largest priority value wins, the rightmost on ties, and
        // becomes the root with both sides parsed recursively, so 'a sub b sub c' splits at the
        // second sub into (a sub b) and c.
        int scope = 0;
        QueryOperator operator = null;
        var operatorIndex = -1;
        for (int index = position; index < count; index += 1) {
            var nextToken = tokens.get(index);
            if (nextToken.hasSymbol(OPEN)) {
                scope = scope + 1;
            }
            else if (nextToken.hasSymbol(CLOSE)) {
                scope = scope - 1;
            }
            else if (scope <= 0) {
                QueryOperator operator2;
                if (nextToken.hasSymbol('-')) { // unary minus
                    if (index != position) {
                        continue;
                    }
                    int nextIndex = index + 1;
                    if (nextIndex >= count || tokens.get(nextIndex).isSpace() && index + 2 >= count) {
                        continue;
                    }
                    operator2 = QueryOperator.operatorMap.get(nextToken.getText());
                    if (operator2 == null) {
                        continue;
                    }
                }
                else if (!nextToken.isName()) {
                    continue;
                }
                else if (index - 2 < position || !tokens.get(index - 1).isSpace() || index + 2 >= count || !tokens.get(index + 1).isSpace()) {
                    continue;
                }
                else {
                    operator2 = QueryOperator.operatorMap.get(nextToken.getText());
                    if (operator2 == null) {
                        continue;
                    }
                }

                if (operator == null || (operator2.getPriority() >= operator.getPriority())) {
                    operator = operator2;
                    operatorIndex = index;
                }
            }
        }

        if (operator != null) {
            if (operator.getArity() == 1) {
                Assert.isTrue(operatorIndex+1 < count,
                    "/build/workspace/odata-core/src/main/xs/data/query/QueryParser.xs:3132:17");
                var operandIndex = operatorIndex+1;

                var tzero = tokens.get(operandIndex);
                if (tzero.isSpace()) {
                    Assert.isTrue(operandIndex+1 < count,
                        "/build/workspace/odata-core/src/main/xs/data/query/QueryParser.xs:3136:21");
                    operandIndex = operandIndex + 1;
                }

                // '-2147483648' and '-9223372036854775808L' are built before the operand is parsed
                // because the positive literal alone does not fit int or long respectively; they
                // give Integer.MIN_VALUE and Long.MIN_VALUE.
                if ((operandIndex+1) == count) {
                    var tone = tokens.get(operandIndex);
                    if (tone.getType() == 2 && StringOperator.equal(tone.getText(), "2147483648")) {
                        return IntValue.of(Integer.MIN_VALUE);
                    }
                }

                if ((operandIndex+2) == count) {
                    var tone = tokens.get(operandIndex);
                    var ttwo = tokens.get(operandIndex+1);
                    if ((ttwo.hasName("l") || ttwo.hasName("L")) && tone.getType() == 2 && StringOperator.equal(tone.getText(), "9223372036854775808")) return LongValue.of(Long.MIN_VALUE);
                }

                var operand = parseValue(tokens, operandIndex, count);

                // When the operator's code is 10 and the operand is numeric, QueryNumber.negate
                // yields a plain value instead of a QueryOperatorCall.
                if (operator.getCode() == 10 && operand != null && operand.getDataType().isNumber()) {
                    return QueryNumber.negate(operand);
                }
                else {
                    return new QueryOperatorCall(operator, new DataValueList().addNullable(operand));
                }
            }
            else {
                Assert.isTrue(operatorIndex - 2 >= position,
                    "/build/workspace/odata-core/src/main/xs/data/query/QueryParser.xs:3180:17");
                // Binary operands exclude the space tokens on both sides of the operator.
                var leftIndex = operatorIndex-1;
                Assert.isTrue(tokens.get(leftIndex).isSpace(),
                    "/build/workspace/odata-core/src/main/xs/data/query/QueryParser.xs:3181:17");
                Assert.isTrue(tokens.get(operatorIndex+1).isSpace(),
                    "/build/workspace/odata-core/src/main/xs/data/query/QueryParser.xs:3182:17");
                var rightIndex = operatorIndex+1;
                Assert.isTrue(rightIndex + 1 < count,
                    "/build/workspace/odata-core/src/main/xs/data/query/QueryParser.xs:3183:17");

                var left = parseValue(tokens, position, leftIndex);
                var right = parseValue(tokens, rightIndex + 1, count);
                return new QueryOperatorCall(operator, new DataValueList().addNullable(left).addNullable(right));
            }
        }

        // 'name(...)' is a function call; substringof is built as function code 1 with its
        // arguments reversed, so substringof('a',Name) gets the arguments (Name, 'a').
        if (token.isName() && position + 1 < count && tokens.get(position + 1).hasSymbol(OPEN) && tokens.get(count - 1).hasSymbol(CLOSE)) {
            if (StringOperator.equal(token.getText(), "substringof")) {
                var code = QueryFunction.forCode(1);
                var arguments = parseArguments(tokens, position + 1, count - 1);
                arguments.reverse();
                return new QueryFunctionCall(code, arguments);
            }
            else {
                var code = QueryFunction.forName(token.getText());
                var arguments = parseArguments(tokens, position + 1, count - 1);
                return new QueryFunctionCall(code, arguments);
            }
        }

        // A path ending in '/any' or '/all' followed by a parenthesised body is a lambda.
        if (token.isPath() && position + 1 < count && tokens.get(position + 1).hasSymbol(OPEN) && tokens.get(count - 1).hasSymbol(CLOSE)) {
            String value = token.getText();

            if (StringFunction.endsWith(value, "/any") || StringFunction.endsWith(value, "/all")) {
                var lambdaValueTokens = tokens.slice(position, count);
                return parseLambda(lambdaValueTokens);
            }
        }

        throw DataQueryException.withMessage("Unsupported value tokens: " + appendTokens(tokens.slice(position, count))).safe();
    }

    private DataValue parseValueAllowAlias(QueryTokenList tokens) {
        return parseValueAllowAlias(tokens, 0, Integer.MAX_VALUE);
    }

    private DataValue parseValueAllowAlias(QueryTokenList tokens, int start) {
        return parseValueAllowAlias(tokens, start, Integer.MAX_VALUE);
    }

    private DataValue parseValueAllowAlias(QueryTokenList tokens, int start, int end) {
        // A list beginning with '@' and a name becomes a QueryAlias for that name, which parse
        // replaces with the defined value after the whole query is read.
        if (tokens.length() >= 2 && tokens.get(0).hasSymbol(AT) && tokens.get(1).isName()) {
            var value = tokens.get(1).getText();
            return createAlias(value);
        }
        else {
            return parseValue(tokens, start, end);
        }
    }

    /**
     * Finds the range of tokens of a query option.
     *
     * @param name the name of the query option to be found
     * @param tokens the tokens to find the range from
     *
     * @return the query token range, or null if the option is not present
     */
    private QueryTokenRange rangeOf(String name, QueryTokenList tokens) {
        // Finds 'name=' at parenthesis depth zero, either first or right after '&' (or ';' in a
        // nested option list), and returns the range from the name up to, not including, the next
        // depth-zero separator, or to the end. For [$top, =, 5, &, $skip, =, 2] the range of $skip
        // is 4 to 7 and that of $top 0 to 3. A name inside parentheses, such as a $filter in a
        // nested expand, is not matched.
        int count = tokens.length();
        int scope = 0;
        for (int index = 0; index < count; index += 1) {
            var token = tokens.get(index);
            if (token.hasSymbol(OPEN)) {
                scope += 1;
            }
            else if (token.hasSymbol(CLOSE)) {
                scope -= 1;
            }
            else if (scope == 0 && token.hasName(name)) {
                int next = index + 1;
                if (next < count && tokens.get(next).hasSymbol(EQ)) {
                    if (index == 0 || tokens.get(index - 1).hasSymbol(AMP) || (isNested && tokens.get(index-1).hasSymbol(SEMI))) {
                        var begin = index;
                        for (int end = next; end < count; end += 1) {
                            var termToken = tokens.get(end);
                            if (termToken.hasSymbol(OPEN)) {
                                scope += 1;
                            }
                            else if (termToken.hasSymbol(CLOSE)) {
                                scope -= 1;
                            }
                            else if (scope == 0 && termToken.hasSymbol(AMP)) {
                                return QueryTokenRange.of(begin, end);
                            }
                            else if (scope == 0 && isNested && termToken.hasSymbol(SEMI)) {
                                return QueryTokenRange.of(begin, end);
                            }
                        }

                        return QueryTokenRange.of(begin, count);
                    }
                }
            }
        }

        return null;
    }

     /**
     * Takes a query token list out. Given a name finds the range of tokens
     * that follows the name up to a next <code>&amp;</code> or to the end of
     * tokens.
     *
     * @param name the name of the range
     * @param tokens the tokens to be taken out
     *
     * @return the tokens of the option value, or null if the option is not present
     */
    private QueryTokenList takeOut(String name, QueryTokenList tokens) {
        // Returns the value tokens after 'name=' and removes the option from tokens together with
        // the separator before it. Taking $skip from [$top, =, 5, &, $skip, =, 2] returns [2] and
        // leaves [$top, =, 5]; taking $top first returns [5] and leaves a leading '&', which the
        // next removal or the alias loop in parseQueryStringTokens absorbs.
        var bounds = rangeOf(name, tokens);
        if (bounds != null) {
            var result = new QueryTokenList();
            result.addAll(tokens.slice(bounds.getStart() + 2, bounds.getEnd()));
            int start = bounds.getStart();
            if (start > 0) {
                var prev = tokens.get(bounds.getStart() - 1);
                if (prev.hasSymbol(AMP) || (isNested && prev.hasSymbol(SEMI))) start -= 1;
            }

            tokens.removeRange(start, bounds.getEnd());
            return result;
        }
        else {
            return null;
        }
    }
}
