/*
 * Builds SQL statements and their positional parameter lists for deleting, inserting, updating and
 * selecting entity rows through an SQLDatabaseProvider, and picks the syntax with the provider
 * schema's is_... predicates. Each statement method appends Parameter objects to the shared
 * parameter list in the order its '?' placeholders appear, then stores the finished text with
 * setSqlText. Flags such as sqlOnly, sqlTop, sqlSkip, noChanges and the default-cache-key flag
 * record the decisions made along the way. For queries, sqlSelect calls sqlFilter to split off the
 * part of the filter SQL can evaluate, sets the base table, and hands this builder to the table to
 * write the where clause, while sqlValue, sqlOperatorCall and sqlFunctionCall render expressions
 * and turn literals into parameters. sqlValue needs the base table for any property or path
 * reference, so setBaseTable must come first.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.IntDefault;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.UTF8;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.json.JsonObject;

/**
 * No method here clears the parameter list, the flags or the SQL text, and every statement method
 * appends to getParameters(), so a builder holds the state of one statement; a second call on the
 * same builder adds its parameters after those of the first.
 */
class SQLStatementBuilder
{
  /**
   * Only the provider is set here. The parameter list starts empty, the base table stays null
   * until sqlSelect or setBaseTable sets it, and the default cache key starts out usable.
   */
  public SQLStatementBuilder(
    SQLDatabaseProvider provider )
  {
    setProvider( provider );
  }

  /**
   * Writes a separator before every item except the first and returns the new item count, which
   * callers pass into the next call. E.g. n=0 writes nothing and returns 1; n=1 writes ', ' and
   * returns 2.
   */
  static public int addComma(
    CharBuffer sql,
    int n )
  {
    if( n != 0) sql.append( ", " );
    return n + 1;
  }

  /**
   * Opens the where clause on the first condition and joins later ones with ' and '. E.g. n=0
   * writes a newline and 'where ' and returns 1; n=3 writes ' and ' and returns 4. The max keeps
   * the result at least 1, so the next call always writes ' and '.
   */
  static public int andWhere( 
    CharBuffer result,
    int n )
  {
    result.append( n == 0 ? "\nwhere " : " and " );
    n = IntMath.max( 1, n + 1 );
    return n;
  }

  public final SQLTableAccess getBaseTable()
  {
    return baseTable_;
  }

  public final boolean getCanCacheWithDefaultCacheKey()
  {
    return canCacheWithDefaultCacheKey_;
  }

  public final int getCountParametersInSelectList()
  {
    return countParametersInSelectList_;
  }

  public final boolean getNoChanges()
  {
    return noChanges_;
  }

  public final ParameterList getParameters()
  {
    return parameters_;
  }

  public final SQLDatabaseProvider getProvider()
  {
    // Every statement method begins with this getter, so the CheckProperty.isDefined check on the
    // provider runs before any SQL text or parameter is produced.
    return (SQLDatabaseProvider) CheckProperty.isDefined( this, "provider", provider_ );
  }

  public final boolean getSqlOnly()
  {
    return sqlOnly_;
  }

  public final boolean getSqlSkip()
  {
    return sqlSkip_;
  }

  public final String getSqlText()
  {
    return sqlText_;
  }

  public final boolean getSqlTop()
  {
    return sqlTop_;
  }

  /**
   * sqlValue renders every property and path reference through this table. A builder that never
   * ran sqlSelect or setBaseTable therefore throws a DataQueryException at its first column
   * reference instead of writing SQL.
   */
  public SQLTableAccess getTableAccess()
  {
    SQLTableAccess base = getBaseTable();
    if( base == null ) throw DataQueryException.withMessage( "Table access has not been configured for this query." ).safe();
    return base;
  }

  public final void setBaseTable (
    SQLTableAccess value )
  {
    baseTable_ = value;
  }

  public final void setCanCacheWithDefaultCacheKey (
    boolean value )
  {
    canCacheWithDefaultCacheKey_ = value;
  }

  public final void setCountParametersInSelectList (
    int value )
  {
    countParametersInSelectList_ = value;
  }

  public final void setNoChanges (
    boolean value )
  {
    noChanges_ = value;
  }

  public final void setParameters (
    ParameterList value )
  {
    parameters_ = value;
  }

  public final void setProvider( 
    SQLDatabaseProvider value )
  {
    provider_ = value;
  }

  public final void setSqlOnly( 
    boolean value )
  {
    sqlOnly_ = value;
  }

  public final void setSqlSkip( 
    boolean value )
  {
    sqlSkip_ = value;
  }

  public final void setSqlText( 
    String value )
  {
    sqlText_ = value;
  }

  public final void setSqlTop( 
    boolean value )
  {
    sqlTop_ = value;
  }

  /**
   * Answers whether an expression may evaluate to SQL null, and leans toward true. Basic or enum
   * literals never can; a property can only when it is declared nullable and is not a key; a
   * filter defers to its value; a function call or an arithmetic operator (codes 10 to 15) can
   * when any argument can. E.g. a nullable price plus 1 is nullable through price. sqlOperatorCall
   * and the order by code in sqlSelect use the answer to choose between plain and null-aware SQL.
   */
  private boolean maybeNullable( DataValue subject )
  {
    // Unwrapping lets a wrapped QueryValue be judged by its content. A null result skips every
    // test and reaches the final true, so a null argument makes an enclosing call nullable.
    subject = QueryValue.staticUnwrap( subject );
    if( subject != null )
    {
      // A non-null basic or enum literal, such as 5, can never be SQL null.
      if( sqlBasicValue( subject ) ) return false;
      
      // Recognize a nullable property reference!
      if( subject instanceof Property )
      {
        Property prop = (Property) subject;
        // Key properties count as not nullable even when declared nullable.
        return prop.isNullable() && !prop.isKey();
      }
      
      switch( subject.getDataType().getCode() )
      {
        case 65: // query filter
        {
          QueryFilter filter = Any_as_data_QueryFilter.cast( subject );
          subject = filter.getValue(); 
          return maybeNullable( subject );
        }

        case 66: // query function call
        {
          QueryFunctionCall call = Any_as_data_QueryFunctionCall.cast( subject );
          // withNulls keeps null arguments in the list so they are visited, and each one answers
          // true through the unwrap step above.
          DataValueListWithNulls args = call.getCallArguments().withNulls();
          int arg_count = args.length();
          for (int i = 0; i < arg_count; ++i )
          {
            subject = args.get( i );
            if( maybeNullable( subject ) ) return true;
          }
          return false;
        }

        case 67: // query operator call
        {
          QueryOperatorCall call = Any_as_data_QueryOperatorCall.cast( subject );
          int op_code = call.getQueryOperator().getCode();
          
          // If we add a new query operator, decide whether nullability should be propagated.
          DataValueList args = call.getCallArguments();
          // Only the arithmetic codes 10 to 15 are judged by their arguments. Comparisons, and,
          // or, not and any other operator leave this switch and end at true.
          switch( op_code )
          {
            // Arithmetic operators propagate the nullability of their arguments.
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            {
              DataValueListWithNulls arglst = args.withNulls();
              int arg_count = arglst.length();
              for (int i = 0; i < arg_count; ++i )
              {
                subject = arglst.get( i );
                if( maybeNullable( subject ) ) return true;
              }
              return false;
            }
          }
         
          // Default is nullable unless explicit decision was made that it definitely is not in those cases.
        }
      }
      
      // Conservatively assume that subject is nullable but do not recurse into all of its arguments.
    }
    // Every case not decided above ends here.
    return true;
  }

  /**
   * Packs traits of a property into the flag bits stored on its parameters: 1 when its SRID equals
   * Integer.MAX_VALUE, 2 when bit 2 of its system flags is set, and 8 when it is a LOB. The bits
   * combine, so a LOB property with both other traits gives 11, and a property with none gives 0.
   */
  private int propertyFlags( 
    Property property )
  {
    int flags = 0;
    if( property.getSrid() == Integer.MAX_VALUE ) flags |= 1;
    if( ( property.getSystemFlags() & 2 ) != 0 ) flags |= 2;
    if( property.isLOB() ) flags |= 8;
    return flags;
  }

  /**
   * Tells whether a value names a single column of the entity set. A Property always does. A
   * DataPath does when its parent path, if any, also does, and either its string form maps to
   * exactly one column path in the type's complex paths map or its defined property is not
   * complex; a navigation property counts only with referential constraints. Any other value, or a
   * path without a defined property, gives false.
   */
  private boolean sqlBasicPath( DataValue value, EntitySet entity )
  {
    if( value instanceof Property ) return true;
    if( !( value instanceof DataPath ) ) return false;
    DataPath path = (DataPath)value;
    DataPath parent = path.getParentPath();
    Property property = path.getDefinedProperty();
    if( parent != null )
    {
      // We can handle all nested complex paths whose expressions denote single columns!
      if( !sqlBasicPath( parent, entity ) ) return false;
       
      // Map the expression to column paths. If there's one, assume it's a scalar.
      ColumnPaths paths = entity.getEntityType().getComplexPathsMap().get( path.toString() );
      // A path mapped to two or more columns is a complex value and is rejected. With no map
      // entry, the defined property decides below.
      if( paths != null ) return paths.length() == 1;
    }

    if( property != null )
    {
      // Navigation paths are only supported with referential constraints.
      if( property.isNavigation() && property.getReferentialConstraints().size() == 0 ) 
        return false;
      // Complex properties span several columns, so only non-complex ones count.
      return !property.getType().isComplex();
    }
    return false;
  }

  /**
   * Null counts as basic; any other value qualifies when its type is basic or an enum.
   */
  private boolean sqlBasicValue( DataValue value )
  {
    if( value == null ) return true;
    DataType type = value.getDataType();
    return type.isBasic() || type.isEnum();
  }

  /**
   * Adds the parameters that identify one entity row for deletion and, unless the statement is
   * served from cache, writes the delete text. Parameters go offline key, key properties, row
   * version, and the where conditions are written in that same order, so the two sequences must
   * change together. E.g. a set with an offline key and one key property and no version column
   * gives 'delete from <table>', then 'where <offline key>=? and <key>=?', with two parameters.
   */
  public void sqlDelete(
    EntityValue entity,
    boolean cacheable )
  {
    SQLDatabaseProvider provider = getProvider();
    StorageOptions options = provider.getStorageOptions();
    ParameterList parms = getParameters();
    EntitySet entitySet = entity.getEntitySet();
    EntityType entityType = entity.getEntityType();
    DataValue value;
    Property property;
    
    // The offline key, when the set has one, is the first parameter, matching the first where
    // condition written below.
    if( entitySet.hasOfflineKey() )
    {
      value = LongValue.of( entity.getSystemKey() );
      parms.add( newParameter( options.getOfflineKeyColumn(), BasicType.LONG, value ) );
    }

    PropertyList props = entityType.getKeyProperties();
    int count = props.length();
    // j is the andWhere count. It stays 0 when there is no offline key, so the first key column
    // then opens the where clause.
    int j = 0;
    for( int i = 0; i < count; ++i )
    {
      property = props.get( i );
      value = entity.getOptionalValue( property );
      parms.add( newParameterWithFlags( property.getName(), propertyFlags( property ), property.getType(), value ) );
    }
    
    // Unless the entity allows conflicts, the row version parsed from its entity tag is also
    // matched, so the delete touches no row once the stored version differs.
    if( entitySet.hasVersionColumn() && !entity.getAllowConflicts() )
    {
      long version = provider.parseRowVersion( entity.getEntityTag() );
      parms.add( newParameter( options.getRowVersionColumn(), BasicType.LONG, LongValue.of( version ) ) );
    }
    
    // With cacheable true and the default cache key usable, only the parameters are filled and the
    // SQL text is left as it was. Otherwise the text is built with its conditions in the same
    // order as the parameters above.
    if( !cacheable || !getCanCacheWithDefaultCacheKey() )
    {
      CharBuffer sql = new CharBuffer();
      sql.append( "delete from " );
      sql.append( SQLTableAccess.sqlTableReferenceForES( provider, entitySet ) );
      
      if( entitySet.hasOfflineKey() )
      {
        j = andWhere( sql, 0 );
        String column = options.getOfflineKeyColumn();
        sql.append( column );
        sql.append( "=?" );
      }
      
      props = entityType.getKeyProperties();
      count = props.length();
      for( int i = 0; i < count; ++i )
      {
        property = props.get( i );
        j = andWhere( sql, j );
        sql.append( property.getColumn() );
        sql.append( "=?" );
      }
   
      if( entitySet.hasVersionColumn() && !entity.getAllowConflicts() )
      {
        j = andWhere( sql, j );
        sql.append( options.getRowVersionColumn() );
        sql.append( "=?" );
      }
     
      setSqlText( sql.toString() );
    }
  }

  /**
   * Returns the part of a filter that can be evaluated in SQL as a QueryFilter, or null if no part
   * can. Whenever a part is left out, sqlOnly is cleared, and sqlSelect reads that flag to decide
   * whether skip and top may run in SQL. Comparisons (codes 1 to 6) go down whole when every
   * operand passes sqlSupported. An and keeps whichever sides translate, while or and not need
   * every operand. E.g. 'a = 1 and f(b)', with f(b) a function call rather than an operator call,
   * yields 'a = 1' and clears sqlOnly.
   */
  public QueryFilter sqlFilter(
    DataValue filter,
    EntitySet entitySet )
  {
    QueryFilter result = null;
    
    // Without a filter nothing is dropped, so sqlOnly keeps the value the caller set.
    if( filter == null ) return null;
    if( filter instanceof QueryFilter )
    {
      QueryFilter queryFilter = (QueryFilter)filter;
      return sqlFilter( queryFilter.getValue(), entitySet );
    }
    
    if( filter instanceof QueryOperatorCall )
    {
      QueryOperatorCall call = (QueryOperatorCall)filter;
      DataValueList args = call.getCallArguments();

      switch( call.getQueryOperator().getCode() )
      {
        // Comparison operators
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        {
          DataValueListWithNulls operands = args.withNulls();
          int operandCount = operands.length();
          for( int i = 0; i < operandCount; ++i )
          {
            DataValue operand = operands.get( i );
            // A LOB operand in a comparison is pushed down only when is_H2 or is_SQLite holds for
            // the schema. Elsewhere the whole comparison stays out of SQL.
            if( operand instanceof Property )
            {
              Property property = (Property)operand;
              SQLDatabaseSchema schema = getProvider().schemaRequired();
              if( property.isLOB()
               && !schema.is_H2() && !schema.is_SQLite() )
              {
                setSqlOnly( false );
                return null;
              }
            }
            // One unsupported operand keeps the whole comparison out of SQL.
            if( !sqlSupported( operand, entitySet ) )
            {
              setSqlOnly( false );
              return null;
            }
          }
          // Every operand passed, so the comparison is used unchanged.
          result = QueryFilter.from(call);
        }
        break;
        
        case 7: // and
        {
          DataValue operand0 = args.getNullable( 0 );
          DataValue operand1 = args.getNullable( 1 );
          
          // This and can be pushed down?
          QueryFilter qual0 = sqlFilter( operand0, entitySet );
          // Each side is translated on its own, and the recursion may clear sqlOnly while doing
          // so.
          QueryFilter qual1 = sqlFilter( operand1, entitySet );
          
          // Both sides translated, so the conjunction is exact and sqlOnly keeps its value.
          if((qual0 != null )
           &&( qual1 != null ) )
            result = qual0.and( qual1 );
          
          // Only the left side can be pushed down.
          else if( qual0 != null )
          {
            // Keeping only one side of an and is a weaker condition: the SQL returns every row the
            // full filter accepts and possibly more, so sqlOnly is cleared.
            result = qual0;
            setSqlOnly( false );
          }
          
          // Only the right side can be pushed down.
          else if( qual1 != null )
          {
            result = qual1;
            setSqlOnly( false );
          }
          
          else
          {
            setSqlOnly( false );
            result = null;
          }
        }
        break;

        case 8: // or
        {
          // This OR can be pushed down?
          DataValue operand0 = args.getNullable( 0 );
          DataValue operand1 = args.getNullable( 1 );
          QueryFilter qual0 = sqlFilter( operand0, entitySet );
          QueryFilter qual1 = sqlFilter( operand1, entitySet );
          // Dropping one side of an or would lose rows that the dropped side accepts, so the or is
          // pushed down only when both sides translate.
          if( qual0 != null
           && qual1 != null )
          {
            result = qual0.or( qual1 );
          }
          else
          {
            setSqlOnly( false );
            result = null;
          }
        }
        break;

        case 9: // not
        {
          // Negating a weakened operand would lose rows, so not is pushed down only when its
          // operand translates whole.
          QueryFilter qual0 = sqlFilter( args.getNullable( 0 ), entitySet );
          if( qual0 != null ) result = qual0.not();
          else
          {
            setSqlOnly( false );
            result = null;
          }
        }
        break;
    
        // Arithmetic and any other operator at the top level of a filter are not pushed down.
        default:
        {
          // No we cannot push this down ...
          setSqlOnly( false );
          result = null;
        }
        break;
      }
    }
    else
    {
      // No we cannot push this down ...
      setSqlOnly( false );
      result = null;
    }
    return result;
  }

  /**
   * Renders lower or upper (codes 7 and 8) as name(arg, ...), with each argument rendered by
   * sqlValue, so a literal argument adds a parameter and prints '?'. Any other function throws
   * not-implemented before its arguments are looked at, and an argument count outside 1 to 3
   * throws. E.g. upper of the literal 'abc' gives 'upper(?)' with one new parameter.
   */
  private String sqlFunctionCall(
      QueryFunctionCall call,
      EntitySet entitySet,
      ParameterList parameters )
  {
    String result;
    QueryFunction function = call.getQueryFunction();
    int functionId = function.getCode();
    String name;
    
    switch( functionId )
    {
      case 7:
      {
        name = "lower";
      }
      break;
      
      case 8:
      {
        name = "upper";
      }
      break;
      
      default:
      {
        throw DataServiceException.notImplemented(
          CharBuffer.join3( "function '", function.getName(), "' for SQL" ) );
      }
    }
    
    DataValueList args = call.getCallArguments();
    int argCount = args.length();
    // The argument count picks the join. Arguments are rendered left to right, so literal
    // arguments add parameters in the order of their placeholders.
    switch( argCount )
    {
      case 1:
      {
        DataValue operand0 = args.getNullable( 0 );
        result = CharBuffer.join4(
          name, "(",
          sqlValue( operand0, entitySet, parameters ),
          ")" );
      }
      break;
      
      case 2:
      {
        DataValue operand0 = args.getNullable( 0 );
        DataValue operand1 = args.getNullable( 1 );
        result = CharBuffer.join6(
          name, "(",
          sqlValue( operand0, entitySet, parameters ), ", ",
          sqlValue( operand1, entitySet, parameters ), ")" );
      }
      break;
      
      case 3:
      {
        DataValue operand0 = args.getNullable( 0 );
        DataValue operand1 = args.getNullable( 1 );
        DataValue operand2 = args.getNullable( 2 );
        result = CharBuffer.join8(
          name, "(",
          sqlValue( operand0, entitySet, parameters ), ", ",
          sqlValue( operand1, entitySet, parameters ), ", ",
          sqlValue( operand2, entitySet, parameters ), ")" );
      }
      break;

      default:
      {
        throw DataServiceException.withMessage(
          CharBuffer.join3(
            CharBuffer.join2( "Unexpected argument count (", IntFunction.toString( args.length() ) ),
            ") for function: ", function.getName() ) );
      }
    }
    
    return result;
  }

  /**
   * Builds an insert in three passes: the parameters, then the column list, then the value list.
   * The column and value passes make the same inclusion tests in the same order, so each column
   * gets one value expression. A '?' takes the next parameter from the first pass, while sequence
   * expressions for generated keys take none. When the schema returns keys after insert, a
   * returning clause or identity select is added. With cacheable true and the default cache key
   * still usable, the method returns once the parameters are built.
   */
  public void sqlInsert(
    EntityValue entity,
    boolean cacheable )
  {
    SQLDatabaseProvider provider = getProvider();
    SQLDatabaseSchema schema = provider.schemaRequired();
    StorageOptions options = provider.getStorageOptions();
    ParameterList parms = getParameters();
    EntitySet entitySet = entity.getEntitySet();
    EntityType entityType = entity.getEntityType();
    boolean inInsertMedia = entity.getInCreateMedia();
 
    // Internal data is stored as JSON text in one of two columns. It goes to the clob column when
    // its UTF-8 encoding exceeds getInternalDataLength bytes and to the data column otherwise; the
    // other column gets null, and both get null when there is no data. E.g. with a limit of 100, a
    // 150-byte JSON text goes to the clob column.
    if( options.getStoreInternalData() )
    {
      String dataString = null, clobString = null, internalString = null;
      JsonObject data = Any_asNullable_json_JsonObject.cast( entity.getInternalData() );
      if( data != null)
      {
        internalString = data.toString();
        byte[] binary = UTF8.toBinary( internalString );
        if( binary.length > options.getInternalDataLength() )
        {
          dataString = null;
          clobString = internalString;
        }
        else
        {
          dataString = internalString;
          clobString = null;
        }
      }
      // Both columns always get a parameter when internal data is stored, matching the two columns
      // the column pass writes for it.
      parms.add( newParameter( options.getInternalDataColumn(), BasicType.STRING, StringValue.ofNullable( dataString ) ) );
      parms.add( newParameter( options.getInternalClobColumn(), BasicType.STRING, StringValue.ofNullable( clobString ) ) );
    }
   
    if( entitySet.hasOfflineKey() )
    {
      parms.add( newParameter( options.getOfflineKeyColumn(), BasicType.LONG, LongValue.of( entity.getSystemKey() ) ) );
    }
    
    if( entitySet.hasOfflineState() )
    {
      parms.add( newParameter( options.getOfflineStateColumn(), BasicType.SHORT, ShortValue.of( (short)entity.getOfflineState() ) ) );
    }
    
    PropertyList props = entityType.getPersistentProperties();
    int count = props.length();
    for( int i = 0; i < count; ++i )
    {
      Property property = props.get( i );
      
      // A numeric generated key with no value is left out of the parameters only when the schema
      // can get the key after insert. The column and value passes below decide from their own
      // schema tests whether such a key is omitted or filled from a sequence.
      boolean generateKey = property.isGeneratedKey() 
                         && property.getType().isNumber()
                         && !entity.hasDataValue( property )
                         && schema.getCanGetKeyAfterInsert();
      
      // If generating the key we do not add to the parameters, otherwise we use the provided one!
      if( generateKey
       || property.isStream() ) 
      {
        // Streams never get a parameter in this loop; media stored in the row is added after it.
        continue;
      }
      
      DataType propertyType = property.getType();
      
      // Flattening complex types
      if( propertyType.isComplex()
       && provider.getFlattenComplexProperties()
       && property.getAllowsFlattening() )
      {
        // A flattened complex property gets one parameter per column path, looked up by property
        // id. The column and value passes walk the same path list.
        ColumnPaths paths = entityType.getComplexPathsList().get( property.getId() );
        int j = paths.length();
        for( int k = 0; k < j; ++k )
        {
          ColumnPath path = paths.get( k );
          DataValue value = path.getDataValue( entity );
          
          // A complex-null column stores a boolean that is true when the complex value is absent,
          // instead of a value of the complex type.
          if( path.getComplexNull() )
          {
            value = BooleanValue.of( value == null );
          }
          parms.add( newParameterWithFlags( path.getName(), propertyFlags( path.getLeafProperty() ), path.getType(), value ) );
        }
      }
      else
      {
        if( entity.hasDataValue( property ) )
        {
          // Nullable properties are read through getOptionalValue and all others through
          // getRequiredValue.
          DataValue value = ( property.isNullable() ) 
                            ? entity.getOptionalValue( property )
                            : entity.getRequiredValue( property );
          parms.add( newParameterWithFlags( property.getName(), propertyFlags( property ), propertyType, value ) );
        }
        else
        {
          // A property without a value is left out of this insert's columns, so the column set
          // depends on this entity, and caching under the default cache key is switched off.
          setCanCacheWithDefaultCacheKey( false );
        }
      }
    }
    
    // Media goes into the entity's own row only when streams are not stored separately. The stream
    // link comes first, then its entity tag and media type when the options store them.
    if( inInsertMedia 
     && !entitySet.getStreamsAreSeparate() )
    {
      StreamProperty mediaProperty = entityType.getMediaProperty();
      StreamLink streamLink = entity.getMediaStream();
      
      parms.add( newParameterWithFlags( mediaProperty.getName(), 0, mediaProperty.getType(), streamLink ) );
      if( options.getStoreMediaEtag() )
      {
        parms.add( newParameterWithFlags( 
          mediaProperty.getEntityTag().getName(), 
          0, 
          mediaProperty.getEntityTag().getType(), 
          StringValue.ofNullable( streamLink.getEntityTag() ) ) );
      }
      
      if( options.getStoreMediaType() )
      {
        parms.add( newParameterWithFlags( 
          mediaProperty.getMediaType().getName(), 
          0, 
          mediaProperty.getMediaType().getType(), 
          StringValue.ofNullable( streamLink.getMediaType() ) ) );
      }
    }
    
    if( entitySet.hasBackendETag() )
    {
      parms.add( newParameter( options.getBackendETagColumn(), BasicType.STRING, StringValue.ofNullable( entity.getBackendETag() ) ) );
    }
    
    if( entitySet.hasVersionColumn() )
    {
      long requestVersion = provider.parseRowVersion( entity.getEntityTag() );
      // A negative parsed version is replaced by 1, and the entity's tag is rewritten from that
      // value. A tag that parses to 7 is stored as 7 and left unchanged.
      long version = ( requestVersion < 0L ) ? 1L : requestVersion;
      parms.add( newParameter( options.getRowVersionColumn(), BasicType.LONG, LongValue.of( version ) ) );
      if( version != requestVersion ) entity.setEntityTag( provider.formatEntityTag( version ) );
    }
    
    // See if we can return from cache now.
    if( cacheable && getCanCacheWithDefaultCacheKey() ) return;
    
    // This check comes after the cache return, so it applies only to statements built in full
    // here.
    if( entity.getUseClientGeneratedKey() )
    {
      setCanCacheWithDefaultCacheKey( false );
    }
   
    // Second pass: the column list, in the same order as the parameters above.
    int j = 0;
    CharBuffer sql = new CharBuffer();
    sql.append( "insert into " );
    sql.append( SQLTableAccess.sqlTableReferenceForES( provider, entitySet ) );
    sql.append( " (" );
    
    if( options.getStoreInternalData() )
    {
      // addComma with 0 writes no separator before the first column.
      j = addComma( sql, 0 );
      sql.append( options.getInternalDataColumn() );
      j = addComma( sql, j );
      sql.append( options.getInternalClobColumn() );
    }
    
    if( entitySet.hasOfflineKey() )
    {
      j = addComma( sql, j );
      sql.append( options.getOfflineKeyColumn() );
    }
    
    if( entitySet.hasOfflineState() )
    {
      j = addComma( sql, j );
      sql.append( options.getOfflineStateColumn() );
    }
    
    Property property;
    props = entityType.getPersistentProperties();
    count = props.length();
    for( int i = 0; i < count; ++i )
    {
      property = props.get( i );
      boolean generateKey = property.isGeneratedKey() 
                         && property.getType().isNumber()
                         && !entity.hasDataValue( property );
      
      // Here the generated-key test depends only on the property and the entity, and the schema
      // then decides. A returned key leaves the column out; a selected sequence key lists the
      // column with no parameter.
      if( generateKey )
      {
        if( schema.getReturnKeyAfterInsert() ) continue;
        if( schema.getSelectKeyAfterInsert() 
         && schema.getGenerateKeyWithSequence() )
        {
          j = addComma( sql, j );
          sql.append( property.getColumn() );
          continue;
        }
      }

      if( property.isStream() ) continue;
      if( property.getType().isComplex()
       && provider.getFlattenComplexProperties()
       && property.getAllowsFlattening() )
      {
        ColumnPaths paths = entityType.getComplexPathsList().get( property.getId() );
        int k = paths.length();
        for( int l = 0; l < k; ++l )
        {
          ColumnPath path = paths.get( l );
          j = addComma( sql, j );
          sql.append( path.getColumn() );
        }
      }
      else if( entity.hasDataValue( property ) )
      {
        // Properties that are not flattened appear only when they have a value, mirroring the
        // parameter pass.
        j = addComma( sql, j );
        sql.append( property.getColumn() );
      }
    }
   
    if( inInsertMedia 
     && !entitySet.getStreamsAreSeparate() )
    {
      StreamProperty mediaProperty = entityType.getMediaProperty();
      
      j = addComma( sql, j );
      sql.append( mediaProperty.getColumn() );
      if( options.getStoreMediaEtag() )
      {
        j = addComma( sql, j );
        sql.append( mediaProperty.getEntityTag().getColumn() );
      }
      
      if( options.getStoreMediaType() )
      {
        j = addComma( sql, j );
        sql.append( mediaProperty.getMediaType().getColumn() );
      }
    }
   
    if( entitySet.hasBackendETag() )
    {
      j = addComma( sql, j );
      sql.append( options.getBackendETagColumn() );
    }
    
    if( entitySet.hasVersionColumn() )
    {
      j = addComma( sql, j );
      sql.append( options.getRowVersionColumn() );
    }
   
    sql.append( ") " );
    sql.append( "values (" );
    // Third pass: one value expression per listed column, with j restarted for the new comma list.
    j = 0;
    
    if( options.getStoreInternalData() )
    {
      j = addComma( sql, 0 );
      sql.add( '?' );
      j = addComma( sql, j );
      sql.add( '?' );
    }
    
    if( entitySet.hasOfflineKey() )
    { 
      j = addComma( sql, j );
      sql.add( '?' );
    }

    if( entitySet.hasOfflineState() )
    { 
      j = addComma( sql, j );
      sql.add( '?' );
    }

    props = entityType.getPersistentProperties();
    count = props.length();
    for( int i = 0; i < count; ++i)
    {
      property = props.get( i );
      
      boolean generateKey = property.isGeneratedKey() 
                         && property.getType().isNumber()
                         && !entity.hasDataValue( property );
    
      if( generateKey )
      {
        if( schema.getReturnKeyAfterInsert() )
        {
          continue;
        }
        else if( schema.getSelectKeyAfterInsert() 
              && schema.getGenerateKeyWithSequence() )
        {
          j = addComma( sql, j );
          
          // When is_H2 holds without is_H2V1, the key comes from 'next value for <generator>';
          // elsewhere it comes from '<generator>.nextval'. Either expression needs no parameter.
          if( schema.is_H2() && !schema.is_H2V1() )
          {
            sql.append( "next value for " );
            sql.append( entitySet.getKeyGenerator() );
          }
          else
          {
            sql.append( entitySet.getKeyGenerator() );
            sql.append( ".nextval" );
          }
          continue;
        }
      }

      if( property.isStream() ) continue;
      if( property.getType().isComplex()
       && provider.getFlattenComplexProperties()
       && property.getAllowsFlattening() )
      {
        ColumnPaths paths = entityType.getComplexPathsList().get( property.getId() );
        int k = paths.length();
        for( int l = 0; l < k; ++l )
        {
          j = addComma( sql, j );
          sql.add( '?' );
        }
      }
      else if( entity.hasDataValue( property ) )
      {
        j = addComma( sql, j );
        sql.add( '?' );
      }
    }
    
    
    if( inInsertMedia 
     && !entitySet.getStreamsAreSeparate() )
    {
      j = addComma( sql, j );
      sql.add( '?' );
      
      if( options.getStoreMediaEtag() )
      {
        j = addComma( sql, j );
        sql.add( '?' );
      }
      
      if( options.getStoreMediaType() )
      {
        j = addComma( sql, j );
        sql.add( '?' );
      }
    }
   
    if( entitySet.hasBackendETag() )
    {
      j = addComma( sql, j );
      sql.add( '?' );
    }
    
    if( entitySet.hasVersionColumn() )
    {
      j = addComma( sql, j );
      sql.add( '?' );
    }
   
    sql.append( ")" );

    // A generated key is returned only when the set's generated key is numeric, the client did not
    // supply the key, and the schema returns keys after insert.
    boolean returnKey = entitySet.getGeneratedKeyIsNumber()
                     && !entity.getUseClientGeneratedKey()
                     && schema.getReturnKeyAfterInsert();
    if( returnKey )
    {
      if( schema.getGenerateKeyWithIdentity() )
      {
        // is_Derby and is_Oracle append nothing here. is_SQL_Server appends ' select
        // scope_identity()', and every other identity schema appends ' select @@identity'.
        if( schema.is_Derby() || schema.is_Oracle() ) ;
        else if( schema.is_SQL_Server() ) sql.append( " select scope_identity()" );
        else sql.append( " select @@identity" );
      }
      else if( schema.getGenerateKeyWithSequence() )
      {
        // Sequence schemas add a returning clause with the column of each generated key property.
        sql.append( " returning " );
        props = entityType.getKeyProperties();
        count = props.length();
        for( int i = 0; i < count; ++i )
        {
          property = props.get( i );
          if( property.isGeneratedKey() )
          {
            sql.append( property.getColumn() );
          }
        }
      }
      else
      {
        // A schema that returns keys but uses neither identity nor sequence has no syntax here and
        // throws.
        throw provider.getException( null, "Don't know how to return key after insert!" );
      }
    }
    
    setSqlText( sql.toString() );
  }

  /**
   * Renders an operator call as parenthesised SQL. The operator text comes from its code, and
   * literal operands become parameters through sqlValue. For <>, =, >= and <=, a literal null
   * operand becomes an is [not] null test. When both operands may be null, null-aware forms make
   * two nulls compare as equal and a null on one side never equal to a value; which form is
   * written depends on the schema. Unknown codes throw not-implemented.
   */
  private String sqlOperatorCall(
    QueryOperatorCall call,
    EntitySet entitySet,
    ParameterList parameters )
  {
    String result;
    QueryOperator op = call.getQueryOperator();
    int opId = op.getCode();
    // Codes 10 and 12 keep this default.
    String name = "-";

    DataValueList args = call.getCallArguments();
    SQLDatabaseSchema schema = getProvider().schemaRequired();
    switch( opId )
    {
      case 11:
        name = "+";
        break;
        
      case 10:
      case 12:
        // Both use the default "-".
        break;
       
      case 13:
        name = "*";
        break;
       
      case 14:
        name = "/";
        break;
        
      case 15:
        name = "%";
        break;
        
      case 1:
        name = "=";
        break;
        
      case 2:
        name = "<>";
        break;
       
      case 3:
        name = ">";
        break;
    
      case 5:
        name = "<";
        break;
    
      case 4:
        name = ">=";
        break;
    
      case 6:
        name = "<=";
        break;
        
      case 7:
        name = " and ";
        break;
     
      case 8:
        name = " or ";
        break;
       
      case 9:
        name = "not";
        break;
        
      default:
      {
        throw DataServiceException.notImplemented(
          CharBuffer.join3( "operator '", op.getName(), "' for SQL" ) );
      }
    }
    
    int argCount = args.length();
    // A one-argument call prints the operator before its operand, e.g. not on a property gives
    // '(not <column>)'.
    if( argCount == 1 )
    {
      DataValue operand0 = args.getNullable( 0 );
      result = CharBuffer.join5(
        "(", name, " ",
        sqlValue( operand0, entitySet, parameters ),
        ")" );
    }
    else
    {
      DataValue operand0 = args.getNullable( 0 );
      DataValue operand1 = args.getNullable( 1 );
      int flags = 0;
      
      // Date/time and geospatial values take the flags of the property they are compared with.
      if( operand0 != null 
       && operand1 != null )
      {
        // When a property is compared with a calendar or geospatial value, both operands get that
        // property's flags, so the literal's parameter carries the same flag bits as the column.
        if( operand0 instanceof Property 
         && ( operand1.getDataType().isCalendar() || operand1 instanceof GeospatialValue ) )
        {
          flags = propertyFlags( (Property)operand0 );
        }
        else if( operand1 instanceof Property
              && ( operand0.getDataType().isCalendar() || operand0 instanceof GeospatialValue ) )
        {
          flags = propertyFlags( (Property)operand1 );
        }
      }
      
      // Each sqlValue call on a literal adds a parameter. The order of these calls, and of any
      // later re-rendering, must therefore match where the text places the results.
      String sql0 = sqlValue( operand0, entitySet, parameters, flags );
      String sql1 = sqlValue( operand1, entitySet, parameters, flags );
      
      switch( opId )
      {
        case 2: // not equal
        {
          // A literal null renders as 'null', and '<> null' becomes a not-null test on the other
          // side, e.g. '(name is not null)'.
          if( operand1 == null )
          {
            return CharBuffer.join3( "(", sql0, " is not null)" );
          }
         
          if( operand0 == null )
          {
            return CharBuffer.join3( "(", sql1, " is not null)" );
          }
          
          // If neither side can be null, the plain form at the end is used.
          if( !maybeNullable( operand0 )
           && !maybeNullable( operand1 ) ) break;
          
          // Except when is_SQL_Anywhere, is_H2 or is_PostgreSQL holds, the null logic is spelled
          // out: true when the two sides are not both null and either the values differ or one
          // side is null. Each operand is rendered twice more, so a literal operand adds further
          // parameters in the order the text places them: sql0, sql1, value0, value1, null0,
          // null1.
          if( !schema.is_SQL_Anywhere()
           && !schema.is_H2()
           && !schema.is_PostgreSQL() )
          {
            String value0 = sqlValue( operand0, entitySet, parameters, flags );
            String value1 = sqlValue( operand1, entitySet, parameters, flags );
            String null0 = sqlValue( operand0, entitySet, parameters, flags );
            String null1 = sqlValue( operand1, entitySet, parameters, flags );
            return CharBuffer.join2(
              CharBuffer.join6( "(not(", sql0, " is null and ", sql1, " is null) and (", value0 ), 
              CharBuffer.join7( name, value1, " or ", null0, " is null or ", null1, " is null))" ) );
          }
          
          // DB specific handling of the is [NOT] DISTINCT clauses.
          return CharBuffer.join5( "(", sql0, " is distinct from ", sql1, ")" );
        }
        
        // Equal, greater or equal, less or equal: two nulls compare as equal.
        case 1:
        case 4:
        case 6:
        {
          // Against a literal null, =, >= and <= all become an is null test on the other side.
          if( operand1 == null )
          {
            return CharBuffer.join3( "(", sql0, " is null)" );
          }
         
          if( operand0 == null )
          {
            return CharBuffer.join3( "(", sql1, " is null)" );
          }
          
          // The null-aware form is needed only when both sides may be null. With one side never
          // null, the plain comparison already rejects a null on the other side.
          boolean nullable0 = maybeNullable( operand0 );
          boolean nullable1 = maybeNullable( operand1 );
          
          if( nullable0 
           && nullable1 )
          {
            // Other schemas spell the test out: true when both sides are null, or when the values
            // compare true and neither side is null. The operands are rendered four more times,
            // adding their literal parameters in text order.
            if( !schema.is_SQL_Anywhere()
             && !schema.is_H2()
             && !schema.is_PostgreSQL() )
            {
              String value0 = sqlValue( operand0, entitySet, parameters, flags );
              String value1 = sqlValue( operand1, entitySet, parameters, flags );
              String null0 = sqlValue( operand0, entitySet, parameters, flags );
              String null1 = sqlValue( operand1, entitySet, parameters, flags );
              return CharBuffer.join2(
                CharBuffer.join6( "((", sql0, " is null and ", sql1, " is null) or (", value0 ), 
                CharBuffer.join7( name, value1, ") and not (", null0, " is null or ", null1, " is null))" ) );
            }
            
            // For =, these schemas use 'is not distinct from'. >= and <= fall through to the 'is
            // true' form below, which renders both operands twice more.
            if( opId == 1 )
            {
              return CharBuffer.join5( "(", sql0, " is not distinct from ", sql1, ")" );
            }
            
            return CharBuffer.join9( "((", sql0, " is null and ",
                                           sql1, " is null) or (",  
                                           sqlValue( operand0, entitySet, parameters, flags ),
                                           name,
                                           sqlValue( operand1, entitySet, parameters, flags ),
                                           ") is true)" );
          }
        }
        break;
      }
      // Plain binary form, e.g. '(<column>=?)' or '(<a> and <b>)'; the and/or names carry their
      // own spaces.
      result = CharBuffer.join5( "(", sql0, name, sql1, ")" );
   }
   
   return result;
  }

  /**
   * Builds a select for a DataQuery. The filter is translated first, the base table is set, and
   * the where clause is written into its own buffer. The select list then gets system columns,
   * selected properties, backend ETag, row version and one aliased column per sort item, and the
   * order by text for those items is appended to the where buffer. The from clause, the where
   * buffer and the schema's skip/top tail follow. The sort expressions are rendered after the
   * where clause but stand before it in the text, so their parameters are moved to the front of
   * the list.
   */
  public void sqlSelect( 
    DataQuery dataQuery,
    boolean cacheable)
  {
    SQLDatabaseProvider provider = getProvider();
    SQLDatabaseSchema schema = provider.schemaRequired();
    StorageOptions options = provider.getStorageOptions();
    Property property;
    
    // sqlOnly is set before the filter is translated so that only sqlFilter can clear it; sql_only
    // keeps the answer for the skip and top decisions.
    setSqlOnly( true );
    
    EntitySet entitySet = dataQuery.getRequiredEntitySet();
    DataValue filterAndSAPMatchKey = dataQuery.filterAndMatchKey();
    QueryFilter filter = sqlFilter( filterAndSAPMatchKey, entitySet );
    boolean sql_only = getSqlOnly();
    
    // The base table is set before the where clause is written, because column references go
    // through getTableAccess.
    SQLTableAccess table = SQLTableAccess.selectFrom( provider, dataQuery, entitySet );
    setBaseTable( table );
    
    CharBuffer where = new CharBuffer();
    // The where clause goes into its own buffer. The order by text is appended to it later, and
    // both follow the from clause.
    table.sqlFilter( this, where, getParameters(), filter );
    
    // A cacheable select stops once the where clause has been written and its parameters added; no
    // SQL text is set.
    if( cacheable ) return;
    
    // An absent skip or top count becomes 0, meaning none.
    int skip = IntDefault.zeroIfNull( dataQuery.getSkipCount() );
    int top = IntDefault.zeroIfNull( dataQuery.getTopCount() );
    boolean sqlSkip = false;
    boolean sqlTop = false;
    
    // If part of the filter stayed out of SQL, the SQL returns extra rows, and skip or top in SQL
    // would count rows the full filter rejects. So they go into SQL only when the whole filter was
    // pushed down.
    if( skip != 0
     && sql_only )
    {
      // No SQL skip when is_Derby or is_ASE holds.
      sqlSkip = !schema.is_Derby() && !schema.is_ASE();
      setSqlSkip( sqlSkip );
    }
    
    if( top != 0
     && sql_only )
    {
      sqlTop = !schema.is_Derby()                    // Derby does not support TOP at all!
            && ( !schema.is_ASE() || skip == 0 );    // Sybase: can only skip or top at a time. 
      setSqlTop( sqlTop );
    }
      
    EntityType entityType = entitySet.getEntityType();
    int n;
    boolean deltaSupport = false;
    boolean distinct = dataQuery.getDistinctItems();
    CharBuffer sql = new CharBuffer();
    sql.append( "select ");
    if( distinct ) sql.append( "distinct " );
    // For is_ASE and is_SQL_Anywhere, paging goes right after select: 'top n', with 999999999 when
    // only a skip is given, and for is_SQL_Anywhere also 'start at skip+1', which counts from 1.
    // E.g. skip 20 with no top gives 'top 999999999 start at 21'.
    if( ( sqlSkip 
       || sqlTop )
     && ( schema.is_ASE()
       || schema.is_SQL_Anywhere() ) )
    {
      sql.append( "top " );
      sql.append( IntFunction.toString( top == 0 ? 999999999 : top ) );
      sql.add( ' ' );
      
      // Only is_SQL_Anywhere gets here, because sqlSkip is never set when is_ASE holds.
      if( sqlSkip )
      {
        Assert.isTrue( !schema.is_ASE(), "/Volumes/Data/home/builduser/data/jenkins/prod-build7010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_indirectshipment-darwin_aarch64/src/main/xs/data/sql/SQLStatementBuilder_sqlSelect.xs:56:17" );
        sql.append( "start at " );
        sql.append( IntFunction.toString( skip + 1 ) );
        sql.add( ' ' );
      }
    }

    // Delta queries select the deleted flag and the last modification time first.
    deltaSupport = dataQuery.getDeltaTime() != null;
    // n counts the select-list items so far; each helper returns the updated count for the next
    // addComma.
    n = 0;
    if( deltaSupport )
      n = table.sqlSelectIsDeleted( sql, n );
    if( deltaSupport )
      n = table.sqlSelectLastModified( sql, n );
    
    // The system columns come in a fixed order ahead of the selected properties: delta columns,
    // offline key, offline state, internal data, internal clob. Each option that is on shifts the
    // position of every later column.
    if( entitySet.hasOfflineKey() )
    {
      n = addComma( sql, n );
      sql.append( table.sqlSystemColumnReference( options.getOfflineKeyColumn() ) );
    }

    if( entitySet.hasOfflineState() )
    {
      n = addComma( sql, n );
      sql.append( table.sqlSystemColumnReference( options.getOfflineStateColumn() ) );
    }
    
    if( options.getStoreInternalData() )
    {
      n = addComma( sql, n );
      sql.append( table.sqlSystemColumnReference( options.getInternalDataColumn() ) );
      n = addComma( sql, n );
      sql.append( table.sqlSystemColumnReference( options.getInternalClobColumn() ) );
    }
   
    SelectItemList selectList = Default_empty_SelectItemList.ifNull( dataQuery.getSelectItems() );
    ExpandItemList expandedList = Default_empty_ExpandItemList.ifNull( dataQuery.getExpandItems() );
    // Without explicit select items, only the keys are selected when the key is selected and not
    // everything; otherwise every persistent property is selected. Streams stored separately are
    // left out, and the new list is saved back into the query.
    if( selectList.isEmpty() )
    {
      PropertyList props = ( dataQuery.getKeySelected()
                       && !dataQuery.getAllSelected() ) 
                       ?  entityType.getKeyProperties()
                       :  entityType.getPersistentProperties();

      selectList = new SelectItemList( props.length() );
      int count = props.length();
      for( int i = 0; i < count; ++i )
      {
        property = props.get( i );
        
        // Skip streams that are stored separately.
        if( property.isStream()
         && entitySet.getStreamsAreSeparate() ) continue;
        SelectItem item = SelectItem.of( property );
        selectList.add( item );
      }
      dataQuery.setSelectItems( selectList );
    }
    // The list is read back from the query, so later steps add to the list the query holds.
    selectList = (SelectItemList) NullableObject.getValue( dataQuery.getSelectItems() );
    
    PropertyList keys = entityType.getKeyProperties();
    int keyCount = keys.length();
    // Every key property with a key path is also added to the select list.
    for( int i = 0; i < keyCount; ++i )
    {
      property = keys.get( i );
      if( property.hasKeyPath() )
        selectList.add(SelectItem.of( property ) );
    }
    
    // When streams live in the entity's row, the media property is added as a stream item, made
    // inline if it is expanded, and its entity tag and media type items are added when the options
    // store them and the list lacks them.
    if( !entitySet.getStreamsAreSeparate() )
    {
      // Add the default media stream etags and type if we already have not done so.
      if( entityType.isMedia() )
      {
        StreamProperty mediaProperty = entityType.getMediaProperty();
        SelectItem item = SelectItem.of( mediaProperty );
        item.setStream( true );
        selectList.add( item );
        if( expandedList.hasProperty( mediaProperty ) )
          item.setInline( true );

        if( options.getStoreMediaEtag()
         && !selectList.hasProperty( entityType.getMediaProperty().getEntityTag() ) )
          selectList.add( SelectItem.of( entityType.getMediaProperty().getEntityTag() ) );

        if( options.getStoreMediaType()
         && !selectList.hasProperty( entityType.getMediaProperty().getMediaType() ) )
          selectList.add( SelectItem.of( entityType.getMediaProperty().getMediaType() ) );
      }
      
      // If the field is in the expand list we mark this as inline.
      PropertyList props = entityType.getStreamProperties();
      int count = props.length();
      for( int i = 0; i < count; ++i )
      {
        // Each stream property already in the select list is marked as a stream, made inline if it
        // is expanded, and gets its tag and media type items when they are stored and missing.
        StreamProperty prop = Any_as_data_StreamProperty.cast( props.get( i ) );
        SelectItem selectItem = selectList.forProperty( prop );
        if( selectItem != null )
        {
          selectItem.setStream( true );
          if( expandedList.hasProperty( prop ) )
             selectItem.setInline ( true );
          // Need to add the ETag to the list if it is not present!
          if( options.getStoreMediaEtag()
           && !selectList.hasProperty( prop.getEntityTag() ) )
            selectList.add( SelectItem.of( prop.getEntityTag() ) );
  
          if( options.getStoreMediaType()
           && !selectList.hasProperty( prop.getMediaType() ) )
            selectList.add( SelectItem.of( prop.getMediaType() ) );
        }
      }
    }
    
    // Push down as many fields as possible!
    int selectItemsCount = selectList.length();
    // Only non-stream items and inline streams become columns. An item that is not a simple
    // property reference throws, navigation properties add nothing, and stream properties add a
    // column only when streams are kept in the row.
    for( int i = 0; i < selectItemsCount; ++i )
    {
      SelectItem item = selectList.get( i );
      if( !item.isStream()
       || item.isInline() )
      {
        property = item.toProperty();
        if( property == null )
          throw DataQueryException.withMessage( CharBuffer.join2( 
            "Unsupported select item for SQL query (not a simple property reference): ",
            ObjectFunction.toString( item ) ) ).safe();
        if( !property.isNavigation()
         && ( !property.isStream()
           || !entitySet.getStreamsAreSeparate() ) )
        {
          DataType propType = property.getType();
          // A flattened complex property contributes one column reference per column path, the
          // same paths sqlInsert and sqlUpdate write.
          if( propType.isComplex()
           && provider.getFlattenComplexProperties()
           && property.getAllowsFlattening() )
          {
            ColumnPaths paths = entityType.getComplexPathsList().get( property.getId() );
            int k = paths.length();
            for( int l = 0; l < k; ++l )
            {
              ColumnPath path = paths.get( l );
              n = addComma( sql, n );
              sql.append( table.sqlColumnPathReference( path ) );
            }
          }
          else
          {
            n = addComma( sql, n );
            String column = property.getColumn();
            // A property without a column name cannot be referenced, so the select fails with a
            // DataQueryException.
            if( column == null )
              throw DataQueryException.withMessage( 
                CharBuffer.join3( "Missing column name for property \"", property.getQualifiedName(), "\"" ) ).safe();
            sql.append( table.sqlPropertyReference( property ) );
          }
        }
      }
    }
    
    // Left out of distinct selects, where every selected column takes part in removing duplicates.
    if( entitySet.hasBackendETag()
     && !distinct )
    {
      n = addComma( sql, n );
      sql.append( table.sqlSystemColumnReference( options.getBackendETagColumn() ) );
    }
    
    if( entitySet.hasVersionColumn()
     && !distinct )
    {
      n = addComma( sql, n );
      sql.append( table.sqlSystemColumnReference( options.getRowVersionColumn() ) );
    }
    
    SortItemList sortList = Default_empty_SortItemList.ifNull( dataQuery.getSortItems() );
    // Because && binds tighter than ||, this reads: SQL skip, or SQL top when is_SQL_Server holds,
    // with no requested order. The key properties then become the sort order and are saved into
    // the query.
    if( ( sqlSkip 
      || sqlTop 
       && schema.is_SQL_Server() )
     && sortList.isEmpty() )
    {
      PropertyList keyProperties = entityType.getKeyProperties();
      sortList = new SortItemList( keyProperties.length() );
      int propCount = keyProperties.length();
      for( int i = 0; i < propCount; i++ )
      {
        sortList.add( SortItem.of( keyProperties.get(i) ) );
      }
      dataQuery.setSortItems( sortList );
    }
    
    // Add the order by clause; will not take place if no sort items.
    if( !sortList.isEmpty() )
    {
      where.append( "\norder by " );
      
      // Parameters of the sort expressions; the list is created when first needed.
      ParameterList insertSortParams = ParameterList.empty;
      
      // Sort expressions are selected under the aliases order_by_1, order_by_2, and so on, and the
      // order by clause refers to those aliases.
      int properties = 1; 
      SortItemList sortItems = sortList;
      int n_order_by = 0;
      String name;
      int sortItemCount = sortItems.length();
      for( int i = 0; i < sortItemCount; ++i )
      {
        SortItem oi = sortItems.get( i );
        name = CharBuffer.join2( "order_by_", IntFunction.toString( properties ) );
        
        QueryValue ov = oi.getValue();
        // Nullable sort values are placed first. For is_H2 and is_PostgreSQL this is written as
        // 'nulls first'; other schemas get a case prefix below.
        boolean nullable = maybeNullable( ov );
        boolean nullsFirst = nullable && ( schema.is_H2() || schema.is_PostgreSQL() );
        
        // The sorted value is selected under an alias, which the order by part references.
        int parameterCount = getParameters().length();
        String value1name = sqlValue( ov, entitySet, getParameters() );
        int parameterCount1 = getParameters().length();
        
        // Parameters of the select list expression are moved out of the query parameter list.
        if( parameterCount1 > parameterCount )
        {
          // The new parameters are cut from the end of the list and kept aside, because this
          // select-list text comes before the where clause whose parameters are already in the
          // list. They are inserted at the front after the loop.
          if( insertSortParams.isEmpty() )
            insertSortParams = new ParameterList();
          insertSortParams.addAll( getParameters().slice( parameterCount, parameterCount1 ) );
          
          // Remove them from the query parameter list.
          for(; parameterCount1 > parameterCount; --parameterCount1 )
            getParameters().removeLast();
        }
        // The alias column is appended to the select list with a leading comma.
        sql.append( ", " );
        sql.append( value1name );
        sql.append( " as " );
        sql.append( name );
        
        n_order_by = addComma( where, n_order_by );
        
        // The prefix 'case when v is null then 0 else 1 end' always sorts ascending, so nulls come
        // first whether or not the alias itself is sorted desc.
        if( nullable && !nullsFirst )
        {
          // These schemas repeat the expression instead of using the alias. Rendering it again
          // adds its literal parameters a second time at the end of the list, which matches the
          // order by text that follows the where clause.
          if( schema.is_ASE() || schema.is_Derby() || schema.is_SQL_Server() )
          {
            // Need to use the value instead of using the name we created!
            value1name = sqlValue( ov, entitySet, getParameters() );
          }
          else
          {
            value1name = name;
          }
          
          where.append( "case when " );
          where.append( value1name );
          where.append( " is null then 0 else 1 end, " );
        }
          
        where.append( name );
        if( oi.getOrder() == SortOrder.DESCENDING ) where.append( " desc" );
        // Schemas with 'nulls first' append it after any 'desc', so nulls lead in both directions.
        if( nullsFirst )
          where.append( " nulls first" );
        
        properties++;
      }
      
      // Parameters of the select list come before those of the where clause.
      if( !insertSortParams.isEmpty() )
      {
        // The moved parameters go to the front, matching the select list's place before from and
        // where, and their count is recorded. E.g. where parameters w1 and w2 plus one sort
        // parameter s end up as s, w1, w2.
        getParameters().insertAll( 0, insertSortParams );
        setCountParametersInSelectList( insertSortParams.length() );
      }
    }

    // From clause, then the where buffer, which already holds the order by text.
    table.sqlFromClause( sql );
    sql.append( where.toString() );
    
    if( sqlSkip 
     || sqlTop )
    {
      // When is_DB2, is_H2, is_HANA, is_SQLite or is_PostgreSQL holds, the select ends with limit
      // and offset, using 999999999 for a missing top. E.g. skip 10 with no top gives 'limit
      // 999999999' and 'offset 10'.
      if( !schema.is_DB2()
       && !schema.is_H2()
       && !schema.is_HANA()
       && !schema.is_SQLite()
       && !schema.is_PostgreSQL() )
      {
        // is_Oracle and is_SQL_Server use 'offset n rows' with an optional 'fetch next'. E.g. skip
        // 10 and top 5 give 'offset 10 rows' and then 'fetch next 5 rows only'.
        if( schema.is_Oracle()
         || schema.is_SQL_Server() )
        {
          sql.append( "\noffset " );
          sql.append( IntFunction.toString( skip ) );
          sql.append( " rows" );
          if( top > 0 )
          {
            sql.append( "\nfetch next " );
            sql.append( IntFunction.toString( top ) );
            sql.append( " rows only " );
          }
        }
        else if( schema.is_ASE()
              || schema.is_SQL_Anywhere() )
        {
          // Already handled by "top" and "start at".
        }
        else
        {
          // Any other schema with SQL paging has no syntax here and throws.
          throw new UndefinedException();
        }
      }
      else
      {
        sql.append( "\nlimit " );
        sql.append( IntFunction.toString( top == 0 ? 999999999 : top ) );
        sql.append( "\noffset " );
        sql.append( IntFunction.toString( skip ) );
      }
    }
   
    setSqlText( sql.toString() );
  }

  /**
   * Tells whether sqlValue can render an expression; sqlFilter asks this for each comparison
   * operand. Null, single-column paths and basic or enum literals pass. A filter passes when its
   * value does. A function call needs every argument to pass and must be lower or upper, and an
   * operator call needs every argument to pass. Any other value type fails.
   */
  private boolean sqlSupported(
    DataValue value,
    EntitySet entitySet )
  {
    DataValue unwrapped = QueryValue.staticUnwrap( value );
    if( unwrapped == null) return true;
    if( sqlBasicPath( value, entitySet ) ) return true;
    if( sqlBasicValue( value ) ) return true;
    
    switch( unwrapped.getDataType().getCode() )
    {
      case 65: // query filter
      {
        QueryFilter filter = Any_as_data_QueryFilter.cast( unwrapped );
        value = filter.getValue(); 
        return sqlSupported( value, entitySet );
      }

      case 66: // query function call
      {
        QueryFunctionCall call = Any_as_data_QueryFunctionCall.cast( unwrapped );
        DataValueListWithNulls args = call.getCallArguments().withNulls();
        int arg_count = args.length();
        for (int i = 0; i < arg_count; ++i )
        {
          value = args.get( i );
          if( !sqlSupported( value, entitySet ) ) return false;
        }
      
        // Arguments are checked first; then only lower and upper (codes 7 and 8) are accepted, the
        // same two that sqlFunctionCall can render.
        switch( call.getQueryFunction().getCode() )
        {
          case 7: // lower
          case 8: return true; // upper
          
          default:
            return false;
        }
      }

      case 67: // query operator call
      {
        // An operator call passes when all its arguments do; the operator code is not checked
        // here.
        DataValueListWithNulls args = Any_as_data_QueryOperatorCall.cast( unwrapped ).getCallArguments().withNulls();
        int arg_count = args.length();
        for (int i = 0; i < arg_count; ++i )
        {
          value = args.get( i );
          if( !sqlSupported( value, entitySet ) ) return false;
        }
        return true;
      }
    }
    
    return false;
  }

  /**
   * Builds an update for one entity and adds each parameter next to the 'col=?' it belongs to, so
   * parameter order follows the text: set columns, then the row version bump, then where
   * conditions on offline key, key properties and, for non-upserts, the row version. The set part
   * holds either the media columns of an in-row media upload, or the changed structural properties
   * followed by backend ETag, offline state and internal data. When nothing is set and neither
   * upsert nor getMustBeModified applies, it sets noChanges and returns without SQL.
   */
  public void sqlUpdate( 
    EntityValue entity )
  {
    SQLDatabaseProvider provider = getProvider();
    SQLDatabaseSchema schema = provider.schemaRequired();
    StorageOptions options = provider.getStorageOptions();
    ParameterList parms = getParameters();
    EntitySet entitySet = entity.getEntitySet();
    EntityType entityType = entity.getEntityType();
    boolean inInsertMedia = entity.getInUploadMedia();
   
    boolean upsert = entity.isUpsert();
    // For is_SQL_Anywhere with a data change notification, the statement is wrapped in 'begin ...
    // end'.
    boolean notify = schema.is_SQL_Anywhere()
                  && entity.isDataChangeNotification();
    CharBuffer sql = new CharBuffer();
    if( notify )
    {
      sql.append( "begin " );
    }
   
    int j = 0;
    boolean changed = false;
    
    sql.append( "update " );
    sql.append( SQLTableAccess.sqlTableReferenceForES( provider, entitySet ) );
    sql.append( " set " );
    
    // A media upload with streams in the row sets only the media column and its tag and type; no
    // other property changes in this branch.
    if( inInsertMedia
     && !entitySet.getStreamsAreSeparate() )
    {
      StreamProperty mediaProperty = entityType.getMediaProperty();
      StreamLink streamLink = entity.getMediaStream();
      
      j = addComma( sql, 0 );
      sql.append( mediaProperty.getColumn() );
      sql.append( "=?" );
      parms.add( newParameterWithFlags( mediaProperty.getName(), 0, mediaProperty.getType(), streamLink ) );
      
      if( options.getStoreMediaEtag() )
      {
        j = addComma( sql, j );
        sql.append( mediaProperty.getEntityTag().getColumn() );
        sql.append( "=?" );
        parms.add( newParameterWithFlags( 
          mediaProperty.getEntityTag().getName(), 
          0, 
          mediaProperty.getEntityTag().getType(), 
          StringValue.ofNullable( streamLink.getEntityTag() ) ) );
      }
      
      if( options.getStoreMediaType() )
      {
        j = addComma( sql, j );
        sql.append( mediaProperty.getMediaType().getColumn() );
        sql.append( "=?" );
        parms.add( newParameterWithFlags( 
          mediaProperty.getMediaType().getName(), 
          0, 
          mediaProperty.getMediaType().getType(), 
          StringValue.ofNullable( streamLink.getMediaType() ) ) );
      }
      changed = true;
    }
    else
    {
      PropertyList props = entityType.getStructuralProperties();
      int count = props.length();
      Property property;
      
      for( int i = 0; i < count; ++i )
      {
        property = props.get( i );
        
        // Upserts cannot change key properties!
        if( upsert )
        {
          // An upsert sets every non-key structural property that has a value, changed or not.
          if( property.isKey() ) continue;
        }
        else if( property.isKey()
              || !entity.hasDataValue( property )
              || !entity.isNewOrChanged( property ) )
        {
          // We explicitly deny changing a key property
          if( property.isKey() 
           && entity.isNewOrChanged( property ) )
          {
            // Otherwise keys, absent values and unchanged properties are skipped, but a changed
            // key is rejected with status 400.
            throw DataServiceException.withStatus( 400, CharBuffer.join3(
              "Client attempted to change key property '", property.getQualifiedName(), "'." ) ).safe();
          }
          continue;
        }
   
        // For streams, we only update if the stream has changed
        boolean stream = property.isStream();
        // Streams are written only when their link has changed.
        if( !stream 
         || entity.getStreamLink( property ).isChanged() )
        {
          // Client attempts to change an immutable property!
          if( property.isImmutable() && entity.getOldEntity() != null )
          {
            // An immutable property may be sent again with its old value, but a different value is
            // rejected with status 400. Without an old entity, no check is made.
            DataValue oldValue = ( (EntityValue) NullableObject.getValue( entity.getOldEntity() ) ).getOptionalValue( property );
            DataValue value = entity.getOptionalValue( property );
            if( !DataEquality.singleton.equal( oldValue, value ) )
            {
              throw DataServiceException.withStatus( 400, CharBuffer.join3(
                "Client attempted to change immutable property '", property.getQualifiedName(), "'." ) ).safe();
            }
          }
          
          // Flattening complex types
          if( property.getType().isComplex()
           && provider.getFlattenComplexProperties()
           && property.getAllowsFlattening() )
          {
            // One 'column=?' and one parameter per column path; a complex-null column gets true
            // when the complex value is absent.
            ColumnPaths paths = entityType.getComplexPathsList().get( property.getId() );
            int k = paths.length();
            for( int l = 0; l < k; ++l )
            {
              ColumnPath path = paths.get( l );
              j = addComma( sql, j );
              sql.append( path.getColumn() );
              sql.append( "=?" );
              
              DataValue value = path.getDataValue( entity );
              
              if( path.getComplexNull() )
              {
                value = BooleanValue.of( value == null );
              }
              
              parms.add( newParameterWithFlags( path.getName(), propertyFlags( path.getLeafProperty() ), path.getType(), value ) );              
            }
          }
          else if( entity.hasDataValue ( property ) )
          {
            // Only a property that has a value is set.
            j = addComma( sql, j );
            sql.append( property.getColumn() );
            sql.append( "=?" );
            
            DataValue value = entity.getDataValue( property );
            parms.add( newParameterWithFlags( property.getName(), propertyFlags( property ), property.getType(), value ) );
          } 
          
          // Streams stored with the entity also update their entity tag and media type.
          if( stream 
           && !entitySet.getStreamsAreSeparate() )
          {
            // In-row streams also update their tag and media type columns when the options store
            // them.
            StreamProperty streamProperty = Any_as_data_StreamProperty.cast( property );
            StreamLink streamLink = entity.getStreamLink( property );
            
            if( options.getStoreMediaEtag() )
            {
              j = addComma( sql, j );
              sql.append( streamProperty.getEntityTag().getColumn() );
              sql.append( "=?" );
              
              parms.add( newParameterWithFlags( 
                streamProperty.getEntityTag().getName(), 
                0, 
                streamProperty.getEntityTag().getType(), 
                StringValue.ofNullable( streamLink.getEntityTag() ) ) );
            }
            
            if( options.getStoreMediaType() )
            {
              j = addComma( sql, j );
              sql.append( streamProperty.getMediaType().getColumn() );
              sql.append( "=?" );
              
              parms.add( newParameterWithFlags( 
                streamProperty.getMediaType().getName(), 
                0, 
                streamProperty.getMediaType().getType(), 
                StringValue.ofNullable( streamLink.getMediaType() ) ) );
            }
          }
          changed = true;
        }
      }

      // Update the backend ETag when it differs from the old entity's.
      if( entitySet.hasBackendETag()
       && ( entity.getOldEntity() == null
         || NullableString.notEqual( ( (EntityValue) NullableObject.getValue( entity.getOldEntity() ) ).getBackendETag(), entity.getBackendETag() ) ) )
      {
        // The backend ETag is written when there is no old entity or the old entity's ETag differs
        // from the new one.
        parms.add( newParameter( options.getBackendETagColumn(), BasicType.STRING, StringValue.ofNullable( entity.getBackendETag() ) ) );
       
        j = addComma( sql, j );
        sql.append( options.getBackendETagColumn() );
        sql.append( "=?" );
        changed = true;
      }
      
      // Update the offline state when it differs from the old entity's.
      if( entitySet.hasOfflineState()
       && ( entity.getOldEntity() == null
         || ( (EntityValue) NullableObject.getValue( entity.getOldEntity() ) ).getOfflineState() 
         != entity.getOfflineState() ) )
      {
        // The offline state is written when there is no old entity or the old entity's state
        // differs.
        String columnName = options.getOfflineStateColumn();
        
        j = addComma( sql, j );
        sql.append( columnName );
        sql.append( "=?" );
        parms.add( newParameter( columnName, BasicType.SHORT, ShortValue.of( (short)entity.getOfflineState() ) ) );
        changed = true;
      }
      
      // With internal data stored, both internal columns are always set and changed becomes true,
      // so the no-change exit below is never taken. The split between data and clob column by
      // UTF-8 length is the same as in sqlInsert.
      if( options.getStoreInternalData() )
      {
        String dataString = null, clobString = null, internalString = null;
        JsonObject data = Any_asNullable_json_JsonObject.cast( entity.getInternalData() );
        if( data != null)
        {
          internalString = data.toString();
          byte[] binary = UTF8.toBinary( internalString );
          if( binary.length > options.getInternalDataLength() )
          {
            dataString = null;
            clobString = internalString;
          }
          else
          {
            dataString = internalString;
            clobString = null;
          }
        }
        String dataColumnName = options.getInternalDataColumn();
        parms.add( newParameter( dataColumnName, BasicType.STRING, StringValue.ofNullable( dataString ) ) );
        String clobColumnName = options.getInternalClobColumn();
        parms.add( newParameter( clobColumnName, BasicType.STRING, StringValue.ofNullable( clobString ) ) );
        
        j = addComma( sql, j );
        sql.append( dataColumnName );
        sql.append( "=?" );
        j = addComma( sql, j );
        sql.append( clobColumnName );
        sql.append( "=?" );
        changed = true;
      }
    }
  
    // See if we actually changed anything!
    if( !changed
     && !upsert
     && !entity.getMustBeModified() )
    {
      // Nothing to write, and neither upsert nor getMustBeModified applies: noChanges is set and
      // no SQL text is produced.
      setNoChanges( true );
      return;
    }
  
    // The row version is bumped inside SQL as version=version+1, which needs no parameter.
    if( entitySet.hasVersionColumn() )
    {
      j = addComma( sql, j );
      sql.append( options.getRowVersionColumn() );
      sql.add( '=' );
      sql.append( options.getRowVersionColumn() );
      
      // Increment the row version.
      sql.append( "+1" );
    }
    // j restarts for the where conditions.
    j = 0;
    
    if( entitySet.hasOfflineKey() )
    {
      j = andWhere( sql, 0 );
      sql.append( options.getOfflineKeyColumn() );
      sql.append( "=?" );
      
      DataValue value = LongValue.of( entity.getSystemKey() );
      parms.add( newParameter( options.getOfflineKeyColumn(), BasicType.LONG, value ) );
    }
  
    PropertyList props = entityType.getKeyProperties();
    int count = props.length();
    for ( int i = 0; i < count; ++i)
    {
      Property property = props.get( i );
      j = andWhere( sql, j );
      sql.append( property.getColumn() );
      sql.append( "=?" );
      
      DataValue value = entity.getOptionalValue( property );
      parms.add( newParameterWithFlags( property.getName(), propertyFlags( property ), property.getType(), value ) );
    }
    
    // Only update the row if its version has not changed.
    if( entitySet.hasVersionColumn()
     && !upsert )
    {
      // Except for upserts, the row must still hold the version parsed from the entity tag, so the
      // update matches no row once the stored version differs.
      j = andWhere( sql, j );
      sql.append( options.getRowVersionColumn() );
      sql.append( "=?" );
      
      long version = provider.parseRowVersion( entity.getEntityTag() );
      parms.add( newParameter( options.getRowVersionColumn(), BasicType.LONG, LongValue.of( version ) ) );
    }
    
    if( notify )
    {
      sql.append( " end" );
    }
   
    setSqlText( sql.toString() );
  }

  public String sqlValue (
    DataValue value,
    EntitySet entitySet,
    ParameterList parameters )
  { 
    return sqlValue( value, entitySet, parameters, 0 );
  }
  
  /**
   * Renders one expression: null as 'null'; paths and properties as column references of the table
   * access; filters, function calls and operator calls recursively; and every other value as '?',
   * with a new parameter carrying the given flags added to the list.
   */
  public String sqlValue (
    DataValue value,
    EntitySet entitySet,
    ParameterList parameters,
    int flags )
  { 
    String result;
    
    // Expand the DataPath(s) into the Column Path Reference(s).
    if( value == null ) return "null";
    if( value instanceof DataPath )
    {
      DataPath path = (DataPath)value;
      // A path mapped to exactly one column path is referenced by that column; otherwise its
      // defined property is used, and a path with neither throws.
      ColumnPaths paths = entitySet.getEntityType().getComplexPathsMap().get( path.toString() );
      
      // The base table picks the table for the path, so this line already requires a base table.
      SQLTableAccess table = getTableAccess().getTableForDataPath( path );
      if( paths != null 
       && paths.length() == 1 )
      {
        return table.sqlColumnPathReference( paths.get( 0 ) );
      }
      
      Property property = path.getDefinedProperty();
      if( property != null )
      {
        return table.sqlPropertyReference( property );
      }
      
      throw DataQueryException.withMessage( CharBuffer.join2(
        CharBuffer.join2( "Path '", ObjectFunction.toString( value ) ),
        "' cannot be referenced in a SQL expression." ) ).safe();
    }
    
    if( value instanceof Property )
    {
      Property property = (Property)value;
      return getTableAccess().sqlPropertyReference( property );
    }
    
    // Anything that is not a path or property is unwrapped before its type code is read.
    value = (DataValue) NullableObject.getValue( QueryValue.staticUnwrap( value ) );
    DataType type = value.getDataType();
    
    switch( type.getCode() )
    {
      case 65: // query filter
      {
        result = sqlValue( Any_as_data_QueryFilter.cast( value ).getValue(), entitySet, parameters );
      }
      break;
      
      case 66: // query function call
      {
        result = sqlFunctionCall( Any_as_data_QueryFunctionCall.cast( value ), entitySet, parameters );
        break;
      }
      case 67: // query operator call
      {
        result = sqlOperatorCall( Any_as_data_QueryOperatorCall.cast( value ), entitySet, parameters );
      }
      break;
      
      default:
      {
        int n = parameters.length();
        DataValue argumentValue = value;
        // With request tracing on, the parameter is named '?n' by its 1-based position, e.g. '?3'
        // when two parameters are already in the list; otherwise every parameter is named '??'.
        // The SQL text gets '?' either way.
        String paramName = ( getProvider().getTraceRequests() )
                         ? CharBuffer.join2( "?", IntFunction.toString( n + 1 ) )
                         : "??";
        parameters.add( newParameterWithFlags( paramName, flags, type, argumentValue ) );
        result = "?";
      }
    }
   
    return result;
  }

  
  /**
   * Parameters for system columns carry no flags; property values use newParameterWithFlags with
   * bits from propertyFlags.
   */
  private static Parameter newParameter( 
    String name, 
    DataType type, 
    DataValue value )
  {
    Parameter param = new Parameter();
    param.setName( name );
    param.setType( type );
    param.setValue( value );
    return param;
  }

  private static Parameter newParameterWithFlags( 
    String name, 
    int flags, 
    DataType type, 
    DataValue value )
  {
    Parameter param = new Parameter();
    param.setName( name );
    param.setFlags( flags );
    param.setType( type );
    param.setValue( value );
    return param;
  }

  // Internal members
  private SQLTableAccess baseTable_;
  /**
   * Set by the constructor or setProvider and read only through getProvider.
   */
  private SQLDatabaseProvider provider_;
  /**
   * Empty until a statement method stores its text; the cacheable early returns and the no-change
   * exit of sqlUpdate leave it as it was.
   */
  private String sqlText_ = "";
  
  // Internal properties 
  private boolean sqlOnly_ = false;
  /**
   * Written by sqlSelect only when a top count exists and the whole filter was pushed down.
   */
  private boolean sqlTop_ = false;
  /**
   * Written by sqlSelect only when a skip count exists and the whole filter was pushed down.
   */
  private boolean sqlSkip_ = false;
  /**
   * Set by sqlUpdate when it finds nothing to write.
   */
  private boolean noChanges_ = false;
  /**
   * Shared by every statement method and by sqlValue when given this list. Parameters stand in
   * placeholder order, with the select list's sort parameters moved to the front by sqlSelect.
   */
  private ParameterList parameters_ = new ParameterList();
  /**
   * Starts true; sqlInsert clears it when a property has no value or the client generated the key.
   */
  private boolean canCacheWithDefaultCacheKey_ = true;
  /**
   * Number of parameters at the front of the list that belong to the select list's sort
   * expressions; it stays 0 when there are none.
   */
  private int countParametersInSelectList_ = 0;
};
