package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetMap;
import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.StringMap;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Defines unique set of all fully-qualified dependent entity set names to a list of
 * all of their dependent relationship bindings.
 */
public abstract class DependentRelationshipBindingMapBuilder 
{
    /**
     * Populate the map of fully-qualified dependent entity set names
     * to a list of all of their dependent relationship bindings.
     */
    public static HashMap<String, List<DependentRelationshipBinding>> build(final MetadataInfo info)
    {
         return initialize(info);
    }

    /**
    * Populate the map of fully-qualified dependent entity set names
    * to a list of all of their dependent relationship bindings.
    */
    private static HashMap<String, List<DependentRelationshipBinding>> initialize(final MetadataInfo info)
    {
        final HashMap<String, List<DependentRelationshipBinding>> dependentBindings = new HashMap<>();

        // Only navigation bindings that have referential constraints count as dependencies. Entity
        // sets with none get no map entry at all, so callers receive null rather than an empty
        // list.
        for (EntitySet eSet : info.csdlDoc.getEntitySets().values())
        {
            for (EntitySetMap.Entry binding : eSet.getPathBindings().entries())
            {
                //
                // Get the navigation property type
                EntitySet targetEntitySet = binding.getValue();
                // The cast assumes every path binding key names a navigation property on the set's
                // entity type. A missing property yields null and fails at
                // getReferentialConstraints.
                NavigationProperty navProp = (NavigationProperty) eSet.getEntityType().getPropertyMap().get(binding.getKey());

                //
                // Determine if the detected navigation property is a dependent
                // relationship.
                StringMap mappings = navProp.getReferentialConstraints();
                if (mappings == null || mappings.isEmpty()) continue;

                //
                // Add this instance to the list of dependent relationships keyed
                // on its dependent entity set name.
                List<DependentRelationshipBinding>  dependencies = dependentBindings.get(eSet.getQualifiedName());
                // The list is created lazily and keyed by the qualified name of the dependent
                // entity set.
                if (dependencies == null)
                {
                    dependencies = new LinkedList<>();
                    dependentBindings.put(eSet.getQualifiedName(), dependencies);
                }

                // The relationship may be null if the navigation property has no entry in the
                // lookup map. The binding is still added in that case.
                Relationship relation = info.navigationPropertyToRelationship.get(navProp.getQualifiedName());
                DependentRelationshipBinding dependentRelation = new DependentRelationshipBinding(eSet, targetEntitySet, relation);
                dependencies.add(dependentRelation);
            }
        }

        return dependentBindings;
    }
}
