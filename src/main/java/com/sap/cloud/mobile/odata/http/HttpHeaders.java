package com.sap.cloud.mobile.odata.http;

import com.sap.cloud.mobile.odata.ConvertDataValue;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.StructureBase;
import com.sap.cloud.mobile.odata.core.Base64Binary;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.PearsonHashing;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonString;

/**
 * A collection of HTTP header key and value pairs.
 */
public class HttpHeaders {
    /**
    * An empty collection of HTTP headers.
    *
    * <p>It is provided for convenience, when an empty collection is needed
    * for an optional set of headers.
    *
     */
    public static final HttpHeaders empty = create(StringMap.empty, StringMap.empty);

    // Build a map entry from a value and key
    private static final StringMap.Entry entry(String value, String key) {
        StringMap.Entry entry = new StringMap.Entry();
        entry.setValue(value);
        entry.setKey(key);
        return entry;
    }

    /**
     * Basic authentication credentials supplied with an HTTP request.
     */
    public static class BasicAuth {
        private String username_ = "";
        private String password_ = "";

        private static BasicAuth create(String password, String username) {
            BasicAuth basicAuth = new BasicAuth();
            basicAuth.setPassword(password);
            basicAuth.setUsername(username);
            return basicAuth;
        }

        public final String getPassword() {
            return password_;
        }

        public final String getUsername() {
            return username_;
        }

        /**
         * Parse the credentials of a "Basic" authorization header value.
         *
         * @return the credentials, or <code>null</code> if the value cannot be parsed.
         */
        public static BasicAuth parse(String authorization) {
            if (authorization != null && StringFunction.startsWith(authorization, "Basic ")) {
                // "Basic " is six characters, so the slice keeps everything after the scheme and
                // its single space; the remainder is trimmed before Base64 decoding.
                int scheme = 6;
                String credentials = StringFunction.slice(authorization, scheme);
                byte[] credentialsBytes = Base64Binary.parse(StringFunction.trim(credentials));
                if (credentialsBytes != null) {
                    String usernamePassword = UTF8.toString(credentialsBytes);
                    int colon = StringFunction.indexOfChar(usernamePassword, ':');
                    // Only the first colon splits the pair, so a password may itself contain
                    // colons. For "a:b:c" the username is "a" and the password is "b:c". With no
                    // colon at all the value is rejected.
                    if (colon != -1) {
                        return create(StringFunction.slice(usernamePassword, colon + 1), StringFunction.slice(usernamePassword, 0, colon));
                    }
                }
            }
            return null;
        }

        public final void setPassword(String newPassword) {
            password_ = newPassword;
        }

        public final void setUsername(String newUsername) {
            username_ = newUsername;
        }

        public String toString() {
            // Both parts are UTF-8 encoded and Base64 formatted, which is the reverse of parse.
            // For user "a" and password "b", the encoded text is "a:b".
            return "Basic " + Base64Binary.formatPadSafe(UTF8.toBinary(username_ + ":" + password_), true, false);
        }

    }

    /**
     * The two maps are adopted as given, not copied. The shared empty instance therefore holds the
     * StringMap.empty maps directly.
     */
    private static HttpHeaders create(StringMap names, StringMap values) {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.names = names;
        httpHeaders.values = values;
        return httpHeaders;
    }

    /**
     * names is keyed by the lower-cased name and holds the name as last set. values uses the same
     * lower-cased key. The two maps must always be updated together.
     */
    private StringMap names = new StringMap();

    private StringMap values = new StringMap();

    /**
     * Default constructor.
     */
    public HttpHeaders() {
        super();
    }

    /**
     * Add all headers from another collection.
     *
     * @param otherHeaders the headers to add.
     */
    public void addAll(HttpHeaders otherHeaders) {
        // Each entry goes through set, so a name already present, in any letter case, is replaced
        // rather than duplicated.
        StringMap.EntryList entries = otherHeaders.entries();
        for (int i = 0, n = entries.length(); i < n; i++) {
            StringMap.Entry entry = entries.get(i);
            set(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Clear this collection
     * Remove all entries from this collection.
     */
    public void clear() {
        names.clear();
        values.clear();
    }

    /**
     * Provide a corresponding collection that can be safely shared among threads.
     *
     */
    public HttpHeaders concurrent() {
        HttpHeaders result = this;
        // A collection that is already concurrent is returned as is. Any other collection is
        // wrapped.
        if (!(result instanceof ConcurrentHttpHeaders)) {
            result = new ConcurrentHttpHeaders(this);
        }
        return (ConcurrentHttpHeaders)result;
    }

    /**
     * Copy these headers.
     *
     */
    public HttpHeaders copy() {
        HttpHeaders copied = new HttpHeaders();
        StringMap.EntryList entries = entries();
        for (int i = 0, n = entries.length(); i < n; i++) {
            StringMap.Entry entry = entries.get(i);
            copied.set(entry.getKey(), entry.getValue());
        }
        return copied;
    }

    /**
     * Remove the header with the given <code>name</code>.
     */
    public boolean delete(String name) {
        return remove(name);
    }

    /**
     * Return <code>this</code> if not <code>null</code>, else return the empty collection.
     *
     * @param httpHeaders the HTTP headers.
     *
     */
    public static HttpHeaders emptyIfNull(HttpHeaders httpHeaders) {
        return Default_empty_HttpHeaders.ifNull(httpHeaders);
    }

    /**
     * Return all the entries in this collection.
     *
     */
    public StringMap.EntryList entries() {
        StringList keys = keys();
        StringMap.EntryList entries = new StringMap.EntryList(keys.length());
        for (int i = 0, n = keys.length(); i < n; i++) {
            String key = keys.get(i);
            // A key listed in names but missing from values yields the NullableString default
            // rather than null.
            String value = NullableString.getValue(get(key));
            entries.add(entry(value, key));
        }
        return entries;
    }

    public boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else
        if (other == null) {
            result = false;
        } else
        if (other instanceof HttpHeaders) {
            HttpHeaders otherHeaders = (HttpHeaders)other;
            // Sizes are compared first so the key-list comparison only runs on collections of
            // equal length.
            if (size() != otherHeaders.size()) return false;
            StringList keysList = keys();
            StringList otherKeysList = otherHeaders.keys();
            // The key lists are sorted because names iteration order need not match between two
            // collections. Keys keep their original case, so "Accept" and "accept" count as
            // different keys here.
            keysList.sort();
            otherKeysList.sort();
            if (!keysList.equals(otherKeysList)) return false;
            for (int i = 0, n = size(); i < n; i++) {
                String key = keysList.get(i);
                String value = get(key);
                String otherValue = otherHeaders.get(key);
                if (NullableString.notEqual(value, otherValue)) return false;
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Get the value of a header by name.
     *
     * @param name the name of the header to look up.
     *
     */
    public String get(String name) {
        // Lookup is case-insensitive because every key is stored lower-cased.
        String normalizedName = StringFunction.toLowerCase(name);
        return values.get(normalizedName);
    }

    /**
     * Check to see if there is a value with the given <code>name</code>.
     *
     * @param name the name of the header to look up.
     *
     */
    public boolean has(String name) {
        String normalizedName = StringFunction.toLowerCase(name);
        return values.has(normalizedName);
    }

    public int hashCode() {
        // The hash is taken from the JSON text. That text depends on the stored name case and on
        // entry order, so it is not guaranteed to agree with equals.
        return PearsonHashing.hashString(this.toString());
    }

    /**
     * Return a list of the header names.
     *
     */
    public StringList keys() {
        return names.values();
    }

    /**
     * Populate this collection from the given <code>text</code>.
     *
     * <p>The text is split into CRLF delimited lines. Lines containing a colon
     * are added as headers; repeated headers have their values joined with commas.
     *
     * <p>A line without a colon that begins with "HTTP/" is parsed as a status line.
     * If the <code>request</code> is not <code>null</code>, its <code>status</code>
     * and <code>statusText</code> are populated, otherwise they are stored as
     * pseudo-headers <code>status</code> and <code>statusText</code>.
     *
     * @param text the HTTP headers to parse.
     *
     * @param request an optional HTTP request, else <code>null</code> if none.
     *
     */
    public void parse(String text, HttpRequest request) {
        // Only CRLF splits lines, so a bare LF stays inside a line.
        StringList lines = StringList.split(text, "\r\n");
        for (int i = 0, n = lines.length(); i < n; i++) {
            String line = lines.get(i);
            int colon = StringFunction.indexOf(line, ":");
            if (colon == -1) {
                String newlineToken = "HTTP/";
                if (StringFunction.startsWith(line, newlineToken)) {
                    int spaceBegin = StringFunction.indexOf(line, " ");
                    if (spaceBegin != -1) {
                        int offset = 1;
                        // The status code lies between the first and second spaces. A status line
                        // with no reason phrase, such as "HTTP/1.1 200", has no second space and
                        // is ignored.
                        int spaceEnd = StringFunction.indexOf(line, " ", spaceBegin + offset);
                        if (spaceEnd != -1) {
                            int status = SchemaFormat.toInt(StringFunction.substring(line, spaceBegin + offset, spaceEnd));
                            // For "HTTP/1.1 404 Not Found", status is 404 and statusText is "Not
                            // Found".
                            String statusText = StringFunction.substring(line, spaceEnd + offset);
                            if (request != null) {
                                request.setStatus(status);
                                request.setStatusText(statusText);
                            } else {
                                set("status", IntFunction.toString(status));
                                set("statusText", statusText);
                            }
                        }
                    }
                }
            } else {
                String key = StringFunction.trim(StringFunction.substring(line, 0, colon));
                String value = StringFunction.trim(StringFunction.substring(line, colon + 1));
                // Repeated headers merge. "A: 1" followed by "a: 2" gives the value "1,2", stored
                // under the later spelling of the name.
                String current = get(key);
                if (current != null) {
                    String separator = ",";
                    value = CharBuffer.join3(current, separator, value);
                }
                // Lines with an empty header name are skipped.
                if (key.length() != 0) {
                    set(key, value);
                }
            }
        }
    }

    public boolean remove(String name) {
        String normalizedName = StringFunction.toLowerCase(name);
        // The result reflects the names map only; values is cleared either way to keep the two
        // maps in step.
        boolean isFound = names.remove(normalizedName);
        values.remove(normalizedName);
        return isFound;
    }

    public void set(String name, String value) {
        String normalizedName = StringFunction.toLowerCase(name);
        // The most recent spelling of a name replaces the earlier one, while the lowercase key
        // stays the same.
        names.set(normalizedName, name);
        values.set(normalizedName, value);
    }

    /**
     * Get the number of headers in this collection.
     *
     */
    public int size() {
        return names.size();
    }

    /**
     * Return the entries of this collection from headers sorted by key.
     *
     */
    public StringMap.EntryList sortedEntries() {
        StringList keys = keys();
        StringMap.EntryList result = new StringMap.EntryList(keys.length());
        // Sorting ignores case, so "accept" and "Content-Type" sort as a and c.
        keys = keys.sortIgnoreCase();
        for (int i = 0, n = keys.length(); i < n; i++) {
            String key = keys.get(i);
            String value = NullableString.getValue(get(key));
            result.add(entry(value, key));
        }
        return result;
    }

    /**
     * Get a sorted list of keys.
     *
     */
    public StringList sortedKeys() {
        return names.sortedKeys();
    }

    /**
     * Convert to HttpHeaders to JsonObject.
     *
     */
    JsonObject toJsonObject() {
        JsonObject object = new JsonObject();
        // Iterating names gives both keys at once: the lowercase key used to look up values, and
        // the name as set, which becomes the JSON key.
        StringMap.EntryList entries = names.entries();
        for (int i = 0, n = entries.length(); i < n; i++) {
            StringMap.Entry entry = entries.get(i);
            String name = entry.getKey();
            String key = entry.getValue();
            String value = NullableString.getValue(values.get(name));
            object.set(key, JsonString.of(value));
        }
        return object;
    }

    /**
     * Convert to HttpHeaders to JsonObject with all keys in lower case.
     *
     */
    JsonObject toJsonObjectLowerCaseKeys() {
        JsonObject object = new JsonObject();
        StringMap.EntryList entries = names.entries();
        for (int i = 0, n = entries.length(); i < n; i++) {
            StringMap.Entry entry = entries.get(i);
            String name = entry.getKey();
            String key = entry.getValue();
            String value = NullableString.getValue(values.get(name));
            // Keys are lower-cased again on output, so the result does not depend on how the names
            // were spelled.
            object.set(StringFunction.toLowerCase(key), JsonString.of(value));
        }
        return object;
    }

    public String toString() {
        return toJsonObject().toString();
    }

    /**
     * Convert to string all keys in lower case,
     *
     */
    public String toStringLowerCaseKeys() {
        return toJsonObjectLowerCaseKeys().toString();
    }

    /**
     * Sets a header with the given <code>name</code> to a value.
     */
    public HttpHeaders with(String name, String value) {
        set(name, value);
        return this;
    }

    /**
     * Sets a header to contain the given client credentials.
     */
    public HttpHeaders withClientCredentials(StructureBase credentialsStructure) {
        return withData("X-Client-Credentials", credentialsStructure);
    }

    /**
     * Sets a header to contain the given create parameters.
     */
    public HttpHeaders withCreateParameters(StructureBase createParametersStructure) {
        return withData("X-Create-Parameters", createParametersStructure);
    }

    /**
     * Sets a header to contain the given data value.
     */
    public HttpHeaders withData(String name, Object value) {
        String prefix = "data:application/json;base64,";
        // The value is converted to JSON, then UTF-8 encoded, then Base64 encoded. It is sent as a
        // data URI such as "data:application/json;base64,e30=".
        String base64 = Base64Binary.format(UTF8.toBinary(ConvertDataValue.toJSON(value)));
        return with(name, CharBuffer.join2(prefix, base64));
    }

    /**
     * Sets a header to contain the given delete parameters.
     */
    public HttpHeaders withDeleteParameters(StructureBase deleteParametersStructure) {
        return withData("X-Delete-Parameters", deleteParametersStructure);
    }

    /**
     * Sets a header to contain the given update parameters.
     */
    public HttpHeaders withUpdateParameters(StructureBase updateParametersStructure) {
        return withData("X-Update-Parameters", updateParametersStructure);
    }
}
