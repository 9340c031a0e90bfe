package com.sap.odata.offline.util;

public abstract class NameUtil {

    /**
     * Given a fully qualified name, return the namespace portion of the name.
     * @param qualifiedName the fully qualified name of a function import or entity.
     *
     * @return The namespace portion of the name.
     */
    public static String getNamespaceFromQualifiedName(final String qualifiedName) {
        // With no dot, the whole name comes back unchanged. A null name throws
        // NullPointerException.
        int lastDot = qualifiedName.lastIndexOf(".");

        if (lastDot >= 0) {
            // "A.B.C" gives "A.B".
            return qualifiedName.substring(0, lastDot);
        } else {
            return qualifiedName;
        }
    }

    /**
     * Given a fully qualified name, return the function name portion.
     *
     * @param qualifiedName the fully qualified name of a function import or entity.
     *
     * @return The name portion after the last dot.
     */
    public static String getNameFromQualifiedName(final String qualifiedName) {
        int lastDot = qualifiedName.lastIndexOf(".");

        if (lastDot >= 0) {
            // "A.B.C" gives "C". A trailing dot gives "".
            return qualifiedName.substring(lastDot + 1);
        } else {
            return qualifiedName;
        }
    }

    /**
     * Given a fully qualified name that includes the container, return the container name.
     *
     * @param qualifiedName the fully qualified name of a function import or entity.
     *
     * @return The container portion of the name.
     */
    public static String getContainerFromQualifiedName(final String qualifiedName) {
        // Same split as getNamespaceFromQualifiedName: everything before the last dot.
        int lastDot = qualifiedName.lastIndexOf(".");

        if (lastDot >= 0) {
            return qualifiedName.substring(0, lastDot);
        } else {
            return qualifiedName;
        }
    }
}
