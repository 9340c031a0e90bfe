package com.sap.cloud.mobile.odata;

/**
 * Query operator codes.
 */
public abstract class QueryOperatorCode {

    /**
     * Query operator code for AND.
     */
    public final static int AND = 7;

    /**
     * Query operator code for ADD.
     */
    public final static int ADD = 11;

    /**
     * Query operator code for ALL.
     */
    public final static int ALL = 17;

    /**
     * Query operator code for ANY.
     */
    public final static int ANY = 16;

    /**
     * Query operator code for DIVIDE.
     */
    public final static int DIVIDE = 14;

    /**
     * Query operator code for EQUAL.
     */
    public final static int EQUAL = 1;

    /**
     * Query operator code for GREATER_EQUAL.
     */
    public final static int GREATER_EQUAL = 4;

    /**
     * Query operator code for GREATER_THAN.
     */
    public final static int GREATER_THAN = 3;

    /**
     * Query operator code for HAS.
     */
    public final static int HAS = 18;

    /**
     * Query operator code for IN_LIST.
     */
    public final static int IN_LIST = 19;

    /**
     * Query operator code for LESS_EQUAL.
     */
    public final static int LESS_EQUAL = 6;

    /**
     * Query operator code for LESS_THAN.
     */
    public final static int LESS_THAN = 5;

    /**
     * Query operator code for MODULO.
     */
    public final static int MODULO = 15;

    /**
     * Query operator code for MULTIPLY.
     */
    public final static int MULTIPLY = 13;

    /**
     * Query operator code for NEGATE.
     */
    public final static int NEGATE = 10;

    /**
     * Query operator code for NOT.
     */
    public final static int NOT = 9;

    /**
     * Query operator code for NOT_EQUAL.
     */
    public final static int NOT_EQUAL = 2;

    /**
     * Query operator code for OR.
     */
    public final static int OR = 8;

    /**
     * Query operator code for SUBTRACT.
     */
    public final static int SUBTRACT = 12;
}
