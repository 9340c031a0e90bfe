package com.sap.cloud.mobile.odata.core;

import java.math.BigDecimal;

/**
 * Constant decimal values.
 */
public abstract class DecimalConstant
{
    /** A decimal zero value */
    public static final BigDecimal zero = new BigDecimal("0");
}
