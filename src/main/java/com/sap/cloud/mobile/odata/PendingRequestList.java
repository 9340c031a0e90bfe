package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.LoggerFactory;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.json.JsonPretty;

import java.util.Iterator;
import java.util.List;

/**
 * A collection of {@link com.sap.cloud.mobile.odata.PendingRequest} objects.
 */
public class PendingRequestList extends ListBase implements Iterable<PendingRequest> {

    /**
     * Creates a new PendingRequestList with default initial capacity.
     * Unlike PendingRequestList.empty, this list is initially mutable.
     */
    public PendingRequestList() {
        this(4);
    }

    /**
     * Creates a new PendingRequestList with the specified initial capacity.
     * Unlike PendingRequestList.empty, this list is initially mutable.
     * @param capacity the initial capacity of the new list
     */
    public PendingRequestList(int capacity) {
        super(capacity);
    }

    /**
     * Adds a new element to the end of this list.
     */
    public final void add(PendingRequest element) {
        getUntypedList().add(element);
    }

    /**
     * Adds each element of the specified list to the end of this list.
     */
    public final void addAll(PendingRequestList list) {
        getUntypedList().addAll(list.getUntypedList());
    }

    /**
     * Adds a new element to the end of this list,
     * and returns this list (for chaining).
     */
    public final PendingRequestList addThis(PendingRequest element) {
        add(element);
        return this;
    }

    /**
     * Returns a new list with the same elements as this list.
     * The copy is always mutable.
     */
    public final PendingRequestList copy() {
        return slice(0);
    }

    /**
     * Creates a new PendingRequestList with all the same elements, in order, but only those
     * elements that meet the specified criterion.
     *
     * @param criterion a function called once for each element. If criterion returns true,
     * the element is copied into the new list.
     *
     * @return a new PendingRequestList with the same elements, in the same order, but only those
     * for which criterion is true.
     */
    public final PendingRequestList filter(Function1<PendingRequest,Boolean> criterion) {
        int capacity = length();
        if (capacity > 4) {
            capacity = 4;
        }
        PendingRequestList result = new PendingRequestList(capacity);
        int count = length();
        for (int i = 0; i < count; i += 1) {
            PendingRequest data = get(i);
            if (criterion.call(data)) {
                result.add(data);
            }
        }
        return result;
    }

    /**
     * Returns the first element in this list.
     */
    public final PendingRequest first() {
        return Any_as_data_PendingRequest.cast(getUntypedList().first());
    }

    /**
     * Returns a new PendingRequestList with the same elements as a java.util.List&lt;PendingRequest>.
     */
    public static PendingRequestList from(List<PendingRequest> list) {
        return share(new GenericList<PendingRequest>(list).toAnyList());
    }

    /**
     * Gets the element at the specified index in this list.
     */
    public final PendingRequest get(int index) {
        return Any_as_data_PendingRequest.cast(getUntypedList().get(index));
    }

    /**
     * Controls whether the HTTP request content of a pending request is
     * included in its toJsonObject() formatting when logged. This is true by default.
     */
    public final boolean getIncludeContent() {
        return includeContent_;
    }

    /**
     * Controls whether the HTTP headers of a pending request are included in
     * its toJsonObject() formatting when logged. This is true by default.
     */
    public final boolean getIncludeHeaders() {
        return includeHeaders_;
    }

    /**
     * Controls whether credential headers in a pending request are hidden in
     * its toJsonObject() formatting when logged. This is true by default.
     */
    public final boolean getHideCredentials() {
        return hideCredentials_;
    }

    // Get the Logger that is relevant to this list, which is the Logger for the
    // Offline store it is associated with, or else the general Offline Logger.

    private Logger getLogger() {
        // Uses the logger of the associated offline provider when one has been set, else the
        // general offline logger named "sap.xs.odata.offline".
        CloudSyncProvider offline = getOfflineProvider();
        if (offline != null) {
            return offline.getLogger();
        }
        return LoggerFactory.getLogger("sap.xs.odata.offline");
    }

    final CloudSyncProvider getOfflineProvider() {
        return offlineProvider_;
    }

    /**
     * Returns true if the list includes the given element.
     */
    public final boolean includes(PendingRequest element) {
        return indexOf(element) != -1;
    }

    /**
     * Returns the index of the specified element, or -1 if not found.
     */
    public final int indexOf(PendingRequest search) {
        return indexOf(search, 0);
    }

    /**
     * Returns the index of the specified element, or -1 if not found, starting at the given index.
     */
    public final int indexOf(PendingRequest search, int start) {
        return getUntypedList().indexOf(search, start);
    }

    /**
     * Adds the elements of another PendingRequestList into this list, starting at the given index.
     */
    public final void insertAll(int index, PendingRequestList list) {
        getUntypedList().insertAll(index, list.getUntypedList());
    }

    /**
     * Adds a new element into this list at the specified index.
     */
    public final void insertAt(int index, PendingRequest element) {
        getUntypedList().insertAt(index, element);
    }

    /**
     * Returns an iterator for this list. This is primarily provided
     * to allow iteration using Java loop syntax.
     */
    @Override
    public Iterator<PendingRequest> iterator() {
        return toGeneric().iterator();
    }

    /**
     * Returns the last element in this list.
     */
    public final PendingRequest last() {
        return Any_as_data_PendingRequest.cast(getUntypedList().last());
    }

    /**
     * Returns the index of the last occurrence of the specified element,
     * or -1 if not found.
     */
    public final int lastIndexOf(PendingRequest search) {
        return lastIndexOf(search, Integer.MAX_VALUE);
    }

    /**
     * Returns the index of the last occurrence of the specified element,
     * or -1 if not found, starting at the given index.
     * @param start the highest index at which this list is considered
     */
    public final int lastIndexOf(PendingRequest search, int start) {
        return getUntypedList().lastIndexOf(search, start);
    }

    /**
     * Logs all elements at debug log level.
     */
    public void logDebug() {
        // Level numbers used by the log methods: 1 error, 2 warn, 3 info, 4 debug, 5 trace.
        log(4);
    }

    /**
     * Logs all elements at info log level.
     */
    public void logInfo() {
        log(3);
    }

    /**
     * Logs all elements at error log level.
     */
    public void logError() {
        log(1);
    }

    /**
     * Logs all elements at trace log level.
     */
    public void logTrace() {
        log(5);
    }

    /**
     * Logs all elements at warning log level.
     */
    public void logWarn() {
        log(2);
    }

    /**
     * Logs all elements at the given log level.
     */
    public void log(int level) {
        Logger logger = getLogger();
        // Header and footer bracket the entries, so an empty list still logs those two lines.
        logger.log(level, logHeader());
        for (int i = 0, count = length(); i < count; i += 1) {
            PendingRequest entry = get(i);
            logger.log(level, logEntry(entry));
        }
        logger.log(level, logFooter());
    }

    private String logEntry(PendingRequest request) {
        // The first argument to toJsonObject is always true here; the other three come from this
        // list's flags, so credentials are hidden unless setHideCredentials(false) was called.
        return CharBuffer.join2("Pending request:\n",
                JsonPretty.print(request.toJsonObject(true, getIncludeHeaders(), getIncludeContent(), getHideCredentials())));
    }

    private String logFooter() {
        return "--- End pending requests ---";
    }

    private String logHeader() {
        return "--- Begin pending requests ---";
    }

    /**
     * Returns a new PendingRequestList with the specified elements, in order.
     * The new list is initially mutable.
     */
    public static PendingRequestList of(PendingRequest... elements) {
        PendingRequestList list = new PendingRequestList(elements.length);
        for (PendingRequest value : elements) {
            list.add(value);
        }
        return list;
    }

    /**
     * Replaces the existing element at the specified position in this list with the new element.
     */
    public final void set(int index, PendingRequest element) {
        getUntypedList().set(index, element);
    }

    /**
     * Controls whether credential headers in a pending request are hidden in
     * its toJsonObject() formatting when logged. This is true by default.
     * @see #getHideCredentials()
     */
    public final void setHideCredentials(boolean flag) {
        hideCredentials_ = flag;
    }

    /**
     * Controls whether the HTTP request content of a pending request is
     * included in its toJsonObject() formatting when logged. This is true by default.
     * @see #getIncludeContent()
     */
    public final void setIncludeContent(boolean flag) {
        includeContent_ = flag;
    }

    /**
     * Controls whether the HTTP headers of a pending request are included in
     * its toJsonObject() formatting when logged. This is true by default.
     * @see #getIncludeHeaders()
     */
    public final void setIncludeHeaders(boolean flag) {
        includeHeaders_ = flag;
    }

    final void setOfflineProvider(CloudSyncProvider offline) {
        offlineProvider_ = offline;
    }

    /**
     * Keeps only PendingRequest elements; hasOther records whether any other objects were dropped
     * before shareWith links the result to the source. Logging flags and offline provider are not
     * carried over.
     */
    public static PendingRequestList share(ListBase list) {
        UntypedList untyped = list.getUntypedList();
        int length = untyped.length();
        PendingRequestList result = new PendingRequestList(length);
        boolean hasOther = false;
        for (int i = 0; i < length; i += 1) {
            Object item = untyped.get(i);
            if (item instanceof PendingRequest) {
                result.add((PendingRequest)item);
            }
            else {
                hasOther = true;
            }
        }
        result.shareWith(list, hasOther);
        return result;
    }

    /**
     * Returns the only element in this list.
     */
    public final PendingRequest single() {
        return Any_as_data_PendingRequest.cast(getUntypedList().single());
    }

    /**
     * Returns a new list containing elements copied from this list.
     * The new list is initially mutable.
     * @param start the index at which to start copying.
     */
    public final PendingRequestList slice(int start) {
        return slice(start, Integer.MAX_VALUE);
    }

    /**
     * Returns a new list containing elements copied from this list.
     * The new list is initially mutable.
     * @param start the index at which to start copying.
     * @param end the index at which to stop copying.
     */
    public final PendingRequestList slice(int start, int end) {
        UntypedList source = getUntypedList();
        start = source.startRange(start);
        end = source.endRange(end);
        // Bounds are normalised by the untyped list first, so end - start is the number of
        // elements copied.
        PendingRequestList result = new PendingRequestList(end - start);
        result.getUntypedList().addRange(source, start, end);
        return result;
    }

    /**
     * Returns a java.util.List&lt;PendingRequest> to access this list as a generic list.
     */
    public List<PendingRequest> toGeneric() {
        return new GenericList<PendingRequest>(this);
    }

    /**
     * Null until setOfflineProvider is called; getLogger falls back to the general logger in that
     * case.
     */
    private CloudSyncProvider offlineProvider_;

    private boolean includeHeaders_ = true;

    private boolean includeContent_ = true;

    private boolean hideCredentials_ = true;

    /**
     * Shared empty list built with the Integer.MIN_VALUE capacity marker, unlike the mutable lists
     * from the constructors.
     */
    public static final PendingRequestList empty = new PendingRequestList(Integer.MIN_VALUE);

}
