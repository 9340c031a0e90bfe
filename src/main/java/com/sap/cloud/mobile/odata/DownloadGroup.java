package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ClassName;

/**
 * # File DownloadGroup.java
 * Code for class DownloadGroup.
 * public class DownloadGroup
 * private var entities_: StringSet
 * private var groups_: StringSet
 * private var name: String
 * private var queries_: StringSet
 */
public class DownloadGroup {

    /**
     * The name must be assigned after the sets are created; it replaces the "" placeholder.
     */
    public DownloadGroup(String name) {
        super();
        // These sets keep insertion order, so toString lists members in the order they were added.
        this.entities_ = new ConcurrentStringSetWithRetainedInsertionOrder();
        this.groups_ = new ConcurrentStringSetWithRetainedInsertionOrder();
        this.queries_ = new ConcurrentStringSetWithRetainedInsertionOrder();
        this._name = "";

        //++user code: DownloadGroup/new:
        this._name = name;
        //++end user code.
    }

    /**
     * Only each set's local name is stored, so two sets with the same local name count once.
     */
    public void add(EntitySet... entitySets) {
        //++user code: DownloadGroup/add:
        EntitySetList entitySetList = new EntitySetList(entitySets.length);
        for (EntitySet es : entitySets) {
            entitySetList.add(es);
        }
        for (EntitySet entitySet : entitySetList) {
            this.getEntities().add(entitySet.getLocalName());
        }
        //++end user code.
    }

    public void addGroup(String name) {
        //++user code: DownloadGroup/addGroup:
        this.getGroups().add(name);
        //++end user code.
    }

    public void addGroups(String... names) {
        //++user code: DownloadGroup/addGroups:
        StringList nameList = new StringList(names.length);
        for ( String name : names) {
            nameList.add(name);
        }
        Set_addAll_iterator_StringSet_StringList.call(this.getGroups(), nameList);
        //++end user code.
    }

    public void addQueries(String... queries) {
        //++user code: DownloadGroup/addQueries:
        StringList queryList = new StringList(queries.length);
        for (String query : queries) {
            queryList.add(query);
        }
        Set_addAll_iterator_StringSet_StringList.call(this.getQueries(),queryList);
        //++end user code.
    }

    public void addQuery(String name) {
        //++user code: DownloadGroup/addQuery:
        this.getQueries().add(name);
        //++end user code.
    }

    public final StringSet getEntities() {
        return this.entities_;
    }

    public final StringSet getGroups() {
        return this.groups_;
    }

    public String getName() {
        //++user code: DownloadGroup/getName:
        return this._name;
        //++end user code.
    }

    public final StringSet getQueries() {
        return this.queries_;
    }

    /**
     * Entity sets are matched by local name alone, which mirrors the way add stores them.
     */
    public boolean includes(EntitySet entitySet) {
        //++user code: DownloadGroup/includes:
        return this.getEntities().has(entitySet.getLocalName());
        //++end user code.
    }

    public boolean includesGroup(String name) {
        //++user code: DownloadGroup/includesGroup:
        return this.getGroups().has(name);
        //++end user code.
    }

    public boolean includesQuery(String name) {
        //++user code: DownloadGroup/includesQuery:
        return this.getQueries().has(name);
        //++end user code.
    }

    @Override
    public String toString() {
        //++user code: DownloadGroup/toString:
        AnyMap map = new AnyMap();
        map.set("@type", StringValue.of(ClassName.unqualified(this)));
        map.set("name", StringValue.of(this.getName()));
        // Empty collections are left out of the output, so an empty group prints only "@type" and
        // "name".
        if (this.getEntities().isNotEmpty()) {
            StringSet entities = this.getEntities();
            Object entitiesObj = entities;
            map.set("sets",entitiesObj);
        }
        if (this.getGroups().isNotEmpty()) {
            StringSet groups = this.getGroups();
            Object groupsObj = groups;
            map.set("groups",groupsObj);
        }
        if (this.getQueries().isNotEmpty()) {
            StringSet queries = this.getQueries();
            Object queriesObj = queries;
            map.set("queries",queriesObj);
        }
        return map.toString();
        //++end user code.
    }

    // fields of DownloadGroup:
    private StringSet entities_;
    private StringSet groups_;
    private String _name;
    private StringSet queries_;
}
