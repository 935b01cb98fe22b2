/*
 * Stand-in for the host platform's class kd.bos.dataentity.entity.DynamicObjectCollection, a list
 * of data rows. Not the platform itself.
 */
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {

    private static final long serialVersionUID = 1L;
}
