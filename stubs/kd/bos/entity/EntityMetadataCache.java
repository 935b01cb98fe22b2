/*
 * Stand-in for the host platform's class kd.bos.entity.EntityMetadataCache. Not the platform
 * itself: it holds the entity types that the host registers.
 */
package kd.bos.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EntityMetadataCache {
    private static final Map<String, MainEntityType> TYPES = new ConcurrentHashMap<>();

    /** The entity type of that number, or null. */
    public static MainEntityType getDataEntityType(String number) {
        return TYPES.get(number);
    }

    /** Host: registers an entity type under its name. */
    public static void register(MainEntityType type) {
        TYPES.put(type.getName(), type);
    }
}
