/*
 * Stand-in for the host platform's class kd.bos.entity.property.ComboProp, a drop-down field that
 * stores an item's value and shows its name. Not the platform itself.
 */
package kd.bos.entity.property;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class ComboProp extends DynamicProperty {
    private final Map<String, String> itemNames = new HashMap<>();

    public ComboProp() {
        super(String.class);
    }

    /** The shown name of the item stored as that value, or null. */
    public String getItemByName(String value) {
        return itemNames.get(value);
    }

    /** Host: adds an item. */
    public void addItem(String value, String name) {
        itemNames.put(value, name);
    }
}
