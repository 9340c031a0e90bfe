/*
 * Exposes a structural type's natively held metadata: its name, namespace, ID, counts, and its
 * primitive, complex and collection properties, each reachable as a list, by index or by name. The
 * one value kept in Java is the qualified name, which is built once at construction from the
 * native names and then cached.
 */
package com.sap.smp.client.odata.offline.lodata;

import java.util.List;
import java.util.Locale;

@SuppressWarnings("UnusedDeclaration")
public class StructuralType {

    private long handle;
    private String qualifiedName;

    //JNI needs this constructor
    StructuralType(long handle) {
        // The handle must be stored before the native getNamespace and getName calls below, since
        // those calls read through it.
        this.handle = handle;

        Namespace namespace = getNamespace();
        String namespaceName = namespace.getName();
        String simpleTypeName = getName();
        // A null Locale applies no localization; for namespace Model and name Order the result is
        // Model.Order.
        qualifiedName = String.format((Locale) null, "%s.%s", namespaceName, simpleTypeName);
    }

    public String getQualifiedName() {
        return qualifiedName;
    }

    public native List<CollectionTypeProperty> getCollectionTypeProperties();
    public native CollectionTypeProperty getCollectionTypeProperty(int i);
    public native CollectionTypeProperty getCollectionTypeProperty(String name);
    public native List<ComplexTypeProperty> getComplexTypeProperties();
    public native ComplexTypeProperty getComplexTypeProperty(int i);
    public native ComplexTypeProperty getComplexTypeProperty(String name);
    public native int getID();
    public native String getName();
    public native Namespace getNamespace();
    public native int getNumberOfCollectionTypeProperties();
    public native int getNumberOfComplexTypeProperties();
    public native int getNumberOfPrimitiveProperties();
    public native int getNumberOfProperties();
    public native List<Property> getProperties();
    public native Property getProperty(int i);
    public native Property getProperty(String name);
    public native boolean isSimpleKeyProperty(Property prop);
}
