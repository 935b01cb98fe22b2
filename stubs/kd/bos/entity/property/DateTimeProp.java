/*
 * Stand-in for the host platform's class kd.bos.entity.property.DateTimeProp, a date-time field.
 * Not the platform itself.
 */
package kd.bos.entity.property;

import java.util.Date;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class DateTimeProp extends DynamicProperty {

    public DateTimeProp() {
        super(Date.class);
    }
}
