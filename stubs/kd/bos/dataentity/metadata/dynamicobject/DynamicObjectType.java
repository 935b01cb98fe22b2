/*
 * Stand-in for the host platform's class kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType,
 * an entity type and its properties by name. Not the platform itself: the host adds the properties.
 */
package kd.bos.dataentity.metadata.dynamicobject;

import java.util.HashMap;
import java.util.Map;

public class DynamicObjectType {
    private final String name;
    private final Map<String, DynamicProperty> properties = new HashMap<>();
    private DynamicProperty primaryKey;

    public DynamicObjectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The property of that name, or null. */
    public DynamicProperty getProperty(String name) {
        return properties.get(name);
    }

    public DynamicProperty getPrimaryKey() {
        return primaryKey;
    }

    /** Host: adds a property; the first one added is the primary key. */
    public void addProperty(String name, DynamicProperty property) {
        properties.put(name, property);
        if (primaryKey == null) {
            primaryKey = property;
        }
    }
}
