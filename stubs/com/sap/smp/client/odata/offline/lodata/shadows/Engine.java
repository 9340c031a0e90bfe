// Stands in for the offline store engine of the SAP mobile SDK (the native library odataofflinejni behind the lodata
// classes' native methods, not in the tree). A plain in-memory engine: the lodata shadows beside it keep their state
// here, by the handle each lodata object holds. A store keeps the entities of each entity set in memory; open
// downloads the service metadata and each defining query from the backend through the provider's OkHttpClient,
// reads answer the URL forms the app's queries produce, writes change the store and queue requests, and upload sends
// the queue to the backend, keeping failed requests in the error archive.
package com.sap.smp.client.odata.offline.lodata.shadows;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sap.smp.client.odata.offline.lodata.EdmType;
import com.sap.smp.client.odata.offline.lodata.LODataError;
import com.sap.smp.client.odata.offline.lodata.LODataSyncProgressListener;
import com.sap.smp.client.odata.offline.lodata.OperationProgressStatus;
import com.sap.smp.client.odata.offline.lodata.ResponseType;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class Engine {
    private Engine() {
    }

    /** Engine error codes (those of the SDK's error names). */
    static final int GENERAL_ERROR = -10467;
    static final int NOT_FOUND = -10015;
    static final int COMMUNICATION_ERROR = -10210;

    // ------------------------------------------------------------------ handles

    private static final Map<Long, Object> OBJECTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);

    static long put(Object model) {
        long handle = NEXT.getAndIncrement();
        OBJECTS.put(handle, model);
        return handle;
    }

    @SuppressWarnings("unchecked")
    static <T> T of(Object lodata) {
        if (lodata == null) {
            return null;
        }
        return (T) OBJECTS.get(handle(lodata));
    }

    static void release(Object lodata) {
        OBJECTS.remove(handle(lodata));
    }

    private static long handle(Object lodata) {
        for (Class<?> c = lodata.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field field = c.getDeclaredField("handle");
                field.setAccessible(true);
                return field.getLong(lodata);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no handle in " + lodata.getClass());
    }

    /** A new lodata object of the given class (created by the engine, as the native side does) over the model. */
    static <T> T wrap(Class<T> type, Object model) {
        if (model == null) {
            return null;
        }
        return ReflectionHelpers.callConstructor(type, ClassParameter.from(long.class, put(model)));
    }

    static void fail(LODataError error, int code, String reason) {
        Err e = of(error);
        if (e != null) {
            e.code = code;
            e.reason = reason;
        }
    }

    // ------------------------------------------------------------------ model

    static final class Err {
        int code;
        String reason;
    }

    static final class Settings {
        final Map<String, Object> values = new LinkedHashMap<>();
        final Map<String, String> definingRequests = new LinkedHashMap<>();
    }

    static final class PropDef {
        String name;
        EdmType type;
        int scale;
        int maxLength;
        boolean nullable = true;
    }

    static final class TypeDef {
        String namespace;
        String name;
        final List<PropDef> props = new ArrayList<>();
        final Map<String, PropDef> byName = new LinkedHashMap<>();
        final List<String> keys = new ArrayList<>();

        String qualifiedName() {
            return namespace + "." + name;
        }
    }

    static final class SetDef {
        String name;
        TypeDef type;
    }

    /** A value of a property (Value): the Java value, or null. */
    static final class Val {
        final Object value;

        Val(Object value) {
            this.value = value;
        }
    }

    /** An entity (EntityTypeInstance / ModifiedEntityTypeInstance): its properties in the service's JSON form. */
    static final class Inst {
        TypeDef type;
        SetDef set;
        JsonObject json = new JsonObject();
        String editLink;
        String etag;
        boolean local;
        boolean pending;
        boolean inError;
    }

    static final class Req {
        String url;
        int method;
        final Map<String, String> headers = new LinkedHashMap<>();
        Inst payload;
    }

    static final class Batch {
        /** Each item: a Req (a query) or a List of Req (a change set). */
        final List<Object> items = new ArrayList<>();
    }

    static final class Resp {
        ResponseType type = ResponseType.NOT_SET;
        int status = 200;
        String text;
        Inst inst;
        SetDef set;
        List<Inst> rows;
        Err error;
        final Map<String, String> headers = new LinkedHashMap<>();
        boolean storedModification;
    }

    static final class BatchResp {
        /** Each item: a Resp, or a List of Resp for a change set. */
        final List<Object> items = new ArrayList<>();
    }

    static final class Queued {
        long id;
        String method;
        String url;
        String body;
        Inst entity;
    }

    /** One offline store (a .udb file in the real engine; here it lives as long as the process). */
    static final class Db {
        String metadataText;
        final Map<String, TypeDef> types = new LinkedHashMap<>();
        final Map<String, SetDef> sets = new LinkedHashMap<>();
        final Map<String, List<Inst>> rows = new LinkedHashMap<>();
        final Map<String, String> definingRequests = new LinkedHashMap<>();
        final List<Queued> queue = new ArrayList<>();
        final List<JsonObject> errors = new ArrayList<>();
        long nextRequestId = 1;
        long nextLocalId = 1;
    }

    /** Stores by path and name, kept until dropped (Manager.dropStore). */
    static final Map<String, Db> DATABASES = new ConcurrentHashMap<>();

    static final class StoreState {
        Db db;
        String path;
        OkHttpClient client;
        String root;
    }

    static String storeKey(Settings settings) {
        Object name = settings.values.get("StoreName");
        return settings.values.get("StorePath") + "/" + (name == null || name.toString().isEmpty() ? "localstore" : name);
    }

    /** The store's file: it marks that the store exists (its data lives in DATABASES). */
    static String storeFile(Settings settings) {
        return storeKey(settings) + ".udb";
    }

    // ------------------------------------------------------------------ metadata

    static void readMetadata(Db db, String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        org.w3c.dom.Document doc = factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        db.metadataText = xml;
        NodeList schemas = doc.getElementsByTagNameNS("*", "Schema");
        for (int s = 0; s < schemas.getLength(); s++) {
            Element schema = (Element) schemas.item(s);
            String namespace = schema.getAttribute("Namespace");
            NodeList types = schema.getElementsByTagNameNS("*", "EntityType");
            for (int i = 0; i < types.getLength(); i++) {
                Element type = (Element) types.item(i);
                TypeDef def = new TypeDef();
                def.namespace = namespace;
                def.name = type.getAttribute("Name");
                NodeList refs = type.getElementsByTagNameNS("*", "PropertyRef");
                for (int j = 0; j < refs.getLength(); j++) {
                    def.keys.add(((Element) refs.item(j)).getAttribute("Name"));
                }
                NodeList props = type.getElementsByTagNameNS("*", "Property");
                for (int j = 0; j < props.getLength(); j++) {
                    Element p = (Element) props.item(j);
                    PropDef prop = new PropDef();
                    prop.name = p.getAttribute("Name");
                    prop.type = edmType(p.getAttribute("Type"));
                    prop.scale = p.hasAttribute("Scale") ? Integer.parseInt(p.getAttribute("Scale")) : 0;
                    prop.maxLength = p.hasAttribute("MaxLength") && !p.getAttribute("MaxLength").equals("max")
                            ? Integer.parseInt(p.getAttribute("MaxLength")) : 0;
                    prop.nullable = !"false".equals(p.getAttribute("Nullable"));
                    def.props.add(prop);
                    def.byName.put(prop.name, prop);
                }
                db.types.put(def.qualifiedName(), def);
            }
            NodeList sets = schema.getElementsByTagNameNS("*", "EntitySet");
            for (int i = 0; i < sets.getLength(); i++) {
                Element set = (Element) sets.item(i);
                SetDef def = new SetDef();
                def.name = set.getAttribute("Name");
                def.type = db.types.get(set.getAttribute("EntityType"));
                db.sets.put(def.name, def);
                db.rows.putIfAbsent(def.name, new ArrayList<>());
            }
        }
    }

    static EdmType edmType(String name) {
        switch (name) {
            case "Edm.Binary": return EdmType.BINARY;
            case "Edm.Boolean": return EdmType.BOOLEAN;
            case "Edm.Byte": return EdmType.BYTE;
            case "Edm.DateTime": return EdmType.DATETIME;
            case "Edm.DateTimeOffset": return EdmType.DATETIME_OFFSET;
            case "Edm.Decimal": return EdmType.DECIMAL;
            case "Edm.Double": return EdmType.DOUBLE;
            case "Edm.Guid": return EdmType.GUID;
            case "Edm.Int16": return EdmType.INT16;
            case "Edm.Int32": return EdmType.INT32;
            case "Edm.Int64": return EdmType.INT64;
            case "Edm.Single": return EdmType.SINGLE;
            case "Edm.SByte": return EdmType.SBYTE;
            case "Edm.Time": return EdmType.TIME;
            case "Edm.TimeOfDay": return EdmType.TIME_OF_DAY;
            case "Edm.Duration": return EdmType.DURATION;
            case "Edm.Date": return EdmType.DATE;
            case "Edm.Stream": return EdmType.STREAM;
            // Any type name not listed here, including the geography and geometry types, becomes
            // STRING in this stub, while the engine keeps each of those as its own EDM type.
            default: return EdmType.STRING;
        }
    }

    /** The built-in error archive's entity set, as the engine reports it. */
    static SetDef errorArchiveSet() {
        TypeDef type = new TypeDef();
        type.namespace = "OfflineOData";
        type.name = "Error";
        type.keys.add("RequestID");
        String[][] props = {{"RequestID", "Edm.Int64"}, {"HTTPStatusCode", "Edm.Int32"}, {"Code", "Edm.String"},
                {"Message", "Edm.String"}, {"Domain", "Edm.String"}, {"RequestMethod", "Edm.String"},
                {"RequestURL", "Edm.String"}, {"RequestBody", "Edm.String"}, {"CustomTag", "Edm.String"}};
        for (String[] p : props) {
            PropDef prop = new PropDef();
            prop.name = p[0];
            prop.type = edmType(p[1]);
            type.props.add(prop);
            type.byName.put(prop.name, prop);
        }
        SetDef set = new SetDef();
        set.name = "ErrorArchive";
        set.type = type;
        return set;
    }

    // ------------------------------------------------------------------ values

    /** A property value (from a Value the provider built) in the service's JSON form. */
    static JsonElement toJson(PropDef prop, Val val) {
        if (val == null || val.value == null) {
            return JsonNull.INSTANCE;
        }
        Object v = val.value;
        switch (prop.type) {
            case BOOLEAN:
                return new JsonPrimitive((Boolean) v);
            case BYTE: case SBYTE: case INT16: case INT32: case DOUBLE: case SINGLE:
                return new JsonPrimitive((Number) v);
            case DATETIME:      // OData V2 JSON form of a date-time: /Date(milliseconds since 1970, UTC)/
                return new JsonPrimitive("/Date(" + java.time.LocalDateTime.parse(String.valueOf(v))
                        .toInstant(java.time.ZoneOffset.UTC).toEpochMilli() + ")/");
            default:
                return new JsonPrimitive(String.valueOf(v));
        }
    }

    /** A property value of a stored entity as the engine hands it out (Value). */
    static Val fromJson(PropDef prop, JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return new Val(null);
        }
        String text = e.getAsString();
        switch (prop.type) {
            case BOOLEAN: return new Val(e.getAsBoolean());
            case BYTE: case INT16: return new Val((short) e.getAsInt());
            case SBYTE: return new Val((byte) e.getAsInt());
            case INT32: return new Val(e.getAsInt());
            case INT64: return new Val(e.getAsLong());
            case DOUBLE: return new Val(e.getAsDouble());
            case SINGLE: return new Val(e.getAsFloat());
            case DATETIME: case DATETIME_OFFSET:
                if (text.startsWith("/Date(")) {
                    long millis = Long.parseLong(text.substring(6, text.indexOf(')')).replaceAll("[+-]\\d+$", ""));
                    text = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").format(
                            java.time.LocalDateTime.ofEpochSecond(Math.floorDiv(millis, 1000L),
                                    (int) Math.floorMod(millis, 1000L) * 1000000, java.time.ZoneOffset.UTC));
                }
                return new Val(text);
            default: return new Val(text);
        }
    }

    /** The V2 key literal of a stored entity, e.g. PneusSet('123') or X(A='1',B=2). */
    static String keyUrl(SetDef set, JsonObject json) {
        StringBuilder b = new StringBuilder(set.name).append('(');
        List<String> keys = set.type.keys;
        for (int i = 0; i < keys.size(); i++) {
            PropDef prop = set.type.byName.get(keys.get(i));
            if (keys.size() > 1) {
                b.append(i == 0 ? "" : ",").append(prop.name).append('=');
            }
            JsonElement v = json.get(prop.name);
            String text = v == null || v.isJsonNull() ? "" : v.getAsString();
            // Only Int32, Int16 and Byte keys are left unquoted here, and every other type is
            // quoted. OData V2 key literals instead write an Int64 as 5L, a Guid as guid'…' and a
            // Decimal as 1.5M.
            if (prop.type == EdmType.INT32 || prop.type == EdmType.INT16 || prop.type == EdmType.BYTE) {
                b.append(text);
            } else {
                b.append('\'').append(text.replace("'", "''")).append('\'');
            }
        }
        return b.append(')').toString();
    }

    // ------------------------------------------------------------------ HTTP

    static String get(StoreState store, String relative) throws IOException {
        Request request = new Request.Builder().url(store.root + "/" + relative)
                .header("Accept", "application/json").get().build();
        try (okhttp3.Response response = store.client.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + relative + ": " + body);
            }
            return body;
        }
    }

    static void download(StoreState store, String name, String query) throws IOException {
        Db db = store.db;
        String setName = query.replaceFirst("^/", "").split("[?(/]")[0];
        SetDef set = db.sets.get(setName);
        if (set == null) {
            throw new IOException("The defining query " + name + " names no entity set of the service: " + query);
        }
        JsonObject d = JsonParser.parseString(get(store, encodeQuery(query))).getAsJsonObject().getAsJsonObject("d");
        JsonArray results = d.has("results") ? d.getAsJsonArray("results") : new JsonArray();
        List<Inst> rows = db.rows.get(setName);
        synchronized (db) {
            for (JsonElement e : results) {
                JsonObject o = e.getAsJsonObject();
                o.remove("__metadata");
                String url = keyUrl(set, o);
                Inst existing = find(rows, set, url);
                if (existing != null && existing.pending) {
                    continue;   // local changes not uploaded yet win
                }
                Inst inst = existing == null ? new Inst() : existing;
                inst.type = set.type;
                inst.set = set;
                inst.json = o;
                inst.editLink = url;
                if (existing == null) {
                    rows.add(inst);
                }
            }
        }
    }

    private static String encodeQuery(String query) {
        int q = query.indexOf('?');
        if (q < 0) {
            return query.replaceFirst("^/", "");
        }
        StringBuilder b = new StringBuilder(query.substring(0, q).replaceFirst("^/", "")).append('?');
        for (String pair : query.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            b.append(b.charAt(b.length() - 1) == '?' ? "" : "&");
            b.append(eq < 0 ? pair : pair.substring(0, eq + 1) + encode(pair.substring(eq + 1)));
        }
        return b.toString();
    }

    private static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The entity of the key URL, or of the edit link of an entity created here (see the POST in executeOrThrow). */
    static Inst find(List<Inst> rows, SetDef set, String keyUrl) {
        for (Inst inst : rows) {
            if (keyUrl.equals(inst.editLink) || keyUrl(set, inst.json).equals(keyUrl)) {
                return inst;
            }
        }
        return null;
    }

    /** Opens the store: a new one downloads the metadata and the defining queries. */
    /** Steps reported to the provider's progress listener (OfflineODataOperationStep's values). */
    static final int PROCESSING_DEFINING_QUERIES = 10;
    static final int SENDING_DATA_TO_SERVER = 17;

    static void progress(Object listener, int current, int total, int step, String what) {
        if (listener instanceof LODataSyncProgressListener) {
            ((LODataSyncProgressListener) listener).updateOperationProgress(
                    new OperationProgressStatus(current, total, step, what, new String[]{what}));
        }
    }

    static void open(StoreState store, Settings settings, URL serviceRoot, OkHttpClient client, LODataError error,
                     Object listener) {
        store.client = client;
        store.root = serviceRoot.toString().replaceAll("/+$", "");
        store.path = storeKey(settings);
        java.io.File file = new java.io.File(storeFile(settings));
        Db db = file.exists() ? DATABASES.get(store.path) : null;
        try {
            if (db == null) {
                db = new Db();
                db.definingRequests.putAll(settings.definingRequests);
                readMetadata(db, get(store, "$metadata"));
                store.db = db;
                int step = 0;
                for (Map.Entry<String, String> dq : db.definingRequests.entrySet()) {
                    progress(listener, ++step, db.definingRequests.size(), PROCESSING_DEFINING_QUERIES, dq.getKey());
                    download(store, dq.getKey(), dq.getValue());
                }
                DATABASES.put(store.path, db);
                file.getParentFile().mkdirs();
                file.createNewFile();
            } else {
                db.definingRequests.putAll(settings.definingRequests);
                store.db = db;
            }
        } catch (Exception e) {
            store.db = null;
            fail(error, COMMUNICATION_ERROR, "Opening the store failed: " + e.getMessage());
        }
    }

    static void refresh(StoreState store, String names, LODataError error, Object listener) {
        try {
            int step = 0;
            for (Map.Entry<String, String> dq : store.db.definingRequests.entrySet()) {
                if (names == null || ("," + names + ",").contains("," + dq.getKey() + ",")) {
                    progress(listener, ++step, names == null ? store.db.definingRequests.size() : names.split(",").length,
                            PROCESSING_DEFINING_QUERIES, dq.getKey());
                    download(store, dq.getKey(), dq.getValue());
                }
            }
        } catch (IOException e) {
            fail(error, COMMUNICATION_ERROR, "Download failed: " + e.getMessage());
        }
    }

    /** Sends the request queue to the backend; a request the backend refuses goes to the error archive. */
    static void flush(StoreState store, LODataError error, Object listener) {
        Db db = store.db;
        int step = 0;
        int total;
        synchronized (db) {
            total = db.queue.size();
        }
        while (true) {
            Queued q;
            synchronized (db) {
                if (db.queue.isEmpty()) {
                    return;
                }
                q = db.queue.get(0);
            }
            progress(listener, ++step, total, SENDING_DATA_TO_SERVER, q.method + " " + q.url);
            int status;
            String answer;
            // a change to an entity created here goes to the key the server gave it on its POST
            String url = q.entity != null && q.entity.local && !q.method.equals("POST")
                    ? keyUrl(q.entity.set, q.entity.json) : q.url;
            try {
                RequestBody body = q.body == null ? null
                        : RequestBody.create(q.body, MediaType.get("application/json"));
                Request.Builder builder = new Request.Builder().url(store.root + "/" + url)
                        .header("Accept", "application/json");
                if (q.method.equals("MERGE")) {
                    builder.header("X-HTTP-Method", "MERGE").post(body);
                } else {
                    builder.method(q.method, body);
                }
                try (okhttp3.Response response = store.client.newCall(builder.build()).execute()) {
                    status = response.code();
                    answer = response.body() == null ? "" : response.body().string();
                }
            } catch (IOException e) {
                fail(error, COMMUNICATION_ERROR, "Upload failed: " + e.getMessage());
                return;
            }
            synchronized (db) {
                db.queue.remove(0);
                if (status >= 200 && status < 300) {
                    if (status == 201 && q.method.equals("POST") && q.entity != null) {
                        JsonObject created = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("d");
                        for (String key : q.entity.type.keys) {
                            q.entity.json.add(key, created.get(key));
                        }
                    }
                    if (q.entity != null && !hasQueued(db, q.entity)) {
                        q.entity.local = false;
                        q.entity.pending = false;
                    }
                } else {
                    db.errors.add(errorEntry(q, status, answer));
                    if (q.entity != null) {
                        q.entity.inError = true;
                    }
                }
            }
        }
    }

    private static boolean hasQueued(Db db, Inst entity) {
        for (Queued q : db.queue) {
            if (q.entity == entity) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject errorEntry(Queued q, int status, String answer) {
        String code = "";
        String message = answer;
        try {
            JsonObject err = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("error");
            code = err.get("code").getAsString();
            JsonElement m = err.get("message");
            message = m.isJsonObject() ? m.getAsJsonObject().get("value").getAsString() : m.getAsString();
        } catch (RuntimeException notOData) {
            // the body is kept as the message
        }
        JsonObject e = new JsonObject();
        e.addProperty("RequestID", String.valueOf(q.id));
        e.addProperty("HTTPStatusCode", status);
        e.addProperty("Code", code);
        e.addProperty("Message", message);
        e.addProperty("Domain", "HTTP");
        e.addProperty("RequestMethod", q.method);
        e.addProperty("RequestURL", "/" + q.url);
        e.addProperty("RequestBody", q.body);
        return e;
    }

    // ------------------------------------------------------------------ requests

    static Resp execute(StoreState store, Req req) {
        try {
            return executeOrThrow(store, req);
        } catch (RuntimeException e) {
            return error(400, GENERAL_ERROR, String.valueOf(e.getMessage()));
        }
    }

    static Resp error(int status, int code, String reason) {
        Resp r = new Resp();
        r.type = ResponseType.ERR;
        r.status = status;
        r.error = new Err();
        r.error.code = code;
        r.error.reason = reason;
        return r;
    }

    private static Resp executeOrThrow(StoreState store, Req req) {
        Db db = store.db;
        String url = req.url.replaceFirst("^/", "");
        String query = null;
        int q = url.indexOf('?');
        if (q >= 0) {
            query = url.substring(q + 1);
            url = url.substring(0, q);
        }
        url = Query.decode(url);
        int slash = url.indexOf('/');
        if (slash > 0 && url.substring(0, slash).contains(".") && !url.substring(0, slash).contains("(")) {
            url = url.substring(slash + 1);     // a qualified entity set: Namespace.Container/Set
        }
        if (url.equals("$metadata")) {
            Resp r = new Resp();
            r.type = ResponseType.METADATA_DOCUMENT;
            r.text = db.metadataText;
            return r;
        }
        String setName = url.split("[(/]")[0];
        if (setName.equals("ErrorArchive")) {
            return errorArchive(db, Query.params(query));
        }
        SetDef set = db.sets.get(setName);
        if (set == null) {
            return error(404, NOT_FOUND, "Resource not found for segment '" + url + "'");
        }
        synchronized (db) {
            List<Inst> rows = db.rows.get(setName);
            boolean keyed = url.contains("(");
            Inst target = keyed ? find(rows, set, url.contains("(lodata_sys_eid=") ? url : canonical(set, url)) : null;
            if (keyed && target == null && req.method != 2) {
                return error(404, NOT_FOUND, "Resource not found for segment '" + url + "'");
            }
            switch (req.method) {
                case 1: {   // GET
                    Resp r = new Resp();
                    r.set = set;
                    if (keyed) {
                        r.type = ResponseType.ENTITY_TYPE;
                        r.inst = target;
                    } else if (url.endsWith("/$count")) {
                        r.type = ResponseType.COUNT;
                        r.rows = Query.select(rows, set, Query.params(query));
                    } else {
                        r.type = ResponseType.ENTITY_SET;
                        r.rows = Query.select(rows, set, Query.params(query));
                    }
                    return r;
                }
                case 2: {   // POST
                    // a new entity of its own, whatever its key holds (the server may give the key on upload):
                    // addressed by a generated entity id until then
                    Inst created = req.payload;
                    created.set = set;
                    created.type = set.type;
                    created.editLink = setName + "(lodata_sys_eid='" + db.nextLocalId++ + "')";
                    created.local = true;
                    created.pending = true;
                    rows.add(created);
                    enqueue(db, "POST", setName, created.json, created);
                    Resp r = new Resp();
                    r.type = ResponseType.ENTITY_TYPE;
                    r.status = 201;
                    r.set = set;
                    r.inst = created;
                    r.storedModification = true;
                    return r;
                }
                case 3:     // PUT
                case 4: {   // PATCH
                    for (Map.Entry<String, JsonElement> p : req.payload.json.entrySet()) {
                        target.json.add(p.getKey(), p.getValue());
                    }
                    target.pending = true;
                    enqueue(db, req.method == 3 ? "PUT" : "MERGE", keyUrl(set, target.json),
                            req.method == 3 ? target.json : req.payload.json, target);
                    Resp r = new Resp();
                    r.status = 204;
                    r.storedModification = true;
                    return r;
                }
                case 5: {   // DELETE
                    rows.remove(target);
                    enqueue(db, "DELETE", keyUrl(set, target.json), null, target);
                    Resp r = new Resp();
                    r.status = 204;
                    r.storedModification = true;
                    return r;
                }
                default:
                    return error(405, GENERAL_ERROR, "Method not allowed: " + req.method);
            }
        }
    }

    private static void enqueue(Db db, String method, String url, JsonObject body, Inst entity) {
        Queued queued = new Queued();
        queued.id = db.nextRequestId++;
        queued.method = method;
        queued.url = url;
        queued.body = body == null ? null : body.toString();
        queued.entity = entity;
        db.queue.add(queued);
    }

    /** The key URL as the engine writes it, from the one given (e.g. with the key's name on a single key). */
    private static String canonical(SetDef set, String url) {
        String predicate = url.substring(url.indexOf('(') + 1, url.lastIndexOf(')'));
        JsonObject key = new JsonObject();
        List<String> parts = Query.splitTopLevel(predicate, ',');
        for (int i = 0; i < parts.size(); i++) {
            String part = parts.get(i);
            int eq = part.indexOf('=');
            String name = eq > 0 && !part.startsWith("'") ? part.substring(0, eq).trim() : set.type.keys.get(i);
            String literal = eq > 0 && !part.startsWith("'") ? part.substring(eq + 1).trim() : part.trim();
            key.add(name, Query.literal(literal));
        }
        return keyUrl(set, key);
    }

    private static Resp errorArchive(Db db, Map<String, String> params) {
        Resp r = new Resp();
        r.type = ResponseType.ENTITY_SET;
        r.set = errorArchiveSet();
        r.rows = new ArrayList<>();
        synchronized (db) {
            for (JsonObject e : db.errors) {
                Inst inst = new Inst();
                inst.set = r.set;
                inst.type = r.set.type;
                inst.json = e;
                inst.editLink = "ErrorArchive(" + e.get("RequestID").getAsString() + "L)";
                r.rows.add(inst);
            }
        }
        r.rows = Query.select(r.rows, r.set, params);
        return r;
    }

    /** The JSON the engine generates for an entity set response (OData V2 form). */
    static String json(Resp resp) {
        JsonArray results = new JsonArray();
        for (Inst inst : resp.rows) {
            JsonObject o = new JsonObject();
            JsonObject meta = new JsonObject();
            meta.addProperty("uri", inst.editLink);
            meta.addProperty("type", inst.type.qualifiedName());
            o.add("__metadata", meta);
            for (Map.Entry<String, JsonElement> p : inst.json.entrySet()) {
                o.add(p.getKey(), p.getValue());
            }
            results.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("results", results);
        JsonObject document = new JsonObject();
        document.add("d", d);
        return document.toString();
    }

    static boolean queueEmpty(StoreState store) {
        synchronized (store.db) {
            return store.db.queue.isEmpty();
        }
    }

    static Comparator<Inst> order(SetDef set, String property) {
        PropDef prop = set.type.byName.get(property);
        return (a, b) -> Query.compare(a.json.get(property), b.json.get(property), prop);
    }

    static BigDecimal number(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
