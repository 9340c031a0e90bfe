/*
 * Turns numeric error codes into typed offline OData exceptions. A static block indexes each
 * OfflineODataErrorName constant by its raw value. It then creates the one builder and registers
 * both the builder and a BuilderFriend through static setters on
 * OfflineODataExceptionBuilderFriend. Code outside this package reaches the package-private
 * factory through the friend's createODataException, which forwards to createOfflineODataException
 * on the shared builder. The factory first resolves the code to an error name, then a switch on
 * the same code picks the exception subclass; codes with no name or no case become a plain
 * OfflineODataException tagged ExternalException.
 */
package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.offline.internal.OfflineODataExceptionBuilderFriend;

import java.util.HashMap;

/**
 * Declares no instance fields. The code-to-name index and the builder handed out by getInstance
 * are both static, so every call goes through the same shared state however the builder was
 * reached.
 */
public class OfflineODataExceptionBuilder {

    /** Only a 'friend' of this class is allowed to invoke methods on the sole instance. */
    static final class BuilderFriend extends OfflineODataExceptionBuilderFriend {
        /**
         * Forwards the code and message unchanged to the package-private factory. It calls through
         * singletonBuilder, which this nested class inherits from
         * OfflineODataExceptionBuilderFriend, and not through the outer class's instance field. It
         * therefore works on whatever builder that inherited reference holds when the call is
         * made.
         */
        @Override
        protected OfflineODataException createODataException(int code, String message) {
            // The static block passes the same object stored in instance to setSingletonBuilder,
            // so in the usual flow this reaches the builder that getInstance returns, and the
            // result is exactly what createOfflineODataException produces for this code and
            // message.
            return singletonBuilder.createOfflineODataException(code, message);
        }
    }

    /**
     * Maps a raw integer code to its enum constant. It is filled once in the static block and only
     * read afterwards. If two constants ever shared a raw value, the one declared later would
     * replace the earlier one, because values() iterates in declaration order and put overwrites
     * an existing key.
     */
    private static final HashMap<Integer, OfflineODataErrorName> errorNameMap = new HashMap<>();

    /**
     * The builder created in the static block and returned by getInstance. It is assigned exactly
     * once there, and nothing else in this class writes it.
     */
    private static OfflineODataExceptionBuilder instance;

    static {
        // Runs before the builder is created, so the map is complete by the time any exception can
        // be built. The lookup in the factory depends on this order: a code whose constant is
        // missing from the map takes the ExternalException path even if the switch has a case for
        // it.
        for (OfflineODataErrorName name : OfflineODataErrorName.values()) {
            // The key is the constant's raw value boxed to Integer, which matches the autoboxed
            // int the factory passes to get. For example, a constant whose rawValue() returns
            // -10026 is stored under -10026 and is found again when that code reaches the factory.
            errorNameMap.put(name.rawValue(), name);
        }
        // Make the builder and the 'friend' available to each other.
        OfflineODataExceptionBuilderFriend.setInstance(new BuilderFriend());
        // Assigned only after the map is full, so the object that getInstance hands out can
        // resolve codes at once. The constructor is package-private, so code in other packages
        // cannot create more builders and must use this one.
        instance = new OfflineODataExceptionBuilder();
        // The friend's forwarding method dispatches through singletonBuilder, so this hand-over
        // must come after the instance exists. Moving it above the line before it would pass null,
        // because instance is still unassigned at that point.
        OfflineODataExceptionBuilderFriend.setSingletonBuilder(instance);
    }

    /**
     * Package-private and empty. With no fields of its own, every instance behaves the same; the
     * static block creates the one that the rest of the code uses.
     */
    OfflineODataExceptionBuilder() {}

    /** Return the singleton instance of this builder. */
    public static OfflineODataExceptionBuilder getInstance() { return instance; }

    /**
     * Works in two stages: a map lookup decides whether the code is known, then the switch picks
     * the exception subclass. The resolved enum constant, not the raw number, goes into the new
     * exception, and the message is passed on as given. For example, -10291 with a matching
     * constant yields OfflineODataCommunicationErrorException. A code that no constant declares
     * yields a base OfflineODataException named ExternalException. Every branch returns a new
     * object, so callers never share exception instances.
     */
    OfflineODataException createOfflineODataException(int code, String message) {
        // Autoboxes code to Integer for the lookup. get returns null for any code that no constant
        // declares, and the next check relies on that.
        OfflineODataErrorName name = errorNameMap.get(code);
        // This check comes before the switch, so a case below is reachable only when the enum also
        // has a constant with that raw value. Adding a case without the matching constant
        // therefore has no effect.
        if (name == null) {
            // Unknown codes collapse to the ExternalException name, so this path keeps only the
            // message and does not carry the numeric code into the exception.
            return new OfflineODataException(OfflineODataErrorName.ExternalException, message);
        }

        // Each case returns at once, so no case falls through into the next. A case added without
        // a return would run into the following case's body. The labels run from 0 downward to
        // -10500, so codes with no label, such as -10003, stand out as gaps in the sequence.
        switch (code) {
            // The only case that leaves the switch with break instead of returning; the last
            // statement of the method then handles it. This case is still reached only if some
            // constant has raw value 0, because an unmapped 0 has already returned at the null
            // check.
            case 0:
                // Reported as a client internal error below.
                break;
            // Codes -10000 to -10002, -10005, -10006, -10010, -10016 and -10021 to -10024 all
            // build OfflineODataClientInternalErrorException. Skipped numbers such as -10003 have
            // no case: they end in default if the enum names them, or at the null check if it does
            // not. Both paths give the same ExternalException result.
            case -10000:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10001:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10002:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10005:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10006:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10010:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10016:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10021:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10022:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10023:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10024:
                return new OfflineODataClientInternalErrorException(name, message);
            // The first run of invalid-input codes: -10026, -10027 and -10029 through -10039 all
            // build OfflineODataInvalidInputException. -10028 has no case, so it is reported as
            // ExternalException either way.
            case -10026:
                return new OfflineODataInvalidInputException(name, message);
            case -10027:
                return new OfflineODataInvalidInputException(name, message);
            case -10029:
                return new OfflineODataInvalidInputException(name, message);
            case -10030:
                return new OfflineODataInvalidInputException(name, message);
            case -10031:
                return new OfflineODataInvalidInputException(name, message);
            case -10032:
                return new OfflineODataInvalidInputException(name, message);
            case -10033:
                return new OfflineODataInvalidInputException(name, message);
            case -10034:
                return new OfflineODataInvalidInputException(name, message);
            case -10035:
                return new OfflineODataInvalidInputException(name, message);
            case -10036:
                return new OfflineODataInvalidInputException(name, message);
            case -10037:
                return new OfflineODataInvalidInputException(name, message);
            case -10038:
                return new OfflineODataInvalidInputException(name, message);
            case -10039:
                return new OfflineODataInvalidInputException(name, message);
            // -10047 builds a client internal error, -10048 to -10051 build invalid-input
            // exceptions, and -10054 goes back to client internal. Nothing from -10040 to -10046,
            // nor -10052 or -10053, has a case.
            case -10047:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10048:
                return new OfflineODataInvalidInputException(name, message);
            case -10049:
                return new OfflineODataInvalidInputException(name, message);
            case -10050:
                return new OfflineODataInvalidInputException(name, message);
            case -10051:
                return new OfflineODataInvalidInputException(name, message);
            case -10054:
                return new OfflineODataClientInternalErrorException(name, message);
            // The first precondition-failed codes are -10055, -10056 and -10058. -10057, between
            // them, has no case and falls to default when the enum names it.
            case -10055:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10056:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10058:
                return new OfflineODataPreconditionFailedException(name, message);
            // -10061, -10062, -10064 and -10067 build client internal errors, and -10063 in
            // between builds an invalid-input exception. The kind can change from one code to the
            // next, so each number has to be checked on its own.
            case -10061:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10062:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10063:
                return new OfflineODataInvalidInputException(name, message);
            case -10064:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10067:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10069 through -10078 form an unbroken run of invalid-input mappings. -10068 is
            // skipped and ends as ExternalException.
            case -10069:
                return new OfflineODataInvalidInputException(name, message);
            case -10070:
                return new OfflineODataInvalidInputException(name, message);
            case -10071:
                return new OfflineODataInvalidInputException(name, message);
            case -10072:
                return new OfflineODataInvalidInputException(name, message);
            case -10073:
                return new OfflineODataInvalidInputException(name, message);
            case -10074:
                return new OfflineODataInvalidInputException(name, message);
            case -10075:
                return new OfflineODataInvalidInputException(name, message);
            case -10076:
                return new OfflineODataInvalidInputException(name, message);
            case -10077:
                return new OfflineODataInvalidInputException(name, message);
            case -10078:
                return new OfflineODataInvalidInputException(name, message);
            // -10081 is a client internal error, and -10082 through -10090 are all invalid-input
            // exceptions.
            case -10081:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10082:
                return new OfflineODataInvalidInputException(name, message);
            case -10083:
                return new OfflineODataInvalidInputException(name, message);
            case -10084:
                return new OfflineODataInvalidInputException(name, message);
            case -10085:
                return new OfflineODataInvalidInputException(name, message);
            case -10086:
                return new OfflineODataInvalidInputException(name, message);
            case -10087:
                return new OfflineODataInvalidInputException(name, message);
            case -10088:
                return new OfflineODataInvalidInputException(name, message);
            case -10089:
                return new OfflineODataInvalidInputException(name, message);
            case -10090:
                return new OfflineODataInvalidInputException(name, message);
            // The first not-supported mapping: -10091 builds OfflineODataNotSupportedException,
            // and the next code, -10092, switches back to client internal.
            case -10091:
                return new OfflineODataNotSupportedException(name, message);
            case -10092:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10093 through -10100 are invalid input.
            case -10093:
                return new OfflineODataInvalidInputException(name, message);
            case -10094:
                return new OfflineODataInvalidInputException(name, message);
            case -10095:
                return new OfflineODataInvalidInputException(name, message);
            case -10096:
                return new OfflineODataInvalidInputException(name, message);
            case -10097:
                return new OfflineODataInvalidInputException(name, message);
            case -10098:
                return new OfflineODataInvalidInputException(name, message);
            case -10099:
                return new OfflineODataInvalidInputException(name, message);
            case -10100:
                return new OfflineODataInvalidInputException(name, message);
            case -10101:
                return new OfflineODataClientInternalErrorException(name, message);
            // The first not-found code, -10103, builds OfflineODataNotFoundException. -10104 and
            // -10105 are client internal, -10106 is invalid input, and -10107 and -10109 are
            // not-found again; -10108 has no case.
            case -10103:
                return new OfflineODataNotFoundException(name, message);
            case -10104:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10105:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10106:
                return new OfflineODataInvalidInputException(name, message);
            case -10107:
                return new OfflineODataNotFoundException(name, message);
            case -10109:
                return new OfflineODataNotFoundException(name, message);
            // -10110 and -10111 are client internal. -10119, -10120, -10124 and -10125 are invalid
            // input, and the numbers between them have no case.
            case -10110:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10111:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10119:
                return new OfflineODataInvalidInputException(name, message);
            case -10120:
                return new OfflineODataInvalidInputException(name, message);
            case -10124:
                return new OfflineODataInvalidInputException(name, message);
            case -10125:
                return new OfflineODataInvalidInputException(name, message);
            // -10127 is client internal, -10128 is invalid input, and -10129 and -10130 build
            // not-found exceptions.
            case -10127:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10128:
                return new OfflineODataInvalidInputException(name, message);
            case -10129:
                return new OfflineODataNotFoundException(name, message);
            case -10130:
                return new OfflineODataNotFoundException(name, message);
            // -10131 through -10145 are invalid input apart from -10140, which has no case. -10146
            // is not supported, and -10147 and -10148 return to invalid input.
            case -10131:
                return new OfflineODataInvalidInputException(name, message);
            case -10132:
                return new OfflineODataInvalidInputException(name, message);
            case -10133:
                return new OfflineODataInvalidInputException(name, message);
            case -10134:
                return new OfflineODataInvalidInputException(name, message);
            case -10135:
                return new OfflineODataInvalidInputException(name, message);
            case -10136:
                return new OfflineODataInvalidInputException(name, message);
            case -10137:
                return new OfflineODataInvalidInputException(name, message);
            case -10138:
                return new OfflineODataInvalidInputException(name, message);
            case -10139:
                return new OfflineODataInvalidInputException(name, message);
            case -10141:
                return new OfflineODataInvalidInputException(name, message);
            case -10142:
                return new OfflineODataInvalidInputException(name, message);
            case -10143:
                return new OfflineODataInvalidInputException(name, message);
            case -10144:
                return new OfflineODataInvalidInputException(name, message);
            case -10145:
                return new OfflineODataInvalidInputException(name, message);
            case -10146:
                return new OfflineODataNotSupportedException(name, message);
            case -10147:
                return new OfflineODataInvalidInputException(name, message);
            case -10148:
                return new OfflineODataInvalidInputException(name, message);
            // -10149 to -10151 are client internal, -10152 to -10158 are invalid input, -10159 and
            // -10160 are client internal, and -10161 is precondition failed. -10162 is skipped.
            case -10149:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10150:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10151:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10152:
                return new OfflineODataInvalidInputException(name, message);
            case -10153:
                return new OfflineODataInvalidInputException(name, message);
            case -10154:
                return new OfflineODataInvalidInputException(name, message);
            case -10155:
                return new OfflineODataInvalidInputException(name, message);
            case -10156:
                return new OfflineODataInvalidInputException(name, message);
            case -10157:
                return new OfflineODataInvalidInputException(name, message);
            case -10158:
                return new OfflineODataInvalidInputException(name, message);
            case -10159:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10160:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10161:
                return new OfflineODataPreconditionFailedException(name, message);
            // -10163 is invalid input and -10164 is client internal. From -10165 to -10185
            // everything is invalid input except the skipped -10180.
            case -10163:
                return new OfflineODataInvalidInputException(name, message);
            case -10164:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10165:
                return new OfflineODataInvalidInputException(name, message);
            case -10166:
                return new OfflineODataInvalidInputException(name, message);
            case -10167:
                return new OfflineODataInvalidInputException(name, message);
            case -10168:
                return new OfflineODataInvalidInputException(name, message);
            case -10169:
                return new OfflineODataInvalidInputException(name, message);
            case -10170:
                return new OfflineODataInvalidInputException(name, message);
            case -10171:
                return new OfflineODataInvalidInputException(name, message);
            case -10172:
                return new OfflineODataInvalidInputException(name, message);
            case -10173:
                return new OfflineODataInvalidInputException(name, message);
            case -10174:
                return new OfflineODataInvalidInputException(name, message);
            case -10175:
                return new OfflineODataInvalidInputException(name, message);
            case -10176:
                return new OfflineODataInvalidInputException(name, message);
            case -10177:
                return new OfflineODataInvalidInputException(name, message);
            case -10178:
                return new OfflineODataInvalidInputException(name, message);
            case -10179:
                return new OfflineODataInvalidInputException(name, message);
            case -10181:
                return new OfflineODataInvalidInputException(name, message);
            case -10182:
                return new OfflineODataInvalidInputException(name, message);
            case -10183:
                return new OfflineODataInvalidInputException(name, message);
            case -10184:
                return new OfflineODataInvalidInputException(name, message);
            case -10185:
                return new OfflineODataInvalidInputException(name, message);
            // -10186 is not supported. Then -10188, -10191, -10192, -10194 and -10195 are invalid
            // input, -10190 and -10196 are client internal, and -10193 is not found. -10187 and
            // -10189 have no case.
            case -10186:
                return new OfflineODataNotSupportedException(name, message);
            case -10188:
                return new OfflineODataInvalidInputException(name, message);
            case -10190:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10191:
                return new OfflineODataInvalidInputException(name, message);
            case -10192:
                return new OfflineODataInvalidInputException(name, message);
            case -10193:
                return new OfflineODataNotFoundException(name, message);
            case -10194:
                return new OfflineODataInvalidInputException(name, message);
            case -10195:
                return new OfflineODataInvalidInputException(name, message);
            case -10196:
                return new OfflineODataClientInternalErrorException(name, message);
            // The first server-side mapping: -10197 builds OfflineODataServerSideErrorException.
            // The later cases that build it are -10340, -10349, -10368 and -10397.
            case -10197:
                return new OfflineODataServerSideErrorException(name, message);
            // -10198 is not found, -10199 to -10201 are invalid input, and -10202 and -10203 are
            // client internal. -10209 is invalid input and -10211 client internal; -10204 to
            // -10208 and -10210 have no case.
            case -10198:
                return new OfflineODataNotFoundException(name, message);
            case -10199:
                return new OfflineODataInvalidInputException(name, message);
            case -10200:
                return new OfflineODataInvalidInputException(name, message);
            case -10201:
                return new OfflineODataInvalidInputException(name, message);
            case -10202:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10203:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10209:
                return new OfflineODataInvalidInputException(name, message);
            case -10211:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10212, -10213 and -10215 are not supported, and -10214, between them, is
            // precondition failed.
            case -10212:
                return new OfflineODataNotSupportedException(name, message);
            case -10213:
                return new OfflineODataNotSupportedException(name, message);
            case -10214:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10215:
                return new OfflineODataNotSupportedException(name, message);
            // -10216 to -10223 are invalid input, -10224 is client internal, -10225 to -10227 are
            // invalid input, -10228 is not supported, -10229 to -10231 are invalid input, and
            // -10232 and -10233 are client internal.
            case -10216:
                return new OfflineODataInvalidInputException(name, message);
            case -10217:
                return new OfflineODataInvalidInputException(name, message);
            case -10218:
                return new OfflineODataInvalidInputException(name, message);
            case -10219:
                return new OfflineODataInvalidInputException(name, message);
            case -10220:
                return new OfflineODataInvalidInputException(name, message);
            case -10221:
                return new OfflineODataInvalidInputException(name, message);
            case -10222:
                return new OfflineODataInvalidInputException(name, message);
            case -10223:
                return new OfflineODataInvalidInputException(name, message);
            case -10224:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10225:
                return new OfflineODataInvalidInputException(name, message);
            case -10226:
                return new OfflineODataInvalidInputException(name, message);
            case -10227:
                return new OfflineODataInvalidInputException(name, message);
            case -10228:
                return new OfflineODataNotSupportedException(name, message);
            case -10229:
                return new OfflineODataInvalidInputException(name, message);
            case -10230:
                return new OfflineODataInvalidInputException(name, message);
            case -10231:
                return new OfflineODataInvalidInputException(name, message);
            case -10232:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10233:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10234 to -10237 are invalid input and -10239 is client internal. -10241 to -10244
            // are invalid input, -10245 and -10246 are not supported, -10248 is precondition
            // failed, and -10249 is invalid input; -10238, -10240 and -10247 are skipped.
            case -10234:
                return new OfflineODataInvalidInputException(name, message);
            case -10235:
                return new OfflineODataInvalidInputException(name, message);
            case -10236:
                return new OfflineODataInvalidInputException(name, message);
            case -10237:
                return new OfflineODataInvalidInputException(name, message);
            case -10239:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10241:
                return new OfflineODataInvalidInputException(name, message);
            case -10242:
                return new OfflineODataInvalidInputException(name, message);
            case -10243:
                return new OfflineODataInvalidInputException(name, message);
            case -10244:
                return new OfflineODataInvalidInputException(name, message);
            case -10245:
                return new OfflineODataNotSupportedException(name, message);
            case -10246:
                return new OfflineODataNotSupportedException(name, message);
            case -10248:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10249:
                return new OfflineODataInvalidInputException(name, message);
            // -10251 through -10254 are all client internal errors. -10250 and -10255 have no
            // case.
            case -10251:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10252:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10253:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10254:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10256, -10257, -10259, -10262 and -10263 are invalid input, -10260 is not
            // supported, and -10264 is client internal. -10265 to -10267 are invalid input, and
            // -10268 and -10269 are client internal.
            case -10256:
                return new OfflineODataInvalidInputException(name, message);
            case -10257:
                return new OfflineODataInvalidInputException(name, message);
            case -10259:
                return new OfflineODataInvalidInputException(name, message);
            case -10260:
                return new OfflineODataNotSupportedException(name, message);
            case -10262:
                return new OfflineODataInvalidInputException(name, message);
            case -10263:
                return new OfflineODataInvalidInputException(name, message);
            case -10264:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10265:
                return new OfflineODataInvalidInputException(name, message);
            case -10266:
                return new OfflineODataInvalidInputException(name, message);
            case -10267:
                return new OfflineODataInvalidInputException(name, message);
            case -10268:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10269:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10270 to -10273 are invalid input, -10274 is client internal, -10275 to -10277 are
            // not supported, -10278 is client internal, -10279 is invalid input, and -10280 is not
            // supported.
            case -10270:
                return new OfflineODataInvalidInputException(name, message);
            case -10271:
                return new OfflineODataInvalidInputException(name, message);
            case -10272:
                return new OfflineODataInvalidInputException(name, message);
            case -10273:
                return new OfflineODataInvalidInputException(name, message);
            case -10274:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10275:
                return new OfflineODataNotSupportedException(name, message);
            case -10276:
                return new OfflineODataNotSupportedException(name, message);
            case -10277:
                return new OfflineODataNotSupportedException(name, message);
            case -10278:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10279:
                return new OfflineODataInvalidInputException(name, message);
            case -10280:
                return new OfflineODataNotSupportedException(name, message);
            // -10281, -10283 to -10287, -10289 and -10290 are invalid input. -10282 and -10288 are
            // skipped and end as ExternalException.
            case -10281:
                return new OfflineODataInvalidInputException(name, message);
            case -10283:
                return new OfflineODataInvalidInputException(name, message);
            case -10284:
                return new OfflineODataInvalidInputException(name, message);
            case -10285:
                return new OfflineODataInvalidInputException(name, message);
            case -10286:
                return new OfflineODataInvalidInputException(name, message);
            case -10287:
                return new OfflineODataInvalidInputException(name, message);
            case -10289:
                return new OfflineODataInvalidInputException(name, message);
            case -10290:
                return new OfflineODataInvalidInputException(name, message);
            // The first communication-error codes, -10291 and -10292, build
            // OfflineODataCommunicationErrorException. The others are -10314, -10328, -10339,
            // -10341 to -10347 and -10466.
            case -10291:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10292:
                return new OfflineODataCommunicationErrorException(name, message);
            // -10293 is invalid input, -10294 and -10295 are not found, -10296 is client internal,
            // -10297 to -10301 are invalid input, -10302 is client internal, -10303 and -10304 are
            // not found, and -10305 is precondition failed.
            case -10293:
                return new OfflineODataInvalidInputException(name, message);
            case -10294:
                return new OfflineODataNotFoundException(name, message);
            case -10295:
                return new OfflineODataNotFoundException(name, message);
            case -10296:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10297:
                return new OfflineODataInvalidInputException(name, message);
            case -10298:
                return new OfflineODataInvalidInputException(name, message);
            case -10299:
                return new OfflineODataInvalidInputException(name, message);
            case -10300:
                return new OfflineODataInvalidInputException(name, message);
            case -10301:
                return new OfflineODataInvalidInputException(name, message);
            case -10302:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10303:
                return new OfflineODataNotFoundException(name, message);
            case -10304:
                return new OfflineODataNotFoundException(name, message);
            case -10305:
                return new OfflineODataPreconditionFailedException(name, message);
            // -10306 to -10308 are invalid input. -10309 to -10311 and -10313 are client internal,
            // -10312 has no case, and -10314 is a communication error.
            case -10306:
                return new OfflineODataInvalidInputException(name, message);
            case -10307:
                return new OfflineODataInvalidInputException(name, message);
            case -10308:
                return new OfflineODataInvalidInputException(name, message);
            case -10309:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10310:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10311:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10313:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10314:
                return new OfflineODataCommunicationErrorException(name, message);
            // -10315 and -10317 are invalid input and -10316 is not supported. -10318 to -10322
            // are client internal, -10323 is not supported, and -10325 is client internal; -10324
            // is skipped.
            case -10315:
                return new OfflineODataInvalidInputException(name, message);
            case -10316:
                return new OfflineODataNotSupportedException(name, message);
            case -10317:
                return new OfflineODataInvalidInputException(name, message);
            case -10318:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10319:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10320:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10321:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10322:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10323:
                return new OfflineODataNotSupportedException(name, message);
            case -10325:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10326 and -10327 are invalid input, and -10328 is a communication error. -10329 to
            // -10331 and -10333 to -10336 are invalid input, -10337 is client internal, and -10338
            // is precondition failed.
            case -10326:
                return new OfflineODataInvalidInputException(name, message);
            case -10327:
                return new OfflineODataInvalidInputException(name, message);
            case -10328:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10329:
                return new OfflineODataInvalidInputException(name, message);
            case -10330:
                return new OfflineODataInvalidInputException(name, message);
            case -10331:
                return new OfflineODataInvalidInputException(name, message);
            case -10333:
                return new OfflineODataInvalidInputException(name, message);
            case -10334:
                return new OfflineODataInvalidInputException(name, message);
            case -10335:
                return new OfflineODataInvalidInputException(name, message);
            case -10336:
                return new OfflineODataInvalidInputException(name, message);
            case -10337:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10338:
                return new OfflineODataPreconditionFailedException(name, message);
            // A mixed block: -10339 is a communication error, -10340 a server-side error, and
            // -10341 to -10347 all communication errors. -10348 is client internal and -10349
            // server-side.
            case -10339:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10340:
                return new OfflineODataServerSideErrorException(name, message);
            case -10341:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10342:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10343:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10344:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10345:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10346:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10347:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10348:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10349:
                return new OfflineODataServerSideErrorException(name, message);
            // -10350 to -10354 are invalid input, -10355 is not found, -10356 is precondition
            // failed, -10358 is invalid input, -10359 is client internal, -10360 and -10361 are
            // not supported, and -10362 is client internal. -10357 has no case.
            case -10350:
                return new OfflineODataInvalidInputException(name, message);
            case -10351:
                return new OfflineODataInvalidInputException(name, message);
            case -10352:
                return new OfflineODataInvalidInputException(name, message);
            case -10353:
                return new OfflineODataInvalidInputException(name, message);
            case -10354:
                return new OfflineODataInvalidInputException(name, message);
            case -10355:
                return new OfflineODataNotFoundException(name, message);
            case -10356:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10358:
                return new OfflineODataInvalidInputException(name, message);
            case -10359:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10360:
                return new OfflineODataNotSupportedException(name, message);
            case -10361:
                return new OfflineODataNotSupportedException(name, message);
            case -10362:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10363 to -10367 are invalid input, -10368 is server-side, -10369 is invalid input,
            // and -10370 and -10371 are not supported.
            case -10363:
                return new OfflineODataInvalidInputException(name, message);
            case -10364:
                return new OfflineODataInvalidInputException(name, message);
            case -10365:
                return new OfflineODataInvalidInputException(name, message);
            case -10366:
                return new OfflineODataInvalidInputException(name, message);
            case -10367:
                return new OfflineODataInvalidInputException(name, message);
            case -10368:
                return new OfflineODataServerSideErrorException(name, message);
            case -10369:
                return new OfflineODataInvalidInputException(name, message);
            case -10370:
                return new OfflineODataNotSupportedException(name, message);
            case -10371:
                return new OfflineODataNotSupportedException(name, message);
            // -10373 to -10378 are invalid input, -10379 is client internal, -10380 is
            // precondition failed, -10381 is invalid input, and -10382 is client internal. -10372
            // is skipped.
            case -10373:
                return new OfflineODataInvalidInputException(name, message);
            case -10374:
                return new OfflineODataInvalidInputException(name, message);
            case -10375:
                return new OfflineODataInvalidInputException(name, message);
            case -10376:
                return new OfflineODataInvalidInputException(name, message);
            case -10377:
                return new OfflineODataInvalidInputException(name, message);
            case -10378:
                return new OfflineODataInvalidInputException(name, message);
            case -10379:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10380:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10381:
                return new OfflineODataInvalidInputException(name, message);
            case -10382:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10383 through -10393 are invalid input. After that the kind alternates: -10394,
            // -10396 and -10399 are client internal, -10395, -10398 and -10400 are invalid input,
            // and -10397 is server-side.
            case -10383:
                return new OfflineODataInvalidInputException(name, message);
            case -10384:
                return new OfflineODataInvalidInputException(name, message);
            case -10385:
                return new OfflineODataInvalidInputException(name, message);
            case -10386:
                return new OfflineODataInvalidInputException(name, message);
            case -10387:
                return new OfflineODataInvalidInputException(name, message);
            case -10388:
                return new OfflineODataInvalidInputException(name, message);
            case -10389:
                return new OfflineODataInvalidInputException(name, message);
            case -10390:
                return new OfflineODataInvalidInputException(name, message);
            case -10391:
                return new OfflineODataInvalidInputException(name, message);
            case -10392:
                return new OfflineODataInvalidInputException(name, message);
            case -10393:
                return new OfflineODataInvalidInputException(name, message);
            case -10394:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10395:
                return new OfflineODataInvalidInputException(name, message);
            case -10396:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10397:
                return new OfflineODataServerSideErrorException(name, message);
            case -10398:
                return new OfflineODataInvalidInputException(name, message);
            case -10399:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10400:
                return new OfflineODataInvalidInputException(name, message);
            // -10401 through -10404 are client internal errors.
            case -10401:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10402:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10403:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10404:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10405 to -10409 are invalid input, -10410 is precondition failed, -10411 is not
            // found, and -10412 to -10415 are all precondition failed.
            case -10405:
                return new OfflineODataInvalidInputException(name, message);
            case -10406:
                return new OfflineODataInvalidInputException(name, message);
            case -10407:
                return new OfflineODataInvalidInputException(name, message);
            case -10408:
                return new OfflineODataInvalidInputException(name, message);
            case -10409:
                return new OfflineODataInvalidInputException(name, message);
            case -10410:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10411:
                return new OfflineODataNotFoundException(name, message);
            case -10412:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10413:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10414:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10415:
                return new OfflineODataPreconditionFailedException(name, message);
            // -10416, -10417, -10419, -10422, -10424 and -10427 are invalid input. -10418, -10420
            // and -10421 are client internal, and -10423, -10425 and -10426 are precondition
            // failed.
            case -10416:
                return new OfflineODataInvalidInputException(name, message);
            case -10417:
                return new OfflineODataInvalidInputException(name, message);
            case -10418:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10419:
                return new OfflineODataInvalidInputException(name, message);
            case -10420:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10421:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10422:
                return new OfflineODataInvalidInputException(name, message);
            case -10423:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10424:
                return new OfflineODataInvalidInputException(name, message);
            case -10425:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10426:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10427:
                return new OfflineODataInvalidInputException(name, message);
            // -10428 to -10430 are not supported, and -10431 and -10432 have no case. -10433 and
            // -10434 are invalid input, -10435 is not supported, -10436 is client internal, -10437
            // to -10439 are invalid input, -10440 is client internal, -10441 to -10443 are invalid
            // input, and -10444 is not supported.
            case -10428:
                return new OfflineODataNotSupportedException(name, message);
            case -10429:
                return new OfflineODataNotSupportedException(name, message);
            case -10430:
                return new OfflineODataNotSupportedException(name, message);
            case -10433:
                return new OfflineODataInvalidInputException(name, message);
            case -10434:
                return new OfflineODataInvalidInputException(name, message);
            case -10435:
                return new OfflineODataNotSupportedException(name, message);
            case -10436:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10437:
                return new OfflineODataInvalidInputException(name, message);
            case -10438:
                return new OfflineODataInvalidInputException(name, message);
            case -10439:
                return new OfflineODataInvalidInputException(name, message);
            case -10440:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10441:
                return new OfflineODataInvalidInputException(name, message);
            case -10442:
                return new OfflineODataInvalidInputException(name, message);
            case -10443:
                return new OfflineODataInvalidInputException(name, message);
            case -10444:
                return new OfflineODataNotSupportedException(name, message);
            // Invalid input and not supported alternate here: -10446, -10448, -10451, -10455 and
            // -10456 are invalid input, while -10447, -10449, -10450 and -10452 to -10454 are not
            // supported. -10445 is skipped.
            case -10446:
                return new OfflineODataInvalidInputException(name, message);
            case -10447:
                return new OfflineODataNotSupportedException(name, message);
            case -10448:
                return new OfflineODataInvalidInputException(name, message);
            case -10449:
                return new OfflineODataNotSupportedException(name, message);
            case -10450:
                return new OfflineODataNotSupportedException(name, message);
            case -10451:
                return new OfflineODataInvalidInputException(name, message);
            case -10452:
                return new OfflineODataNotSupportedException(name, message);
            case -10453:
                return new OfflineODataNotSupportedException(name, message);
            case -10454:
                return new OfflineODataNotSupportedException(name, message);
            case -10455:
                return new OfflineODataInvalidInputException(name, message);
            case -10456:
                return new OfflineODataInvalidInputException(name, message);
            // -10457, -10459 and -10460 are client internal, and -10458 between them is not
            // supported.
            case -10457:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10458:
                return new OfflineODataNotSupportedException(name, message);
            case -10459:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10460:
                return new OfflineODataClientInternalErrorException(name, message);
            // -10461 and -10462 are invalid input, -10463 and -10464 are not supported, -10465 is
            // precondition failed, -10466 is the last communication error, -10467 is client
            // internal, -10468 is invalid input, -10469 and -10470 are client internal, and -10471
            // is not found.
            case -10461:
                return new OfflineODataInvalidInputException(name, message);
            case -10462:
                return new OfflineODataInvalidInputException(name, message);
            case -10463:
                return new OfflineODataNotSupportedException(name, message);
            case -10464:
                return new OfflineODataNotSupportedException(name, message);
            case -10465:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10466:
                return new OfflineODataCommunicationErrorException(name, message);
            case -10467:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10468:
                return new OfflineODataInvalidInputException(name, message);
            case -10469:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10470:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10471:
                return new OfflineODataNotFoundException(name, message);
            // -10472 and -10473 are invalid input, -10474 to -10476 are client internal, -10477 to
            // -10481 are invalid input, and -10482 is precondition failed.
            case -10472:
                return new OfflineODataInvalidInputException(name, message);
            case -10473:
                return new OfflineODataInvalidInputException(name, message);
            case -10474:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10475:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10476:
                return new OfflineODataClientInternalErrorException(name, message);
            case -10477:
                return new OfflineODataInvalidInputException(name, message);
            case -10478:
                return new OfflineODataInvalidInputException(name, message);
            case -10479:
                return new OfflineODataInvalidInputException(name, message);
            case -10480:
                return new OfflineODataInvalidInputException(name, message);
            case -10481:
                return new OfflineODataInvalidInputException(name, message);
            case -10482:
                return new OfflineODataPreconditionFailedException(name, message);
            // -10483 through -10496 are all invalid input, -10497 is precondition failed, and
            // -10498 is invalid input.
            case -10483:
                return new OfflineODataInvalidInputException(name, message);
            case -10484:
                return new OfflineODataInvalidInputException(name, message);
            case -10485:
                return new OfflineODataInvalidInputException(name, message);
            case -10486:
                return new OfflineODataInvalidInputException(name, message);
            case -10487:
                return new OfflineODataInvalidInputException(name, message);
            case -10488:
                return new OfflineODataInvalidInputException(name, message);
            case -10489:
                return new OfflineODataInvalidInputException(name, message);
            case -10490:
                return new OfflineODataInvalidInputException(name, message);
            case -10491:
                return new OfflineODataInvalidInputException(name, message);
            case -10492:
                return new OfflineODataInvalidInputException(name, message);
            case -10493:
                return new OfflineODataInvalidInputException(name, message);
            case -10494:
                return new OfflineODataInvalidInputException(name, message);
            case -10495:
                return new OfflineODataInvalidInputException(name, message);
            case -10496:
                return new OfflineODataInvalidInputException(name, message);
            case -10497:
                return new OfflineODataPreconditionFailedException(name, message);
            case -10498:
                return new OfflineODataInvalidInputException(name, message);
            // The lowest code with a case. -10500 is invalid input and -10499 has no case, so the
            // two neighbours end up with different exception types.
            case -10500:
                return new OfflineODataInvalidInputException(name, message);
            // Reached for a code that has an enum constant but no case, such as -10003 if the enum
            // declares it. The resolved name is dropped and ExternalException used instead, the
            // same as the unknown-code branch. A newly added constant is therefore reported as
            // ExternalException until a case for its raw value is added here.
            default:
                return new OfflineODataException(OfflineODataErrorName.ExternalException, message);
        }

        // Only case 0 reaches this line, since every other case and the default return directly.
        // Unlike the unmatched paths, it keeps the name resolved for 0 and wraps it in a client
        // internal error exception.
        return new OfflineODataClientInternalErrorException(name, message);
    }
}
