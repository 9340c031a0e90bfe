/*
 * Returns a new name generator on each call: the debug one if init last set the flag true,
 * otherwise the production one, which is also the result before any init.
 */
package com.sap.odata.offline.converter;

public abstract class NameGeneratorFactory {
    private static boolean useDebugNames = false;

    public static void init(boolean useDebugNames) {
        NameGeneratorFactory.useDebugNames = useDebugNames;
    }

    public static INameGenerator createNameGenerator() {
        return useDebugNames ? new DebugNameGenerator() : new ProductionNameGenerator();
    }
}
