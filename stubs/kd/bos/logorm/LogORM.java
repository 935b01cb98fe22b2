/*
 * Stand-in for the host platform's class kd.bos.logorm.LogORM. Not the platform itself: every
 * LogORM reads one in-memory log store, which the host fills with insert().
 */
package kd.bos.logorm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class LogORM {
    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>();

    public static LogORM create() {
        return new LogORM();
    }

    /** Host: appends a row to the log entity. */
    public static synchronized void insert(String entityName, DynamicObject row) {
        STORE.computeIfAbsent(entityName, key -> new ArrayList<>()).add(row);
    }

    public int count(String entityName, QFilter[] filters) {
        return matching(entityName, filters).size();
    }

    /** The matching rows in insertion order, from start, at most limit, with the selected fields. */
    public DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, int limit, int start) {
        List<DynamicObject> rows = matching(entityName, filters);
        DynamicObjectCollection result = new DynamicObjectCollection();
        for (int i = start; i < rows.size() && i < start + limit; i++) {
            DynamicObject selected = new DynamicObject();
            for (String field : selectFields.split(",")) {
                selected.set(field.trim(), rows.get(i).get(field.trim()));
            }
            result.add(selected);
        }
        return result;
    }

    private static synchronized List<DynamicObject> matching(String entityName, QFilter[] filters) {
        List<DynamicObject> rows = new ArrayList<>();
        for (DynamicObject row : STORE.getOrDefault(entityName, new ArrayList<>())) {
            boolean match = true;
            for (QFilter filter : filters) {
                match = match && filter.test(row);
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }
}
