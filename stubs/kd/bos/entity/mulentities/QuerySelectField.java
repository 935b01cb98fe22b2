/*
 * Stand-in for the host platform's class kd.bos.entity.mulentities.QuerySelectField, a field that
 * a report entity selects: its path and its alias. Not the platform itself.
 */
package kd.bos.entity.mulentities;

public class QuerySelectField {
    private final String fieldPath;
    private final String alias;

    public QuerySelectField(String fieldPath, String alias) {
        this.fieldPath = fieldPath;
        this.alias = alias;
    }

    public String getFieldPath() {
        return fieldPath;
    }

    public String getAlias() {
        return alias;
    }
}
