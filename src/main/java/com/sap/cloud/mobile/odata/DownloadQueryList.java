/*
 * A typed list of DownloadQuery objects kept in an untyped list. Each read casts the element back
 * through Any_as_data_DownloadQuery. It adds logging on top of the usual list operations: log
 * writes a header line, then each query as pretty-printed JSON, then a footer line, all at the
 * given level through the offline provider's logger. The provider is read through
 * CheckProperty.isDefined, so setOfflineProvider is called before any log call. Lists made by
 * copy, filter, slice, of, from and share go through the constructor and start with no provider.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Function1;
import com.sap.cloud.mobile.odata.core.GenericList;
import com.sap.cloud.mobile.odata.core.Logger;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.json.JsonObject;
import com.sap.cloud.mobile.odata.json.JsonPretty;

import java.util.Iterator;
import java.util.List;

/**
 * # File DownloadQueryList.java
 * Code for class DownloadQueryList.
 * public class DownloadQueryList extends ListBase
 * private var offlineProvider: CloudSyncProvider
 */
public class DownloadQueryList extends ListBase implements Iterable<DownloadQuery> {
    public DownloadQueryList() {
        this(4); // defaultCapacity
    }

    /**
     * The provider starts as null and is set only by setOfflineProvider.
     */
    public DownloadQueryList(int capacity) {
        super(capacity);
        this.offlineProvider_ = null;
    }

    public final void add(DownloadQuery element) {
        this.getUntypedList().add(element);
    }

    public final void addAll(DownloadQueryList elements) {
        this.getUntypedList().addAll(elements.getUntypedList());
    }

    public final DownloadQueryList addThis(DownloadQuery element) {
        this.add(element);
        return this;
    }

    /**
     * The copy holds the same DownloadQuery objects but not the offline provider, since slice
     * builds a new list whose provider is null.
     */
    public final DownloadQueryList copy() {
        return this.slice(0);
    }

    /**
     * The starting capacity is the smaller of size and 4. test must return a non-null Boolean,
     * because the result is unboxed in the if.
     */
    public final DownloadQueryList filter(Function1<DownloadQuery, Boolean> test) {
        final int size = this.length();
        // start with a small capacity, the result grows as needed
        DownloadQueryList result = new DownloadQueryList(size > 4 ? 4 : size);
        for (int index = 0; index < size; ++index) {
            DownloadQuery element = this.get(index);
            if (test.call(element)) {
                result.add(element);
            }
        }
        return result;
    }

    public final DownloadQuery first() {
        Object element = this.getUntypedList().first();
        return Any_as_data_DownloadQuery.cast(element);
    }

    /**
     * Wraps the Java list, converts it to an untyped list, and lets share keep only the
     * DownloadQuery elements.
     */
    public static DownloadQueryList from(List<DownloadQuery> elements) {
        return share((ListBase)(new GenericList<DownloadQuery>(elements)).toAnyList());
    }

    public final DownloadQuery get(int index) {
        Object element = this.getUntypedList().get(index);
        return Any_as_data_DownloadQuery.cast(element);
    }

    final CloudSyncProvider getOfflineProvider() {
        // Returns the provider field after passing it through CheckProperty.isDefined under the
        // name "offlineProvider".
        return (CloudSyncProvider) CheckProperty.isDefined(this, "offlineProvider", this.offlineProvider_);
    }

    public final boolean includes(DownloadQuery element) {
        // An index of -1 means the query is absent.
        int index = this.indexOf(element);
        return index != -1;
    }

    public final int indexOf(DownloadQuery element) {
        int fromIndex = 0;
        return this.indexOf(element, fromIndex);
    }

    public final int indexOf(DownloadQuery element, int fromIndex) {
        return this.getUntypedList().indexOf(element, fromIndex);
    }

    public final void insertAll(int index, DownloadQueryList elements) {
        this.getUntypedList().insertAll(index, elements.getUntypedList());
    }

    public final void insertAt(int index, DownloadQuery element) {
        this.getUntypedList().insertAt(index, element);
    }

    @Override
    public Iterator<DownloadQuery> iterator() {
        return (Iterator<DownloadQuery>)toGeneric().iterator();
    }

    public final DownloadQuery last() {
        Object element = this.getUntypedList().last();
        return Any_as_data_DownloadQuery.cast(element);
    }

    public final int lastIndexOf(DownloadQuery element) {
        // Starts the backward search at Integer.MAX_VALUE, the same bound slice uses for its open
        // end.
        int fromIndex = Integer.MAX_VALUE;
        return this.lastIndexOf(element, fromIndex);
    }

    public final int lastIndexOf(DownloadQuery element, int fromIndex) {
        return this.getUntypedList().lastIndexOf(element, fromIndex);
    }

    //++user code: (file DownloadQueryList.java):

    public void log(int logLevel) {
        // The logger is fetched once, and every line of this call goes to it at the same level, in
        // the order header, entries, footer.
        Logger logger = getOfflineProvider().getLogger();
        // Report the list header:
        logger.log(logLevel, logHeader());
        // Report each element in the list:
        int size = this.length();
        for (int index = 0; index < size; ++index) {
            // get casts each element back to DownloadQuery before it is logged.
            DownloadQuery downloadQuery = this.get(index);
            logger.log(logLevel, logEntry(downloadQuery));
        }
        // Report the list footer:
        logger.log(logLevel, logFooter());
    }

    public void logDebug() {
        // Passes level 4 to log; logInfo passes 3 and logTrace passes 5.
        log(4);
    }

    private String logEntry(DownloadQuery query) {
        // Each entry is the query's JSON object, pretty-printed under a "Download query:" line.
        JsonObject queryJson = query.toJsonObject();
        return CharBuffer.join2("Download query:\n", JsonPretty.print(queryJson));
    }

    public void logInfo() {
        log(3);
    }

    public void logTrace() {
        log(5);
    }

    public static DownloadQueryList of(DownloadQuery... elements) {
        // Sized to the argument count; the new list has no offline provider.
        DownloadQueryList list = new DownloadQueryList(elements.length);

        for (DownloadQuery element : elements) {
            list.add(element);
        }

        return list;
    }

    public final void set(int index, DownloadQuery element) {
        this.getUntypedList().set(index, element);
    }

    /**
     * Must be called before log or any of its level shortcuts.
     */
    final void setOfflineProvider(CloudSyncProvider value) {
        this.offlineProvider_ = value;
    }

    /**
     * Example: if other holds [queryA, 5, queryB], the result holds [queryA, queryB], and
     * shareWith receives mixed = true.
     */
    public static DownloadQueryList share(ListBase other) {
        UntypedList elements = other.getUntypedList();
        final int size = elements.length();
        DownloadQueryList result = new DownloadQueryList(size);
        boolean mixed = false;
        // copy the elements of type DownloadQuery, noting whether any other values are present:
        for (int index = 0; index < size; ++index) {
            Object value = elements.get(index);
            if (value instanceof DownloadQuery) {
                result.add((DownloadQuery)value);
            } else {
                mixed = true;
            }
        }

        // share with the other list, telling it whether it holds values of other types:
        result.shareWith(other, mixed);
        return result;
    }

    public final DownloadQuery single() {
        Object element = this.getUntypedList().single();
        return Any_as_data_DownloadQuery.cast(element);
    }

    public final DownloadQueryList slice(int startIndex) {
        int endIndex = Integer.MAX_VALUE;
        return this.slice(startIndex, endIndex);
    }

    public final DownloadQueryList slice(int startIndex, int endIndex) {
        UntypedList elements = this.getUntypedList();
        final int start = elements.startRange(startIndex);
        // The range helpers adjust startIndex and endIndex, for example Integer.MAX_VALUE, before
        // the capacity end - start is computed.
        final int end = elements.endRange(endIndex);
        DownloadQueryList result = new DownloadQueryList(end - start);
        result.getUntypedList().addRange(elements, start, end);
        return result;
    }

    public List<DownloadQuery> toGeneric() {
        return new GenericList<DownloadQuery>(this);
    }

    private String logFooter() {
        return "--- End download queries ---";
    }

    private String logHeader() {
        return "--- Begin download queries ---";
    }


    /**
     * Integer.MIN_VALUE is passed to ListBase as the capacity of the shared empty list, and its
     * provider stays null.
     */
    public static final DownloadQueryList empty = new DownloadQueryList(Integer.MIN_VALUE);
    // fields of DownloadQueryList:
    private CloudSyncProvider offlineProvider_;
}
