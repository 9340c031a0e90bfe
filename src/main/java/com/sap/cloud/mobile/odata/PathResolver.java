package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * Assigns value paths to complex values, entities and stream links.
 */
public abstract class PathResolver {

    /**
     * Assigns value paths to the children of a complex or entity value, all structural properties
     * first, then navigation properties.
     */
    public static void resolveChildPaths(CsdlDocument document, StructureBase parent, DataContext context, String valuePath) {
        // Resolve all the structural and navigation properties
        StructureType structure = parent.getStructureType();
        for (int phase = 1; phase <= 2; phase += 1) {
            // Step 1: Structural properties.
            //
            // Step 2: Navigation properties.
            PropertyList properties = (phase == 1)
                    ? structure.getStructuralProperties()
                    : structure.getNavigationProperties();
            // This loop repeats for every property of the current phase
            int count = properties.length();
            for (int i = 0; i < count; i += 1) {
                Property property = properties.get(i);
                // Only properties with an explicit value are considered.
                if (parent.hasDataValue(property)) {
                    DataValue child = parent.getDataValue(property);
                    if (child != null) {
                        switch (property.getType().getCode()) {
                        case 43: // complex value
                            // Complex child path is the parent path plus "/" and the encoded
                            // property name, e.g. a parent path P and a property named Address
                            // give "P/Address".
                            resolvePaths(document, context, Any_as_data_ComplexValue.cast(child), CharBuffer.join3(valuePath, "/", property.getEncodedName()));
                            break;
                        case 50: // complex value list
                        case 51: // entity value list
                            // Lists are passed the parent path plus "/" and the property name; a
                            // complex list appends "(i)" per element, and entities ignore it and
                            // use their canonical URL.
                            resolvePaths(document, context, child, CharBuffer.join3(valuePath, "/", property.getEncodedName()));
                            break;
                        case 52: // stream links
                        case 53:
                            // Two type codes are handled as stream links and get the parent path
                            // plus "/" and the property name.
                            Any_as_data_StreamLink.cast(child).setValuePath(CharBuffer.join3(valuePath, "/", property.getEncodedName()));
                            break;
                        case 44: // entity value
                            // Entities take no parent path; their own path comes from their
                            // canonical URL.
                            resolvePaths(document, context, Any_as_data_EntityValue.cast(child));
                            break;
                        default:
                            // Only care about nontrivial properties.
                            break;
                        }
                    }
                }
            }
        }
    }

    // Resolve a collective or individual property
    public static void resolvePaths(CsdlDocument document, DataContext context, DataValue toResolve) {
        resolvePaths(document, context, toResolve, null);
    }

    public static void resolvePaths(CsdlDocument document, DataContext context, DataValue toResolve, String valuePath) {
        // A null value is ignored, so callers need not check absent children.
        if (toResolve == null) return;
        switch (toResolve.getDataType().getCode()) {
        case 43: // complex value
            ComplexValue complex = Any_as_data_ComplexValue.cast(toResolve);
            complex.setValuePath(valuePath);
            resolveChildPaths(document, complex, context, complex.getValuePath());
            break;
        case 50: // complex value list
            ComplexValueListWithNulls complexes = Any_as_data_ComplexValueList.cast(toResolve).withNulls();
            for (int i = 0, count = complexes.length(); i < count; i += 1) {
                ComplexValue value = complexes.get(i);
                // Each element path is the list path plus its index in parentheses, e.g. element 2
                // of path "P" becomes "P(2)"; null elements are dropped by the null check on
                // recursion.
                resolvePaths(document, context, value, CharBuffer.join2(CharBuffer.join3(valuePath, "(", IntFunction.toString(i)), ")"));
            }
            break;
        case 44: // entity value
            EntityValue entity = Any_as_data_EntityValue.cast(toResolve);
            // New entities, references and entities without a key get no path, and their children
            // are not visited either.
            if (!entity.isNew() && !entity.isReference() && entity.hasKey()) {
                // Only keyed entities that are neither new nor references are resolved.
                document.resolveEntity(entity);
                // The entity path must be set before the media stream and children below, since
                // both are built from getValuePath().
                entity.setValuePath(QueryFormatter.formatCanonicalURL(entity, context));
                if (entity.getEntityType().isMedia()) {
                    // A media entity's stream path is the entity path plus "/$value".
                    entity.getMediaStream().setValuePath(CharBuffer.join2(entity.getValuePath(), "/$value"));
                }
                resolveChildPaths(document, entity, context, entity.getValuePath());
            }
            break;
        case 51: // entity value list
            EntityValueList entities = Any_as_data_EntityValueList.cast(toResolve);
            for (int i = 0, count = entities.length(); i < count; i += 1) {
                resolvePaths(document, context, entities.get(i));
            }
            break;
        default:
            // Any data type other than the four handled codes is rejected with an exception.
            throw new UndefinedException();
        }
    }
}
