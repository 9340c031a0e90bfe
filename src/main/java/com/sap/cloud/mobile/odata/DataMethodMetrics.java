/*
 * Holds the DataMetric counters for data method calls: online execution time, online result bytes
 * and its _gzip variant, and SQL execution time. Each field starts null and is filled through its
 * setter. Each getter passes its field through CheckProperty.isDefined with the property name, so
 * reading one before it is set goes through that check instead of handing back null directly.
 */
package com.sap.cloud.mobile.odata;

public class DataMethodMetrics
{
    public final DataMetric getOnlineExecuteMethodTime()
    { return (DataMetric)com.sap.cloud.mobile.odata.core.CheckProperty.isDefined(this, "onlineExecuteMethodTime", onlineExecuteMethodTime_); }
    public final DataMetric getOnlineMethodResultBytes()
    { return (DataMetric)com.sap.cloud.mobile.odata.core.CheckProperty.isDefined(this, "onlineMethodResultBytes", onlineMethodResultBytes_); }
    public final DataMetric getOnlineMethodResultBytes_gzip()
    { return (DataMetric)com.sap.cloud.mobile.odata.core.CheckProperty.isDefined(this, "onlineMethodResultBytes_gzip", onlineMethodResultBytes_gzip_); }
    public final DataMetric getSqlExecuteMethodTime()
    { return (DataMetric)com.sap.cloud.mobile.odata.core.CheckProperty.isDefined(this, "sqlExecuteMethodTime", sqlExecuteMethodTime_); }
    public final void setOnlineExecuteMethodTime(DataMetric p_value) { onlineExecuteMethodTime_ = p_value; }
    public final void setOnlineMethodResultBytes(DataMetric p_value) { onlineMethodResultBytes_ = p_value; }
    public final void setOnlineMethodResultBytes_gzip(DataMetric p_value) { onlineMethodResultBytes_gzip_ = p_value; }
    public final void setSqlExecuteMethodTime(DataMetric p_value) { sqlExecuteMethodTime_ = p_value; }

    private DataMetric onlineExecuteMethodTime_ = null;
    private DataMetric onlineMethodResultBytes_ = null;
    private DataMetric onlineMethodResultBytes_gzip_ = null;
    private DataMetric sqlExecuteMethodTime_ = null;
}
