/*
 * Stand-in for the host platform's class kd.bos.entity.property.DateProp, a date field. Not the
 * platform itself.
 */
package kd.bos.entity.property;

public class DateProp extends DateTimeProp {
}
