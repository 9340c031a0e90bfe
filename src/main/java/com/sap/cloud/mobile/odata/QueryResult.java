package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;

/**
 A class to use <em>a posteriori</em> to ensure that an HTTP response
 represents a valid OData query result.
 *
 Used internally by the library for parsing n HTTP response. It
 also conveniently provides convenience methods for execting that a processed
 HTTP response has a specified format.
 *
 There is normally no requirement for library users to directly use this class.
 *
 */
public class QueryResult {

   /**
    * Constructs an object representing the result of an OData query.
    * @param query The query for this query result.
    * @param result Describes the query result, if successful.
    * @param status The HTTP status of the query result.
    * @param error Describes the error encountered, if result is <code>null</code>.
    */
   public QueryResult(DataQuery query, DataValue result, int status, DataServiceException error) {
      setQuery(query);
      _result = result;
      _status = status;

      _error = error;

      // Runs after the fields are set, so a delta query marks its entity list as a delta before
      // any accessor or check() sees it; other result kinds are left unchanged.
      if(query.getDeltaResponse() && (result instanceof EntityValueList)) {
         ((EntityValueList)result).setDelta(true);
      }
   }

   /**
    * Constructs an object representing the result of an OData query.
    * @param query The query for this query result.
    * @param result Optional value describing the result.
    */
   public QueryResult(DataQuery query, DataValue result) {
      // Defaults to status 200 with no error, so getCheckedResult() returns the result rather than
      // throwing.
      this(query, result, 200, null);
   }

   /**
    * Constructs an object representing the result of an OData query.
    * @param query The query for this query result.
    * @param result Optional value describing the result.
    * @param status The HTTP status of the query result.
    */
   public QueryResult(DataQuery query, DataValue result, int status) {
      this(query, result, status, null);
   }

   /**
    * Asserts that this query result is valid (not an error).
    */
   public void check() {
      check(0);
   }

   /**
    * Asserts that this query result is valid (not an error).
    *
    * @param fixOptions Bit flags: 1 sets missing nullable non-list properties to null;
    * 2 sets missing list-typed properties to empty lists.
    */
   public void check(int fixOptions) {
      DataQuery query = getQuery();
      // Called before the delta test so that an error result is thrown even for delta queries,
      // which otherwise skip checking.
      DataValue result = getCheckedResult();

      /* If delta response, disable query result checking */
      if(query.getDeltaResponse()) {
         return;
      }

      // A null result, or one that is neither an entity nor an entity list, passes without any
      // check.
      checkResult(query, result, fixOptions);
   }

   /**
    * @param query The query used to produce the result.
    * @param entity The entity to check.
    */
   private void checkEntity(DataQuery query, EntityValue entity) {
      checkEntity(query, entity, 0);
   }

   /**
    * @param query The query used to produce the result.
    * @param entity The entity to check.
    */
   private void checkEntity(DataQuery query, EntityValue entity, int fixOptions) {
      // Set by any key, all or explicit select; if it stays false, the server may have returned a
      // subset and the detailed "missing property" report is used instead.
      boolean hasSelected = false;

      if(query.getKeySelected()) {
         PropertyList properties = entity.getEntityType().getKeyProperties();
         for(int p = 0, pn = properties.length(); p < pn; ++p) {
            // Set inside the loop, so an entity type with no key properties does not count as a
            // selection.
            hasSelected = true;
            checkHasSelected(properties.get(p), entity, false, fixOptions);
         }
      }

      if(query.getAllSelected()) {
         PropertyList properties = entity.getEntityType().getStructuralProperties();
         for(int p = 0, pn = properties.length(); p < pn; ++p) {
            hasSelected = true;
            checkHasSelected(properties.get(p), entity, false, fixOptions);
         }
      }

      boolean hasNonProperty = false;
      SelectItemList selectItems = Default_empty_SelectItemList.ifNull(query.getSelectItems());
      for(int i = 0, n = selectItems.length(); i < n; ++i) {
         SelectItem item = selectItems.get(i);
         Property property = item.toProperty();
         // Any select item counts as a selection, even one that is not a property, so the detailed
         // report is not used once select(...) was called.
         hasSelected = true;

         if(property == null) {
            hasNonProperty = true;
         } else {
            // Removed properties are skipped because the server is not expected to return them.
            if(!property.isRemoved()) {
               checkHasSelected(property, entity, false, fixOptions);
            }
         }
      }

      /* Nothing was explicitly selected: report any missing structural property in detail */
      if(!hasSelected) {
         PropertyList properties = entity.getEntityType().getStructuralProperties();
         for(int p = 0, pn = properties.length(); p < pn; ++p) {
            checkHasSelected(properties.get(p), entity, true, fixOptions);
         }
      }

      ExpandItemList expandItems = Default_empty_ExpandItemList.ifNull(query.getExpandItems());
      for(int i = 0, n = expandItems.length(); i < n; ++i) {
         ExpandItem expand = expandItems.get(i);
         Property property = expand.toProperty();
         if(property != null) {
            checkHasExpanded(property, entity, fixOptions);

            /* We can't meaningfully check lower levels if the select clause includes a transient property;
             * i.e., if hasNonProperty is true */
            if(!hasNonProperty) {
               // Expanded values are checked recursively with the expand's own query, or with an
               // empty shared query when it has none. With an empty query nothing is selected, so
               // nested entities get the detailed check.
               checkResult(ApplyDefault_DataQuery.ifNull(expand.getQuery(), defaultQuery), entity.getDataValue(property), fixOptions);
            }
         }
      }
   }

   /**
    * Shared and never changed here; used only as the fallback query for nested expand checks.
    */
   private static DataQuery defaultQuery = new DataQuery();

   /**
    * @param property The property to check.
    * @param entity The entity to check.
    */
   private void checkHasExpanded(Property property, EntityValue entity) {
      checkHasExpanded(property, entity, 0);
   }

   /**
    * @param property The property to check.
    * @param entity The entity to check.
    * @param fixOptions The fix properties required.
    */
   private void checkHasExpanded(Property property, EntityValue entity, int fixOptions) {
      if(!entity.hasDataValue(property)) {
         // With the matching fix flag, a missing nullable or list-typed value is filled in and the
         // check passes instead of throwing.
         if(fixMissingNullableValue(property, entity, fixOptions)) {
            return;
         }

         StringBuilder b = new StringBuilder();
         b.append("Result entity ");
         if(entity.hasKey()) {
            b.append(entity.getCanonicalURL()).append(" ");
         }
         b.append("of type '");
         b.append(entity.getEntityType().getQualifiedName());
         b.append("' is missing expanded property '");
         b.append(property.getName());

         b.append("'. This probably indicates a server bug.");

         throw QueryResultException.withMessage(b.toString());
      }
   }

   /**
    * @param property The property to check.
    * @param entity The entity to check.
    */
   private void checkHasSelected(Property property, EntityValue entity) {
      checkHasSelected(property, entity, false, 0);
   }

   /**
    * @param property The property to check.
    * @param entity The entity to check.
    * @param missingIsPermitted If true then deliver a report including what was returned.
    */
   private void checkHasSelected(Property property, EntityValue entity, boolean missingIsPermitted) {
      checkHasSelected(property, entity, missingIsPermitted, 0);
   }

   /**
    * @param property The property to check.
    * @param entity The entity to check.
    * @param missingIsPermitted If true then deliver a report including what was returned.
    */
   private void checkHasSelected(Property property, EntityValue entity, boolean missingIsPermitted, int fixOptions) {
      // Only an absent value fails; a value that is present but null counts as returned.
      if(!entity.hasDataValue(property)) {
         if(fixMissingNullableValue(property, entity, fixOptions)) {
            return;
         }

         StringBuilder b = new StringBuilder();
         b.append("Result entity ");
         if(entity.hasKey()) {
            b.append(entity.getCanonicalURL()).append(" ");
         }
         b.append("of type '");
         b.append(entity.getEntityType().getQualifiedName());

         if(!missingIsPermitted) {
            b.append("' is missing selected property '");
            b.append(property.getName());
            b.append("'. This probably indicates a server bug.");
            throw QueryResultException.withMessage(b.toString());
         }

         // Lists the structural properties that the server did return, sorted by name so the
         // message is the same from run to run.
         StringList loadedList = new StringList();
         {
            PropertyList properties = entity.getEntityType().getStructuralProperties();
            for(int p = 0, pn = properties.length(); p < pn; ++p) {
               Property other = properties.get(p);
               if(entity.hasDataValue(other)) {
                  loadedList.add(other.getName());
               }
            }
            loadedList.sort();
         }

         b.append("' is missing property '");
         b.append(property.getName());
         b.append("'. ");

         b.append("This client application did not explicitly use selectAll(), selectKey() or select(...) ");
         b.append("to specify those properties that it requires. The server is permitted to return a subset ");
         b.append("of properties in such cases. ");
         b.append("In this case, the server has returned [");
         b.append(loadedList.join(", "));
         b.append("]. ");
         b.append("In order to prevent unpredictable behaviour, this client application should be modified ");
         b.append("to specify (using selectAll/selectKey/select) those properties that it requires. ");
         b.append("Alternatively you can: ");
         b.append("set the ServiceOptions.fixMissingNullValues property to true to add missing nullable ");
         b.append("non-collection typed properties to the result; ");
         b.append("set the ServiceOptions.fixMissingEmptyLists property to true to add missing collection ");
         b.append("typed properties to the result; ");
         b.append("set the ServiceOptions.checkResults property to false to disable this check.");

         throw QueryResultException.withMessage(b.toString());
      }
   }

   /**
    * @param query The query used to produce the result.
    * @param result The data value to check.
    */
   private void checkResult(DataQuery query, DataValue result) {
      checkResult(query, result, 0);
   }

   /**
    * @param query The query used to produce the result.
    * @param result The data value to check.
    */
   private void checkResult(DataQuery query, DataValue result, int fixOptions) {
      if(result instanceof EntityValue) {
         checkEntity(query, (EntityValue)result, fixOptions);
      } else if(result instanceof EntityValueList) {
         EntityValueList entities = (EntityValueList)result;
         for(int e = 0, en = entities.length(); e < en; ++e) {
            EntityValue entity = entities.getNullable(e);
            if(entity != null) {
               checkEntity(query, entity, fixOptions);
            }
         }
      }
      // Complex and basic types are not checked.
   }

   private boolean fixMissingNullableValue(Property property, EntityValue entity, int fixOptions) {
      // A property that is neither nullable nor a list is never filled in, so the caller throws.
      if(!property.isNullable() && !property.getType().isList()) {
         return false;
      }

      /* Flag 1: set missing non-list values to null; flag 2: set missing lists to empty lists */
      if((fixOptions & 1) != 0 && !property.getType().isList()) {
         entity.setDataValue(property, null);
         return true;
      } else if((fixOptions & 2) != 0 && property.getType().isList()) {
         DataType type = property.getType();
         // Only the list type codes listed below are filled; any other list code falls through and
         // returns false.
         switch(type.getCode()) {
            case 49:
               entity.setDataValue(property, new DataValueList().withType(type));
               return true;
            case 50:
               entity.setDataValue(property, new ComplexValueList().withType(type));
               return true;
            case 51:
               entity.setDataValue(property, new EntityValueList().withType(type));
               return true;
         }
      }

      return false;
   }

   /**
    * Gets this value as a basic value list, if possible.
    *
    * @return The value as a list, if possible.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type BasicList.
    */
   public DataValueList getBasicList() {
      DataValue result = getCheckedResult();
      // A null result gives an empty list typed by the single selected property, or by the
      // inferred item type, so callers never receive null.
      if(result == null) {
         Property property = getSingleItem();
         if(property != null) {
            return new DataValueList(0).withItemType(property.getType());
         }

         return new DataValueList(0).withItemType(inferItemType());
      }

      // Unwraps a nullable wrapper before the type tests below.
      result = (DataValue)NullableObject.getValue(result);
      if(result instanceof DataValueList) {
         return (DataValueList)result;
      }

      if(result instanceof EntityValue) {
         EntityValue single = Any_as_data_EntityValue.cast(result);
         // A single entity is wrapped in a one-item list so that both cases share the projection
         // below.
         result = new EntityValueList(1).withItemType(single.getEntityType()).addThis(single);
      }

      if(result instanceof EntityValueList) {
         EntityValueList entities = (EntityValueList)result;
         // An entity list turns into a basic list only when exactly one property was selected;
         // each entity gives that property's value, which may be null.
         Property property = getSingleItem();
         if(property != null) {
            DataValueList list = new DataValueList(entities.length()).withItemType(property.getType());
            for(int e = 0, en = entities.length(); e < en; ++e) {
               list.addNullable(entities.get(e).getDataValue(property));
            }
            return list;
         }
      }

      // Reached for entity lists that lack a single selected property, as well as for other value
      // types.
      throw QueryResultException.withMessage(CharBuffer.join3(
         "getBasicList: result value (type ", result.getDataType().getName(), ") is not a basic list."));
   }

   /**
    * Gets this value as a stream of byte values. The byte pointer is set to the beginning of the stream.
    *
    * @return The value as a stream of byte values.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type ByteStream.
    */
   public ByteStream getByteStream() {
      DataValue result = getCheckedResult();
      if(!(result instanceof StreamBase)) {
         throw QueryResultException.withMessage(CharBuffer.join3(
            "getByteStream: result value (with type ",
            (result == null ? "null" : ((DataValue)NullableObject.getValue(result)).getDataType().getName()),
            ") is not a byte stream."));
      }

      return ByteStream.fromStream((StreamBase)result);
   }

   public CharStream getCharStream() {
      DataValue result = getCheckedResult();
      if(!(result instanceof StreamBase)) {
         throw QueryResultException.withMessage(CharBuffer.join3(
            "getCharStream: result value (with type ",
            (result == null ? "null" : ((DataValue)NullableObject.getValue(result)).getDataType().getName()),
            ") is not a char stream."));
      }

      return CharStream.fromStream((StreamBase)result);
   }

   /**
    * Gets a reference to the result of this query result as a data value.
    *
    * @return The result.
    *
    * @exception DataServiceException (a subclass of RuntimeException) If this query result is an error.
    */
   public DataValue getCheckedResult() {
      DataServiceException error = getError();
      if(error != null) {
         throw error;
      }

      return getResult();
   }

   /**
    * Gets the specified result as a complex value list, if possible.
    *
    * @return The result as a complex list, if possible.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type ComplexList.
    */
   public ComplexValueList getComplexList() {
      DataValue result = getCheckedResult();
      if(result == null) {
         Property property = getSingleItem();
         if(property != null) {
            return new ComplexValueList(0).withItemType(property.getType());
         }

         return new ComplexValueList(0).withItemType(inferItemType());
      }

      result = (DataValue)NullableObject.getValue(result);
      if(result instanceof ComplexValueList) {
         return (ComplexValueList)result;
      }

      // Same wrapping and single-property projection as getBasicList, but each entity gives a
      // nullable complex value.
      if(result instanceof EntityValue) {
         EntityValue single = Any_as_data_EntityValue.cast(result);
         result = new EntityValueList(1).withItemType(single.getEntityType()).addThis(single);
      }

      if(result instanceof EntityValueList) {
         EntityValueList entities = (EntityValueList)result;
         Property property = getSingleItem();
         if(property != null) {
            ComplexValueList list = new ComplexValueList(entities.length()).withItemType(property.getType());
            for(int e = 0, en = entities.length(); e < en; ++e) {
               list.addNullable(property.getNullableComplex(entities.get(e)));
            }
            return list;
         }

      }

      throw QueryResultException.withMessage(CharBuffer.join3(
         "getComplexList: result value (with type ", result.getDataType().getName(),
         ") is not a complex list."));
   }

   /**
    * Gets the count of the entities in this result, if possible.
    *
    * Interpretation depends upon the type of result list: for a collection-valued
    * result, count is the number of entities returned; for a integer value result, count is
    * the integer value; for an enity list the result is count of the entities, unless 
    * the query specified "/$count"; otherwise the value is 1.
    *
    * @return The count of the entities in this result, if possible, 
    * otherwise zero or 1, as appropriate.
    *
    * @exception QueryResultException This query result is an error.
    */
   public long getCount() {

      DataValue result = getCheckedResult();

      /* Null results are empty counts */
      if(result == null) {
         // A null result counts as zero rather than throwing.
         return 0;
      }

      /* Simple result */
      if(result instanceof IntValue) {
         return ((IntValue)result).getValue();
      }
      if(result instanceof LongValue) {
         return ((LongValue)result).getValue();
      }

      /* For other lists */
      if((result instanceof ListBase)) {
         ListBase list = (ListBase)result;
         if(list instanceof EntityValueList) {
            // The inline total count replaces the list length only for count-only queries that
            // carry one; otherwise the length of the returned page is used.
            if(getQuery().getCountOnly()) {

               Long inlineCount = ((EntityValueList)list).getTotalCount();

               if(inlineCount != null) {
                  return NullableLong.getValue(inlineCount);
               }
            }
         }

         // for non-extended lists, the count is just the length of whatever's returned
         return list.length();
      }

      // Any other single value, such as an entity or a complex value, counts as one.
      return 1;
   }

   /**
    * Gets the <em>full</em> delta link of an entity list service response.
    *
    * @return The delta link of the service response, if any.
    *
    * @exception QueryResultException If the result is an error or not a list.
    */
   public String getDeltaLink() {
      return getEntityList().getDeltaLink();
   }

   /**
    * Attempts to obtain a delta stream from this QueryResult.
    *
    * @return A DeltaStream with the result of this query.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type DeltaStream.
    */
   public DeltaStream getDeltaStream() {
      DataValue result = getCheckedResult();

      if(!(result instanceof DeltaStream)) {
         throw QueryResultException.withMessage(CharBuffer.join3(
            "getDeltaStream: result value (with type ",
            (result == null ? "null" : ((DataValue)NullableObject.getValue(result)).getDataType().getName()),
            ") is not a delta stream."));
      }

      return (DeltaStream)result;
   }

   /**
    * Gets the specified result as an entity list, if possible.
    *
    * @return The result as an entity list, if possible.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type EntityList.
    */
   public EntityValueList getEntityList() {
      DataValue result = getCheckedResult();
      if(result == null) {
         return new EntityValueList().withItemType(inferItemType());
      }

      if(result instanceof EntityValueList) {
         return (EntityValueList)result;
      }

      if(result instanceof EntityValue) {
         EntityValue single = (EntityValue)result;
         return new EntityValueList(1).withItemType(single.getDataType()).addThis(single);
      }

      throw QueryResultException.withMessage(CharBuffer.join3(
         "getEntityList: result value (with type ", result.getDataType().getName(),
         ") is not an entity list."));
   }

   /**
    * Attempts to obtain a stream from this QueryResult.
    *
    * @return An EntityStream with the result of this query.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type DeltaStream.
    */
   public EntityStream getEntityStream() {
      DataValue result = getCheckedResult();

      // The entity stream is built from a delta stream, so any other result kind is rejected here.
      if(!(result instanceof DeltaStream)) {
         throw QueryResultException.withMessage(CharBuffer.join3(
            "getEntityStream: result value (with type ",
            (result == null ? "null" : ((DataValue)NullableObject.getValue(result)).getDataType().getName()),
            ") is not an entity stream."));
      }

      return new EntityStream((DeltaStream)result);
   }

   /**
    * Gets the error to the result of this query result, if any.
    *
    * @return The error, which is not null if an error occurred.
    *
    * @see getResult
    */
   public DataServiceException getError() {
      return _error;
   }

   /**
    * Gets the specified inline count (if specified by the client at service invocation) from a list result, if possible.
    *
    * @return The inline count, if found, otherwise an error is deliverered.
    *
    * @exception QueryResultException  This query result is an error or getResult() is not an entity list.
    */
   public long getInlineCount() {

      EntityValueList list = getEntityList();

      Long result = list.getTotalCount();

      if(result == null) {
         throw QueryResultException.withMessage("getInlineCount: result list does not have an inline total count.");
      }

      return NullableLong.getValue(result);
   }

   /**
    * Gets the <em>full</em> URL of the next page of an entity list service response.
    *
    * @return The URL of the next page of the service response, if any.
    *
    * @exception QueryResultException	If the result is an error or not a list.
    */
   public String getNextLink() {
      return getEntityList().getNextLink();
   }

   /**
    * Constructs a data query that corresponds to the next page of this query result.
    *
    * @return A data query object representing the next page of this service response.
    *
    * @exception QueryResultException	If the result is an error or not a list.
    */
   public DataQuery getNextQuery() {
      EntityValueList entityList = getEntityList();

      // The next query keeps the original entity set and page size and uses the full next link as
      // its URL. A null next link is passed through unchanged.
      return createQuery(getQuery().getEntitySet(), getQuery().getPageSize(), entityList.getNextLink());
   }

   /**
    * Gets the specified result as an instance of DataValue, if possible.
    *
    * @return The result as a DataValue, if possible.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type DataValue.
    */
   public DataValue getOptionalBasic() {
      DataValue result = getCheckedResult();

      if(result == null) {
         return null;
      }

      DataType type = result.getDataType();
      if(type.isBasic() || type.isEnum()) {
         return result;
      }

      String hint = "";
      // Lists and entities are projected through getBasicList; zero items give null and one item
      // gives that item. More items fail, and the item count is added to the message.
      if(type.isBasicList() || type.isEntity() || type.isEntityList()) {
         DataValueList list = getBasicList();
         int length = list.length();

         if(length == 0) {
            return null;
         } else if(length == 1) {
            return list.get(0);
         }

         hint = CharBuffer.join2(CharBuffer.join2(" It is a list with ", IntFunction.toString(length)), " items.");
      }

      throw QueryResultException.withMessage(CharBuffer.join4(
         "getOptionalBasic: result value (with type ", type.getName(),
         ") is not a basic value.", hint));
   }

   /**
    * Gets the specified result as an instance of ComplexValue, if possible.
    *
    * @return The result as a ComplexValue, if possible.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type ComplexValue.
    */
   public ComplexValue getOptionalComplex() {
      DataValue result = getCheckedResult();
      if(result == null) {
         return null;
      }

      if(result instanceof ComplexValue) {
         return (ComplexValue)result;
      }

      DataType type = result.getDataType();

      String hint = "";
      if(type.isComplexList() || type.isEntity() || type.isEntityList()) {
         ComplexValueList list = getComplexList();
         int length = list.length();

         if(length == 0) {
            return null;
         } else if(length == 1) {
            return list.get(0);
         }

         hint = CharBuffer.join2(CharBuffer.join2(" It is a list with ", IntFunction.toString(length)), " items.");
      }

      throw QueryResultException.withMessage(CharBuffer.join4(
         "getOptionalComplex: result value (with type ", type.getName(),
         ") is not a complex value.", hint));
   }

   /**
    * Gets the specified result as an instance of EntityValue, if possible.
    *
    * @return The result as an EntityValue, if possible.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type EntityValue.
    */
   public EntityValue getOptionalEntity() {
      DataValue result = getCheckedResult();
      if(result == null) {
         return null;
      }

      if(result instanceof EntityValue) {
         return (EntityValue)result;
      }

      DataType type = result.getDataType();

      String hint = "";
      if(type.isEntityList()) {
         // Empty entity list gives null and a single item is unwrapped; a longer list throws with
         // its length in the message.
         EntityValueList list = getEntityList();
         int length = list.length();

         if(length == 0) {
            return null;
         } else if(length == 1) {
            return list.get(0);
         }

         hint = CharBuffer.join2(CharBuffer.join2(" It is a list with ", IntFunction.toString(length)), " items.");
      }

      throw QueryResultException.withMessage(CharBuffer.join4(
         "getOptionalEntity: result value (with type ", type.getName(),
         ") is not an entity value.", hint));
   }

   /**
    * Gets a reference to the query property of this singleton result object.
    *
    * @return The query.
    */
   public DataQuery getQuery() {
      return requireQuery();
   }

   /**
    * Gets the specified result as an instance of DataValue, if possible.
    *
    * @return The result as a DataValue, if possible.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type DataValue.
    */
   public DataValue getRequiredBasic() {
      DataValue result = getCheckedResult();

      if(result == null) {
         throw QueryResultException.withMessage("getRequiredBasic: result is null (use getOptionalBasic to permit the return of null values).");
      }

      DataType type = result.getDataType();
      if(type.isBasic() || type.isEnum()) {
         return result;
      }

      String hint = "";
      if(type.isBasicList() || type.isEntity() || type.isEntityList()) {
         DataValueList list = getBasicList();
         int length = list.length();

         // Unlike the optional form, zero items also fail, and the message reports a list with 0
         // items.
         if(length == 1) {
            return list.get(0);
         }

         hint = CharBuffer.join2(CharBuffer.join2(" It is a list with ", IntFunction.toString(length)), " items.");
      }

      throw QueryResultException.withMessage(CharBuffer.join4(
         "getRequiredBasic: result value (with type ", type.getName(),
         ") is not a basic value.", hint));
   }

   /**
    * Gets the specified result as an instance of ComplexValue, if possible.
    *
    * @return The result as a ComplexValue, if possible.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type ComplexValue.
    */
   public ComplexValue getRequiredComplex() {
      DataValue result = getCheckedResult();
      if(result == null) {
         throw QueryResultException.withMessage("getRequiredComplex: result is null (use getOptionalComplex to permit the return of null values).");
      }

      if(result instanceof ComplexValue) {
         return (ComplexValue)result;
      }

      DataType type = result.getDataType();

      String hint = "";
      if(type.isComplexList() || type.isEntity() || type.isEntityList()) {
         ComplexValueList list = getComplexList();
         int length = list.length();

         if(length == 1) {
            return list.get(0);
         }

         hint = CharBuffer.join2(CharBuffer.join2(" It is a list with ", IntFunction.toString(length)), " items.");
      }

      throw QueryResultException.withMessage(CharBuffer.join4(
         "getRequiredComplex: result value (with type ", type.getName(),
         ") is not a complex value.", hint));
   }

   /**
    * Gets the specified result as an instance of EntityValue, if possible.
    *
    * @return The result as an EntityValue, if possible.
    *
    * @exception QueryResultException This query result is an error or getResult() is not of type EntityValue.
    */
   public EntityValue getRequiredEntity() {
      DataValue result = getCheckedResult();
      if(result == null) {
         throw QueryResultException.withMessage("getRequiredEntity: result is null (use getOptionalEntity to permit the return of null values).");
      }

      if(result instanceof EntityValue) {
         return (EntityValue)result;
      }

      DataType type = result.getDataType();

      String hint = "";
      if(type.isEntityList()) {
         EntityValueList list = getEntityList();
         int length = list.length();

         // Only a list of exactly one entity is accepted; the message reports the actual length
         // otherwise.
         if(length == 1) {
            return list.get(0);
         }

         hint = CharBuffer.join2(CharBuffer.join2(" It is a list with ", IntFunction.toString(length)), " items.");
      }

      throw QueryResultException.withMessage(CharBuffer.join4(
         "getRequiredEntity: result value (with type ", type.getName(),
         ") is not an entity value.", hint));
   }

   /**
    * Gets the value of the result of this query, if any.
    *
    * @return The value, which is not null if no error occurred.
    *
    * @see getError
    */
   public DataValue getResult() {
      return _result;
   }

   /**
    * Gets the single property in the query select list, if any.
    *
    * @return The property, or null if there is no property.
    */
   private Property getSingleItem() {
      SelectItemList items = Default_empty_SelectItemList.ifNull(getQuery().getSelectItems());
      // Only a select list of exactly one item counts; with more items, or a non-property item,
      // the result is null.
      if(items.length() == 1) {
         Property property = items.get(0).toProperty();
         if(property != null) {
            return property;
         }
      }

      return null;
   }

   /**
    * Gets the response status of the service invocation.
    *
    * @return The status.
    */
   public int getStatus() {
      return _status;
   }

   private final DataQuery requireQuery() {
      // Fails if the query was never set; every getQuery() call depends on this.
      return (DataQuery)CheckProperty.isDefined(this, "_query", query);
   }

   /**
    * Attempts to infer the result item type.
    *
    * @return The type.
    */
   private DataType inferItemType() {
      DataQuery query = getQuery();

      // Stays unknown when a method call returns a non-list type, or when there is neither a
      // method call nor an entity set.
      DataType itemType = DataType.unknown;
      DataMethodCall methodCall = query.getMethodCall();
      if(methodCall != null) {
         DataType returnType = methodCall.getMethod().getReturnType();
         if(returnType.isList()) {
            itemType = returnType.getItemType();
         }
      } else {
         EntitySet entitySet = query.getEntitySet();
         if(entitySet != null) {
            itemType = entitySet.getEntityType();
         }
      }

      return itemType;
   }

   /**
    * Sets the query property of this singleton result object.
    *
    * @param query The value to set.
    */
   private final void setQuery(DataQuery query) {
      this.query = query;
   }

   public QueryResult withDefaults() {
      DataValue result = getResult();
      // Fills in default values in place, for a single structure or for each item of a complex or
      // entity list. Returns this so calls can be chained.
      if(result instanceof StructureBase) {
         ((StructureBase)result).setDefaultValues();
      } else
         /* collection complex type support */
         if(result instanceof ComplexValueList) {
            ComplexValueList list = (ComplexValueList)result;
            for(int i = 0, n = list.length(); i < n; ++i) {
               list.get(i).setDefaultValues();
            }
         } else if(result instanceof EntityValueList) {
            EntityValueList list = ((EntityValueList)result);
            for(int i = 0, n = list.length(); i < n; ++i) {
               list.get(i).setDefaultValues();
            }
         }
      return this;
   }

   private static DataQuery createQuery(EntitySet entitySet, Integer pageSize, String url) {
      DataQuery query = new DataQuery();

      query.setEntitySet(entitySet);
      query.setPageSize(pageSize);
      query.setUrl(url);

      return query;
   }

   private int _status = 0;
   private DataValue _result;
   private DataServiceException _error;
   private DataQuery query;
}
