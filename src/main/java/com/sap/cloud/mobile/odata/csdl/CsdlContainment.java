/*
 * Gives navigation targets an entity set when their entity type has none, then records which set
 * each navigation property leads to. addTargetSets first makes repeated passes over the document's
 * entity types. For each type that already has a non-client-only set, every not-yet-visited
 * navigation property gets a synthesized set in the same container when its target type has
 * neither a lookup set nor a set count, and that set is registered in the document, schema and
 * container maps. A new set makes its type eligible in the next pass, so targets several hops away
 * are also covered. A second phase then fills the path bindings of all sets, synthesized ones
 * included.
 */
package com.sap.cloud.mobile.odata.csdl;

import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.EntityContainer;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetList;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityTypeList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.StringSet;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;

public abstract class CsdlContainment {
    public static void addTargetSets(CsdlDocument document) {
        // Synthesize entity sets for navigation targets whose entity types have no set,
        // repeating until no unvisited navigation property remains; then bind navigation paths.

        final EntityTypeList types = document.getEntityTypes().values();
        // Set back to true at the start of each pass and cleared whenever a property is visited,
        // so the loop ends after the first pass that visits nothing new.
        boolean again;
        // Qualified names of navigation properties already handled; each property is processed at
        // most once across all passes, which bounds the loop.
        final StringSet currentThru = new StringSet();
        do {
            again = true;
            for (int i = 0, count = types.length(); i < count; i += 1) {
                final EntityType type = types.get(i);
                final EntitySet has = document.getLookupSets().get(type.getQualifiedName());
                // Only types that own a set found through lookup can host new targets, because the
                // new set's container is taken from that set's target path.
                if (has == null || has.isClientOnly()) {
                    continue;
                }

                final PropertyList properties = type.getNavigationProperties();
                for (int j = 0, number = properties.length(); j < number; j += 1) {
                    final Property property = properties.get(j);
                    if (currentThru.has(property.getQualifiedName())) {
                        continue;
                    }

                    EntityType propertyType;

                    // The target type is the item type for collection-valued properties and the
                    // entity type otherwise.
                    if (property.isCollection()) {
                        propertyType = property.getItemEntityType();
                    }
                    else {
                        propertyType = property.getEntityType();
                    }

                    // Both conditions must hold: a type that some set already covers, even one
                    // with no lookup entry, does not get another.
                    if (document.getLookupSets().get(propertyType.getQualifiedName()) == null
                            && propertyType.getCountSets() == 0) {
                        // Holds the container path: for a parent target path of
                        // "NS.Container/Orders" this yields "NS.Container", and the namespace
                        // below becomes "NS"; getRequired is used for both the container and the
                        // schema.
                        final String targetPath = StringFunction.beforeLast(has.getTargetPath(), "/");

                        final EntityContainer container = document.getEntityContainers().getRequired(targetPath);
                        final String namespace = StringFunction.beforeLast(targetPath, ".");
                        final DataSchema schema = document.getDataSchemas().getRequired(namespace);

                        final String localName = propertyType.getLocalName();
                        // For a container with local name C and qualified name NS.C, and a type
                        // with local name T, the new set gets local name T, qualified name "C.T",
                        // resource path T and target path "NS.C/T".
                        final EntitySet newSet = _new1(
                            localName,
                            propertyType,
                            CharBuffer.join3(container.getLocalName(), ".", localName),
                            localName,
                            true,  // synthesizedTarget
                            CharBuffer.join3(container.getQualifiedName(), "/", localName));
                        // Registered in the document under three keys, including the type's
                        // qualified name, which the lookup at the top of each pass and the binding
                        // phase both search by; the schema keys by the type's local name instead.
                        document.getEntitySets().set(newSet.getQualifiedName(), newSet);
                        document.getLookupSets().set(newSet.getLocalName(), newSet);
                        document.getLookupSets().set(propertyType.getQualifiedName(), newSet);

                        schema.getEntitySets().set(newSet.getQualifiedName(), newSet);
                        schema.getLookupSets().set(newSet.getLocalName(), newSet);
                        schema.getLookupSets().set(propertyType.getLocalName(), newSet);

                        container.getEntitySets().set(newSet.getLocalName(), newSet);

                        CsdlParser.createEntitySetMetrics(newSet);

                        // Marks the type as having a set, so later properties that target it reuse
                        // this one instead of creating another.
                        propertyType.setCountSets(1);
                    }

                    currentThru.add(property.getQualifiedName());
                    again = false;
                }
            }
        } while (!again);

        // Taken after synthesis, so synthesized sets also receive bindings.
        final EntitySetList sets = document.getEntitySets().values();
        for (int i = 0, number = sets.length(); i < number; i += 1) {
            final EntitySet parent = sets.get(i);

            final PropertyList properties = parent.getEntityType().getNavigationProperties();
            for (int j = 0, count = properties.length(); j < count; j += 1) {
                final Property property = properties.get(j);

                EntityType propertyType;

                if (property.isCollection()) {
                    propertyType = property.getItemEntityType();
                }
                else {
                    propertyType = property.getEntityType();
                }

                final EntitySet has = document.getLookupSets().get(propertyType.getQualifiedName());
                if (has != null) {
                    // Existing bindings win; only property names that are still unbound are filled
                    // in.
                    if (!parent.getPathBindings().has(property.getName())) {
                        parent.getPathBindings().set(property.getName(), has);
                    }

                    // A missing partner path becomes empty so the property-map lookup below never
                    // receives null.
                    final String partnerPath = StringDefault.emptyIfNull(property.getPartnerPath());

                    final Property partner = propertyType.getPropertyMap().get(partnerPath);
                    // The reverse binding points from the target set back to the parent under the
                    // partner property's name, again without overwriting an existing entry.
                    if (partner != null && !has.getPathBindings().has(partner.getName())) {
                        has.getPathBindings().set(partner.getName(), parent);
                    }
                }
            }
        }
    }

    /**
     * Builds an entity set from its parts; addTargetSets passes true for synthesizedTarget.
     */
    private static EntitySet _new1(String localName, EntityType entityType, String qualifiedName, String resourcePath, boolean synthesizedTarget, String targetPath) {
        final EntitySet $ = new EntitySet();
        $.setLocalName(localName);
        $.setEntityType(entityType);
        $.setQualifiedName(qualifiedName);
        $.setResourcePath(resourcePath);
        $.setSynthesizedTarget(synthesizedTarget);
        $.setTargetPath(targetPath);
        return $;
    }
}
