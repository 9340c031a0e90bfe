/*
 * Turns a parsed CSDL document into a map from qualified navigation-property name to Relationship,
 * so that both directions of a link resolve to one shared Relationship object. The public entry
 * point picks one of two paths: the V2 path walks legacy associations and finds the navigation
 * properties bound to each role, and the other path walks entity types and pairs each navigation
 * property with its partner. Both paths take each end's multiplicity from the property that points
 * at that end, and both record which end holds the referential constraints. The class keeps no
 * state; a set local to each build stops a pair from being built twice.
 */
package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringMap;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.LegacyAssociation;
import com.sap.cloud.mobile.odata.csdl.LegacyNavigationProperty;
import com.sap.odata.offline.converter.DataTypeConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Builds relationships from the CSDL document.
 */
public abstract class RelationshipBuilder {
    /**
     * Builds mapping of query entity to relationship.
     * <p>
     * For V2, there may be two query entities that map to the same relationship.
     */
    public static HashMap<String, Relationship> buildNavigationPropertyToRelationshipMapping(CsdlDocument document, ODataVersion version) {
        // Only V2 goes through associations; every other value, null included, takes the
        // partner-based path.
        if (ODataVersion.V2.equals(version)) {
            return buildNavigationPropertyToRelationshipMappingV2(document);
        } else {
            return buildNavigationPropertyToRelationshipMappingV4Plus(document, version);
        }
    }

    /**
     * Walks the partner path one "/"-separated segment at a time, starting at the property's
     * target entity type, or at the item type for a collection. Each segment must name a
     * navigation property on the current type, and that property's target becomes the next current
     * type. For "A/B" it looks up A on the target, then B on A's target, and returns B. Returns
     * null if there is no path, the path has no segments, or any segment is missing or is not a
     * navigation property.
     */
    private static NavigationProperty getPartner(NavigationProperty navProp) {
        if (navProp.getPartnerPath() == null) {
            return null;
        }
        StringTokenizer st = new StringTokenizer(navProp.getPartnerPath(), "/");
        DataType navType = navProp.getType();
        StructureType curType = (StructureType) (navType.isEntityList() ?
                navType.getItemType() : navType);
        if (!st.hasMoreTokens()) {
            return null;
        }
        NavigationProperty result = null;
        while (st.hasMoreTokens()) {
            Property prop = curType.getPropertyMap().get(st.nextToken());
            if (prop == null) {
                return null;
            }
            if (!prop.isNavigation()) {
                return null;
            }
            result = (NavigationProperty) prop;
            curType = (StructureType) (result.getType().isEntityList() ?
                    result.getType().getItemType() : result.getType());
        }
        return result;
    }

    /**
     * Builds mapping of query entity to relationship for V4 and up.
     * <p>
     * The 'first end' of the relationship is the query entity (if any) that is alphabetically
     * earlier by qualified name. If there's no query entity on one side of the
     * relationship, then the corresponding entity is null.
     */
    private static HashMap<String, Relationship> buildNavigationPropertyToRelationshipMappingV4Plus
            (CsdlDocument document, ODataVersion version) {
        HashMap<String, Relationship> result = new HashMap<>();
        HashSet<String> processedNavProps = new HashSet<>();
        for (DataSchema schema : document.getDataSchemas().values()) {
            // Schemas whose lower-cased namespace is a vocabulary get no relationships;
            // Locale.ENGLISH keeps the lower-casing independent of the default locale.
            if (MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            for (EntityType entType : schema.getEntityTypes().values()) {
                for (Property prop : entType.getNavigationProperties()) {
                    NavigationProperty navProp = (NavigationProperty) prop;
                    NavigationProperty partnerNavProp = getPartner(navProp);
                    // The partner was recorded when its pair was built, so when the loop later
                    // reaches the partner it skips it, and each two-way link yields one
                    // Relationship.
                    if (processedNavProps.contains(navProp.getQualifiedName())) {
                        continue;
                    }
                    EntityType firstEnd, secondEnd;
                    Multiplicity firstMultiplicity, secondMultiplicity;
                    OnDeleteAction firstOnDelete, secondOnDelete;
                    String relName, firstEndName, secondEndName;
                    int fkeyLocation; // -1 none;  1: firstEnd;  2: secondEnd
                    StringMap refConstraints;

                    // With no partner the link is one-way, from the declaring type (first end) to
                    // the target (second end). The first end is MANY because no reverse property
                    // limits how many sources point at one target, and only the first end gets an
                    // on-delete action.
                    if (partnerNavProp == null) {
                        processedNavProps.add(navProp.getQualifiedName());
                        secondEnd = (EntityType) (navProp.getType().isEntityList() ?
                                navProp.getType().getItemType() : navProp.getType());
                        firstOnDelete = DataTypeConverter.xscriptActionToAction
                                (navProp.getOnDeleteAction());
                        firstEnd = entType;
                        secondOnDelete = null;
                        firstMultiplicity = Multiplicity.MANY;
                        secondMultiplicity = xscriptMultiplicityToMultiplicity(navProp.isNullable(),
                                navProp.getType().isEntityList());
                        refConstraints = navProp.getReferentialConstraints();
                        relName = navProp.getQualifiedName();
                        firstEndName = navProp.getQualifiedName();
                        // The second end has no property of its own, so its name is the property
                        // name plus "##", which keeps the two end names distinct.
                        secondEndName = navProp.getQualifiedName() + "##";
                        // Non-empty constraints on the lone property put the foreign key at the
                        // first end (1); null or empty constraints give -1 and null constraints.
                        if ((refConstraints == null) || refConstraints.isEmpty()) {
                            refConstraints = null;
                            fkeyLocation = -1;
                        } else {
                            fkeyLocation = 1;
                        }
                        partnerNavProp = null;
                    } else {
                        processedNavProps.add(navProp.getQualifiedName());
                        processedNavProps.add(partnerNavProp.getQualifiedName());
                        // Orders the pair by qualified name so the result does not depend on which
                        // side is met first: after this block, navProp is the smaller name and
                        // firstEnd is its side. For names "A" and "B", meeting either one gives
                        // navProp "A".
                        if (navProp.getQualifiedName().compareTo(partnerNavProp.getQualifiedName()) < 0) {
                            secondEnd = (EntityType) (navProp.getType().isEntityList() ?
                                    navProp.getType().getItemType() : navProp.getType());
                            firstEnd = entType;
                        } else {
                            // The current property has the larger name here, so the two properties
                            // swap and firstEnd becomes this property's target type.
                            firstEnd = (EntityType) (navProp.getType().isEntityList() ?
                                    navProp.getType().getItemType() : navProp.getType());
                            secondEnd = entType;
                            NavigationProperty tmp = navProp;
                            navProp = partnerNavProp;
                            partnerNavProp = tmp;
                        }
                        firstOnDelete = DataTypeConverter.xscriptActionToAction
                                (navProp.getOnDeleteAction());
                        secondOnDelete = DataTypeConverter.xscriptActionToAction
                                (partnerNavProp.getOnDeleteAction());
                        // Each end's multiplicity comes from the property that points to it, and
                        // the partner points back at firstEnd. If navProp is a collection and the
                        // partner is a non-nullable single reference, firstMultiplicity is ONE and
                        // secondMultiplicity is MANY.
                        firstMultiplicity = xscriptMultiplicityToMultiplicity(partnerNavProp.isNullable(),
                                partnerNavProp.getType().isEntityList());
                        secondMultiplicity = xscriptMultiplicityToMultiplicity(navProp.isNullable(),
                                navProp.getType().isEntityList());
                        // Joins both names with "##" in sorted order, so the name is the same
                        // whichever side was reached first.
                        relName = navProp.getQualifiedName() + "##" + partnerNavProp.getQualifiedName();
                        firstEndName = navProp.getQualifiedName();
                        secondEndName = partnerNavProp.getQualifiedName();
                        refConstraints = navProp.getReferentialConstraints();
                        // The first end's constraints win (location 1). The partner's constraints
                        // are used only when the first end has none (location 2). With neither,
                        // the location is -1 and the constraints are null.
                        if ((refConstraints != null) && !refConstraints.isEmpty()) {
                            fkeyLocation = 1;
                        } else {
                            refConstraints = partnerNavProp.getReferentialConstraints();
                            if ((refConstraints != null) && !refConstraints.isEmpty()) {
                                fkeyLocation = 2;
                            } else {
                                fkeyLocation = -1;
                                refConstraints = null;
                            }
                        }
                    }
                    Relationship rel = new Relationship(relName, firstEnd, secondEnd, navProp,
                            partnerNavProp, firstMultiplicity, secondMultiplicity, firstOnDelete,
                            secondOnDelete, firstEndName, secondEndName, fkeyLocation, refConstraints);
                    // Both property names key the same Relationship; a one-way link adds only one
                    // key.
                    if (navProp != null) {
                        result.put(navProp.getQualifiedName(), rel);
                    }
                    if (partnerNavProp != null) {
                        result.put(partnerNavProp.getQualifiedName(), rel);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds one Relationship per legacy association. The order and names of the ends come from
     * the association's first and second roles, not from sorting.
     */
    private static HashMap<String, Relationship> buildNavigationPropertyToRelationshipMappingV2(
            CsdlDocument document) {
        HashMap<String, Relationship> result = new HashMap<>();
        // In V2, all associations are bidirectional.  However, this does not mean
        // that there are always a pair of navigation properties, which represent
        // both directions.  It is allowable for one or both directions in a relationship
        // to not have corresponding navigation properties.  An Association always
        // includes both directions, even when there are no navigation properties.
        HashSet<String> processedNavProps = new HashSet<>();
        for (LegacyAssociation assoc : document.getAssociations().values()) {
            if (processedNavProps.contains(assoc.getQualifiedName())) {
                continue;
            }
            processedNavProps.add(assoc.getQualifiedName());
            EntityType end1 = document.getEntityType(assoc.getFirstType());
            EntityType end2 = document.getEntityType(assoc.getSecondType());
            // An end may have zero, one or several navigation properties bound to this association
            // and role. The first one stands for the end, but every match is keyed to the
            // relationship further down.
            List<LegacyNavigationProperty> end1NavProps = getNavigationProperties(end1,
                    assoc.getQualifiedName(), assoc.getFirstRole());
            List<LegacyNavigationProperty> end2NavProps = getNavigationProperties(end2,
                    assoc.getQualifiedName(), assoc.getSecondRole());
            NavigationProperty end1NavProp = end1NavProps.isEmpty() ? null : (NavigationProperty)end1NavProps.get(0);
            NavigationProperty end2NavProp = end2NavProps.isEmpty() ? null : (NavigationProperty)end2NavProps.get(0);
            OnDeleteAction end1OnDelete, end2OnDelete;
            Multiplicity end1Multiplicity, end2Multiplicity;
            // An end's multiplicity comes from the property on the opposite end, which points at
            // it, so end2's property sets end1's multiplicity. If there is no such property, the
            // end counts as MANY.
            if (end2NavProp != null) {
                end1Multiplicity = xscriptMultiplicityToMultiplicity(end2NavProp.isNullable(),
                        end2NavProp.getType().isEntityList());
                end2OnDelete = DataTypeConverter.xscriptActionToAction(end2NavProp.getOnDeleteAction());
            } else {
                end1Multiplicity = Multiplicity.MANY;
                end2OnDelete = null;
            }
            if (end1NavProp != null) {
                end2Multiplicity = xscriptMultiplicityToMultiplicity(end1NavProp.isNullable(),
                        end1NavProp.getType().isEntityList());
                end1OnDelete = DataTypeConverter.xscriptActionToAction(end1NavProp.getOnDeleteAction());
            } else {
                end2Multiplicity = Multiplicity.MANY;
                end1OnDelete = null;
            }
            // Only CASCADE is kept; any other action, null included, becomes NONE.
            if (end1OnDelete != OnDeleteAction.CASCADE) {
                end1OnDelete = OnDeleteAction.NONE;
            }
            if (end2OnDelete != OnDeleteAction.CASCADE) {
                end2OnDelete = OnDeleteAction.NONE;
            }

            Relationship newRel;
            // Without referential constraints the relationship has no foreign-key location.
            // Otherwise the key sits at end 1 when the dependent role is the first role, and at
            // end 2 when it is not.
            if (assoc.getReferentialConstraints().isEmpty()) {
                newRel = new Relationship(assoc.getQualifiedName(), end1, end2, end1NavProp,
                        end2NavProp, end1Multiplicity, end2Multiplicity, end1OnDelete, end2OnDelete,
                        assoc.getFirstRole(), assoc.getSecondRole());
            } else {
                int fkeyLocation = assoc.getDependentRole().equals(assoc.getFirstRole()) ? 1 : 2;
                newRel = new Relationship(assoc.getQualifiedName(), end1, end2, end1NavProp,
                        end2NavProp, end1Multiplicity, end2Multiplicity, end1OnDelete, end2OnDelete,
                        assoc.getFirstRole(), assoc.getSecondRole(), fkeyLocation,
                        assoc.getReferentialConstraints());
            }
            if (end1NavProp != null) {
                for (int i = 0; i < end1NavProps.size(); i++) {
                    result.put(end1NavProps.get(i).getQualifiedName(), newRel);
                }
            }
            if (end2NavProp != null) {
                for (int i = 0; i < end2NavProps.size(); i++) {
                    result.put(end2NavProps.get(i).getQualifiedName(), newRel);
                }
            }
            // If neither end has a navigation property, the association's own name becomes the
            // key, so the relationship still appears in the result.
            if ((end1NavProp == null) && (end2NavProp == null)) {
                result.put(assoc.getQualifiedName(), newRel);
            }
        }
        return result;
    }

    /**
     * Collects the navigation properties whose relationship equals the association's qualified
     * name and whose from-role matches; the list is empty when none match. Each property is cast
     * to LegacyNavigationProperty, as the V2 path expects.
     */
    private static List<LegacyNavigationProperty> getNavigationProperties(EntityType entityType,
            String qualifiedAssocName, String fromRole) {
        List<LegacyNavigationProperty> result = new ArrayList<LegacyNavigationProperty>();
        for (Property p : entityType.getNavigationProperties()) {
            LegacyNavigationProperty navProp = (LegacyNavigationProperty)p;
            if (qualifiedAssocName.equals(navProp.getRelationship()) && fromRole.equals(navProp.getFromRole())) {
                result.add(navProp);
            }
        }
        return result;
    }

    /**
     * A collection is MANY whatever its nullability; a single reference is ZERO_TO_ONE when
     * nullable and ONE otherwise.
     */
    private static Multiplicity xscriptMultiplicityToMultiplicity(boolean nullable, boolean isCollection) {
        if (isCollection) {
            return Multiplicity.MANY;
        } else if (nullable) {
            return Multiplicity.ZERO_TO_ONE;
        } else {
            return Multiplicity.ONE;
        }
    }
}
