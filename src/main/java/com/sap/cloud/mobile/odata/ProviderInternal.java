/*
 * Before a deep update, decides which related entities go along with a root entity.
 * deepUpdatePrepareParent walks the selected navigation properties depth-first, and
 * deepUpdatePrepareChild recurses into each related entity. A shared counter grows for every
 * entity that is new, binding or changed, and comparing it before and after each subtree sets the
 * deep-update flags.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.MutableInt;

public abstract class ProviderInternal {

  public static void deepUpdatePrepare(EntityValue entity) {
    if(!entity.getDeepUpdate())
      return;

    final var parents = new EntityValueList();
    final var counter = new MutableInt();
    final var paths   = CascadePaths.pathSet(entity);
    deepUpdatePrepareParent(entity, parents, counter, entity.getDeepUpdateDelta(), paths);
  }

  private static void deepUpdatePrepareChild(
    EntityValue child,
    EntityValueList parents,
    MutableInt counter,
    boolean deepUpdateDelta,
    StringSet paths
  ) {
    // The child is flagged if its subtree raised the counter or if it is itself new, binding or
    // changed. Only the second case adds one, so that its parent sees the rise.
    final int before = counter.getValue();
    deepUpdatePrepareParent(child, parents, counter, deepUpdateDelta, paths);

    final int after = counter.getValue();
    boolean result = after > before;
    boolean child_aimed_to_change = child.isNew() || child.isBinding() || child.hasChangedPropertiesForUpdate();
    if(child_aimed_to_change)
      counter.add(1);

    child.setDeepUpdateChild(result || child_aimed_to_change);
  }

  private static void deepUpdatePrepareParent(
    EntityValue parent,
    EntityValueList parents,
    MutableInt counter,
    boolean deepUpdateDelta,
    StringSet paths
  ) {
    // Do not process the same object twice, e.g. when entities share a related entity.
    if(parents.includes(parent))
      return;

    // Process all navigation properties using either their on-delete action or
    // the deep update paths, if any.
    final var before = counter.getValue();
    final var parentType = parent.getEntityType();

    // parents is the chain of ancestors. This entity is pushed here and popped after the loop, so
    // a cycle back to an ancestor ends the recursion.
    parents.add(parent);
    final var navigationProperties = parentType.getNavigationProperties();
    for(int p = 0, m = navigationProperties.length(); p < m; ++p) {
      final var np = navigationProperties.get(p);
      // With no cascade paths, only properties whose on-delete action equals 1 are followed.
      // Otherwise only properties whose qualified name is in paths are followed.
      final var action = paths.isEmpty() ? np.getOnDeleteAction() == 1
        : paths.has(np.getQualifiedName());

      if(!action)
        continue;

      if(!parent.hasDataValue(np))
        continue;

      if(np.isCollection()) {
        final int before_list = counter.getValue();
        final var childList = np.getEntityList(parent);
        for(int i = 0, n = childList.length(); i < n; ++i) {
          deepUpdatePrepareChild(childList.get(i), parents, counter, deepUpdateDelta, paths);
        }
        // Outside delta mode, one changed member pulls in the whole collection. For example, with
        // three children of which one changed, all three are flagged and the counter rises by
        // three more.
        if( counter.getValue() > before_list && !deepUpdateDelta) {
          for(int i = 0, n = childList.length(); i < n; ++i) {
             childList.get(i).setDeepUpdateChild(true);
             counter.add(1);
          }
        }
      } else {
        final var childEntity = np.getNullableEntity(parent);
        if(childEntity != null)
          deepUpdatePrepareChild(childEntity, parents, counter, deepUpdateDelta, paths);
      }
    }

    parents.removeLast();

    parent.setDeepUpdateParent(counter.getValue() > before);
  }

  public static long providerDebugJsonParseTime(OnlineODataProvider provider) {
    return provider.getDebugJsonParseTime();
  }

  public static long providerDebugJsonValueTime(OnlineODataProvider provider) {
    return provider.getDebugJsonValueTime();
  }

  public static void resetProviderDebugJsonParseTime(OnlineODataProvider provider) {
        provider.setDebugJsonParseTime(0L);
    }

  public static void resetProviderDebugJsonValueTime(OnlineODataProvider provider) {
        provider.setDebugJsonValueTime(0L);
    }
}
