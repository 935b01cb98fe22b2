/*
 * Stand-in for the host platform's class kd.bos.entity.property.MulComboProp, a drop-down field
 * whose stored value holds several item values, separated by commas. Not the platform itself.
 */
package kd.bos.entity.property;

import java.util.StringJoiner;

public class MulComboProp extends ComboProp {

    /** The shown names of the items in the stored value, joined by commas. */
    @Override
    public String getItemByName(String value) {
        StringJoiner names = new StringJoiner(",");
        for (String itemValue : value.split(",")) {
            String name = super.getItemByName(itemValue);
            if (name != null) {
                names.add(name);
            }
        }
        return names.toString();
    }
}
