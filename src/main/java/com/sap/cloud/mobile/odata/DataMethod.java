package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Metadata for one OData method (function or action): its name, binding, parameters, return type
 * and the facets of that return type. Overloads sharing a name are kept in the overload map, keyed
 * by signature string.
 */
public class DataMethod
{
    public Annotation getAnnotation(String target)
    {
        // Throws instead of returning null when no annotation exists for the target.
        return this.getAnnotations().getRequiredForCaller(target, this);
    }

    public AnnotationList getAnnotationList()
    {
        return this.getAnnotations().values();
    }

    public AnnotationMap getAnnotationMap()
    {
        return this.getAnnotations();
    }

    /**
     * @return The annotation map for this instance, created on first access.
     */
    public AnnotationMap getAnnotations()
    {
        // The map is created lazily. The load and the store are each synchronized, but the check
        // between them is not, so two threads racing here may each create a map, and the last
        // store wins.
        AnnotationMap map = this.loadAnnotations();
        if (map == null)
        {
            map = new AnnotationMap();
            this.storeAnnotations(map);
        }
        return map;
    }

    /**
     * @return A value for the canBeRemoved property from this instance.
     */
    public final boolean getCanBeRemoved()
    {
        return this.canBeRemoved_;
    }

    /**
     * @return A value for the entitySet property from this instance.
     */
    public final EntitySet getEntitySet()
    {
        return this.entitySet_;
    }

    public boolean getFixedLength()
    {
        int minLength = this.getMinLength();
        // Zero counts as "no length given", so min = max = 0 is not fixed length. For example, min
        // 5 and max 5 gives true, and min 0 and max 0 gives false.
        return minLength == this.getMaxLength() && minLength != 0;
    }

    /**
     * @return A value for the httpMethod property from this instance.
     */
    public final String getHttpMethod()
    {
        return this.httpMethod_;
    }

    public String getImportedName()
    {
        return this.getResourcePath();
    }

    /**
     * @return A value for the localName property from this instance.
     */
    public final String getLocalName()
    {
        return this.localName_;
    }

    /**
     * @return A value for the mangledName property from this instance.
     */
    public final String getMangledName()
    {
        return this.mangledName_;
    }

    /**
     * @return A value for the maxLength property from this instance.
     */
    public final int getMaxLength()
    {
        return this.maxLength_;
    }

    /**
     * @return A value for the metrics property from this instance.
     */
    public final DataMethodMetrics getMetrics()
    {
        return this.metrics_;
    }

    /**
     * @return A value for the minLength property from this instance.
     */
    public final int getMinLength()
    {
        return this.minLength_;
    }

    public String getName()
    {
        return this.getQualifiedName();
    }

    /**
     * Linear search for an exact match on the signature string, as produced by getTypeSignature.
     * Throws UndefinedException when no key matches, so it never returns null.
     */
    public DataMethod getOverload(String signature)
    {
        DataMethodMap.EntryList entries = this.getOverloadMap().entries();
        int count = entries.length();
        for (int i = 0; i < count; i++)
        {
            DataMethodMap.Entry entry = entries.get(i);
            String key = entry.getKey();
            DataMethod value = entry.getValue();
            if (StringOperator.equal(signature, key))
            {
                return value;
            }
        }

        throw UndefinedException.withMessage(CharBuffer.join2("Undefined overload: ", signature));
    }

    /**
     * @return A value for the overloadMap property from this instance.
     */
    public final DataMethodMap getOverloadMap()
    {
        return this.overloadMap_;
    }

    /**
     * @return A value for the parameters property from this instance.
     */
    public final ParameterList getParameters()
    {
        // Throws if the parameters were never set, instead of returning null.
        return (ParameterList)CheckProperty.isDefined(this, "parameters", this.parameters_);
    }

    /**
     * @return A value for the precision property from this instance.
     */
    public final int getPrecision()
    {
        return this.precision_;
    }

    /**
     * @return A value for the qualifiedName property from this instance.
     */
    public final String getQualifiedName()
    {
        return this.qualifiedName_;
    }

    /**
     * @return A value for the resourcePath property from this instance.
     */
    public final String getResourcePath()
    {
        return this.resourcePath_;
    }

    /**
     * @return A value for the returnType property from this instance.
     */
    public final DataType getReturnType()
    {
        // Throws if the return type was never set, instead of returning null.
        return (DataType)CheckProperty.isDefined(this, "returnType", this.returnType_);
    }

    /**
     * @return A value for the scale property from this instance.
     */
    public final int getScale()
    {
        return this.scale_;
    }

    /**
     * Builds a signature such as "(a:Int32,b:String?,c:Int32?*)". A nullable list is written as
     * its item type followed by "?*", a nullable scalar gets "?", and no parameters gives "()".
     */
    public String getSignatureForParameters()
    {
        CharBuffer intoBuffer = new CharBuffer();
        final ParameterList parameters = this.getParameters();
        intoBuffer.add('(');
        // The separator starts empty so that no comma comes before the first parameter.
        String and = "";
        for (final Parameter parameter : parameters)
        {
            intoBuffer.append(and);
            intoBuffer.append(parameter.getName());
            intoBuffer.append(":");
            if (parameter.getType().isList() && parameter.isNullable())
            {
                // Nullable list is written as T?*
                intoBuffer.append(parameter.getType().getItemType().getName());
                intoBuffer.append("?*");
            }
            else
            {
                intoBuffer.append(parameter.getType().getName());
                if (parameter.isNullable())
                {
                    intoBuffer.append("?");
                }
            }
            and = ",";
        }

        intoBuffer.add(')');
        return intoBuffer.toString();
    }

    /**
     * DataType.unknown is written as "void". Otherwise the return type's nullability comes from
     * this method's isNullable flag, with the same "?" and "?*" rules as for parameters.
     */
    public String getSignatureForReturnType()
    {
        CharBuffer intoBuffer = new CharBuffer();
        if (this.getReturnType() == DataType.unknown)
        {
            intoBuffer.append("void");
        }
        else
        {
            if (this.getReturnType().isList() && this.isNullable())
            {
                // Nullable list is written as T?*
                intoBuffer.append(this.getReturnType().getItemType().getName());
                intoBuffer.append("?*");
            }
            else
            {
                intoBuffer.append(this.getReturnType().getName());
                if (this.isNullable())
                {
                    intoBuffer.append("?");
                }
            }
        }

        return intoBuffer.toString();
    }

    /**
     * @return A value for the sourceLine property from this instance.
     */
    public final int getSourceLine()
    {
        return this.sourceLine_;
    }

    /**
     * @return A value for the srid property from this instance.
     */
    public final int getSrid()
    {
        return this.srid_;
    }

    /**
     * @return A value for the targetPath property from this instance.
     */
    public final String getTargetPath()
    {
        return this.targetPath_;
    }

    /**
     * For example "(a:Int32)=>String?". The format must stay the same as the keys used in the
     * overload map, or getOverload will not find the entry.
     */
    public String getTypeSignature()
    {
        return CharBuffer.join3(this.getSignatureForParameters(), "=>", this.getSignatureForReturnType());
    }

    /**
     * @return A value for the unboundMethod property from this instance.
     */
    public final String getUnboundMethod()
    {
        return this.unboundMethod_;
    }

    private final AnnotationMap loadAnnotations()
    {
        final Object locker = this;
        synchronized (locker)
        {
            return this.annotations_;
        }
    }

    /**
     * @return A value for the isAction property from this instance.
     */
    public final boolean isAction()
    {
        return this.isAction_;
    }

    /**
     * @return A value for the isBound property from this instance.
     */
    public final boolean isBound()
    {
        return this.isBound_;
    }

    /**
     * @return A value for the isComposable property from this instance.
     */
    public final boolean isComposable()
    {
        return this.isComposable_;
    }

    /**
     * @return A value for the isExtension property from this instance.
     */
    public final boolean isExtension()
    {
        return this.isExtension_;
    }

    /**
     * @return A value for the isFunction property from this instance.
     */
    public final boolean isFunction()
    {
        return this.isFunction_;
    }

    /**
     * @return A value for the isImported property from this instance.
     */
    public final boolean isImported()
    {
        return this.isImported_;
    }

    /**
     * @return A value for the isNullable property from this instance.
     */
    public final boolean isNullable()
    {
        return this.isNullable_;
    }

    /**
     * More than one entry is needed, because a single entry is just the method itself.
     */
    public boolean isOverloaded()
    {
        return this.getOverloadMap().size() > 1;
    }

    /**
     * @return A value for the isRemoved property from this instance.
     */
    public final boolean isRemoved()
    {
        return this.isRemoved_;
    }

    /**
     * @return A value for the isUnicode property from this instance.
     */
    public final boolean isUnicode()
    {
        return this.isUnicode_;
    }

    /**
     * Set the isAction property for this instance.
     * @param isAction A value for the isAction property for this instance.
     */
    public final void setAction(boolean isAction)
    {
        this.isAction_ = isAction;
    }

    /**
     * Set the isBound property for this instance.
     * @param isBound A value for the isBound property for this instance.
     */
    public final void setBound(boolean isBound)
    {
        this.isBound_ = isBound;
    }

    /**
     * Set the canBeRemoved property for this instance.
     * @param canBeRemoved A value for the canBeRemoved property for this instance.
     */
    public final void setCanBeRemoved(boolean canBeRemoved)
    {
        this.canBeRemoved_ = canBeRemoved;
    }

    /**
     * Set the isComposable property for this instance.
     * @param isComposable A value for the isComposable property for this instance.
     */
    public final void setComposable(boolean isComposable)
    {
        this.isComposable_ = isComposable;
    }

    /**
     * Set the entitySet property for this instance.
     * @param entitySet A value for the entitySet property for this instance.
     */
    public final void setEntitySet(EntitySet entitySet)
    {
        this.entitySet_ = entitySet;
    }

    /**
     * Set the isExtension property for this instance.
     * @param isExtension A value for the isExtension property for this instance.
     */
    public final void setExtension(boolean isExtension)
    {
        this.isExtension_ = isExtension;
    }

    /**
     * Set the isFunction property for this instance.
     * @param isFunction A value for the isFunction property for this instance.
     */
    public final void setFunction(boolean isFunction)
    {
        this.isFunction_ = isFunction;
    }

    /**
     * Set the httpMethod property for this instance.
     * @param httpMethod A value for the httpMethod property for this instance.
     */
    public final void setHttpMethod(String httpMethod)
    {
        this.httpMethod_ = httpMethod;
    }

    /**
     * Set the isImported property for this instance.
     * @param isImported A value for the isImported property for this instance.
     */
    public final void setImported(boolean isImported)
    {
        this.isImported_ = isImported;
    }

    /**
     * Set the localName property for this instance.
     * @param localName A value for the localName property for this instance.
     */
    public final void setLocalName(String localName)
    {
        this.localName_ = localName;
    }

    /**
     * Set the mangledName property for this instance.
     * @param mangledName A value for the mangledName property for this instance.
     */
    public final void setMangledName(String mangledName)
    {
        this.mangledName_ = mangledName;
    }

    /**
     * Set the maxLength property for this instance.
     * @param maxLength A value for the maxLength property for this instance.
     */
    public final void setMaxLength(int maxLength)
    {
        this.maxLength_ = maxLength;
    }

    /**
     * Set the minLength property for this instance.
     * @param minLength A value for the minLength property for this instance.
     */
    public final void setMinLength(int minLength)
    {
        this.minLength_ = minLength;
    }

    /**
     * Set the isNullable property for this instance.
     * @param isNullable A value for the isNullable property for this instance.
     */
    public final void setNullable(boolean isNullable)
    {
        this.isNullable_ = isNullable;
    }

    /**
     * Set the parameters property for this instance.
     * @param parameters A value for the parameters property for this instance.
     */
    public final void setParameters(final ParameterList parameters)
    {
        this.parameters_ = parameters;
    }

    /**
     * Set the precision property for this instance.
     * @param precision A value for the precision property for this instance.
     */
    public final void setPrecision(int precision)
    {
        this.precision_ = precision;
    }

    /**
     * Set the qualifiedName property for this instance.
     * @param qualifiedName A value for the qualifiedName property for this instance.
     */
    public final void setQualifiedName(String qualifiedName)
    {
        this.qualifiedName_ = qualifiedName;
    }

    /**
     * Set the isRemoved property for this instance.
     * @param isRemoved A value for the isRemoved property for this instance.
     */
    public final void setRemoved(boolean isRemoved)
    {
        this.isRemoved_ = isRemoved;
    }

    /**
     * Set the resourcePath property for this instance.
     * @param resourcePath A value for the resourcePath property for this instance.
     */
    public final void setResourcePath(String resourcePath)
    {
        this.resourcePath_ = resourcePath;
    }

    /**
     * Set the returnType property for this instance.
     * @param returnType A value for the returnType property for this instance.
     */
    public final void setReturnType(final DataType returnType)
    {
        this.returnType_ = returnType;
    }

    /**
     * Set the scale property for this instance.
     * @param scale A value for the scale property for this instance.
     */
    public final void setScale(int scale)
    {
        this.scale_ = scale;
    }

    /**
     * Set the sourceLine property for this instance.
     * @param sourceLine A value for the sourceLine property for this instance.
     */
    public final void setSourceLine(int sourceLine)
    {
        this.sourceLine_ = sourceLine;
    }

    /**
     * Set the srid property for this instance.
     * @param srid A value for the srid property for this instance.
     */
    public final void setSrid(int srid)
    {
        this.srid_ = srid;
    }

    /**
     * Set the targetPath property for this instance.
     * @param targetPath A value for the targetPath property for this instance.
     */
    public final void setTargetPath(String targetPath)
    {
        this.targetPath_ = targetPath;
    }

    /**
     * Set the unboundMethod property for this instance.
     * @param unboundMethod A value for the unboundMethod property for this instance.
     */
    public final void setUnboundMethod(String unboundMethod)
    {
        this.unboundMethod_ = unboundMethod;
    }

    /**
     * Set the isUnicode property for this instance.
     * @param isUnicode A value for the isUnicode property for this instance.
     */
    public final void setUnicode(boolean isUnicode)
    {
        this.isUnicode_ = isUnicode;
    }

    private final void storeAnnotations(AnnotationMap value)
    {
        final Object locker = this;
        synchronized (locker)
        {
            this.annotations_ = value;
        }
    }

    public String toString()
    {
        final AnyMap map = new AnyMap();
        map.set("@type", StringValue.of("DataMethod"));
        map.set("name", StringValue.of(this.getName()));
        return map.toString();
    }

    private DataMethodMetrics metrics_ = new DataMethodMetrics();
    /**
     * These strings default to "" rather than null, so name-based callers get an empty string when
     * nothing was set.
     */
    private String resourcePath_ = "";
    private String targetPath_ = "";
    private boolean isImported_;
    private boolean isBound_;
    private AnnotationMap annotations_;
    private String unboundMethod_;
    private boolean isExtension_;
    private String localName_ = "";
    private String qualifiedName_ = "";
    private String mangledName_ = "";
    /**
     * Unicode defaults to true, while the other flags default to false.
     */
    private boolean isUnicode_ = true;
    private int minLength_;
    private int maxLength_;
    private boolean isFunction_;
    private boolean isComposable_;
    private boolean isAction_;
    private String httpMethod_;
    private int precision_;
    private int scale_;
    private boolean isNullable_;
    private boolean isRemoved_;
    private boolean canBeRemoved_;
    private EntitySet entitySet_;
    private int srid_;
    private int sourceLine_;
    private DataMethodMap overloadMap_ = new DataMethodMap();
    private ParameterList parameters_;
    private DataType returnType_;
}
