/*
 * Factory methods for top transforms. Each builds an AmountTransform from a fixed name, an amount
 * wrapped as IntValue or DoubleValue, and the caller's holders. The constructor is private, so
 * these three methods are the only way to create an instance.
 */
package com.sap.cloud.mobile.odata;

public class TopTransform extends AmountTransform
{
    //--------------------------------------
    // Constructors
    //--------------------------------------
    private TopTransform(String name, DataValue amount, DataValue holders)
    {
        super(name, amount, holders);
    }

    //--------------------------------------
    // Methods
    //--------------------------------------
    public static TopTransform count(int count, DataValue holders)
    {
        return new TopTransform("topcount",IntValue.of(count),holders);
    }

    public static TopTransform percent(double percentage, DataValue holders)
    {
        return new TopTransform("toppercent",DoubleValue.of(percentage),holders);
    }

    public static TopTransform sum(double sum, DataValue holders)
    {
        return new TopTransform("topsum",DoubleValue.of(sum),holders);
    }

}
