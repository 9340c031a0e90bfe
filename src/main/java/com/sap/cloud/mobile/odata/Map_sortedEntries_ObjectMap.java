package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Comparer;

/*internal*/ abstract class Map_sortedEntries_ObjectMap {
    /*internal*/ public static ObjectMap.EntryList call(ObjectMap recvr) { ObjectMap.EntryList retval = recvr.entries(); retval.sortWith(Map_sortedEntries_ObjectMap._new1(/*implicit*/ StringList.empty.getComparer())); return retval; }
    /*internal*/ private static Map_sortedEntries_ObjectMap_CompareKeys _new1(Comparer comparer) { Map_sortedEntries_ObjectMap_CompareKeys result = new Map_sortedEntries_ObjectMap_CompareKeys();  result.setComparer(comparer); return result; }
}
