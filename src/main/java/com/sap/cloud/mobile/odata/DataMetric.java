/*
 * Accumulates a count, sum, minimum and maximum for named measurements and keeps one shared
 * instance per component and metric name in the static statsMap. The static factories all go
 * through getInstance to getMetric, which looks up the key component:metric under the class lock
 * and creates the metric with the given unit on first use. Callers feed values with add, which
 * locks only that one metric. writeAll, logAll, resetAll and copyAndResetAll hold the class lock
 * while walking every registered metric, and writeAll renders those with a nonzero count as
 * comma-separated lines between BEGIN and END markers.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ClassName;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.DoubleFunction;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.StringFunction;

public class DataMetric
{
    /**
     * Updates all four totals under the instance lock. The first value after creation or reset
     * sets both minimum and maximum, because the zero defaults would otherwise stay as a false
     * minimum or maximum. Adding 5, 2 and 9 gives count 3, sum 16, minimum 2 and maximum 9.
     */
    public void add(long p_value)
    { synchronized(this) {
        set_count(get_count() + 1);
        set_sum(get_sum() + p_value);
        if (get_count() == 1)
            { set_minimum(p_value); set_maximum(p_value); }
        else
            { if (p_value < get_minimum()) set_minimum(p_value); 
                if (p_value > get_maximum()) set_maximum(p_value); }
    }}
    /**
     * The unit given here, like ROW, LINK or MICROSECOND in the other helpers, only takes effect
     * when the metric is first created for its key.
     */
    public static DataMetric byteInstance(String p_component, String p_metric)
    { return getInstance(p_component, p_metric, "BYTE"); }
/* package */    DataMetric copy()
    { synchronized(this) {
        // Takes the snapshot under the instance lock, so name, unit and all four totals come from
        // the same moment with respect to add and reset.
        DataMetric _result = new DataMetric();
        _result.set_component(get_component());
        _result.set_metric(get_metric());
        _result.set_unit(get_unit());
        _result.set_count(get_count());
        _result.set_sum(get_sum());
        _result.set_minimum(get_minimum());
        _result.set_maximum(get_maximum());
        return _result;
    }}
    /**
     * Returns snapshots of the metrics with a nonzero count and resets those originals; metrics
     * with a zero count stay out of the result and are left as they are.
     */
    public static DataMetricList copyAndResetAll()
    { synchronized(DataMetric.class) {
        DataMetricList _result = new DataMetricList();
        DataMetricList _list = statsMap.values();
        for (int _i = 0, _n = _list.length(); _i < _n; _i++) { DataMetric _s = _list.get(_i);
            DataMetric _copy = _s.copy();
            // The reset runs only after the copy is taken, so the returned snapshot still holds
            // the values being cleared.
            if (_copy.get_count() != 0) { _result.add(_copy); _s.reset(); } }
        return _result;
    }}
    public long count()
    { synchronized(this) { return get_count(); } }
    /**
     * Each named factory fixes the metric name and goes through timeInstance, byteInstance,
     * rowInstance or linkInstance, so calling it again with the same component returns the same
     * registered metric.
     */
    public static DataMetric createDatabaseTime(String p_component)
    { return timeInstance(p_component, "createDatabaseTime"); }
    public static DataMetric createEntityTime(String p_component)
    { return timeInstance(p_component, "createEntityTime"); }
    public static DataMetric createIndexTime(String p_component)
    { return timeInstance(p_component, "createIndexTime"); }
    public static DataMetric createLinkTime(String p_component)
    { return timeInstance(p_component, "createLinkTime"); }
    public static DataMetric createMediaTime(String p_component)
    { return timeInstance(p_component, "createMediaTime"); }
    public static DataMetric createTableTime(String p_component)
    { return timeInstance(p_component, "createTableTime"); }
    public static DataMetric deleteDatabaseTime(String p_component)
    { return timeInstance(p_component, "deleteDatabaseTime"); }
    public static DataMetric deleteEntityTime(String p_component)
    { return timeInstance(p_component, "deleteEntityTime"); }
    public static DataMetric deleteLinkTime(String p_component)
    { return timeInstance(p_component, "deleteLinkTime"); }
    public static DataMetric deleteStreamTime(String p_component)
    { return timeInstance(p_component, "deleteStreamTime"); }
    public static DataMetric deltaDownloadBytes(String p_component)
    { return byteInstance(p_component, "deltaDownloadBytes"); }
    public static DataMetric deltaDownloadBytes_gzip(String p_component)
    { return byteInstance(p_component, "deltaDownloadBytes_gzip"); }
    public static DataMetric deltaDownloadRows(String p_component)
    { return rowInstance(p_component, "deltaDownloadRows"); }
    public static DataMetric deltaDownloadTime(String p_component)
    { return timeInstance(p_component, "deltaDownloadTime"); }
    public static DataMetric downloadMediaTime(String p_component)
    { return timeInstance(p_component, "downloadMediaTime"); }
    public static DataMetric downloadPhaseTime(String p_component)
    { return timeInstance(p_component, "downloadPhaseTime"); }
    public static DataMetric downloadStreamTime(String p_component)
    { return timeInstance(p_component, "downloadStreamTime"); }
    public static DataMetric entityInstance(String p_component, String p_metric)
    { return getInstance(p_component, p_metric, "ENTITY"); }
    public static DataMetric errorInstance(String p_component, String p_metric)
    { return getInstance(p_component, p_metric, "ERROR"); }
    /**
     * Builds a per-error metric name: a DataServiceException with status 404 and component c gives
     * c:HTTP:404, while any other error, or a status of 0, gives c: followed by
     * ClassName.unqualified of the error.
     */
    public static String errorMetricName(String p_component, RuntimeException p_error) 
        { if (p_error instanceof DataServiceException)
            { int _status = ((DataServiceException)p_error).getStatus();
                if (_status != 0) return CharBuffer.join3(p_component, ":HTTP:", IntFunction.toString(_status)); }
        return CharBuffer.join3(p_component, ":", ClassName.unqualified(p_error)); }
    public static DataMetric executeMethodTime(String p_component)
    { return timeInstance(p_component, "executeMethodTime"); }
    public static DataMetric executeQueryTime(String p_component)
    { return timeInstance(p_component, "executeQueryTime"); }
    public static DataMetric fetchMetadataSize(String p_component)
    { return byteInstance(p_component, "fetchMetadataSize"); }
    public static DataMetric fetchMetadataSize_gzip(String p_component)
    { return byteInstance(p_component, "fetchMetadataSize_gzip"); }
    public static DataMetric fetchMetadataTime(String p_component)
    { return timeInstance(p_component, "fetchMetadataTime"); }
    public static DataMetric followedNextLink(String p_component)
    { return linkInstance(p_component, "followedNextLink"); }
    public String getComponent()
    { return get_component(); }

    public final int getId()
    { return id_; }
    public static DataMetric getInstance(String p_component, String p_metric, String p_unit)
    { return getMetric(p_component, p_metric, p_unit); }
    public long getMaximum()
    { synchronized(this) { return get_maximum(); } }
/* package */    static DataMetric getMetric(String p_component, String p_metric, String p_unit)
    { synchronized(DataMetric.class) {
        // Lookup and insertion happen under the class lock, so two threads asking for the same key
        // get the same instance. The first call for a key fixes the unit: if timeInstance and
        // byteInstance both ask for c:x, whichever runs first decides the unit and the other
        // receives that same metric.
        String _key = CharBuffer.join3(p_component, ":", p_metric);
        DataMetricMap _map = statsMap; DataMetric _result = _map.get(_key);
        if (_result == null) { _result = newMetric(p_unit, p_metric, p_component);
            _map.set(_key, _result); } return _result;
    }}
    public String getMetric()
    { return get_metric(); }
    public long getMinimum()
    { synchronized(this) { return get_minimum(); } }
    public long getSum()
    { synchronized(this) { return get_sum(); } }
    public String getUnit()
    { return get_unit(); }
/* package */    final String get_component() { return _component_; }
/* package */    final long get_count() { return _count_; }
/* package */    final long get_maximum() { return _maximum_; }
/* package */    final String get_metric() { return _metric_; }
/* package */    final long get_minimum() { return _minimum_; }
/* package */    final long get_sum() { return _sum_; }
/* package */    final String get_unit() { return _unit_; }
    public static DataMetric initialDownloadBytes(String p_component)
    { return byteInstance(p_component, "initialDownloadBytes"); }
    public static DataMetric initialDownloadBytes_gzip(String p_component)
    { return byteInstance(p_component, "initialDownloadBytes_gzip"); }
    public static DataMetric initialDownloadRows(String p_component)
    { return rowInstance(p_component, "initialDownloadRows"); }
    public static DataMetric initialDownloadTime(String p_component)
    { return timeInstance(p_component, "initialDownloadTime"); }
    public static DataMetric linkInstance(String p_component, String p_metric)
    { return getInstance(p_component, p_metric, "LINK"); }
    public static DataMetric loadMetadataTime(String p_component)
    { return timeInstance(p_component, "loadMetadataTime"); }
    /**
     * Trimming drops the final newline, so the last split line is the METRICS END marker. All
     * lines before it, taken with slice(0, -1), are logged as one message and the END line as a
     * second one.
     */
    public static void logAll()
    { CharBuffer _buffer = new CharBuffer(); writeAll(_buffer);
        StringList _lines = StringList.split(StringFunction.trim(_buffer.toString()), "\n");
        StringList _header = _lines.slice(0, -1); String _summary = _lines.last();
        DebugConsole.log(_header.join("\n")); DebugConsole.log(_summary); }
    public static DataMetric methodResultBytes(String p_component)
    { return byteInstance(p_component, "methodResultBytes"); }
    public static DataMetric methodResultBytes_gzip(String p_component)
    { return byteInstance(p_component, "methodResultBytes_gzip"); }
    public static DataMetric parseMetadataTime(String p_component)
    { return timeInstance(p_component, "parseMetadataTime"); }
    public static DataMetric pingServerTime(String p_component)
    { return timeInstance(p_component, "pingServerTime"); }
    public static DataMetric queryResultBytes(String p_component)
    { return byteInstance(p_component, "queryResultBytes"); }
    public static DataMetric queryResultBytes_gzip(String p_component)
    { return byteInstance(p_component, "queryResultBytes_gzip"); }
    public static DataMetric queryResultRows(String p_component)
    { return rowInstance(p_component, "queryResultRows"); }
    public static DataMetric requestInstance(String p_component, String p_metric)
    { return getInstance(p_component, p_metric, "REQUEST"); }
    /**
     * Zeroes the totals but keeps component, metric and unit, so the metric stays in statsMap and
     * counts again from its next add.
     */
    public void reset()
    { synchronized(this) {
        set_count(0); set_sum(0); set_minimum(0); set_maximum(0);
    }}
    /**
     * Resets every registered metric in place; none is removed from statsMap.
     */
    public static void resetAll()
    { synchronized(DataMetric.class) {
        DataMetricList _list = statsMap.values();
        for (int _i = 0, _n = _list.length(); _i < _n; _i++) { DataMetric _s = _list.get(_i);
            _s.reset(); }
    }}
    public static DataMetric rowInstance(String p_component, String p_metric)
    { return getInstance(p_component, p_metric, "ROW"); }
    public static DataMetric selectEntityTime(String p_component)
    { return timeInstance(p_component, "selectEntityTime"); }
/* package */    final void set_component(String p_value) { _component_ = p_value; }
/* package */    final void set_count(long p_value) { _count_ = p_value; }
/* package */    final void set_maximum(long p_value) { _maximum_ = p_value; }
/* package */    final void set_metric(String p_value) { _metric_ = p_value; }
/* package */    final void set_minimum(long p_value) { _minimum_ = p_value; }
/* package */    final void set_sum(long p_value) { _sum_ = p_value; }
/* package */    final void set_unit(String p_value) { _unit_ = p_value; }
    /**
     * All the named time factories route here, so their metrics carry the MICROSECOND unit.
     */
    public static DataMetric timeInstance(String p_component, String p_metric)
    { return getInstance(p_component, p_metric, "MICROSECOND"); }
    public static DataMetric updateEntityTime(String p_component)
    { return timeInstance(p_component, "updateEntityTime"); }
    public static DataMetric updateLinkTime(String p_component)
    { return timeInstance(p_component, "updateLinkTime"); }
    public static DataMetric uploadMediaTime(String p_component)
    { return timeInstance(p_component, "uploadMediaTime"); }
    public static DataMetric uploadStreamTime(String p_component)
    { return timeInstance(p_component, "uploadStreamTime"); }
    public static DataMetric uploadTime(String p_component)
    { return timeInstance(p_component, "uploadTime"); }
    public static DataMetric upsertEntityTime(String p_component)
    { return timeInstance(p_component, "upsertEntityTime"); }
    public static DataMetric warningInstance(String p_component, String p_metric)
    { return getInstance(p_component, p_metric, "WARNING"); }
    /**
     * Writes one comma-separated line in the column order of the writeAll header, or nothing when
     * the count is 0. The average is sum divided by count with two decimals, so count 3 and sum 16
     * give 5.33.
     */
    public void write(CharBuffer p_buffer)
    { synchronized(this) {
        if (get_count() == 0) return;
        p_buffer.append(get_component());
        p_buffer.append(",");
        p_buffer.append(get_metric());
        p_buffer.append(",");
        p_buffer.append(get_unit());
        p_buffer.append(",");
        p_buffer.append(LongFunction.toString(get_count()));
        p_buffer.append(",");
        p_buffer.append(LongFunction.toString(get_sum()));
        p_buffer.append(",");
        p_buffer.append(get_count() == 0 ? "0" 
            : DoubleFunction.toFixed(((double)get_sum()) / get_count(), 2));
        p_buffer.append(",");
        p_buffer.append(LongFunction.toString(get_minimum()));
        p_buffer.append(",");
        p_buffer.append(LongFunction.toString(get_maximum()));
        p_buffer.append("\n");
    }}
    /**
     * Every BEGIN and END line carries the same timestamp text, so the two markers of one dump can
     * be matched.
     */
    public static void writeAll(CharBuffer p_buffer)
    { synchronized(DataMetric.class) {
        String _date = " at " + ObjectFunction.toString(GlobalDateTime.now());
        p_buffer.append("--------------- METRICS BEGIN" + _date + " ---------------\n");
        p_buffer.append("component,metric,unit,count,sum,average,minimum,maximum\n");
        DataMetricList _summarized = new DataMetricList();
        DataMetricList _list = statsMap.values();
        for (int _i = 0, _n = _list.length(); _i < _n; _i++) { DataMetric _s = _list.get(_i);
            DataMetric _copy = _s.copy();
            // Copies are taken first, so sorting and writing work on fixed values while add may
            // keep changing the live metrics under their own locks.
            if (_copy.get_count() != 0) _summarized.add(_copy); }
        _summarized.sort();
        for (int _i = 0, _n = _summarized.length(); _i < _n; _i++) { DataMetric _s = _summarized.get(_i);
            _s.write(p_buffer); }
        p_buffer.append("--------------- METRICS END" + _date + " ---------------\n");
    }}

    /**
     * Creates a metric with zero totals; in this code only getMetric calls it, after finding the
     * key absent.
     */
    private static DataMetric newMetric(String p_unit, String p_metric, String p_component)
    { DataMetric _result = new DataMetric(); _result.set_unit(p_unit);
        _result.set_metric(p_metric); _result.set_component(p_component); return _result; }

    private String _component_ = "";
    private String _metric_ = "";
    private String _unit_ = "";
    private long _count_ = 0;
    private long _sum_ = 0;
    /**
     * Minimum and maximum are 0 while the count is 0 and only carry meaning after the first add.
     */
    private long _minimum_ = 0;
    private long _maximum_ = 0;

/* package */    final static DataMetricMap statsMap = new DataMetricMap();

    private int id_ = 0;
}
